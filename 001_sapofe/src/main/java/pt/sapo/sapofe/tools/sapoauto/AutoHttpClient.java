/*
 * Fetches two kinds of classifieds data by HTTP GET: a SAPOAuto listing and an HPSAPOClassifieds
 * result, each parsed by its own JSON response handler. Both share one pooled client built when
 * the class loads, with fixed timeouts and an optional proxy from http_proxy. Each public method
 * builds a GET from the URL and delegates to a matching private method, which logs any failure and
 * returns null.
 */
package pt.sapo.sapofe.tools.sapoauto;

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

import pt.sapo.sapofe.api.sapoclassifieds.HPSAPOClassifieds;
import pt.sapo.sapofe.api.sapoclassifieds.SAPOAuto;

public class AutoHttpClient
{
	private static Logger log = LoggerFactory.getLogger(AutoHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static
	{
		// The 10-connection cap covers both request kinds and all instances together.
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

	/**
	 * The handlers belong to each instance and are reused across calls, while the client is shared
	 * by every instance.
	 */
	private final JsonSAPOAutoResponseHandler rsp_sapoauto_list_handler = new JsonSAPOAutoResponseHandler();

	private final JsonHPAutoSAPOResponseHandler rsp_hpautosapo_handler = new JsonHPAutoSAPOResponseHandler();

	/**
	 * Parses the reply with the listing handler. Any Throwable is logged with its root cause
	 * message and mapped to null.
	 */
	private SAPOAuto doHttpRequestSAPOAuto(HttpRequestBase httpget, JsonSAPOAutoResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_sapoauto_list_handler, context);
		}
		catch (Throwable t)
		{
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}

	public SAPOAuto doHttpGetSAPOAuto(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);

		return doHttpRequestSAPOAuto(httpget, rsp_sapoauto_list_handler);
	}

	/**
	 * Follows the same flow as the listing request, but the second handler parses the reply into
	 * HPSAPOClassifieds.
	 */
	private HPSAPOClassifieds doHttpRequestHPAutoSAPO(HttpRequestBase httpget, JsonHPAutoSAPOResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_hpautosapo_handler, context);
		}
		catch (Throwable t)
		{
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}

	/**
	 * Callers get null on any failure, whether in connecting, timing out or parsing, so they must
	 * check the result before use.
	 */
	public HPSAPOClassifieds doHttpGetHPAutoSAPO(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);

		return doHttpRequestHPAutoSAPO(httpget, rsp_hpautosapo_handler);
	}

}
