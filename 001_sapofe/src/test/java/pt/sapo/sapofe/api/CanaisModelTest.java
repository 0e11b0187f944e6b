/*
 * Checks how the CMS model classes turn CMS JSON into the values the snapshot uses: block slugs,
 * the two partner shapes, newspaper and metadata dates, and explicit nulls. Each test stands alone
 * and reads its JSON directly with Jackson. The last test runs a loopback HTTP server to check
 * HttpClient's mapping of a list body and its null on an error status.
 */
package pt.sapo.sapofe.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import pt.sapo.sapofe.api.sapodesporto.SportStatisticsStructuredApi;
import pt.sapo.sapofe.api.sapovideos.Video;
import pt.sapo.sapofe.api.sapovoucher.Campaign;
import pt.sapo.sapofe.tools.HttpClient;

/** The rules of the CMS models that the snapshot rests on, as the CMS's JSON reaches them through HttpClient. */
public class CanaisModelTest {

	/**
	 * Default settings, so any lenience toward the JSON shown has to come from the models' own
	 * annotations.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();

	@Test
	public void blocksGetSlugsFromPositionTitleAndType() throws Exception {
		CanaisAPI page = mapper.readValue("{\"slug\":\"homepage\",\"blocks\":["
				+ "{\"position\":3,\"type\":\"latest_articles\",\"attributes\":{\"title\":\"Últimas Notícias\"}},"
				+ "{\"position\":4,\"type\":\"placeholder\",\"attributes\":{\"placeholder_type\":\"random-partners\"}}]}", CanaisAPI.class);
		// The slug joins "block", the position, the title (lower-cased, accent dropped, spaces as
		// hyphens) and the type, e.g. 3 and "Últimas Notícias" give
		// "block-3-ultimas-noticias-latest_articles".
		assertEquals("block-3-ultimas-noticias-latest_articles", slug(page.getBlocks().get(0)));
		// A placeholder block takes its placeholder_type after the position and adds no type.
		assertEquals("block-4-random-partners", slug(page.getBlocks().get(1)));
	}

	@Test
	public void partnerIsAnIdOrAnObject() throws Exception {
		assertEquals("12", mapper.readValue("{\"partner\":\"12\"}", Metadata.class).getPartnerId());
		// A negative id such as "-5" gives no partner id.
		assertNull(mapper.readValue("{\"partner\":\"-5\"}", Metadata.class).getPartnerId());
		assertEquals("Lusa", mapper.readValue("{\"partner\":{\"id\":\"1\",\"title\":\"Lusa\"}}", Metadata.class).getFullPartner().getTitle());
	}

	@Test
	public void newspaperDateIsReformattedAndPubTitlesMarked() throws Exception {
		Newspaper cover = mapper.readValue("{\"DateTime\":\"2026-12-17T09:05:03\",\"Title\":\"Diário PUB\"}", Newspaper.class);
		// The 'T' between date and time becomes a space.
		assertEquals("2026-12-17 09:05:03", cover.getDate());
		assertTrue(cover.isPub());
		// A value that is not a date is kept as it is.
		assertEquals("ontem", mapper.readValue("{\"DateTime\":\"ontem\"}", Newspaper.class).getDate());
	}

	@Test
	public void metadataDatesGetOneTimePartAndAreComparedWithNow() throws Exception {
		Metadata dates = mapper.readValue("{\"release_date\":\"2026-05-01\",\"start_date\":\"2026-05-01T10:00:00Z\","
				+ "\"end_date\":\"2026-05-01T00:00:00Z\"}", Metadata.class);
		// A date alone gets a midnight time part.
		assertEquals("2026-05-01 00:00:00", dates.getReleaseDate());
		assertEquals("2026-05-01 10:00:00", dates.getStartDate());
		assertEquals("2026-05-01 00:00:00", dates.getEndDate());
		// a contest that ended after Metadata was loaded
		Thread.sleep(1500);
		// Formatted to the second and half a second in the past, so the end is before the current
		// time when compared: at 10:00:01.700 this gives "10:00:01".
		String ended = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 500));
		assertTrue(mapper.readValue("{\"contest_end_date\":\"" + ended + "\"}", Metadata.class).isContestFinished());
	}

	@Test
	public void explicitNullsLeaveTheirFieldsUnset() throws Exception {
		assertNull(mapper.readValue("{\"campaignUrl\":null}", Campaign.class).getCampaignUrl());
		// An explicit null for the tags still leaves an empty list, not null.
		assertTrue(mapper.readValue("{\"sapo:tag\":null}", Video.class).getLstTags().isEmpty());
		// The null home team adds nothing, so the total is the away side's 3 corners.
		assertEquals(3, mapper.readValue("{\"HomeTeam\":null,\"AwayTeam\":{\"Corners\":3}}",
				SportStatisticsStructuredApi.class).getTotalStats().getCorners());
	}

	@Test
	public void httpClientMapsTheBodyAndGivesNullOnAnError() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			byte[] body = "{\"items_per_page\":1,\"items\":[{\"slug\":\"a\"}]}".getBytes(StandardCharsets.UTF_8);
			// Only /list gets 200; every other path gets 500 with the same valid body, so a null
			// result comes from the status alone.
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/list") ? 200 : 500, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			String base = "http://localhost:" + server.getAddress().getPort();
			assertEquals("a", new HttpClient().doHttpGetCanaisListAPI(base + "/list").getItems().get(0).getSlug());
			assertNull(new HttpClient().doHttpGetCanaisListAPI(base + "/broken"));
		} finally {
			// Stops at once, with no delay for open exchanges.
			server.stop(0);
		}
	}

	/**
	 * Reads the declared field "slug" by reflection; setAccessible lifts the access check.
	 */
	private static String slug(Block block) throws ReflectiveOperationException {
		Field f = Block.class.getDeclaredField("slug");
		f.setAccessible(true);
		return (String) f.get(block);
	}
}
