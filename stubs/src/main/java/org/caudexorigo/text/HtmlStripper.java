// Stand-in for the caudexorigo library (not served by any registry): only the members this project calls.
package org.caudexorigo.text;

public class HtmlStripper
{
	/** The text with its tags removed and the common entities decoded. */
	public static String strip(String html)
	{
		if (html == null)
		{
			return null;
		}
		return html.replaceAll("(?s)<!--.*?-->", "").replaceAll("(?s)<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
				.replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}
}
