/*
 * Fetches recent content for page blocks from two remote JSON services. The Canais search API is
 * queried for posts by category, tag, partner, author or dossier, and for recipes. A video service
 * is queried by user, playlist or free-text query. Each method builds a URL, often from a path
 * template in Constants.properties with a built-in default, and fetches it through a new
 * HttpClient. Partner, author and dossier lookups take two requests, first resolving the slug to
 * an id and then searching by that id. Article methods return an empty list on any miss, while
 * video methods return null.
 */
package pt.sapo.sapofe.db.tools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.api.sapovideos.SAPOVideos;
import pt.sapo.sapofe.api.sapovideos.Video;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class UtilsBlocks
{
	/**
	 * Protocol and host properties are read and joined once, when the class loads, so later
	 * property changes are not seen.
	 */
	private static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") + Constants.properties.getProperty("api.canais.host");
	private static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key");
	
	protected static Logger log = LoggerFactory.getLogger(UtilsBlocks.class);
	
	//keeps the API key out of the logs
	private static String hideApiKey(String url) {
		// String.replace throws on a null target, so a null or empty key leaves the URL unchanged
		// instead of being masked.
		if (StringUtils.isEmpty(CANAIS_API_KEY))
			return url;
		return url.replace(CANAIS_API_KEY, "***");
	}
	
	public static List<CanaisAPI> getLatestBy(String type, String value) {
		// Uses a default page size of 24 items.
		return UtilsBlocks.getLatestBy(type, value, 24);
	}
	
	/**
	 * A type matching no case returns the empty list; a null type throws NullPointerException, as
	 * a switch on a String does.
	 */
	public static List<CanaisAPI> getLatestBy(String type, String value, int numItems) {
    	List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();
    	
    	switch(type) {
    	case "category":    		
    		_articleList = getLastArticlesByCategorySlug(value, numItems);
    		break;
    	case "tag":
    		// Only the tag "espuma-dos-dias" gets a 30-day date filter; every other tag is
    		// searched without one.
    		if (!value.equals("espuma-dos-dias"))
    			_articleList = getLastArticlesByTagSlug(value, numItems);
    		else
    			_articleList = getLastArticlesByTagSlug(value, numItems, 30);
        	break;
    	case "partner":
    		_articleList = getLastArticlesByPartnerSlug(value, numItems);
    		
        	break;
    	case "author":
    		_articleList = getLastArticlesByAuthorSlug(value, numItems);
        	break;
    	case "dossier":
    		_articleList = getLastArticlesByDossierSlug(value, numItems);
        	break;
    	}
    	
		return _articleList;    	
	}
	
	public static List<CanaisAPI> getLastArticlesByCategorySlug(String categorySlug, int numItems) {
		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();		
		
		// Arguments fill the template in the order key, slug, page size, so a custom template in
		// the properties must keep %s, %s, %d in that order.
		String urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getbycategory.path", "/v2/search?api_key=%s&no_cache=true&invalidate=true&q=*:*&filter_query=type:post+AND+category_slugs:%s&sort=date+desc&page_size=%d&taxonomies=post_tag"), CANAIS_API_KEY, categorySlug, numItems);
		
		// The literal slug "[*+TO+*]" switches to the latest-articles template, which takes only
		// the key and page size; the category URL built above is then discarded.
		if (categorySlug.equals("[*+TO+*]")) { //latest			
			urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.latestarticles.path", "/v2/search?api_key=%s&no_cache=true&invalidate=true&q=*:*&filter_query=type:post&sort=date+desc&page_size=%d&taxonomies=post_tag"), CANAIS_API_KEY,numItems);
		}
		
		HttpClient ht = new HttpClient();
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		// Items are copied only when the response exists and reports a positive items-per-page
		// count; otherwise the empty list is returned.
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0)
			_articleList.addAll(_resultArticleLst.getItems());
		
		return _articleList;
	}
	
	public static List<CanaisAPI> getLastArticlesByTagSlug(String tagSlug, int numItems) {
		// A filter of 0 days means no date clause is added.
		return getLastArticlesByTagSlug(tagSlug, numItems, 0);
	}
	
	public static List<CanaisAPI> getLastArticlesByTagSlug(String tagSlug, int numItems, int filterNumDays) {
		
		String filter = "";
		if (filterNumDays > 0) {
			// For example, 30 gives "+AND+publish_date:[*+TO+NOW-30DAY/DAY]", which matches posts
			// published at or before the start of the day 30 days ago.
			filter = "+AND+publish_date:[*+TO+NOW-" + filterNumDays + "DAY/DAY]";
		}
		
		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();		
		
		String urlGetArticlesLst = "";

		// The date clause is glued onto the tag slug, so it fills the same %s and ends up inside
		// filter_query.
		urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getbytab.path", "/v2/search?api_key=%s&q=*:*&filter_query=type:post+AND+tag_slugs:%s&sort=date+desc&taxonomies=post_tag&page_size=%d"), CANAIS_API_KEY, tagSlug + filter, numItems);
		
		log.info("GET CANAIS_API: " + hideApiKey(urlGetArticlesLst));
		
		HttpClient ht = new HttpClient();
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0)
			_articleList.addAll(_resultArticleLst.getItems());
		
		return _articleList;
	}

	public static List<CanaisAPI> getLastArticlesByPartnerSlug(String partnerSlug, int numItems) {
		// Starts as the slug but is replaced by the id from the partner lookup; the search never
		// runs with the raw slug.
		String partnerId = partnerSlug;
		
		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();		
		HttpClient ht = new HttpClient();
		
		// The slug goes into the path as given, with no URL encoding.
		String urlGetPartner = CANAIS_API_URL + String.format("/v2/partner/%s?api_key=%s", partnerSlug, CANAIS_API_KEY);
		
		log.info("GET CANAIS_API: " + hideApiKey(urlGetPartner));
		CanaisAPI partnerAux = ht.doHttpGetCanaisAPI(urlGetPartner);
		
		//id of partner
		if (partnerAux != null && partnerAux.getId() != null) {		
			partnerId = partnerAux.getId();		
		} else {			
			// An unresolved partner stops here, so only one request is made.
			return _articleList;
		}
		
		//get all articles by partner
		String urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getbypartner.path", "/v2/search?api_key=%s&q=*:*&filter_query=type:post+AND+partner_meta_field:%s&sort=date+desc&taxonomies=post_tag&page_size=%d"), CANAIS_API_KEY, partnerId, numItems);
		
		log.info("GET CANAIS_API: " + hideApiKey(urlGetArticlesLst));
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0)
			_articleList.addAll(_resultArticleLst.getItems());
		
		return _articleList;
	}

	
	public static List<CanaisAPI> getLastArticlesByAuthorSlug(String authorSlug, int numItems) {
		
		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();
		
		HttpClient ht = new HttpClient();
		
		//get autor by slug
		String urlGetAutorBySlug = CANAIS_API_URL + String.format("/v2/author/%s?api_key=%s", authorSlug, CANAIS_API_KEY);
		
		log.info("GET CANAIS_API: " + hideApiKey(urlGetAutorBySlug));
		
		CanaisAPI _autorObj = ht.doHttpGetCanaisAPI(urlGetAutorBySlug);
		
		// An empty id counts as missing here too, whereas the partner and dossier lookups only
		// check for null.
		if (_autorObj == null || StringUtils.isEmpty(_autorObj.getId()))
			return _articleList;
		
		//get all articles by autor
		String urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getbyauthor.path", "/v2/search?api_key=%s&q=*:*&filter_query=type:post+AND+(authors_multivalued_meta_field:%s+OR+authors_meta_field:%s)&sort=date+desc&taxonomies=post_tag&page_size=%d"), CANAIS_API_KEY, _autorObj.getId(), _autorObj.getId(), numItems);
		
		log.info("GET CANAIS_API: " + hideApiKey(urlGetArticlesLst));
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0)
			_articleList.addAll(_resultArticleLst.getItems());
		
		return _articleList;
	}
	

	public static List<CanaisAPI> getLastArticlesByDossierSlug(String dossierSlug, int numItems) {
		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();		
		
		String urlGetDossier = CANAIS_API_URL + String.format("/v2/dossier/%s?api_key=%s",dossierSlug, CANAIS_API_KEY);

		log.info("GET CANAIS_API: " + hideApiKey(urlGetDossier));

		HttpClient ht = new HttpClient();
		CanaisAPI _resultDossier = ht.doHttpGetCanaisAPI(urlGetDossier);
		
		// A missing dossier or id ends the method before the search request.
		if (_resultDossier == null || _resultDossier.getId() == null)
			return _articleList;
		
		// page_size is appended after the template, so a custom template must not contain it; the
		// arguments are key, dossier id, page size.
		String urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getspecialarticles.path", "/v2/search?api_key=%s&q=*:*&filter_query=dossiers_multivalued_meta_field:%s+AND+type:post&sort=date+desc&expand=photos:attachment&taxonomies=post_tag") + "&page_size=%d", CANAIS_API_KEY, _resultDossier.getId(), numItems);


		log.info("GET CANAIS_API: " + hideApiKey(urlGetArticlesLst));
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0)
			_articleList.addAll(_resultArticleLst.getItems());
		
		return _articleList;
	}
	
	public static List<CanaisAPI> getLastRecipies(int numItems) {
		
		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();		
		// The path is hard-coded and cannot be overridden by a property, unlike the post searches.
		String urlGetArticlesLst = CANAIS_API_URL + String.format("/v2/search?api_key=%s&no_cache=true&invalidate=true&q=*:*&filter_query=type:recipe&sort=date+desc&page_size=%d&taxonomies=post_tag&expand=photos:attachment", CANAIS_API_KEY, numItems);
		
		log.info("GET CANAIS_API: " + hideApiKey(urlGetArticlesLst));
		
		HttpClient ht = new HttpClient();
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		if (_resultArticleLst != null && _resultArticleLst.getItemsPerPage() > 0)
			_articleList.addAll(_resultArticleLst.getItems());
		
		return _articleList;
	}
	
	/**
	 * The result is null, not an empty list, when the response is missing or has no videos, so
	 * callers must check for null.
	 */
	public static List<Video> getVideosByUserName(String userName) {
		
		// Fixed to the pt domain and 24 videos.
		String urlGetVideos = String.format("http://videos-services.example/Videos/JSON2/User/%s?domain=pt&limit=24", userName);
				
		log.info("GET SAPO VIDEOS: " + urlGetVideos);
		
		HttpClient ht = new HttpClient();
		SAPOVideos _sapoVideos = ht.doHttpGetSAPOVideos(urlGetVideos);
		
		if (_sapoVideos != null && _sapoVideos.getRss().getChannel().getVideos() != null && _sapoVideos.getRss().getChannel().getVideos().size() > 0)
			return _sapoVideos.getRss().getChannel().getVideos();
		
		return null;
	}
	
	public static List<Video> getVideosByPlaylist(String userName, String playlistId) {
		
		// Requests up to 100 videos from the user's playlist.
		String urlGetVideos = String.format("http://videos-services.example/Videos/JSON2/Channel/%s/%s?limit=100", userName, playlistId);
				
		log.info("GET SAPO VIDEOS PLAYLIST: " + urlGetVideos);
		
		HttpClient ht = new HttpClient();
		SAPOVideos _sapoVideos = ht.doHttpGetSAPOVideos(urlGetVideos);
		
		if (_sapoVideos != null && _sapoVideos.getRss().getChannel().getVideos() != null && _sapoVideos.getRss().getChannel().getVideos().size() > 0)
			return _sapoVideos.getRss().getChannel().getVideos();
		
		return null;
	}
	
	public static List<Video> getPopularVideosByUserName(String userName) {
		
		// Same request as getVideosByUserName with order=views added.
		String urlGetVideos = String.format("http://videos-services.example/Videos/JSON2/User/%s?domain=pt&limit=24&order=views", userName);
				
		log.info("GET SAPO VIDEOS: " + urlGetVideos);
		
		HttpClient ht = new HttpClient();
		SAPOVideos _sapoVideos = ht.doHttpGetSAPOVideos(urlGetVideos);
		
		if (_sapoVideos != null && _sapoVideos.getRss().getChannel().getVideos() != null && _sapoVideos.getRss().getChannel().getVideos().size() > 0)
			return _sapoVideos.getRss().getChannel().getVideos();
		
		return null;
	}
	
	public static List<Video> getVideosByQuery(String query) {
		// Fetches only the first page, of at most 10 videos.
		return UtilsBlocks.getVideosByQuery(query, 1);
	}
	
	public static List<Video> getAllVideosByQuery(String query) {
		List<Video> videos = new ArrayList<>();
		// Pages are numbered from 1; the value 0 is used as a stop marker.
		int page = 1;
		
		// The loop stops at the first page that yields null, meaning a missing response or no
		// videos. For example, pages 1 and 2 with 10 videos each and an empty page 3 give 20
		// videos after three requests. There is no upper bound on the number of pages.
		do {
			List<Video> _videosOnPage = getVideosByQuery(query,page);
			if (_videosOnPage == null) 
				page = 0;
			else {
				videos.addAll( _videosOnPage );
				page++;
			}				
		} while (page != 0);
		
		return videos;
	}
	
	public static List<Video> getVideosByQuery(String query, int page) {
		// Each page asks for at most 10 videos.
		String pageQuery = "&page=" + String.valueOf(page) + "&limit=10";
		// The query is placed directly after "Query" with no separator added, and the page and
		// limit parameters follow it.
		String urlGetVideos = String.format("http://videos-services.example/Videos/JSON2/Query%s" + pageQuery, query);
				
		log.info("GET SAPO VIDEOS PLAYLIST: " + urlGetVideos);
		
		HttpClient ht = new HttpClient();
		SAPOVideos _sapoVideos = ht.doHttpGetSAPOVideos(urlGetVideos);
		
		// Returns null rather than an empty list, which is the signal getAllVideosByQuery uses to
		// stop paging.
		if (_sapoVideos != null && _sapoVideos.getRss().getChannel().getVideos() != null && _sapoVideos.getRss().getChannel().getVideos().size() > 0)
			return _sapoVideos.getRss().getChannel().getVideos();
		
		return null;
	}

}
