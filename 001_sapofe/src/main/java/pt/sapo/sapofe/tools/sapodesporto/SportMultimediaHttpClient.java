/*
 * Fetches sports multimedia data by HTTP GET and parses the JSON response into a
 * SportMultimediaApi. A static pooled client, with fixed timeouts and an optional proxy from
 * http_proxy, is shared by all instances. doGetSportMultimedia adds a KEY header to the GET and
 * hands it to the private request method, which returns null on any error.
 */
package pt.sapo.sapofe.tools.sapodesporto;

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

import pt.sapo.sapofe.api.sapodesporto.sportmultimedia.SportMultimediaApi;

public class SportMultimediaHttpClient
{
	private static Logger log = LoggerFactory.getLogger(SportMultimediaHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static
	{
		// Allows at most ten connections across all hosts for this class's client.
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

		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private final JsonSportMultimediaResponseHandler rsp_sportmultimedia_handler = new JsonSportMultimediaResponseHandler();

	private SportMultimediaApi doHttpRequestSportMultimedia(HttpRequestBase httpget,
			JsonSportMultimediaResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			// This method uses the handler passed in, so its caller chooses how the reply is
			// parsed.
			return httpclient.execute(httpget, rsp_handler, context);
		}
		catch (Throwable t)
		{
			// The root cause message is logged and null is returned, so no exception reaches the
			// caller.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Sport - %s%n", r.getMessage()));
			return null;
		}
	}

	public SportMultimediaApi doGetSportMultimedia(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);
		// The header must be set on the request before it executes, because the client is built
		// without default headers.
		httpget.setHeader("KEY", "YOUR_API_KEY");

		return doHttpRequestSportMultimedia(httpget, rsp_sportmultimedia_handler);
	}
}
