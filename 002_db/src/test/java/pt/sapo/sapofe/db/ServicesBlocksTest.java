package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.NewsDb;
import pt.sapo.sapofe.tools.Constants;

/** The blocks of the "services" page and the build's sections fed by the JSON services other than the CMS. */
public class ServicesBlocksTest {

	@BeforeClass
	public static void fullBuild() throws Exception {
		StandIns.start();
		// one of the two institucional posts that Google Analytics counts is published today
		Path post = StandIns.data("localhost/v2/post/sobre-nos?api_key=sample-key.json");
		Files.writeString(post, Files.readString(post).replaceFirst("\"publish_date\": \"[^\"]*\"",
				"\"publish_date\": \"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\""));
		NewsDbBuilder.build(null);
	}

	/** The attributes of the services page's block with this name (the last part of its name). */
	static JsonNode attributes(String name) {
		return StandIns.tree(NewsDb.getBlockPageBySlug("services").getBlocks().stream().filter(b -> b.getName().equals(name)).findFirst().get()
				.getAttributes());
	}

	/** The text of this field of each element of the array. */
	static List<String> each(JsonNode array, String field) {
		List<String> values = new ArrayList<>();
		array.forEach(n -> values.add(n.at(field).asText()));
		return values;
	}

	@Test
	public void videoBlocksAndPlaylistsAreFilled() {
		// the featured video is left out of the user's list
		assertEquals(List.of("newsdesk000000000002"), each(attributes("featured").get("videos"), "/randname"));
		assertEquals(2, attributes("videouser").get("videos").size());
		assertEquals(List.of("playlist000000000001", "playlist000000000002"), each(attributes("videoplaylist").get("videos"), "/randname"));
		JsonNode byType = attributes("topvideos").get("videosByType");
		assertEquals("factcheck00000000001", byType.at("/latest/0/randname").asText());
		assertEquals("factcheck00000000002", byType.at("/popular/0/randname").asText());
		// only the playlist whose link is a videos address gets its videos
		List<Integer> videos = NewsDb.getPlaylists().stream().map(p -> StandIns.tree(p.getMetadata()).path("videos").size()).collect(Collectors.toList());
		assertEquals(List.of(0, 2), videos);
		assertEquals(2, NewsDb.getMapGenericVideoListApi().get("crossContentPlaylist").size());
	}

	@Test
	public void leagueTablesTakeTheLeagueRoundsWithWinStreaksInDateOrder() {
		// round types 1 and 2 (the latter inside a type-8 group), not 3 or 5; the first table of each; wins without a date left out
		JsonNode tables = attributes("liga").get("rankingsTable");
		assertEquals(List.of("9021", "9024"), each(tables, "/Id"));
		assertEquals(List.of("2025-02-20", "2025-03-01", "2025-03-08"), each(tables.at("/0/LeagueTable/0/lastWinsStreakList"), "/Match/FixtureDate"));
		assertEquals(List.of("9351"), each(attributes("girabola").get("rankingsTable"), "/Id"));
		assertEquals(List.of("9561"), each(attributes("campeonato").get("rankingsTable"), "/Id"));
		assertEquals(List.of("9361"), each(attributes("mocambola").get("rankingsTable"), "/Id"));
		assertEquals(List.of("902", "935", "956", "936"),
				NewsDb.getMapGenericListCanaisApi().get("seasonsList").stream().map(CanaisAPI::getId).collect(Collectors.toList()));
	}

	@Test
	public void newspaperBlocksTakeTheStandOrTheDaysSchedule() throws Exception {
		// the stand's first cover, an advertisement ("PUB"), is dropped
		for (String name : List.of("newspapers", "question", "recipe", "cartoon", "covers", "weather")) {
			assertEquals(name, List.of("Diário A", "Diário B"), each(attributes(name).get("newspapers"), "/Title"));
		}
		assertEquals("/jornais/nacional/12/2025-05-03", attributes("newspapers").at("/newspapers/0/shareUrl").asText());
		JsonNode categories = attributes("categories");
		assertEquals(List.of("Diário A", "Diário B", "Diário C", "Diário D", "Diário E"), each(categories.get("newspapers"), "/Title"));
		assertEquals("benfica-vence-derby", categories.at("/highlightsCategory/desporto/0/slug").asText());
		// the first history cover of the day, under the newspaper's current title; the entry without a source id ends the list
		JsonNode manual = attributes("manual").get("newspapers");
		assertEquals(List.of("Diário A"), each(manual, "/Title"));
		assertEquals("2025-04-28T06:00:00", manual.at("/0/DateTime").asText());
		assertEquals(List.of("/jornais/capas/12/2025-05-03", "/jornais/capas/34/2025-05-03"),
				NewsDb.getMapGenericNewspaperApi().get("newspapers").stream().map(n -> n.getShareUrl()).collect(Collectors.toList()));

		// with a schedule for today, the scheduled covers instead
		Constants.properties.setProperty("newspapers.scheduling", "9:12;" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + ":34");
		try {
			NewsDbBuilder.build(null);
			assertEquals(List.of("/jornais/capas/34/2025-05-03"), each(attributes("newspapers").get("newspapers"), "/shareUrl"));
			assertEquals(List.of("Diário B"), each(attributes("categories").get("newspapers"), "/Title"));
		} finally {
			Constants.properties.remove("newspapers.scheduling");
		}
	}

	@Test
	public void travelShopSportsSiteAndNewsByCategoryAreFilled() {
		// null promotions and Caracas are dropped
		JsonNode promotions = attributes("tap").at("/widgetTap/Promotions");
		assertEquals(List.of("Paris", "Roma"), each(promotions, "/DestCityLabel"));
		assertEquals("https://www.flytap.com/pt-pt/paris", promotions.at("/0/DestinationURL").asText());
		assertEquals(2, attributes("shopk").get("shopkProductList").size());
		// the highlights of the sports site's articles_highlights_with_pub block
		assertEquals(List.of("Golo no último minuto"), each(attributes("desporto").get("highlights"), "/title"));
		JsonNode news = attributes("hpsapo").get("highlightsCategory");
		assertEquals(5, news.size());
		// links on extra.host become relative; the others are kept as external links
		assertEquals(List.of("/artigos/da-casa", "https://outro.example/artigos/generalista"), each(news.get("Generalista"), "/url"));
		assertEquals(List.of("", "https://outro.example/artigos/generalista"), each(news.get("Generalista"), "/metadata/external_link"));
	}

	@Test
	public void popularArticlesFollowAnalyticsLessRecentInstitucionalPosts() {
		// in GA's order: query and fragment cut, a repeat kept once, a path with a space or brackets dropped; the institucional
		// post of today is left out, the one of 2024 kept
		assertEquals(List.of("taca-da-liga-sorteada", "novo-hospital-abre-portas", "quem-somos"),
				NewsDb.getPopularArticles().stream().map(CanaisAPI::getSlug).collect(Collectors.toList()));
	}

	@Test
	public void popularMoviesAndVideosFollowAnalytics() {
		assertEquals(List.of("o-filme-da-semana", "a-viagem"),
				NewsDb.getMapGenericListCanaisApi().get("popularMovies").stream().map(CanaisAPI::getSlug).collect(Collectors.toList()));
		// two videos: the third path repeats the first
		assertEquals(2, NewsDb.getMapGenericVideoListApi().get("popularVideos").size());
	}

	@Test
	public void instagramFeedAndHotelCampaignsFillTheirPlaceholders() {
		assertEquals(2, attributes("instagram").get("instagramFeed").size());
		assertEquals(List.of("Hotel do Mar", "Casa da Serra"), each(attributes("hotels").get("fullExperienceCampaigns"), "/title"));
	}
}
