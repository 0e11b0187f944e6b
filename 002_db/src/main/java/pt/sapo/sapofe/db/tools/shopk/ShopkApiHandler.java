package pt.sapo.sapofe.db.tools.shopk;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.shopk.ListProductShopkAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.shopk.ShopkHttpClient;

/**
 * Shop product lookups. Returns null when the request or its parsing fails.
 */
public class ShopkApiHandler {
	protected static Logger log = LoggerFactory.getLogger(ShopkApiHandler.class);
	/**
	 * Base address from the setting api.shopk.url, e.g. "http://127.0.0.1:8080/shop", without a
	 * trailing slash: request paths are appended with one.
	 */
	public static final String SHOPK_API = Constants.properties.getProperty("api.shopk.url");
	/**
	 * API key from the setting api.shopk.key. It is sent in the X-API-KEY header, not in the URL.
	 */
	public static final String SHOPK_API_KEY = Constants.properties.getProperty("api.shopk.key");
	private static ShopkHttpClient httpClient = new ShopkHttpClient();

	/**
	 * GET {@code <api.shopk.url>/products} with the header {@code X-API-KEY: <api.shopk.key>}.
	 */
	public static ListProductShopkAPI getProductsList() {
		String urlRequest = SHOPK_API + "/products";
		// The key travels in a header, so the logged URL does not hold it.
		log.info("GET SHOPK API: " + urlRequest);
		return httpClient.doGetListResult(urlRequest, SHOPK_API_KEY);
	}

}
