/*
 * Fetches a URL with GET and turns the response into an ExperienceApi through
 * JsonExperienceResponseHandler, returning null when the call fails. All instances share one
 * static client, built once at class load. It has a pool of at most 10 connections, 5 second
 * connect and 10 second socket timeouts, and an optional proxy from http_proxy.
 */
package pt.sapo.sapofe.tools.sapoexperience;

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

import pt.sapo.sapofe.api.sapoexperience.ExperienceApi;

public class ExperienceHttpClient {
	private static Logger log = LoggerFactory.getLogger(ExperienceHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
	private static CloseableHttpClient httpclient;

	private final JsonExperienceResponseHandler rsp_experience_handler = new JsonExperienceResponseHandler();

	static {
		cm.setMaxTotal(10);

		// Read once, at class load. The value must be "host:port", with or without "http://". A missing
		// port makes parseInt throw, and class initialization fails.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;

		if (!StringUtils.isEmpty(value)) {
			// A value of proxy:3128 gives host proxy and port 3128; a trailing path such as
			// proxy:3128/ also reaches parseInt and makes it throw.
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		} else {
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}

		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
		
	}

	private ExperienceApi doHttpRequestExperience(HttpRequestBase httpget) {
		// A fresh context per call keeps no state between requests.
		HttpContext context = new BasicHttpContext();

		try {
			// The handler form of execute hands the connection back to the pool once parsing ends,
			// whether it succeeds or throws.
			return httpclient.execute(httpget, rsp_experience_handler, context);
		} catch (Throwable t) {
			// Only the root cause's message is logged, without the stack trace.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Experience - %s%n", r.getMessage()));
		}

		return null;
	}

	/**
	 * A malformed URL throws from the HttpGet constructor, outside the try, so it reaches the
	 * caller instead of yielding null.
	 */
	public ExperienceApi doGetExperience(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestExperience(httpget);
	}

}
