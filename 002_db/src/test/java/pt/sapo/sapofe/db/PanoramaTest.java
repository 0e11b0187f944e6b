package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.impl.Http2SolrClient;
import org.apache.solr.client.solrj.request.AbstractUpdateRequest.ACTION;
import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.embedded.JettySolrRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.tools.Constants;
import stubs.solr.SolrServer;

/** The homepage's panorama block, filled from a real Solr (stubs/solr) holding the sample news of stubs/solr/news.json. */
public class PanoramaTest {

	static JettySolrRunner solr;

	@BeforeClass
	public static void solrWithNews() throws Exception {
		StandIns.start();
		String url = Constants.properties.getProperty("solr.news.url");
		solr = SolrServer.start(URI.create(url).getPort(), Files.createTempDirectory(Paths.get("target"), "solr-home"));
		try (SolrClient client = new Http2SolrClient.Builder(url).build()) {
			ContentStreamUpdateRequest add = new ContentStreamUpdateRequest("/update");
			add.addFile(new File("../stubs/solr/news.json"), "application/json");
			add.setAction(ACTION.COMMIT, true, true);
			client.request(add);
		}
	}

	@AfterClass
	public static void stopSolr() throws Exception {
		solr.stop();
	}

	@Test
	public void panoramaHasTheLatestHeadlineOfEachHost() {
		NewsDbBuilder.build(null);
		List<CanaisAPI> panorama = NewsDbBuilderTest.block("homepage", "panorama").getAttributes().getHighlights();
		// newest first, one per host; left out: Lusa's older one, position 2, back-office source, older than 128 h, other host
		assertEquals(List.of("real-madrid-gana", "governo-aprova-orcamento", "storm-hits-the-coast"),
				panorama.stream().map(CanaisAPI::getSlug).collect(Collectors.toList()));

		CanaisAPI lusa = panorama.get(1);
		assertEquals("Orçamento aprovado", lusa.getTitle());
		assertEquals("/noticias/nacional/artigos/governo-aprova-orcamento", lusa.getUrl());
		assertEquals("Agência Lusa", lusa.getMetadata().getFullPartner().getTitle());
		assertEquals("https://static.example/orcamento.jpg", lusa.getThumb().getUrl());
		assertEquals("<p>O Conselho de Ministros aprovou o orçamento.</p>", lusa.getContent());

		// no partner has the host as website: the source names it; the host allows no full content: a summary
		CanaisAPI guardian = panorama.get(2);
		assertEquals("The Guardian", guardian.getMetadata().getFullPartner().getTitle());
		assertEquals("https://www.theguardian.com/weather/storm-hits-the-coast", guardian.getMetadata().getOrigUrl());
		assertEquals("Storm hits the coast.", guardian.getContent());

		// one section (Marca's by its host, Lusa's by its category), the CMS category of that slug; none for an unknown category
		assertEquals("desporto", panorama.get(0).getCategories().get(0).getSlug());
		assertEquals(1, lusa.getCategories().size());
		assertTrue(guardian.getCategories().isEmpty());
		// Solr's milliseconds, as microseconds
		assertTrue(lusa.getPublishDate(), lusa.getPublishDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}000"));
	}
}
