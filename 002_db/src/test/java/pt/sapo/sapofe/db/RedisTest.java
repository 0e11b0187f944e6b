/*
 * Checks the article cache and the latest-news blocks against the Redis server named in the
 * settings. @BeforeClass connects a Jedis client to the master, deletes the keys it uses, and
 * fills one latest-news hash. It then runs a full build and keeps the items of two homepage blocks
 * for the tests. One test kills Redis connections to check that a get returns null, then calls
 * setup to reconnect the Redis singleton. @AfterClass removes the seeded hash and closes the
 * client.
 */
package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.db.tools.CacheUtils;
import pt.sapo.sapofe.db.tools.Redis;
import pt.sapo.sapofe.tools.Constants;
import redis.clients.jedis.Jedis;

/** The article cache and the latest-news blocks, on the real Redis of the settings (started by .ci/run). */
public class RedisTest {

	/**
	 * Every key used below starts with this prefix from the settings.
	 */
	static final String PREFIX = Constants.properties.getProperty("redis.key");
	/**
	 * The cache key of the article chuva-forte-no-norte.
	 */
	static final String ARTICLE = PREFIX + Constants.properties.getProperty("redis.article.key") + "chuva-forte-no-norte";
	static Jedis jedis;
	static List<CanaisAPI> desporto, economia;

	@BeforeClass
	public static void fullBuild() {
		StandIns.start();
		jedis = new Jedis(Constants.properties.getProperty("redis.server.master.host"),
				Integer.parseInt(Constants.properties.getProperty("redis.server.master.port")));
		// Deleted before the build, so the TTL test can only pass if the build wrote the article
		// again, and the economia hash stays absent.
		jedis.del(ARTICLE, PREFIX + "latest-news-desporto", PREFIX + "latest-news-economia");
		// Field "1" is written before field "0". The test expects Primeira before Segunda, which
		// follows the field names, not the write order.
		jedis.hset(PREFIX + "latest-news-desporto", "1", "{\"title\":\"Segunda\",\"url\":\"/b\"}");
		jedis.hset(PREFIX + "latest-news-desporto", "0", "{\"title\":\"Primeira\",\"url\":\"/a\"}");
		NewsDbBuilder.build(null);
		desporto = NewsDbBuilderTest.block("homepage", "latest-news-desporto").getAttributes().getItems();
		economia = NewsDbBuilderTest.block("homepage", "latest-news-economia").getAttributes().getItems();
	}

	@AfterClass
	public static void close() {
		// Only the seeded hash is removed. The cached article is left, with its expiry.
		jedis.del(PREFIX + "latest-news-desporto");
		jedis.close();
	}

	@Test
	public void highlightedPostsAreCachedAfterABuild() {
		// In Redis, a TTL of -1 means no expiry and -2 means no key, so a positive value means the
		// build stored the article with an expiry.
		assertTrue(jedis.ttl(ARTICLE) > 0);
		CanaisAPI cached = new CacheUtils().getFromCache("chuva-forte-no-norte");
		assertEquals("Chuva forte no Norte", cached.getTitle());
		assertEquals("Agência Lusa", cached.getMetadata().getFullPartner().getTitle());
	}

	@Test
	public void latestNewsBlocksHoldTheSourcesNewsFromRedis() {
		assertEquals(List.of("Primeira", "Segunda"), desporto.stream().map(CanaisAPI::getTitle).collect(Collectors.toList()));
		assertTrue(economia.isEmpty());
	}

	@Test
	public void aConnectionLostDuringAGetGivesNoValue() {
		// Running one get first makes sure the pool has a connection open for the kill to close.
		Redis.getInstance().get("chuva-forte-no-norte");
		// Redis closes the pooled connections
		for (String client : jedis.clientList().split("\n")) {
			// The CLIENT LIST line of this test's own connection shows cmd=client, so that
			// connection is skipped and kept open.
			if (!client.contains("cmd=client")) {
				// The text between "addr=" and the next space is the ip:port that CLIENT KILL
				// needs.
				jedis.clientKill(StringUtils.substringBetween(client, "addr=", " "));
			}
		}
		try {
			// The dropped connection shows up as a null value, not as an exception.
			assertNull(Redis.getInstance().get("chuva-forte-no-norte"));
		} finally {
			// Reconnects the singleton to the same master, so later tests still have a working
			// connection.
			Redis.getInstance().setup(Constants.properties.getProperty("redis.server.master.host"), Constants.properties.getProperty("redis.server.master.port"));
		}
	}
}
