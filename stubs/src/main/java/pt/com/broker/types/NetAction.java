// Stand-in for the message-broker client library (not served by any registry): only the members this project calls.
package pt.com.broker.types;

public class NetAction
{
	public enum DestinationType
	{
		TOPIC
	}
}
