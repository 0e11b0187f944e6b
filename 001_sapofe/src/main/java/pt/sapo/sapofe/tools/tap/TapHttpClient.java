/*
 * Runs HTTP GET search requests and returns the TapAPI value that a JSON response handler builds
 * from the response, or null on any failure. A static client is built once at class load and
 * shared by all instances. It uses a pool capped at 10 connections, a 5000 ms connect and 10000 ms
 * socket timeout, and an optional proxy taken from http_proxy. Each successful request is logged
 * with its elapsed time and URI.
 */
package pt.sapo.sapofe.tools.tap;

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

import pt.sapo.sapofe.api.tap.TapAPI;

public class TapHttpClient {

    private static Logger log = LoggerFactory.getLogger(TapHttpClient.class);

    /**
     * Shared by every instance and thread, so at most 10 requests run at once across the class.
     */
    static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

    private static CloseableHttpClient httpclient;

    static {

        cm.setMaxTotal(10);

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

    private final JsonTapResponseHandler rsp_tap_handler = new JsonTapResponseHandler();

    private TapAPI doHttpRequestSearchResults(HttpRequestBase httpget, JsonTapResponseHandler rsp_handler) {

        // Each call gets a fresh context so concurrent searches don't share per-request state.
        HttpContext context = new BasicHttpContext();

        try {

            // The timing covers the whole execute call, response handling included; a request that
            // takes from 1000 to 1420 ms logs "[ 420ms ]".
            long startTime = System.currentTimeMillis();

            TapAPI result = httpclient.execute(httpget, rsp_tap_handler, context);

            log.info(String.format("TIME: [ %sms ] \t REQUEST: %s ", (System.currentTimeMillis() - startTime), httpget.getURI()));

            return result;

        } catch (Throwable t) {
            // Failed requests are not timed, only logged with their root cause's message, so
            // callers must handle a null result.
            final Throwable r = ErrorAnalyser.findRootCause(t);
            log.error(String.format("Can't execute call to TAP - %s%n", r.getMessage()));
            return null;
        }
    }

    public TapAPI doGetSearchResults(String api_url) {

        HttpGet httpget = new HttpGet(api_url);

        return doHttpRequestSearchResults(httpget, rsp_tap_handler);
    }

}
