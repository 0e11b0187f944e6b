/*
 * Retrieves voucher data with HTTP GET and parses the JSON reply into a VoucherApi through
 * JsonVoucherResponseHandler. One pooled client is built when the class loads and shared by all
 * instances, with its proxy and timeouts chosen from http_proxy. doGetVouchers builds the request,
 * and doHttpRequestVouchers runs, times and logs it, returning null on any failure.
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

import pt.sapo.sapofe.api.sapovoucher.VoucherApi;

public class VoucherHttpClient {

	private static Logger log = LoggerFactory.getLogger(VoucherHttpClient.class);
	
	/**
	 * Static initializers run in source order, so this pool is sized to 10 total connections
	 * before the later block hands it to the client builder. The per-route cap stays at the
	 * library default.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
	static {
		cm.setMaxTotal(10);
	}

	private static CloseableHttpClient httpclient;
	
	private final JsonVoucherResponseHandler rsp_voucher_handler = new JsonVoucherResponseHandler();	

	static {
		// http_proxy must read "host:port", with or without "http://". With no colon or a non-numeric
		// port, parseInt throws and the class fails to initialize. When unset or empty, requests go
		// direct.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;
		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(20000).setConnectTimeout(1000).build();
		}
		else{
			// Direct connections get a 10000 ms connect timeout, against 1000 ms through the
			// proxy. The 20000 ms socket timeout is the same in both branches.
			config = RequestConfig.custom().setSocketTimeout(20000).setConnectTimeout(10000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private VoucherApi doHttpRequestVouchers(HttpRequestBase httpget) {
		HttpContext context = new BasicHttpContext();
		VoucherApi result = null;

		try {
			long startTime = System.currentTimeMillis();
			// Parsing happens inside execute, so the logged time covers the round trip plus JSON
			// handling. Only successful calls reach the timing log.
			result = httpclient.execute(httpget, rsp_voucher_handler, context);
			log.info(String.format("TIME: [ %sms ] \t REQUEST: %s ", (System.currentTimeMillis() - startTime), httpget.getURI()));	
			return result;
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to Experience - %s%n", r.getMessage()));
			return null;
		}
	}

	public VoucherApi doGetVouchers(String api_url) {
		// A malformed api_url makes this constructor throw outside the try block, so that error
		// reaches the caller rather than becoming null.
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestVouchers(httpget);
	}
}
