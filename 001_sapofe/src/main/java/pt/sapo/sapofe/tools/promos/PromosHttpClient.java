/*
 * Retrieves promotions by HTTP GET and converts the JSON response into a PromosApi. The static
 * block configures a shared pooled client and routes it through the proxy named in http_proxy when
 * that variable is set. doGetPromos wraps the URL, and the private method executes it and returns
 * null on failure.
 */
package pt.sapo.sapofe.tools.promos;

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

import pt.sapo.sapofe.api.promos.PromosApi;

public class PromosHttpClient
{
	private static Logger log = LoggerFactory.getLogger(PromosHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static
	{
		// Caps the shared pool at 10 connections in total, while the per-route limit keeps the
		// pool's default.
		cm.setMaxTotal(10);
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;
		if(!StringUtils.isEmpty(value))
		{
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"),
					Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		else
		{
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}

		// The client is built once, so the proxy and timeouts stay fixed for the life of the class
		// and later changes to http_proxy are not seen.
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private final JsonPromosResponseHandler rsp_promos_handler = new JsonPromosResponseHandler();

	private PromosApi doHttpRequestPromos(HttpRequestBase httpget, JsonPromosResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			// With a response handler, the client consumes the entity and returns the connection
			// to the pool, so nothing needs closing here.
			return httpclient.execute(httpget, rsp_promos_handler, context);
		}
		catch (Throwable t)
		{
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to PromosApi - %s%n", r.getMessage()));

			return null;
		}
	}

	public PromosApi doGetPromos(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);

		return doHttpRequestPromos(httpget, rsp_promos_handler);
	}
}
