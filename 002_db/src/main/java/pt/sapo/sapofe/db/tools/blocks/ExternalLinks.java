/*
 * Loads the 24 most recent external-link posts for each of two categories from the Canais search
 * API. It stores them in the block as a map keyed by each category's display label. The slug from
 * EXTERNAL_CATEGORIES goes into the filter query, and the label becomes the map key.
 */
package pt.sapo.sapofe.db.tools.blocks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class ExternalLinks {

	protected static Logger log = LoggerFactory.getLogger(D4B.class);
	
	static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") + Constants.properties.getProperty("api.canais.host");
	static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key", null);
	static final String GET_EXTERNAL_SOURCES_URL = "/v2/search?api_key=%s&q=*:*&filter_query=type:external_link+AND+external_link_category_meta_field:%s&sort=date+desc&page_size=24&page=1";
	/**
	 * Because this is a HashMap, the order in which categories are fetched and stored is not
	 * fixed.
	 */
	static final Map<String, String> EXTERNAL_CATEGORIES = new HashMap<String, String>();
	static {
		EXTERNAL_CATEGORIES.put("por_ca", "Por cá");
		EXTERNAL_CATEGORIES.put("no_mundo", "No mundo");
	}
	private static HttpClient ht;

	private Block block;

	public ExternalLinks (Block block) {
		this.block = block;
	}

	public Block init() {
		Map<String, List<CanaisAPI>> genericMapCanaisApi = new HashMap<String, List<CanaisAPI>>();
		for (String categorySlug : EXTERNAL_CATEGORIES.keySet()) {
			List<CanaisAPI> lstExternalLinks = getExternalLinksByCategory(categorySlug);
			genericMapCanaisApi.put(EXTERNAL_CATEGORIES.get(categorySlug), lstExternalLinks);
		}
		if (!genericMapCanaisApi.isEmpty()) {
			block.getAttributes().setGenericMapCanaisApi(genericMapCanaisApi);
		}
		return block;
	}
	
	private List<CanaisAPI> getExternalLinksByCategory(String categorySlug) {
		String requestUrl = CANAIS_API_URL + String.format(GET_EXTERNAL_SOURCES_URL, CANAIS_API_KEY, categorySlug);
		// The client is created on first use and then shared by every instance, because the field
		// is static.
		if (ht == null) {
			ht = new HttpClient();
		}
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(requestUrl);
		// A response with no items per page yields null, which is still stored under that
		// category's label.
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0) {
			return _resultArticleLst.getItems();
		}
		return null;
	}
	
}
