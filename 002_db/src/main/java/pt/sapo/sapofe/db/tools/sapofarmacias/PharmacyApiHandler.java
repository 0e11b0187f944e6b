/*
 * Queries the pharmacy backend for pharmacies inside a latitude and longitude bounding box and
 * returns the response parsed by PharmacyHttpClient.
 */
package pt.sapo.sapofe.db.tools.sapofarmacias;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapofarmacias.PharmacyApi;
import pt.sapo.sapofe.tools.farmacias.PharmacyHttpClient;

public class PharmacyApiHandler {

	protected static Logger log = LoggerFactory.getLogger(PharmacyApiHandler.class);
	
	public static String PHARMACY_API = "https://api.backend.example/Pharmacy/";
	public static String PHARMACY_API_TOKEN = "?sourceId=6";
	public static String PAGE_SIZE = "&recordsPerPage=200";

	/**
	 * The four coordinates go into the query as given, without encoding, after the fixed source
	 * parameter and before a page size of 200 records. A new client is created on every call.
	 */
	public static PharmacyApi getGetPharmaciesByBoundingBox(String latitude1, String longitude1, String latitude2, String longitude2) {
		String requestUrl = PHARMACY_API + "GetPharmaciesByBoundingBoxJSON" + PHARMACY_API_TOKEN + String.format("&latitude1=%s&longitude1=%s&latitude2=%s&longitude2=%s",latitude1, longitude1, latitude2, longitude2) + PAGE_SIZE;
        
		PharmacyHttpClient ht = new PharmacyHttpClient();
        
        log.info("GET PHARMACY API: " + requestUrl);
        
        return ht.doGetPharmacy(requestUrl);
    }
		
}
