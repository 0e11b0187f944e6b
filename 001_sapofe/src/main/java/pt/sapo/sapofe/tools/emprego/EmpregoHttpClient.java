/*
 * Calls a jobs API through one pooled Apache HttpClient that is static and built once, at class
 * load. An optional proxy comes from the environment, with a 10 s socket timeout and a 5 s connect
 * timeout. There are two public entry points: a plain GET by URL, and a GET that carries an
 * Authorization header and a JSON body. Both go through a private executor that maps the response
 * to EmpregoApi with the handler field. Failures are logged and return null.
 */
package pt.sapo.sapofe.tools.emprego;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.caudexorigo.ErrorAnalyser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapoemprego.EmpregoApi;

public class EmpregoHttpClient {
	private static Logger log = LoggerFactory.getLogger(EmpregoHttpClient.class);

	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

	private static CloseableHttpClient httpclient;

	private final JsonEmpregoResponseHandler rsp_emprego_handler = new JsonEmpregoResponseHandler();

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
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		} else {
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	/**
	 * Chosen for HttpGet arguments, because HttpRequestBase is more specific than HttpUriRequest.
	 * Returns null on any failure, and logs the time only on success.
	 */
	private EmpregoApi doHttpRequestEmpregoApi(HttpRequestBase httpget, JsonEmpregoResponseHandler rsp_handler) {

		HttpContext context = new BasicHttpContext();
		EmpregoApi result = null;
		try {
			long startTime = System.currentTimeMillis();

			result = httpclient.execute(httpget, rsp_emprego_handler, context);

			log.info(String.format("TIME: [ %sms ] \t REQUEST: %s ", (System.currentTimeMillis() - startTime), httpget.getURI()));

		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to EmpregoApi - %s%n", r.getMessage()));
		}

		return result;
	}

	/**
	 * Chosen for the request built by RequestBuilder, which is typed as HttpUriRequest. It behaves
	 * the same as the other overload: null on any failure, with the root cause logged.
	 */
	private EmpregoApi doHttpRequestEmpregoApi(HttpUriRequest request, JsonEmpregoResponseHandler rsp_handler){
		HttpContext context = new BasicHttpContext();
		EmpregoApi result = null;
		try {
			long startTime = System.currentTimeMillis();

			result = httpclient.execute(request, rsp_emprego_handler, context);

			log.info(String.format("TIME: [ %sms ] \t REQUEST: %s ", (System.currentTimeMillis() - startTime), request.getURI()));

		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to EmpregoApi - %s%n", r.getMessage()));
		}

		return result;
	}
	
	public EmpregoApi doGetEmpregoApi(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestEmpregoApi(httpget, rsp_emprego_handler);
	}
	
	/**
	 * The authorization value is sent as given. The filter is sent as the JSON body of a GET. The
	 * request is built outside any try, so an exception while building it reaches the caller
	 * instead of becoming null.
	 */
	public EmpregoApi doGetEmpregoApi(String api_url, String authorization, String filter) {
	    StringEntity entity = null;
	    entity = new StringEntity(filter,ContentType.APPLICATION_JSON); 
	    
	    HttpUriRequest request = RequestBuilder.get().setUri(api_url).setHeader("Authorization",authorization).setEntity(entity).build();
	    
	    return doHttpRequestEmpregoApi(request, rsp_emprego_handler);
	}

}
