/*
 * Fetches one live chat post from the Canais livechat endpoint, using the id held in the block's
 * attributes. When the post is found it is stored on the block; otherwise the block is returned
 * unchanged.
 */
package pt.sapo.sapofe.db.tools.blocks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class LiveChat {

	private static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto")
			+ Constants.properties.getProperty("api.canais.host");
	private static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key");
	
	protected static Logger log = LoggerFactory.getLogger(LiveChat.class);

	private Block block;
	
	/**
	 * Metadata fields requested with the post, joined by commas into the query.
	 */
	private static final String METADATA_FIELDS = "livechat_status,sponsor,css,blockpage_background_image,"
			+ "blockpage_logo,show_title,sapo_videos_live_url,sapo_videos_url,start_date,end_date,footer_menu,footer_text,question_tip";

	public LiveChat(Block block) {
		this.block = block;
	}

	public Block init() {
		CanaisAPI liveChat = getLiveChat(block.getAttributes().getLiveChatPostId());
		if (liveChat != null) {
			block.getAttributes().setLiveChat(liveChat);
		}
		return block;
	}
	
	private CanaisAPI getLiveChat(String liveChatId) {
		// The id fills the first placeholder and the key fills the second. The expand part asks
		// for the background image and logo as attachments and the sponsor as a sponsor object.
		String urlGetArticlesLst = CANAIS_API_URL + 
				String.format("/v2/livechat?id=%s&api_key=%s&metadata=" + METADATA_FIELDS + "&" +
						"expand=" + "blockpage_background_image:attachment,blockpage_logo:attachment,sponsor:sponsor", 
						liveChatId,
						CANAIS_API_KEY);
		// A new client is created on each call instead of being shared.
		HttpClient ht = new HttpClient();
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0) {
			return _resultArticleLst.getItems().get(0);
		}
		return null;
	}
	
	
}
