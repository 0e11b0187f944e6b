// Stand-in for the message-broker client library (not served by any registry): only the members this project calls.
package pt.com.broker.types;

public class NetBrokerMessage
{
	private final byte[] payload;

	public NetBrokerMessage(byte[] payload)
	{
		this.payload = payload;
	}

	public byte[] getPayload()
	{
		return payload;
	}
}
