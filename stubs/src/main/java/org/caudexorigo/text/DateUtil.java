// Stand-in for the caudexorigo library (not served by any registry): only the members this project calls.
package org.caudexorigo.text;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;

public class DateUtil
{
	/** Parses an ISO 8601 date-time, with or without an offset (without one it is local time). */
	public static Date parseISODate(String s)
	{
		try
		{
			return Date.from(OffsetDateTime.parse(s).toInstant());
		}
		catch (DateTimeParseException e)
		{
			return Date.from(LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant());
		}
	}
}
