/*
 * Runs HTTP GET requests for list results and returns the InstagramAPI value that a JSON response
 * handler builds from the response, or null if anything fails. Every instance shares one static
 * client, built once at class load. It draws on a pool capped at 10 connections, uses a 1000 ms
 * connect and 2500 ms socket timeout, and routes through a proxy when the http_proxy environment
 * variable is set. doGetListResult wraps the URL in a GET and hands it to the private method that
 * runs it.
 */
package pt.sapo.sapofe.tools.social;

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

import pt.sapo.sapofe.api.social.InstagramAPI;
import pt.sapo.sapofe.tools.shopk.ShopkHttpClient;

public class SocialHttpClient {

	private static Logger log = LoggerFactory.getLogger(ShopkHttpClient.class);

	/**
	 * One pool for the whole class, so the 10-connection cap set below is shared by all callers at
	 * once.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static {

		cm.setMaxTotal(10);

		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");

		RequestConfig config = null;

		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(2500).setConnectTimeout(1000).build();

		} else {
			config = RequestConfig.custom().setSocketTimeout(2500).setConnectTimeout(1000).build();
		}

		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();

	}
	private final JsonListInstagramResponseHandler rsp_list_instagram_handler = new JsonListInstagramResponseHandler();

	private InstagramAPI doHttpRequestListResult(HttpRequestBase httpget, JsonListInstagramResponseHandler rsp_handler) {

		// A new context per call keeps concurrent requests from sharing per-request state.
		HttpContext context = new BasicHttpContext();

		try {
			return httpclient.execute(httpget, rsp_list_instagram_handler, context);
		} catch (Throwable t) {
			// Only the root cause's message is logged, and callers get null instead of an
			// exception.
			final Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Canais API - %s%n", r.getMessage()));
			return null;
		}
	}

	public InstagramAPI doGetListResult(String api_url) {

		HttpGet httpget = new HttpGet(api_url);

		return doHttpRequestListResult(httpget, rsp_list_instagram_handler);
	}

}
