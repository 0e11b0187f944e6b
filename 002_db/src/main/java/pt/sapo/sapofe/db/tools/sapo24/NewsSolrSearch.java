package pt.sapo.sapofe.db.tools.sapo24;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.impl.Http2SolrClient;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.util.NamedList;
import org.apache.solr.common.util.SimpleOrderedMap;
import org.caudexorigo.ErrorAnalyser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.tools.Constants;

/**
 * Queries the news Solr core whose URL is the setting solr.news.url, e.g.
 * "http://127.0.0.1:8983/solr/news" (the select handler is appended by the client).
 */
public class NewsSolrSearch {

	protected static Logger log = LoggerFactory.getLogger(NewsSolrSearch.class);

	/**
	 * The fields mapSolrToCanaisApi reads; one definition, kept in UtilsSolr.
	 */
	public static final String[] FIELDS = UtilsSolr.FIELDS;

	public static final String SOLR_NEWS_URL = Constants.properties.getProperty("solr.news.url");

	/**
	 * One client for all queries, or null when solr.news.url is unset. HTTP/1.1, with the
	 * timeouts of the other clients: 5 s to connect, 10 s without data.
	 */
	private static SolrClient solr;

	static {
		if (!StringUtils.isEmpty(SOLR_NEWS_URL)) {
			solr = new Http2SolrClient.Builder(SOLR_NEWS_URL).useHttp1_1(true)
					.withConnectionTimeout(5000, TimeUnit.MILLISECONDS).withIdleTimeout(10000, TimeUnit.MILLISECONDS).build();
		}
	}

	/**
	 * The callers use the response without a null check, so nothing is thrown and null is never
	 * returned: when solr.news.url is unset or the query fails, the error is logged and an empty
	 * response is returned (no documents, no groups).
	 */
	public static QueryResponse query(SolrQuery squery) {
		if (solr == null) {
			log.error("Can't query Solr - solr.news.url is not set");
			return emptyResponse();
		}
		try {
			return solr.query(squery);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Solr - %s%n", r.getMessage()));
			return emptyResponse();
		}
	}

	private static QueryResponse emptyResponse() {
		NamedList<Object> res = new NamedList<Object>();
		res.add("response", new SolrDocumentList());
		res.add("grouped", new SimpleOrderedMap<Object>());
		return new QueryResponse(res, null);
	}

}
