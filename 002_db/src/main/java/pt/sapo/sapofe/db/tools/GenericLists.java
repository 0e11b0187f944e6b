/*
 * Fills a caller-supplied map with item lists fetched from the CANAIS API under "list-apps" and
 * "list-products". Each list is requested only when its path property is set and non-empty. Each
 * path property is a format string that receives the API key and is appended to the base URL,
 * which is proto followed directly by host. The same map is changed and returned, so an entry
 * whose path is unset keeps whatever it held before.
 */
package pt.sapo.sapofe.db.tools;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

/**
 * Get generic lists from CANAIS API
 *
 */
public class GenericLists {
    // init log
    protected static Logger log = LoggerFactory.getLogger(GenericLists.class);
    // Load configs
    protected static String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") + Constants.properties.getProperty("api.canais.host");
    protected static String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key");

    /**
     * Get generic lists from the CANAIS API
     */
    public static Map<String, List<CanaisAPI>> getGenericLists(Map<String, List<CanaisAPI>> _mapGenericListCanaisApi) {

        // One client instance serves both requests.
        HttpClient ht = new HttpClient();

        // If (get-apps) path is configured
        if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getapps.path", null))) {

            // Get Apps
            log.info("-----==== GET APPs ====-----");
            // For example, a path property of "/apps?key=%s" places the configured key after
            // "key=" before the base URL is prepended.
            String _urlGet = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getapps.path"), CANAIS_API_KEY);
            CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);
            // Update Map
            _mapGenericListCanaisApi.put("list-apps", _resultLst.getItems());
        }

        // If (get-products) path is configured
        if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getproducts.path", null))) {
            // Get Products
            log.info("-----==== GET Products ====-----");
            String _urlGet = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getproducts.path"), CANAIS_API_KEY);
            CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);
            // Update Map
            _mapGenericListCanaisApi.put("list-products", _resultLst.getItems());
        }

        // Return List
        return _mapGenericListCanaisApi;
    }

}
