package pt.sapo.sapofe.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AppUploadTest {

	@BeforeClass
	public static void standIns() {
		StandIns.start();
	}

	@Test
	public void uploadsTheSnapshotToEachFrontend() throws Exception {
		StandIns.web.uploads.clear();
		App.buildAndUpload();
		byte[] db = Files.readAllBytes(Paths.get("target/news.db"));
		assertEquals(2, StandIns.web.uploads.size());
		assertEquals("localhost", StandIns.web.uploads.get(0).host);
		assertEquals("127.0.0.1", StandIns.web.uploads.get(1).host);
		assertArrayEquals(db, StandIns.web.uploads.get(1).body);
	}

	@Test
	public void triesAFailingFrontendThreeTimes() throws Exception {
		AtomicInteger posts = new AtomicInteger();
		HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		failing.createContext("/updatedb", ex -> {
			posts.incrementAndGet();
			// The body is read before answering, so the client finishes sending the snapshot.
			ex.getRequestBody().readAllBytes();
			// A length of -1 sends the 500 with no body.
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		failing.start();
		// A copy of the configured list, put back in finally so later tests see it unchanged.
		List<String> configured = new ArrayList<>(App.frontends);
		try {
			App.frontends.clear();
			App.frontends.add("localhost:" + failing.getAddress().getPort());
			App.buildAndUpload();
			assertEquals(3, posts.get());
		} finally {
			App.frontends.clear();
			App.frontends.addAll(configured);
			failing.stop(0);
		}
	}
}
