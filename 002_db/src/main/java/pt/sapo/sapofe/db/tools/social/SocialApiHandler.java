/*
 * Builds an Instagram v1 recent-media URL for one user id from fixed constants, logs it, and
 * fetches it with a new SocialHttpClient per call, returning its InstagramAPI result.
 */
package pt.sapo.sapofe.db.tools.social;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.social.InstagramAPI;
import pt.sapo.sapofe.tools.social.SocialHttpClient;

public class SocialApiHandler {
	protected static Logger log = LoggerFactory.getLogger(SocialApiHandler.class);
	public static final String INSTANGRAM_API = "https://api.instagram.com/v1/";
	public static final String INSTANGRAM_API_ACCESS_TOKEN = "YOUR_INSTAGRAM_ACCESS_TOKEN"; 
	public static InstagramAPI getMediaFromInstangram(String instagramId) {
		// The id is appended unencoded, so id 123 gives
		// .../v1/users/123/media/recent/?access_token=... .
		String urlRequest = INSTANGRAM_API + "users/" + instagramId + "/media/recent/?access_token=" + INSTANGRAM_API_ACCESS_TOKEN;	
		// Logs the URL without its query string, so the access token stays out of the log.
		log.info("GET INSTANGRAM API: " + INSTANGRAM_API + "users/" + instagramId + "/media/recent/" );
		SocialHttpClient httpClient = new SocialHttpClient();
		return httpClient.doGetListResult(urlRequest);
	}

}
