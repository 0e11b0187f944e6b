package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pt.com.broker.client.nio.BrokerClient;
import pt.com.broker.client.nio.events.NotificationListenerAdapter;
import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetAction;
import pt.com.broker.types.NetNotification;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.NewsDb;
import pt.sapo.sapofe.db.tools.Broker;
import pt.sapo.sapofe.tools.Constants;

/**
 * A content system publishes on server.broker.topic; the daemon's subscription (App.main's broker.consume) rebuilds, uploads and
 * announces the snapshot on /sapo/conteudos/snapshot.
 */
public class BrokerRebuildTest {

	/**
	 * Filled on the broker client's listener thread and polled by the tests, which can wait on it
	 * with a timeout.
	 */
	static final BlockingQueue<String> announced = new LinkedBlockingQueue<>();
	static BrokerClient cms;

	@BeforeClass
	public static void subscribe() throws Throwable {
		StandIns.start();
		String host = Constants.properties.getProperty("server.broker.host");
		int port = Integer.parseInt(Constants.properties.getProperty("server.broker.port"));
		BrokerClient snapshots = new BrokerClient(host, port);
		snapshots.subscribe("/sapo/conteudos/snapshot", NetAction.DestinationType.TOPIC, new NotificationListenerAdapter() {
			public boolean onMessage(NetNotification notification, HostInfo from) {
				// On an unbounded queue add returns true, which becomes the listener's result.
				return announced.add(new String(notification.getMessage().getPayload(), StandardCharsets.UTF_8));
			}
		});
		// The daemon's subscription is made before the content-system client publishes anything.
		new Broker().consume(NetAction.DestinationType.TOPIC, Constants.properties.getProperty("server.broker.topic"));
		cms = new BrokerClient(host, port);
		// as App.main: subscribe, then the full build (the broker stand-in has taken the subscriptions by the time it ends)
		App.buildAndUpload();
		// Drops any announcement the initial build made, so each test's poll sees only what its
		// own messages caused.
		announced.clear();
	}

	@AfterClass
	public static void rebuildFromSampleData() {
		// leave no changed title in the shared NewsDb
		App.buildAndUpload();
	}

	static void send(String domain, String method, String status, String type, boolean ignore) throws Exception {
		// The same shape as MsgIndexer reads; the slug is always "x", and ignore is written as a
		// bare true or false.
		cms.publish(String.format("{\"domain\":\"%s\",\"method\":\"%s\",\"content\":{\"status\":\"%s\",\"type\":\"%s\",\"slug\":\"x\"},\"ignore\":%s}",
				domain, method, status, type, ignore), Constants.properties.getProperty("server.broker.topic"), NetAction.DestinationType.TOPIC);
	}

	/** Replaces a title in a sample-data file; returns the old content. */
	static byte[] retitle(Path file, String from, String to) throws Exception {
		byte[] old = Files.readAllBytes(file);
		Files.writeString(file, new String(old, StandardCharsets.UTF_8).replace(from, to));
		return old;
	}

	@Test
	public void aSavedPartnerRefetchesPartnersKeepsCachedAuthorsAndIsAnnounced() throws Exception {
		Path partners = StandIns.data("localhost/v2/partners?api_key=sample-key.json");
		Path authors = StandIns.data("localhost/v2/authors?api_key=sample-key.json");
		byte[] oldPartners = retitle(partners, "Agência Lusa", "Lusa Nova");
		byte[] oldAuthors = retitle(authors, "Ana Silva", "Ana Nova");
		try {
			StandIns.web.uploads.clear();
			send("www.example.pt", "save_post", "publish", "partner", false);
			// The announcement carries only the domain of the saved post.
			assertEquals("{\"domain\":\"www.example.pt\"}", announced.poll(60, TimeUnit.SECONDS));
			assertEquals("Lusa Nova", NewsDb.getPartners().get("agencia-lusa").getTitle());
			// The authors file was changed too, yet the old title stays: a partner save refetches
			// partners and keeps the cached authors.
			assertEquals("Ana Silva", NewsDb.getAuthors().get("ana-silva").getTitle());
			assertFalse(StandIns.web.uploads.isEmpty());
		} finally {
			Files.write(partners, oldPartners);
			Files.write(authors, oldAuthors);
		}
	}

	@Test
	public void otherDomainMethodOrStatusBuildsNothing() throws Exception {
		Path partners = StandIns.data("localhost/v2/partners?api_key=sample-key.json");
		// Taken from NewsDb before the file changes, to show later that no partner rebuild
		// happened.
		String before = NewsDb.getPartners().get("jornal-do-norte").getTitle();
		byte[] old = retitle(partners, "Jornal do Norte", "Jornal Novo");
		try {
			// These three differ from a handled message in the domain, the method and the status,
			// one each.
			send("www.other.pt", "save_post", "publish", "partner", false);
			send("www.example.pt", "delete_post", "publish", "partner", false);
			send("www.example.pt", "save_post", "draft", "partner", false);
			// an ignored message builds nothing but reloads news.db and announces: once it is announced the others were handled
			send("www.example.pt", "save_post", "publish", "partner", true);
			assertNotNull(announced.poll(60, TimeUnit.SECONDS));
			// The old title remains, so none of the four messages refetched the partners.
			assertEquals(before, NewsDb.getPartners().get("jornal-do-norte").getTitle());
		} finally {
			Files.write(partners, old);
		}
	}

	@Test
	public void aSavedAppRefetchesTheAppsAndKeepsTheCachedSeasons() throws Exception {
		Path apps = StandIns.data("localhost/v2/apps?api_key=sample-key.json");
		// Taken before the message, to check that the app save keeps the cached seasons.
		List<CanaisAPI> seasons = NewsDb.getMapGenericListCanaisApi().get("seasonsList");
		byte[] old = retitle(apps, "App Notícias", "App Nova");
		try {
			send("www.example.pt", "save_post", "publish", "app", false);
			assertNotNull(announced.poll(60, TimeUnit.SECONDS));
			assertEquals("App Nova", NewsDb.getMapGenericListCanaisApi().get("list-apps").get(0).getTitle());
			// Same size as before, since an app save refetches only the apps.
			assertEquals(seasons.size(), NewsDb.getMapGenericListCanaisApi().get("seasonsList").size());
		} finally {
			Files.write(apps, old);
		}
	}
}
