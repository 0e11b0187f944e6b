// Stand-in for the message-broker client library (not served by any registry): only the members this project calls.
package pt.com.broker.types;

/** A message delivered on a destination the client subscribed to. */
public class NetNotification
{
	private final NetBrokerMessage message;

	public NetNotification(byte[] payload)
	{
		this.message = new NetBrokerMessage(payload);
	}

	public NetBrokerMessage getMessage()
	{
		return message;
	}
}
