// Stand-in for the caudexorigo library (not served by any registry): only the members this project calls.
package org.caudexorigo;

public class ErrorAnalyser
{
	public static Throwable findRootCause(Throwable t)
	{
		Throwable root = t;
		while (root.getCause() != null && root.getCause() != root)
		{
			root = root.getCause();
		}
		return root;
	}
}
