/*
 * Runs search queries with HTTP GET and parses the JSON reply into a PesquisaAPI through
 * JsonSearchSAPOResponseHandler. A single pooled client is static, built at class load from
 * http_proxy and used by every instance. doGetSearchResults builds the request, and
 * doHttpRequestSearchResults executes it, returning null on any failure.
 */
package pt.sapo.sapofe.tools.sapopesquisa;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.caudexorigo.ErrorAnalyser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapopesquisa.PesquisaAPI;
import pt.sapo.sapofe.tools.sapodesporto.SportHttpClient;

public class SearchSAPOHttpClient {

	private static Logger log = LoggerFactory.getLogger(SportHttpClient.class);

	/**
	 * This pool is declared and sized before the static block that builds the client, since static
	 * initializers run in source order. The 10-connection cap is shared by all instances.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
	static {
		cm.setMaxTotal(10);
	}

	private static CloseableHttpClient httpclient;

	private final JsonSearchSAPOResponseHandler rsp_searchsapo_handler = new JsonSearchSAPOResponseHandler();

	static {
		// http_proxy is read as "host:port", with or without "http://". A missing colon or non-numeric
		// port throws during class initialization.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;
		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		else{
			// Both branches use a 5000 ms connect timeout and a 10000 ms socket timeout and differ
			// only in the proxy. A null or empty http_proxy lands here.
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private PesquisaAPI doHttpRequestSearchResults(HttpRequestBase httpget, JsonSearchSAPOResponseHandler rsp_handler) {
		HttpContext context = new BasicHttpContext();

		try {
			// The handler parses the body inside execute. Any Throwable from the call or from
			// parsing is logged by its root cause's message and yields null.
			return httpclient.execute(httpget, rsp_searchsapo_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Pesquisa - %s%n", r.getMessage()));
			return null;
		}
	}

	public PesquisaAPI doGetSearchResults(String api_url) {
		// A malformed api_url throws from this constructor before the try block, so the error
		// propagates instead of returning null.
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestSearchResults(httpget, rsp_searchsapo_handler);
	}
}
