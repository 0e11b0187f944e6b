// Stand-in for the caudexorigo library (not served by any registry): only the members this project calls.
package org.caudexorigo.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomExecutors
{
	/** A scheduled pool whose threads are named prefix-1, prefix-2, ... */
	public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, String threadNamePrefix)
	{
		AtomicInteger count = new AtomicInteger();
		return Executors.newScheduledThreadPool(corePoolSize, r -> new Thread(r, threadNamePrefix + "-" + count.incrementAndGet()));
	}
}
