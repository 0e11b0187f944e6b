package pt.sapo.sapofe.tools.extra;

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

import pt.sapo.sapofe.api.extra.HoraDeEncomendarAPI;

/**
 * Fetches results from an external API through one static pooled Apache HttpClient built at class
 * load. An optional proxy comes from the environment, and the timeouts are tighter than in the
 * other clients: 2.5 s socket and 1 s connect. doGetResults wraps a URL in a GET, and the private
 * method maps the response to HoraDeEncomendarAPI through the handler field. Failures are logged
 * with the request URI and return null.
 */
public class HoraDeEncomendarHttpClient {
	
	private static Logger log = LoggerFactory.getLogger(HoraDeEncomendarHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	private final JsonHoraDeEncomendarResponseHandler rsp_horadeencomendar_handler = new JsonHoraDeEncomendarResponseHandler();

	static {
		// The pool is static, so this cap of 10 connections is shared by all instances.
		cm.setMaxTotal(10);

		// Read once at class load and expected as "host:port", with or without "http://". A value without
		// ':' or with a non-numeric port makes parseInt throw, and class initialization fails.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");

		RequestConfig config = null;

		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			// A connect beyond 1 s or a socket read gap beyond 2.5 s raises an exception, which
			// the executor turns into a null result.
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(2500).setConnectTimeout(1000).build();
		} else {
			config = RequestConfig.custom().setSocketTimeout(2500).setConnectTimeout(1000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	/**
	 * Returns null on any Throwable, including one thrown by the handler. The time is logged only
	 * on success.
	 */
	private HoraDeEncomendarAPI doHttpRequestResults(HttpRequestBase httpget, JsonHoraDeEncomendarResponseHandler rsp_handler) {

		HttpContext context = new BasicHttpContext();
		HoraDeEncomendarAPI result = null;
		try {
			long startTime = System.currentTimeMillis();
			result = httpclient.execute(httpget, rsp_horadeencomendar_handler, context);
			log.info(String.format("TIME: [ %sms ] \t REQUEST: %s ", (System.currentTimeMillis() - startTime), httpget.getURI()));
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			// Unlike the other clients, the error log names the URI that failed, together with the
			// root-cause message.
			log.error(String.format("Can't execute call to REQUEST TO [%s] - %s%n", httpget.getURI(), r.getMessage()));
		}

		return result;
	}
	
	public HoraDeEncomendarAPI doGetResults(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestResults(httpget, rsp_horadeencomendar_handler);
	}

}
