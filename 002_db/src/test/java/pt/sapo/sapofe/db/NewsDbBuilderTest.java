/*
 * Runs one full build per class against StandIns and loads the snapshot target/news.db into
 * NewsDb. The tests then check menus, categories, partners, authors, movies, homepage blocks and
 * the latest articles through NewsDb's static getters. Two tests change that shared state: one
 * rebuilds without the block page list, the other revives an unreadable snapshot. Each restores
 * the normal build in a finally block, so the order in which tests run does not matter. The block
 * helper here is also used by the Panorama and Redis tests.
 */
package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.Categories;
import pt.sapo.sapofe.api.NewsDb;

public class NewsDbBuilderTest {

	@BeforeClass
	public static void fullBuild() throws Exception {
		StandIns.start();
		// Passed null, as every test in this module does.
		NewsDbBuilder.build(null);
		// read back the file the build wrote, as App does
		NewsDb.build(new FileInputStream("target/news.db"));
	}

	/** The first block of the page with this type, or with this placeholder type. */
	static Block block(String pageSlug, String type) {
		// Since && binds before ||, a block whose attributes are null is only compared by type. If
		// no block matches, get() throws NoSuchElementException.
		return NewsDb.getBlockPageBySlug(pageSlug).getBlocks().stream().filter(b -> b.getType().equals(type)
				|| b.getAttributes() != null && type.equals(b.getAttributes().getPlaceholderType())).findFirst().get();
	}

	@Test
	public void menusAreKeptBySlugAndById() {
		assertEquals(3, NewsDb.getAllMenus().get("menu-principal").size());
		// Checks for the same list object, not just equal contents: the menu is stored under its
		// slug and under "ID::" followed by its id.
		assertSame(NewsDb.getAllMenus().get("menu-rodape"), NewsDb.getAllMenus().get("ID::11"));
	}

	@Test
	public void categoriesAreFlattenedWithClassSlugAndParent() throws Exception {
		Categories politica = NewsDb.getCategories().get("politica");
		assertEquals("pais", StandIns.field(politica, "classSlug"));
		assertEquals("pais", StandIns.<Categories>field(politica, "parent").getSlug());
		assertEquals("noticias", StandIns.field(NewsDb.getCategories().get("noticias"), "classSlug"));
		assertEquals(7, NewsDb.getCategories().size());
	}

	@Test
	public void partnersAuthorsAndMoviesAreKept() {
		// Copying the key set makes the iteration order part of the check.
		assertEquals(List.of("agencia-lusa", "jornal-do-norte", "parceiro-oculto"), List.copyOf(NewsDb.getPartners().keySet()));
		assertEquals("Ana Silva", NewsDb.getAuthors().get("ana-silva").getTitle());
		List<CanaisAPI> playing = NewsDb.getMapGenericListCanaisApi().get("moviesPlaying");
		assertEquals(List.of("A Viagem", "O Grande Filme"), playing.stream().map(CanaisAPI::getTitle).collect(Collectors.toList()));
		// the sessions of both theaters are grouped under the movie
		assertEquals(2, playing.get(1).getMetadata().getMovieSessions().size());
	}

	@Test
	public void homepageBlocksAreFilled() {
		CanaisAPI highlight = block("homepage", "highlights").getAttributes().getHighlights().get(0);
		assertEquals("Agência Lusa", highlight.getMetadata().getFullPartner().getTitle());
		assertEquals("Rui Costa", highlight.getMetadata().getFullAuthors().get(0).getTitle());
		CanaisAPI related = NewsDb.getItemBySlug("chuva-forte-no-norte").getMetadata().getFullRelatedArticles().get(0);
		assertEquals("Jornal do Norte", related.getMetadata().getFullPartner().getTitle());
		// The block's attributes are read as a field tree, because the fields read here are
		// reached only through the tree, not through a getter.
		assertEquals(3, StandIns.tree(block("homepage", "latest_articles").getAttributes()).at("/highlightsCategory/latest").size());
		JsonNode byCategory = StandIns.tree(block("homepage", "latest_from_categories").getAttributes()).get("highlightsCategory");
		assertEquals("benfica-vence-derby", byCategory.at("/desporto/0/slug").asText());
		assertEquals("cimeira-em-bruxelas", byCategory.at("/mundo/0/slug").asText());
		// the hidden partner is left out
		List<String> partners = block("homepage", "random-partners").getAttributes().getHighlights().stream().map(CanaisAPI::getSlug).sorted()
				.collect(Collectors.toList());
		assertEquals(List.of("agencia-lusa", "jornal-do-norte"), partners);
		assertTrue(NewsDb.getArticlesOnHP().contains("chuva-forte-no-norte"));
		assertNotNull(NewsDb.getItemBySlug("chuva-forte-no-norte"));
	}

	@Test
	public void latestArticlesHavePartnerAndAuthorsResolved() {
		CanaisAPI derby = NewsDb.getLatestArticles().get(1);
		assertEquals("Jornal do Norte", derby.getMetadata().getFullPartner().getTitle());
		assertEquals(List.of("Ana Silva", "Rui Costa"), derby.getMetadata().getFullAuthors().stream().map(CanaisAPI::getTitle).collect(Collectors.toList()));
		assertFalse(derby.getTags().isEmpty());
		// the roles replace the authors, an unknown author's as an empty entry
		assertEquals("Fotografia", NewsDb.getLatestArticles().get(2).getMetadata().getFullAuthors().get(0).getMetadata().getRole().getTitle());
	}

	@Test
	public void aFailedBlockPageListKeepsTheLastBlockPages() throws Exception {
		// The web server serves this file for the block page list request. Moving it away makes
		// that request fail during the next build.
		Path list = StandIns.data("localhost/v2/block_pages?api_key=sample-key.json");
		Path away = Paths.get(list + ".away");
		Files.move(list, away);
		try {
			NewsDbBuilder.build(null);
			// The build fails to get the list, yet the cms-blocks page from the previous build is
			// still there.
			assertNotNull(NewsDb.getBlockPageBySlug("cms-blocks"));
		} finally {
			Files.move(away, list);
			// Rebuilds with the file back, so later tests again see a complete build.
			fullBuild();
		}
	}

	@Test
	public void anUnreadableSnapshotIsRevivedEmpty() throws Exception {
		// The project name "unreadable" goes with the file target/unreadable-news.db written
		// below, whose contents are not a snapshot.
		System.setProperty("project", "unreadable");
		try {
			Files.write(Paths.get("target/unreadable-news.db"), "not a snapshot".getBytes());
			NewsDb.revive();
			// The revive does not throw, and NewsDb ends up with no menus.
			assertTrue(NewsDb.getAllMenus().isEmpty());
		} finally {
			System.clearProperty("project");
			// Reloads the normal snapshot, because revive replaced the shared NewsDb state.
			NewsDb.build(new FileInputStream("target/news.db"), false);
		}
	}
}
