package pt.sapo.sapofe.db.tools.sapovideos;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapovideos.ListVideosApiResp;
import pt.sapo.sapofe.api.sapovideos.VideoObj;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.sapovideos.SapoVideosHttpClient;

/**
 * Videos lookups. Every method returns null when the request or its parsing fails.
 */
public class VideosApiHandler {
	protected static Logger log = LoggerFactory.getLogger(VideosApiHandler.class);
	/**
	 * Base address from the setting api.videos.host, e.g. "http://127.0.0.1:8080/videos", without a
	 * trailing slash: request paths are appended with one.
	 */
	public static final String VIDEOS_API = Constants.properties.getProperty("api.videos.host");
	private static SapoVideosHttpClient httpClient = new SapoVideosHttpClient();

	/**
	 * GET {@code <api.videos.host>/videos/<randname>}, or {@code <api.videos.host>/videos/<randname>?full=true}
	 * when full is true.
	 */
	public static VideoObj getVideoByRandnameAPI(String randname, boolean full) {
		String urlRequest = VIDEOS_API + "/videos/" + randname + (full ? "?full=true" : "");
		log.info("GET VIDEOS API: " + urlRequest);
		return httpClient.doGetVideo(urlRequest);
	}

	/**
	 * GET {@code <api.videos.host>/users/<username>/playlists/<playlistId>/videos?page=<page>&page_size=<pageSize>}:
	 * one page of a user's playlist, pages counted from 1.
	 */
	public static ListVideosApiResp getPlaylistsVideos(String username, String playlistId, int page, int pageSize) {
		String urlRequest = VIDEOS_API + "/users/" + username + "/playlists/" + playlistId + "/videos"
				+ String.format("?page=%d&page_size=%d", page, pageSize);
		log.info("GET VIDEOS API: " + urlRequest);
		return httpClient.doGetListVideos(urlRequest);
	}

}
