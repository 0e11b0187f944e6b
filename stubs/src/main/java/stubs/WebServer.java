// Stand-in for the web services the program calls (the CMS API, the other JSON services) and for the frontends that
// take the snapshot. No registry serves them. GET answers with the JSON file stored for the request:
//   <folder>/<host>/<path>[?<query less the "time" parameter>].json   ("index" for a path ending in "/";
//   a query longer than 150 characters is replaced by its MD5)
// and 404 when there is none; every GET logs the file it looked for. POST /updatedb keeps the body (in memory and in
// <tmpdir>/updatedb-<host>.db) and answers 200. Hosts written into the code reach it with http_proxy=localhost:<port>.
// Run: java -cp stubs/target/classes stubs.WebServer <folder> <port>
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.caudexorigo.cryto.MD5;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WebServer
{
	private final Path folder;
	private final HttpServer server;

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
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException
	{
		new WebServer(Paths.get(args[0]), Integer.parseInt(args[1])).start();
	}

	public WebServer start()
	{
		server.start();
		System.out.println("WebServer serving " + folder.toAbsolutePath() + " on " + server.getAddress());
		return this;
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
			if (ex.getRequestMethod().equals("GET") && Files.isRegularFile(file))
			{
				System.out.println("GET 200 " + folder.relativize(file));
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
