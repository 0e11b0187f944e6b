/*
 * Fetches sports statistics by HTTP GET in four shapes: a single statistics object, a list, a
 * structured form and a single record item. Each shape has its own JSON response handler, held per
 * instance, and a public method that builds a GET and passes it to a private request method. All
 * four run on one static pooled client, configured once at class load with a 5 second connect
 * timeout, a 10 second socket timeout and an optional proxy from http_proxy. Every request method
 * logs the root cause of a failure and returns null instead of throwing.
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

import pt.sapo.sapofe.api.sapodesporto.RecordItem;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApiList;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsStructuredApi;

public class SportHttpClient
{
	private static Logger log = LoggerFactory.getLogger(SportHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	static
	{
		// At most 10 connections are open at once, shared by all four request kinds and every
		// instance.
		cm.setMaxTotal(10);
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");

		RequestConfig config = null;
		// An unset or empty http_proxy leaves the client connecting directly. isEmpty also covers
		// the null that getenv returns when the variable is missing.
		if(!StringUtils.isEmpty(value))
		{
			// Splits at the first colon, so "proxy:3128" gives host "proxy" and port 3128. A
			// missing port leaves an empty string, parseInt throws and the class fails to
			// initialize.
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

	private final JsonSportStatisticsResponseHandler rsp_sportstatistics_handler = new JsonSportStatisticsResponseHandler();

	private final JsonSportStatisticsListResponseHandler rsp_sportstatisticslist_handler = new JsonSportStatisticsListResponseHandler();

	private final JsonSportStatisticsStructuredResponseHandler rsp_sportstatisticsstructured_handler = new JsonSportStatisticsStructuredResponseHandler();

	private final JsonSportStatisticsRecordItemResponseHandler rsp_sportstatisticsrecorditem_handler = new JsonSportStatisticsRecordItemResponseHandler();

	private SportStatisticsApi doHttpRequestSportStatistics(HttpRequestBase httpget,
			JsonSportStatisticsResponseHandler rsp_handler)
	{
		// Each call gets its own context, so concurrent calls on the shared client keep separate
		// state.
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_sportstatistics_handler, context);
		}
		catch (Throwable t)
		{
			// Only the deepest cause's message is logged. The caller sees null for network,
			// timeout and parsing failures alike.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Sport - %s%n", r.getMessage()));
			return null;
		}
	}

	public SportStatisticsApi doGetSportStatistics(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestSportStatistics(httpget, rsp_sportstatistics_handler);
	}

	/**
	 * Takes the same steps as the single-object request, but the list handler parses the reply.
	 */
	private SportStatisticsApiList doHttpRequestSportStatisticsList(HttpRequestBase httpget,
			JsonSportStatisticsListResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_sportstatisticslist_handler, context);
		}
		catch (Throwable t)
		{
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Sport - %s%n", r.getMessage()));
			return null;
		}
	}

	public SportStatisticsApiList doGetSportStatisticsList(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestSportStatisticsList(httpget, rsp_sportstatisticslist_handler);
	}

	/**
	 * Takes the same steps, but parses the reply into the structured form.
	 */
	private SportStatisticsStructuredApi doHttpRequestSportStatisticsStructured(HttpRequestBase httpget,
			JsonSportStatisticsStructuredResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_sportstatisticsstructured_handler, context);
		}
		catch (Throwable t)
		{
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Sport - %s%n", r.getMessage()));
			return null;
		}
	}

	public SportStatisticsStructuredApi doGetSportStatisticsStructured(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestSportStatisticsStructured(httpget, rsp_sportstatisticsstructured_handler);
	}

	/**
	 * Takes the same steps, but parses the reply into one RecordItem.
	 */
	private RecordItem doHttpRequestSportStatisticsRecordItem(HttpRequestBase httpget,
			JsonSportStatisticsRecordItemResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			return httpclient.execute(httpget, rsp_sportstatisticsrecorditem_handler, context);
		}
		catch (Throwable t)
		{
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Sport - %s%n", r.getMessage()));
			return null;
		}
	}

	/**
	 * Returns null on failure, so callers must check the result before reading the record.
	 */
	public RecordItem doGetSportStatisticsRecordItem(String api_url)
	{
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestSportStatisticsRecordItem(httpget, rsp_sportstatisticsrecorditem_handler);
	}

}
