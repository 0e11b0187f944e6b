// Stand-in for the caudexorigo library (not served by any registry): only the members this project calls.
package org.caudexorigo;

/** Ends the process: with status 1 after printing the cause, or with status 0. */
public class Shutdown
{
	public static void now(Throwable t)
	{
		Throwable root = ErrorAnalyser.findRootCause(t);
		System.err.println("Shutdown: " + root);
		t.printStackTrace();
		System.exit(1);
	}

	public static void now()
	{
		System.exit(0);
	}
}
