// Not a stand-in: runs a real Solr, the JettySolrRunner of Maven Central's org.apache.solr:solr-test-framework, with one
// core, "news", for the program's news search (setting solr.news.url, http://localhost:<port>/solr/news). The core's
// schema.xml and solrconfig.xml (resources beside this class) hold the fields UtilsSolr queries and reads. Its files go
// to <solrHome>/news (the index in <solrHome>/news/data); without a solrHome, a new temporary folder.
// Run: java -cp "stubs/solr/target/classes:stubs/solr/target/lib/*" stubs.solr.SolrServer [port, 8983] [solrHome]
package stubs.solr;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.solr.embedded.JettyConfig;
import org.apache.solr.embedded.JettySolrRunner;

public class SolrServer
{
	/** Starts Solr on the port (0: any free one) with the news core in solrHome; stop() it when done. */
	public static JettySolrRunner start(int port, Path solrHome) throws Exception
	{
		Path conf = Files.createDirectories(solrHome.resolve("news/conf"));
		copy("solr.xml", solrHome);
		copy("schema.xml", conf);
		copy("solrconfig.xml", conf);
		Files.writeString(solrHome.resolve("news/core.properties"), "name=news\n");
		JettySolrRunner solr = new JettySolrRunner(solrHome.toString(), JettyConfig.builder().setPort(port).setContext("/solr").build());
		solr.start();
		return solr;
	}

	private static void copy(String resource, Path folder) throws Exception
	{
		try (InputStream in = SolrServer.class.getResourceAsStream(resource))
		{
			Files.copy(in, folder.resolve(resource), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8983;
		Path solrHome = args.length > 1 ? Paths.get(args[1]) : Files.createTempDirectory("solr-home");
		System.out.println("Solr news core at " + start(port, solrHome).getBaseUrl() + "/news, home " + solrHome);
	}
}
