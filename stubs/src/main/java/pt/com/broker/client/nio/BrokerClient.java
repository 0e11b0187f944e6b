// Stand-in for the message-broker client library (not served by any registry): only the members this project calls.
// It speaks the line protocol of stubs.BrokerServer over TCP:
//   client -> server  "SUB <destination>" and "PUB <destination> <base64 payload>"
//   server -> client  "MSG <destination> <base64 payload>"
// A lost connection is opened again (and its subscriptions renewed) on the next use or by the reader.
package pt.com.broker.client.nio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.com.broker.client.nio.events.NotificationListenerAdapter;
import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetAction;
import pt.com.broker.types.NetNotification;

public class BrokerClient
{
	private final HostInfo hostInfo;
	private final String host;
	private final int port;
	private final Map<String, NotificationListenerAdapter> listeners = new ConcurrentHashMap<>();
	private Socket socket;
	private PrintWriter out;

	public BrokerClient(String host, int port)
	{
		this.host = host;
		this.port = port;
		this.hostInfo = new HostInfo(host, port);
	}

	/** Opens the connection; when the broker cannot be reached it says so and tries again on the next use. */
	public synchronized boolean connect()
	{
		try
		{
			ensureConnected();
			return true;
		}
		catch (IOException e)
		{
			System.err.println("BrokerClient: cannot reach " + hostInfo + ": " + e);
			return false;
		}
	}

	/** A broker that cannot be reached yet gets the subscription once it can. */
	public synchronized void subscribe(String destination, NetAction.DestinationType destinationType, NotificationListenerAdapter listener)
	{
		listeners.put(destination, listener);
		if (socket != null && !socket.isClosed())
		{
			out.println("SUB " + destination);
		}
		else if (!connect())
		{
			reconnectLater();
		}
	}

	public synchronized void publish(String message, String destination, NetAction.DestinationType destinationType) throws IOException
	{
		ensureConnected();
		out.println("PUB " + destination + " " + Base64.getEncoder().encodeToString(message.getBytes(StandardCharsets.UTF_8)));
		if (out.checkError())
		{
			throw new IOException("publish to " + hostInfo + " failed");
		}
	}

	private void ensureConnected() throws IOException
	{
		if (socket != null && !socket.isClosed())
		{
			return;
		}
		Socket s = new Socket(host, port);
		socket = s;
		out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
		for (String destination : listeners.keySet())
		{
			out.println("SUB " + destination);
		}
		Thread reader = new Thread(() -> read(s), "broker-client-" + hostInfo);
		reader.setDaemon(true);
		reader.start();
	}

	private void read(Socket s)
	{
		try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				String[] parts = line.split(" ", 3);
				if (parts.length == 3 && parts[0].equals("MSG") && listeners.containsKey(parts[1]))
				{
					listeners.get(parts[1]).onMessage(new NetNotification(Base64.getDecoder().decode(parts[2])), hostInfo);
				}
			}
		}
		catch (IOException e)
		{
			// connection lost: handled below
		}
		synchronized (this)
		{
			if (socket == s)
			{
				socket = null;
			}
		}
		if (!listeners.isEmpty())
		{
			reconnectLater();
		}
	}

	private void reconnectLater()
	{
		Thread t = new Thread(() -> {
			while (true)
			{
				try
				{
					Thread.sleep(2000);
				}
				catch (InterruptedException e)
				{
					return;
				}
				if (connect())
				{
					return;
				}
			}
		}, "broker-reconnect-" + hostInfo);
		t.setDaemon(true);
		t.start();
	}
}
