// Stand-in for the message broker server (no registry serves it). It hands every message published on a destination
// to each client subscribed to that destination, over the line protocol of pt.com.broker.client.nio.BrokerClient.
// Run: java -cp stubs/target/classes stubs.BrokerServer [port, default 3323]
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BrokerServer
{
	private final Map<String, Set<PrintWriter>> subscribers = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 3323;
		new BrokerServer().serve(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
	}

	public void serve(ServerSocket server) throws IOException
	{
		System.out.println("BrokerServer listening on " + server.getLocalSocketAddress());
		while (true)
		{
			Socket s = server.accept();
			new Thread(() -> handle(s), "broker-conn").start();
		}
	}

	private void handle(Socket s)
	{
		PrintWriter out = null;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)))
		{
			out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
			String line;
			while ((line = in.readLine()) != null)
			{
				String[] parts = line.split(" ", 3);
				if (parts[0].equals("SUB") && parts.length == 2)
				{
					subscribers.computeIfAbsent(parts[1], k -> ConcurrentHashMap.newKeySet()).add(out);
					System.out.println("SUB " + parts[1]);
				}
				else if (parts[0].equals("PUB") && parts.length == 3)
				{
					System.out.println("PUB " + parts[1]);
					for (PrintWriter w : subscribers.getOrDefault(parts[1], Set.of()))
					{
						synchronized (w)
						{
							w.println("MSG " + parts[1] + " " + parts[2]);
						}
					}
				}
			}
		}
		catch (IOException e)
		{
			// client gone
		}
		for (Set<PrintWriter> set : subscribers.values())
		{
			set.remove(out);
		}
	}
}
