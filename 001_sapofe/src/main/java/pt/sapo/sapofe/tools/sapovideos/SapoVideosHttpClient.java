/*
 * Fetches video-service data with HTTP GET and parses each JSON reply with the handler that
 * matches the expected type: a single video, user or playlist, or a list of videos or playlists.
 * Every public method builds a GET from the given URL and passes it to a private twin. That twin
 * runs it on one static pooled client, shared by all instances and configured from http_proxy at
 * class load. Each private method logs the root cause of any failure and returns null, so callers
 * must check for null.
 */
package pt.sapo.sapofe.tools.sapovideos;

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

import pt.sapo.sapofe.api.sapovideos.ListPlaylistsApiResp;
import pt.sapo.sapofe.api.sapovideos.ListVideosApiResp;
import pt.sapo.sapofe.api.sapovideos.PlaylistObj;
import pt.sapo.sapofe.api.sapovideos.UserObj;
import pt.sapo.sapofe.api.sapovideos.VideoObj;
import pt.sapo.sapofe.tools.sapoexperience.VoucherHttpClient;

public class SapoVideosHttpClient {

	private static Logger log = LoggerFactory.getLogger(VoucherHttpClient.class);
	
	/**
	 * The pool is sized before the client-building static block below, which runs later in source
	 * order. The 10-connection cap covers all five request kinds together.
	 */
	static PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
	static {
		cm.setMaxTotal(10);
	}

	private static CloseableHttpClient httpclient;

	/**
	 * Each instance holds its own five handlers, while the HTTP client and pool underneath are
	 * static.
	 */
	private final JsonSapoVideosResponseVideoHandler rsp_sapovideos_video_handler = new JsonSapoVideosResponseVideoHandler();	
	private final JsonSapoVideosResponseUserHandler rsp_sapovideos_user_handler = new JsonSapoVideosResponseUserHandler();
	private final JsonSapoVideosResponseListVideoHandler rsp_sapovideos_listvideo_handler = new JsonSapoVideosResponseListVideoHandler();
	private final JsonSapoVideosResponseListPlaylistHandler rsp_sapovideos_listplaylist_handler = new JsonSapoVideosResponseListPlaylistHandler();
	private final JsonSapoVideosResponsePlaylistHandler rsp_sapovideos_playlist_handler = new JsonSapoVideosResponsePlaylistHandler();

	static {
		// http_proxy must be "host:port", with or without "http://". A value without a colon or with a
		// non-numeric port makes class initialization fail.
		String value = System.getenv("http_proxy");
		value = StringUtils.removeStart(value, "http://");
		RequestConfig config = null;
		if (!StringUtils.isEmpty(value)) {
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")), "http");
			config = RequestConfig.custom().setProxy(proxy).setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		else{
			// Connect and socket timeouts are 5000 ms and 10000 ms with or without a proxy. A null
			// or empty http_proxy takes this branch.
			config = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(5000).build();
		}
		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private VideoObj doHttpRequestVideo(HttpRequestBase httpget) {
		HttpContext context = new BasicHttpContext();

		// Parsing runs inside execute, so malformed JSON lands in the same catch as a network
		// error and also yields null.
		try {
			return httpclient.execute(httpget, rsp_sapovideos_video_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}

	/**
	 * A malformed api_url throws from the HttpGet constructor, outside the try block, so the
	 * caller sees that exception instead of null.
	 */
	public VideoObj doGetVideo(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestVideo(httpget);
	}
	
	private PlaylistObj doHttpRequestPlaylist(HttpRequestBase httpget) {
		HttpContext context = new BasicHttpContext();

		try {
			return httpclient.execute(httpget, rsp_sapovideos_playlist_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}

	/**
	 * Parses the reply into one PlaylistObj through the single-playlist handler, whereas
	 * doGetListPlaylists returns a ListPlaylistsApiResp.
	 */
	public PlaylistObj doGetListPlaylist(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestPlaylist(httpget);
	}
	
	private UserObj doHttpRequestUser(HttpRequestBase httpget) {
		HttpContext context = new BasicHttpContext();

		try {
			return httpclient.execute(httpget, rsp_sapovideos_user_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}
	
	/**
	 * Returns the reply as a UserObj, or null if the request or parsing fails.
	 */
	public UserObj doGetUser(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestUser(httpget);
	}
	
	private ListVideosApiResp doHttpRequestListVideo(HttpRequestBase httpget) {
		HttpContext context = new BasicHttpContext();

		try {
			return httpclient.execute(httpget, rsp_sapovideos_listvideo_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}

	/**
	 * Returns a ListVideosApiResp parsed by the list-of-videos handler, or null on failure.
	 */
	public ListVideosApiResp doGetListVideos(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestListVideo(httpget);
	}
	
	private ListPlaylistsApiResp doHttpRequestListPlaylists(HttpRequestBase httpget) {
		HttpContext context = new BasicHttpContext();

		try {
			return httpclient.execute(httpget, rsp_sapovideos_listplaylist_handler, context);
		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("Can't execute call to SAPO Videos - %s%n", r.getMessage()));
			return null;
		}
	}

	/**
	 * Returns a ListPlaylistsApiResp parsed by the list-of-playlists handler, or null on failure.
	 */
	public ListPlaylistsApiResp doGetListPlaylists(String api_url) {
		HttpGet httpget = new HttpGet(api_url);
		return doHttpRequestListPlaylists(httpget);
	}
}
