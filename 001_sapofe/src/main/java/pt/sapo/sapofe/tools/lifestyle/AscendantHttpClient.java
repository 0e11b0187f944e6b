/*
 * Calls a remote calculator endpoint by HTTP GET and maps the JSON reply to an
 * AscendantCalculatorResult. One pooled client is built once when the class loads and serves all
 * instances. doGetAscendant builds the GET and hands it to the private request method, which
 * yields null on any error.
 */
package pt.sapo.sapofe.tools.lifestyle;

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

import pt.sapo.sapofe.api.lifestyle.AscendantCalculatorResult;

public class AscendantHttpClient
{
	private static Logger log = LoggerFactory.getLogger(AscendantHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static
	{
		cm.setMaxTotal(10);
		String value = System.getenv("http_proxy");
		// When http_proxy is unset, the value stays null, isEmpty reports it as empty and the
		// client connects directly.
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
			// Without a proxy only the timeouts apply: 5 seconds to connect and 10 seconds of
			// socket inactivity.
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}

		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private final JsonAscendantResponseHandler rsp_ascendant_handler = new JsonAscendantResponseHandler();

	private AscendantCalculatorResult doHttpRequestAscendant(HttpRequestBase httpget,
			JsonAscendantResponseHandler rsp_handler)
	{
		// A fresh context for each call keeps request state from carrying over between calls on
		// the shared client.
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_ascendant_handler, context);
		}
		catch (Throwable t)
		{
			// Errors are logged by their root cause and reported as null rather than thrown, so
			// the caller must test the result.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to AscendantAPI - %s%n", r.getMessage()));

			return null;
		}
	}

	public AscendantCalculatorResult doGetAscendant(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);

		return doHttpRequestAscendant(httpget, rsp_ascendant_handler);
	}
}
