/*
 * Fetches betting odds through one pooled Apache HttpClient that is built once, at class load. An
 * optional proxy comes from the environment, with a 10 s socket timeout and a 5 s connect timeout.
 * doGetOdds wraps a URL in a GET, and the private method runs it through the
 * JsonBetsResponseHandler field to produce a BetsResponse. Any failure is logged and yields null.
 * The client and its pool are static, so all instances share them.
 */
package pt.sapo.sapofe.tools.bets;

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

import pt.sapo.sapofe.api.bets.BetsResponse;

public class BetsHttpClient {
	private static Logger log = LoggerFactory.getLogger(BetsHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	private final JsonBetsResponseHandler rsp_odds_handler = new JsonBetsResponseHandler();

	static {
		// Because the pool is static, this cap of 10 open connections holds across every instance
		// of the class.
		cm.setMaxTotal(10);

		// Read once at class load and expected as "host:port", with or without "http://". A value without
		// ':' or with a non-numeric port makes parseInt throw, and class initialization fails.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");

		RequestConfig config = null;

		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		} else {
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	/**
	 * Returns null on any Throwable, including one thrown by the handler, so callers must check
	 * for null. The time is logged only when the call succeeds.
	 */
	private BetsResponse doHttpRequestOdds(HttpRequestBase httpget, JsonBetsResponseHandler rsp_handler) {

		HttpContext context = new BasicHttpContext();
		BetsResponse result = null;
		try {
			long startTime = System.currentTimeMillis();

			result = httpclient.execute(httpget, rsp_odds_handler, context);

			log.info(String.format("TIME: [ %sms ] \t REQUEST: %s ", (System.currentTimeMillis() - startTime), httpget.getURI()));

		} catch (Throwable t) {
			// Logs the root cause's message instead of the wrapping exception's message.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Apostas - %s%n", r.getMessage()));
		}

		return result;
	}

	public BetsResponse doGetOdds(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestOdds(httpget, rsp_odds_handler);
	}

}
