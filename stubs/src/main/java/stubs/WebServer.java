// Stand-in for the web services the program calls (the CMS API, the other JSON services) and for the frontends that
// take the snapshot. No registry serves them. GET answers with the JSON file stored for the request:
//   <folder>/<host>/<path>[?<query less the "time" parameter>].json   ("index" for a path ending in "/";
//   a query longer than 150 characters is replaced by its MD5)
// and 404 when there is none; every request logs the file it looked for. POST /updatedb keeps the body (in memory and in
// <tmpdir>/updatedb-<host>.db) and answers 200; a POST to another path is answered like a GET. Hosts written into the
// code reach it with http_proxy=localhost:<port>: for an https host the client asks for a tunnel (CONNECT), and the
// stand-in ends the TLS itself with the JVM's key store (-Djavax.net.ssl.keyStore=stubs/stand-in.p12, its certificate
// names those hosts) and answers the requests inside by the same rule, for the Host they name.
// Run: java -Djavax.net.ssl.keyStore=stubs/stand-in.p12 -Djavax.net.ssl.keyStorePassword=notasecret
//        -cp stubs/target/classes stubs.WebServer <folder> <port>
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.caudexorigo.cryto.MD5;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WebServer
{
	private final Path folder;
	private final HttpServer server;
	/** The port the clients call: it hands each connection to the HTTP server, through TLS for a CONNECT. */
	private final ServerSocket front;
	private final ExecutorService relays = Executors.newCachedThreadPool();

	/** Every body posted to /updatedb, as "host" and bytes, in order. */
	public final List<Upload> uploads = new CopyOnWriteArrayList<>();

	public static class Upload
	{
		public final String host;
		public final byte[] body;

		Upload(String host, byte[] body)
		{
			this.host = host;
			this.body = body;
		}
	}

	public WebServer(Path folder, int port) throws IOException
	{
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.createContext("/", this::handle);
		front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public static void main(String[] args) throws IOException
	{
		new WebServer(Paths.get(args[0]), Integer.parseInt(args[1])).start();
	}

	public WebServer start()
	{
		server.start();
		relays.execute(() -> {
			while (true)
			{
				try
				{
					Socket client = front.accept();
					relays.execute(() -> relay(client));
				}
				catch (IOException e)
				{
					e.printStackTrace();
					return;
				}
			}
		});
		System.out.println("WebServer serving " + folder.toAbsolutePath() + " on " + front.getLocalSocketAddress());
		return this;
	}

	/** Copies the connection to the HTTP server and back; a CONNECT's tunnel is answered and its TLS ended first. */
	private void relay(Socket client)
	{
		try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort()))
		{
			Socket from = c;
			String line = readLine(c.getInputStream());
			if (line.startsWith("CONNECT "))
			{
				while (!readLine(c.getInputStream()).isEmpty())
				{
					// the CONNECT's headers
				}
				c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				from = SSLContext.getDefault().getSocketFactory().createSocket(c, null, false);
			}
			else
			{
				inner.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
			}
			Socket to = from;
			relays.execute(() -> {
				try
				{
					to.getInputStream().transferTo(inner.getOutputStream());
					inner.shutdownOutput();
				}
				catch (IOException e)
				{
					// the other direction closes both
				}
			});
			inner.getInputStream().transferTo(to.getOutputStream());
			to.close();
		}
		catch (Exception e)
		{
			System.out.println("WebServer connection ended: " + e);
		}
	}

	private static String readLine(InputStream in) throws IOException
	{
		StringBuilder line = new StringBuilder();
		for (int b = in.read(); b != -1 && b != '\n'; b = in.read())
		{
			if (b != '\r')
			{
				line.append((char) b);
			}
		}
		return line.toString();
	}

	/** The file that answers a GET of this host, path and raw query. */
	public Path fileFor(String host, String path, String rawQuery)
	{
		String name = path.endsWith("/") ? path + "index" : path;
		String query = rawQuery == null ? "" : rawQuery.replaceAll("(^|&)time=[^&]*", "").replaceFirst("^&", "");
		if (query.length() > 150)
		{
			query = MD5.getHashString(query);
		}
		if (!query.isEmpty())
		{
			name += "?" + query.replace("/", "%2F");
		}
		return folder.resolve(host + name + ".json");
	}

	private void handle(HttpExchange ex) throws IOException
	{
		URI uri = ex.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		try (InputStream in = ex.getRequestBody(); OutputStream out = ex.getResponseBody())
		{
			if (ex.getRequestMethod().equals("POST") && uri.getPath().equals("/updatedb"))
			{
				byte[] body = in.readAllBytes();
				uploads.add(new Upload(host, body));
				Files.write(Paths.get(System.getProperty("java.io.tmpdir"), "updatedb-" + host + ".db"), body);
				System.out.println("POST " + host + "/updatedb: " + body.length + " bytes kept");
				ex.sendResponseHeaders(200, -1);
				return;
			}
			Path file = fileFor(host, uri.getRawPath(), uri.getRawQuery());
			if (Files.isRegularFile(file))
			{
				System.out.println(ex.getRequestMethod() + " 200 " + folder.relativize(file));
				byte[] body = Files.readAllBytes(file);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				ex.sendResponseHeaders(200, body.length);
				out.write(body);
			}
			else
			{
				System.out.println(ex.getRequestMethod() + " 404 " + folder.relativize(file));
				ex.sendResponseHeaders(404, -1);
			}
		}
	}
}
