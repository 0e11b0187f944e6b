package pt.sapo.sapofe.tools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.AbstractResponseHandler;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.caudexorigo.ErrorAnalyser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisApiList;
import pt.sapo.sapofe.api.CanaisFacetsAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.api.CategoriesList;
import pt.sapo.sapofe.api.MainMenuApiList;
import pt.sapo.sapofe.api.Newspaper;
import pt.sapo.sapofe.api.saponoticias.News;
import pt.sapo.sapofe.api.sapovideos.SAPOVideos;

/**
 * The general Canais API client. Each method performs a GET on the URL as given (callers encode
 * it and add any key) and maps the JSON body to the named type. Instances are cheap: the pool and
 * the client are static and shared. Any failure, a status of 300 or more included, is logged by
 * root cause and returned as null, so callers must null-check.
 */
public class HttpClient implements IHttpClient {
	private static Logger log = LoggerFactory.getLogger(HttpClient.class);

	/**
	 * One pool for every instance, capped at 10 open connections in total.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
	private static CloseableHttpClient httpclient;

	/**
	 * Thread-safe and shared. Unknown keys are ignored, as the models declare.
	 */
	private static final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	static {
		cm.setMaxTotal(10);

		// http_proxy must be "host:port", with or without "http://", as in the sibling clients. A missing
		// colon or a non-numeric port makes parseInt throw, and class initialization fails.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;

		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			// Timeouts are in milliseconds: 5 s to connect and 10 s between reads.
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		} else {
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}

		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	/**
	 * GETs the URL and maps the body to type; String is the raw body (UTF-8 unless the response
	 * names a charset). The URL stays out of the log, since it may carry an API key.
	 */
	private <T> T doHttpGet(String url, final Class<T> type) {
		HttpContext context = new BasicHttpContext();

		try {
			// Inside the try, so a null or malformed URL also gives null.
			HttpGet httpget = new HttpGet(url);
			// The handler throws on a status of 300 or more and gives null for a response
			// without a body. The connection is released once it returns.
			return httpclient.execute(httpget, new AbstractResponseHandler<T>() {
				@Override
				public T handleEntity(HttpEntity entity) throws IOException {
					if (type == String.class) {
						return type.cast(EntityUtils.toString(entity, StandardCharsets.UTF_8));
					}
					return mapper.readValue(entity.getContent(), type);
				}
			}, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Canais API - %s%n", r.getMessage()));
			return null;
		}
	}

	public CanaisAPI doHttpGetCanaisAPI(String url) {
		return doHttpGet(url, CanaisAPI.class);
	}

	@Override
	public CanaisListAPI doHttpGetCanaisListAPI(String url) {
		return doHttpGet(url, CanaisListAPI.class);
	}

	/**
	 * For a response that is a JSON array of items.
	 */
	public CanaisApiList doHttpGetListCanaisAPI(String url) {
		return doHttpGet(url, CanaisApiList.class);
	}

	@Override
	public CanaisFacetsAPI doHttpGetCanaisFacetsAPI(String url) {
		return doHttpGet(url, CanaisFacetsAPI.class);
	}

	@Override
	public CategoriesList doHttpGetCategoriesAPI(String url) {
		return doHttpGet(url, CategoriesList.class);
	}

	public MainMenuApiList doHttpGetMainMenuAPI(String url) {
		return doHttpGet(url, MainMenuApiList.class);
	}

	@Override
	public SAPOVideos doHttpGetSAPOVideos(String url) {
		return doHttpGet(url, SAPOVideos.class);
	}

	public Newspaper[] doHttpGetNewspaperAPI(String url) {
		return doHttpGet(url, Newspaper[].class);
	}

	public News[] doHttpGetNews(String url) {
		return doHttpGet(url, News[].class);
	}

	@Override
	public String doHttpGetString(String url) {
		return doHttpGet(url, String.class);
	}

}
