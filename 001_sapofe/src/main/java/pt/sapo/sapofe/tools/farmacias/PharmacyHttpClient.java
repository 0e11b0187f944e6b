/*
 * Fetches pharmacy data by HTTP GET and turns the response into a PharmacyApi through a JSON
 * response handler. A static block builds one pooled client that every instance shares, with fixed
 * timeouts and an optional proxy read from the environment. doGetPharmacy wraps the URL in a GET
 * and passes it to the private request method, which returns null on any failure.
 */
package pt.sapo.sapofe.tools.farmacias;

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

import pt.sapo.sapofe.api.sapofarmacias.PharmacyApi;

public class PharmacyHttpClient
{
	private static Logger log = LoggerFactory.getLogger(PharmacyHttpClient.class);

	/**
	 * This pool is shared by all instances and allows at most 10 open connections at once across
	 * all hosts.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static
	{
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

	private final JsonPharmacyResponseHandler rsp_pharmacy_handler = new JsonPharmacyResponseHandler();

	private PharmacyApi doHttpRequestPharmacy(HttpRequestBase httpget, JsonPharmacyResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_pharmacy_handler, context);
		}
		catch (Throwable t)
		{
			// Any failure, including one raised by the handler while parsing, is logged with its
			// root cause message and becomes null, so callers must check for null.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Sport - %s%n", r.getMessage()));
			return null;
		}
	}

	public PharmacyApi doGetPharmacy(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestPharmacy(httpget, rsp_pharmacy_handler);
	}

}
