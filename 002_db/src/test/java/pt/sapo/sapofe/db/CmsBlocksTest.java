/*
 * Checks the blocks and build lists that come only from CMS data, using the sample page cms-blocks
 * with one block of each kind. A single build runs once in the @BeforeClass method, with the
 * default time zone moved to an evening hour and a static menu file in place. Both changes are
 * undone in a finally block before the written snapshot target/news.db is loaded into NewsDb.
 * After that, each test only reads the page's "blocks" array, kept in the static field page, or
 * calls NewsDb's static getters. The tests therefore depend on that one build and share all of its
 * state.
 */
package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.NewsDb;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.Url;

/** The block kinds and build lists fed by the CMS alone: the sample page cms-blocks, one block of each kind. */
public class CmsBlocksTest {

	/**
	 * The "blocks" array of the cms-blocks page, as a field tree from StandIns.tree, set once by
	 * build() and read by every test.
	 */
	static JsonNode page;

	/**
	 * One build at 20:00 local time (the today block shows after 18:00, with the day's post written here) with static menus on, both
	 * undone afterwards.
	 */
	@BeforeClass
	public static void build() throws Exception {
		// The StandIns static block must have run before the build, because the web server it
		// starts serves the files written below.
		StandIns.start();
		TimeZone zone = TimeZone.getDefault();
		// Hours to add to UTC for a zone where it is now 20:xx; the minutes are left as they are.
		int offset = 20 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
		// Offsets above 14 wrap to the day before, so the zone stays inside ZoneOffset's range. At
		// 03:00 UTC, 20 - 3 = 17 becomes -7, and 03:00 minus 7 h is 20:00. At 10:00 UTC the offset
		// stays 10. The result is always between -9 and +14.
		ZoneOffset evening = ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset);
		// The date in that evening zone, so the publish_date range in the search below is the same
		// day the build sees as today.
		String day = LocalDate.now(evening).toString();
		// The file the web server would answer for this exact search. Its query must match
		// character for character, including the encoded date range, or the post below is never
		// served.
		Path today = StandIns.web.fileFor("localhost", "/v2/search", "api_key=sample-key&q=*:*&filter_query=type:post+AND+tag_slugs:hoje-o-dia-foi-assim"
				+ "+AND+publish_date:[" + Url.encodeURIComponent(day + "T00:00:00Z TO " + day + "T23:59:59Z") + "]&sort=date+desc&page_size=1");
		Path menus = Paths.get("staticconfs");
		// Remember whether staticconfs already existed, so the finally block deletes the folder
		// only if this method created it.
		boolean made = !Files.isDirectory(menus);
		Files.createDirectories(menus);
		try {
			Files.writeString(today, "{\"items_per_page\":1,\"items\":[{\"id\":\"1\",\"title\":\"Hoje o dia foi assim\",\"type\":\"post\"}]}");
			Files.writeString(menus.resolve("cms-menu.json"), "[{\"id\":\"1\",\"slug\":\"inicio\"},{\"id\":\"2\",\"slug\":\"blocos\"}]");
			Constants.properties.setProperty("static.menus", "cms-menu.json");
			// Set just before the build, so the build reads the evening hour and the date worked
			// out above.
			TimeZone.setDefault(TimeZone.getTimeZone(evening));
			NewsDbBuilder.build(null);
		} finally {
			// Restores the zone, the property and the files even if the build throws, so the other
			// test classes see the unchanged settings and data.
			TimeZone.setDefault(zone);
			Constants.properties.remove("static.menus");
			Files.delete(today);
			Files.delete(menus.resolve("cms-menu.json"));
			if (made)
				Files.delete(menus);
		}
		// Load the snapshot the build wrote, so the tests read the same data that is stored on
		// disk.
		NewsDb.build(new FileInputStream("target/news.db"));
		page = StandIns.tree(NewsDb.getBlockPageBySlug("cms-blocks")).get("blocks");
	}

	/** The attributes of the block at this position (1-based), read from its fields. */
	static JsonNode at(int position) {
		// Positions are 1-based, hence the -1. A position past the end makes get return null, and
		// the call that follows throws.
		return page.get(position - 1).get("attributes");
	}

	/** A text of the attributes of the block at this position. */
	static String text(int position, String pointer) {
		// A JSON Pointer into the attributes. A missing path yields Jackson's missing node, whose
		// text is "", so the assert fails on a value instead of throwing.
		return at(position).at(pointer).asText();
	}

	static List<String> slugs(JsonNode items) {
		// Each element must have a "slug" field, or get returns null and the stream throws.
		return StreamSupport.stream(items.spliterator(), false).map(i -> i.get("slug").asText()).collect(Collectors.toList());
	}

	@Test
	public void highlightsAreEnrichedUntilThePostOfAnUnhandledType() {
		assertEquals("o-filme-da-semana", text(1, "/highlights/0/metadata/movie/slug"));
		assertEquals(2, at(1).at("/highlights/1/contentInfo/totalPhotos").asInt());
		assertEquals("Visita", text(1, "/highlights/1/metadata/highlighted_post/metadata/fullVideoGallery/0/title"));
		assertEquals(List.of("novo-hospital-abre-portas", "taca-da-liga-sorteada"), slugs(at(1).at("/highlights/1/metadata/fullRelatedArticles")));
		assertEquals("Jornal do Norte", text(1, "/highlights/1/metadata/fullRelatedArticles/1/metadata/fullPartner/title"));
		assertEquals(245, at(1).at("/highlights/2/contentInfo/durationAudioSeconds").asInt());
		// the podcast's roles also name an unknown author, and its video gallery is not in the CMS
		assertEquals("Texto", text(1, "/highlights/2/metadata/fullAuthors/0/metadata/role/title"));
		// Compared as the exact string, including its leading space.
		assertEquals(" fact-check evaluation evaluation-false", text(1, "/highlights/3/metadata/extraClass"));
		assertTrue(at(1).at("/highlights/4/multimedia/isPhotoGallery").asBoolean());
		// the recipe stops the loop: neither it nor the post after it takes its post's type
		assertEquals("highlight highlight", text(1, "/highlights/5/type") + " " + text(1, "/highlights/6/type"));
	}

	@Test
	public void oneHighlightWithRelatedFillsItsMainAndRelatedPosts() {
		assertEquals("novo-hospital-abre-portas", text(3, "/main/highlight/slug"));
		assertEquals("Agência Lusa", text(3, "/main/highlight/metadata/fullPartner/title"));
		assertEquals(List.of("taca-da-liga-sorteada", "acordo-climatico-assinado"), slugs(at(3).get("highlights")));
	}

	@Test
	public void latestArticlesByTypePicksItsSourceByContentType() {
		// category, tag, partner, author, dossier, and the tag espuma-dos-dias that asks for posts 30 days old
		assertEquals(List.of("taca-da-liga-sorteada", "novo-hospital-abre-portas", "norte-em-festa", "cronica-de-inverno", "debate-dos-candidatos",
				"espuma-de-novembro"), Stream.of(8, 9, 10, 11, 12, 13).map(p -> text(p, "/items/0/slug")).collect(Collectors.toList()));
		// Only blocks 8 to 11 are checked for a contentTitle.
		assertEquals(List.of("Desporto", "Portugal", "Jornal do Norte", "Ana Silva"), Stream.of(8, 9, 10, 11).map(p -> text(p, "/contentTitle"))
				.collect(Collectors.toList()));
		assertEquals("Ana Silva", text(11, "/items/0/metadata/fullAuthors/1/title"));
	}

	@Test
	public void searchKindsFillFromTheirQueries() {
		assertEquals("acordo-climatico-assinado", text(2, "/highlights/1/metadata/fullRelatedArticles/0/slug"));
		// Two values are joined with a space so one assert checks both. The same is done in the
		// asserts below.
		assertEquals("eleicoes-2026 debate-dos-candidatos", text(4, "/fullSpecial/slug") + " " + text(4, "/highlights/0/slug"));
		assertEquals("novo-hospital-abre-portas", text(6, "/highlights/0/slug"));
		assertEquals("Ana Silva", text(15, "/highlights/0/metadata/fullAuthors/0/title"));
		assertEquals("quem-somos", text(16, "/highlights/0/slug"));
		assertEquals("Agência Lusa", text(20, "/items/0/metadata/fullPartner/title"));
		assertEquals("cartoon-do-dia jogo-perigoso-da-semana", text(21, "/highlightsCategory/cartoon/0/slug") + " "
				+ text(21, "/highlightsCategory/jogo-perigoso/0/slug"));
		assertEquals("Ana Silva", text(28, "/highlightsCategory/opiniao/0/metadata/fullAuthors/0/title"));
		assertEquals("Hoje o dia foi assim", text(24, "/text"));
		assertEquals("resumo-da-manha Boa noite", text(31, "/article/slug") + " " + text(31, "/genericCanaisApi/title"));
		assertEquals("Um livro de cá Um disco do mundo", text(32, "/genericMapCanaisApi/Por cá/0/title") + " "
				+ text(32, "/genericMapCanaisApi/No mundo/0/title"));
	}

	@Test
	public void radarCountsTheEntitysFactChecksByEvaluation() {
		// Compared as the whole serialized object, so both the key order and the null entries
		// count.
		assertEquals("{\"pepper\":1,\"false\":4,\"imprecise\":null,\"true-but\":null,\"true\":2}", at(26).at("/highlights/0/metadata/evaluationStats").toString());
	}

	@Test
	public void kindsFetchedByIdFill() {
		assertEquals(2, at(7).get("highlights").size());
		assertEquals("feira-do-livro", text(22, "/events/0/slug"));
		assertEquals("conversa-em-direto", text(25, "/liveChat/slug"));
		assertEquals("reportagens", text(27, "/highlights/0/slug"));
		assertEquals("ines-lopes", text(29, "/items/0/slug"));
		JsonNode talk = at(30).at("/items/0/metadata/items/0/metadata");
		assertEquals("ines-lopes ines-lopes", talk.at("/fullSpeakers/0/slug").asText() + " " + talk.at("/fullModerators/0/slug").asText());
	}

	@Test
	public void kindsOfTheBuildsAuthorsAndOwnDataFill() {
		assertEquals(List.of("ana-silva"), slugs(at(18).get("highlights")));
		assertEquals(List.of("ana-silva", "rui-costa"), slugs(at(19).at("/genericMapCanaisApi/redacao")));
		assertEquals(Set.of("blogue-a", "blogue-b"), Set.copyOf(slugs(at(23).get("bloggers"))));
	}

	@Test
	public void buildListsOfTheCmsAreKept() {
		Map<String, List<CanaisAPI>> lists = NewsDb.getMapGenericListCanaisApi();
		List<String> keys = List.of("list-events", "list-products-livros", "list-apps", "crossContent", "partner-johnson-pregnancy",
				"partner-johnson-0-6meses", "partner-johnson-12-36meses", "ascendant-location", "predictionType", "recipeCosts", "recipeCuisine",
				"recipeDishType", "recipeDuration", "recipeDifficulty", "recipesVideos", "predictorsList");
		// The first entry of each list in key order. A key with no list makes lists.get return
		// null and throws.
		assertEquals(List.of("feira-do-livro", "livro-do-mes", "app-noticias", "do-outro-site", "o-primeiro-trimestre", "primeiros-dias",
				"primeiros-passos", "lisboa", "diaria", "barato", "portuguesa", "sopa", "rapida", "facil", "arroz-de-pato", "maria-astro"),
				keys.stream().map(k -> lists.get(k).get(0).getSlug()).collect(Collectors.toList()));
		// the facets keep only the predictors with predictions; the cartoon token takes the latest cartoon
		assertEquals(1, lists.get("predictorsList").size());
		assertEquals("cartoon-do-dia", lists.get("tokens").get(0).getMetadata().getContent().getSlug());
		// Sizes and first slugs of both lists are compared together in one mixed-type list.
		assertEquals(List.of(20, "acores", 12, "carneiro"), List.of(lists.get("districtsList").size(), lists.get("districtsList").get(0).getSlug(),
				lists.get("signsList").size(), lists.get("signsList").get(0).getSlug()));
	}

	@Test
	public void staticMenusReplaceEveryMenu() {
		// Only the menu named in the static file is left. Its second entry, "blocos", is the
		// second element written to cms-menu.json in build().
		assertEquals(Set.of("menu-principal"), NewsDb.getAllMenus().keySet());
		assertEquals("blocos", NewsDb.getAllMenus().get("menu-principal").get(1).getSlug());
	}
}
