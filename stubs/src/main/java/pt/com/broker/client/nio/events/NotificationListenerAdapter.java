// Stand-in for the message-broker client library (not served by any registry): only the members this project calls.
package pt.com.broker.client.nio.events;

import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetNotification;

/** Receives the messages of a subscription; returns whether the message was taken. */
public abstract class NotificationListenerAdapter
{
	public abstract boolean onMessage(NetNotification notification, HostInfo from);
}
