// Stand-in for the message-broker client library (not served by any registry): only the members this project calls.
package pt.com.broker.client.nio.server;

public class HostInfo
{
	private final String hostname;
	private final int port;

	public HostInfo(String hostname, int port)
	{
		this.hostname = hostname;
		this.port = port;
	}

	@Override
	public String toString()
	{
		return hostname + ":" + port;
	}
}
