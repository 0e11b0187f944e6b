/*
 * Fetches product data with HTTP GET, sending an API key in an X-API-KEY header, and parses the
 * JSON into either one ProductShopkAPI or a ListProductShopkAPI. Both public methods build the
 * request, add the key and delegate to a private method. That method runs the request on one
 * static pooled client built at class load from http_proxy. Failures are logged by root cause and
 * returned as null, and the short timeouts make slow replies fail fast.
 */
package pt.sapo.sapofe.tools.shopk;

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

import pt.sapo.sapofe.api.shopk.ListProductShopkAPI;
import pt.sapo.sapofe.api.shopk.ProductShopkAPI;

public class ShopkHttpClient {

	private static Logger log = LoggerFactory.getLogger(ShopkHttpClient.class);

	/**
	 * The pool is sized before the static block that builds the client, which runs later in source
	 * order. The 10-connection cap is shared by all instances and both request kinds.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
	static {
		cm.setMaxTotal(10);
	}

	private static CloseableHttpClient httpclient;
	
	private final JsonProductSimpleShopkResponseHandler rsp_product_shopk_handler = new JsonProductSimpleShopkResponseHandler();
	private final JsonProductListShopkResponseHandler rsp_list_product_shopk_handler = new JsonProductListShopkResponseHandler();

	static {
		// http_proxy is read as "host:port", with or without "http://". A missing colon or non-numeric
		// port throws and stops the class from loading.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;
		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(2500).setConnectTimeout(1000).build();
		}
		else{
			// A 1000 ms connect timeout and a 2500 ms socket timeout apply with or without the
			// proxy. A reply that stalls for more than 2.5 s between packets therefore fails and
			// yields null.
			config = RequestConfig.custom().setSocketTimeout(2500).setConnectTimeout(1000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private ProductShopkAPI doHttpRequestSingleResult(HttpRequestBase httpget, JsonProductSimpleShopkResponseHandler rsp_handler) {
		HttpContext context = new BasicHttpContext();

		try {
			
			// The simple-product handler parses the body inside execute. Any Throwable from the
			// call or from parsing is caught and turned into null.
			return httpclient.execute(httpget, rsp_product_shopk_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Pesquisa - %s%n", r.getMessage()));
			return null;
		}
	}
	
	// Method responsible for returning a single product
	public ProductShopkAPI doGetSingleResult(String api_url, String api_key) {
		HttpGet httpget = new HttpGet(api_url);
		// The key travels as a header on each request rather than in the URL, and the single and
		// list calls add it the same way.
		httpget.addHeader("X-API-KEY", api_key);
		return doHttpRequestSingleResult(httpget, rsp_product_shopk_handler);
	}
	
	private ListProductShopkAPI doHttpRequestListResult(HttpRequestBase httpget, JsonProductListShopkResponseHandler rsp_handler) {
		HttpContext context = new BasicHttpContext();

		try {
			// The list handler parses the body here, and any failure returns null after its root
			// cause is logged.
			return httpclient.execute(httpget, rsp_list_product_shopk_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Canais API - %s%n", r.getMessage()));
			return null;
		}
	}

	public ListProductShopkAPI doGetListResult(String api_url, String api_key) {
		// As with single products, a malformed api_url throws here before the try block and
		// reaches the caller.
		HttpGet httpget = new HttpGet(api_url);
		httpget.addHeader("X-API-KEY", api_key);
		return doHttpRequestListResult(httpget, rsp_list_product_shopk_handler);
	}
	
	

}
