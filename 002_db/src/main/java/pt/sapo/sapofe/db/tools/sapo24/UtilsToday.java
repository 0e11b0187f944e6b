/*
 * Builds a day's article selections from a content search API and from page-popularity data,
 * caching the popularity lists in Redis when a master host is configured. The methods that take a
 * date string search that date's whole UTC day, from T00:00:00Z to T23:59:59Z. The no-argument
 * variants format the current date in the JVM's default time zone and delegate to them.
 * getArticleOfToday merges two sources into one map: posts expanded from a highlights group, and
 * stand-out posts whose slug matches a popular page path. The popular paths come from
 * getPopularPagesByDate, which stores its cache entries through lstToString.
 */
package pt.sapo.sapofe.db.tools.sapo24;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.db.tools.GAnalytics;
import pt.sapo.sapofe.db.tools.Redis;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;
import pt.sapo.sapofe.tools.Url;

/*
 * Hoje o DIA aPI
 */
public class UtilsToday {

	public static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto", null)
			+ Constants.properties.getProperty("api.canais.host", null);
	public static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key", null);

	protected static Logger log = LoggerFactory.getLogger(UtilsToday.class);

	/**
	 * Stays null when no master host is configured; getPopularPagesByDate tests this to skip
	 * caching entirely.
	 */
	static Redis redis;
	static ObjectMapper mapper;

	static {
		if (!StringUtils.isEmpty((String) Constants.properties.get("redis.server.master.host"))) {
			redis = Redis.getInstance();
			// The password variant of setup is used only when the password property is non-empty.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("redis.server.master.pass"))) {
				redis.setup(Constants.properties.getProperty("redis.server.master.host"),
						Constants.properties.getProperty("redis.server.master.port"),
						Constants.properties.getProperty("redis.server.master.pass"));
			} else {
				redis.setup(Constants.properties.getProperty("redis.server.master.host"),
						Constants.properties.getProperty("redis.server.master.port"));
			}
		} else {
			redis = null;
		}

		mapper = new ObjectMapper();
	}

	public static CanaisAPI getArticleOfTomorrow() {
		Date todayDate = new Date();
		String dateString = new SimpleDateFormat("yyyy-MM-dd").format(todayDate);

		return getArticleOfTomorrow(dateString);
	}
	  
	/**
	 * Returns the newest post tagged hoje-o-dia-foi-assim published within the given day, or null
	 * when the request returns nothing or an empty list.
	 */
	public static CanaisAPI getArticleOfTomorrow(String dateString) {
		String dateStringInterval = Url
				.encodeURIComponent(dateString + "T00:00:00Z TO " + dateString + "T23:59:59Z");

		HttpClient ht = new HttpClient();
		CanaisAPI _articleTomorrow = null;

		String urlGetArticlesTomorrowLst = CANAIS_API_URL
				+ String.format("/v2/search?api_key=%s&q=*:*&filter_query=type:post+AND+tag_slugs:hoje-o-dia-foi-assim+AND+publish_date:[%s]&sort=date+desc&page_size=1",
						CANAIS_API_KEY, dateStringInterval);
		CanaisListAPI _resultArticleTomorrowLst = ht.doHttpGetCanaisListAPI(urlGetArticlesTomorrowLst);
		
		if(_resultArticleTomorrowLst != null && !_resultArticleTomorrowLst.getItems().isEmpty()) 
		{
			// page_size=1 in the query, so the first item is the only one expected.
			_articleTomorrow = _resultArticleTomorrowLst.getItems().get(0);
		}
		
		return _articleTomorrow;
	}
	
	
	
	public static Map<Date,CanaisAPI> getArticleOfToday() {
		Date todayDate = new Date();
		String dateString = new SimpleDateFormat("yyyy-MM-dd").format(todayDate);

		return getArticleOfToday(dateString);
	}	
	
	public static Map<Date,CanaisAPI> getArticleOfToday(String dateString) {

		
		String dateStringInterval = Url
				.encodeURIComponent(dateString + "T00:00:00Z TO " + dateString + "T23:59:59Z");

		HttpClient ht = new HttpClient();
		// The reverse-order comparator makes iteration run newest first. Two articles parsing to
		// the same instant share a key, so the later put replaces the earlier one, and a stand-out
		// post can displace a highlight.
		Map<Date,CanaisAPI> _articleList = new TreeMap<Date,CanaisAPI>(Collections.reverseOrder());

		
		// The time parameter adds the current milliseconds, so every call builds a distinct URL.
		String urlGetHighlightsLst = CANAIS_API_URL
				+ String.format("/v2/search?api_key=%s&q=*:*&filter_query=highlights_group_slugs:destaques-de-hoje+AND+publish_date:[%s]&expand=highlighted_post:post&metadata=partner,article_type&sort=date+desc&page_size=24&time="+System.currentTimeMillis(),
						CANAIS_API_KEY, dateStringInterval);
		
		CanaisListAPI _resultHighlightsLst = ht.doHttpGetCanaisListAPI(urlGetHighlightsLst);
		
		if(_resultHighlightsLst != null && _resultHighlightsLst.getItems()!= null && _resultHighlightsLst.getItems().size()>0)
		{
			for (CanaisAPI resultCanalAPI : _resultHighlightsLst.getItems()) 
			{
				// Only highlights whose expanded target is of type post are kept. The map value is
				// that expanded post, not the highlight entry itself.
				if (resultCanalAPI.getMetadata() != null && resultCanalAPI.getMetadata().getHighlightedPost() != null 
						&& resultCanalAPI.getMetadata().getHighlightedPost().getType().equals("post"))
				{
					try
					{
						// The pattern is parsed in the default time zone. Single m and s still
						// accept two-digit minutes and seconds, so "10:05:30" parses normally.
						Date articleDate = new SimpleDateFormat("yyyy-MM-dd HH:m:s", new Locale("pt", "PT")).parse(resultCanalAPI.getMetadata().getHighlightedPost().getPublishDate());
						
						resultCanalAPI.getMetadata().setPopular(true);
						_articleList.put(articleDate,resultCanalAPI.getMetadata().getHighlightedPost());
					}
					catch(ParseException e)
					{
						
					}
				}
			}
		}

		String urlGetArticlesLst = CANAIS_API_URL
				+ String.format("/v2/search?api_key=%s&q=*:*&filter_query=type:post+AND+stand_out_meta_field:1+AND+publish_date:[%s]&sort=date+desc&page_size=100&page=1",
						CANAIS_API_KEY, dateStringInterval);
		CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
		
		// Popular paths are fetched for the same date string with a cap of 24, so at most 24 slugs
		// can match.
		List<String> lstPopularPath = UtilsToday.getPopularPagesByDate(Constants.properties.getProperty("api.ga.profile.id"), dateString, 24);
		
		List<String> lstPopularPathClean = new ArrayList<String>();
		for (String path : lstPopularPath) {
			// Keeps only the last non-empty path segment without query or fragment, so
			// "/a/slug/?x=1#top" gives "slug". Repeated slugs are kept once. The root path "/"
			// gives no slug.
			String[] listAux = StringUtils.splitByWholeSeparator(path, "/");
			if (listAux.length == 0) {
				continue;
			}
			String slugPopular = StringUtils.substringBefore(listAux[(listAux.length-1)], "?");
			slugPopular = StringUtils.substringBefore(slugPopular, "#");

			if(!lstPopularPathClean.contains(slugPopular))
			{
				lstPopularPathClean.add(slugPopular);
			}
		}
		
		
		// Stand-out posts are added only when their slug appears among the popular slugs;
		// otherwise they are ignored.
		if(_resultArticleLst != null && _resultArticleLst.getItems()!= null && _resultArticleLst.getItems().size()>0)
		{			
			for (CanaisAPI resultCanalAPI : _resultArticleLst.getItems()) {
				
				// The match is exact, so a slug only matches the last path segment after its query
				// and fragment are removed.
				if(lstPopularPathClean.contains(resultCanalAPI.getSlug()))
				{
					try
					{
						Date articleDate = new SimpleDateFormat("yyyy-MM-dd HH:m:s", new Locale("pt", "PT")).parse(resultCanalAPI.getPublishDate());
						resultCanalAPI.getMetadata().setPopular(true);
						_articleList.put(articleDate,resultCanalAPI);
					}
					catch(ParseException e)
					{
						// An unparsable publish date skips that article, as for the highlights.
						continue;
					}
				}
			}
		}


		return _articleList;
	}
	
	public static List<String> getPopularPagesByDate(String profileId, String dateString) {
		return getPopularPagesByDate(profileId, dateString, 24);
	}
	
	/**
	 * Without Redis, every call goes to analytics. With Redis, the key is "TODAY-" plus the date
	 * string, and a cached list is returned whatever numItems is. The first call for a date
	 * therefore fixes the list length for as long as the entry lives. A cached value that fails to
	 * parse makes the method return null.
	 */
	public static List<String> getPopularPagesByDate(String profileId, String dateString, int numItems) {
		if (redis == null) {
			return GAnalytics.getPopularDatePagesByDate(profileId, dateString, dateString, numItems);
		}
		
		List<String> lstPopularPath = new ArrayList<String>();
		String redisKey = "TODAY-" + dateString;

		String lstPopularPathUnserialize = redis.get(redisKey);
		
		if (! StringUtils.isEmpty(lstPopularPathUnserialize)) {
			try {

				// A JSON array of strings read into the raw List type yields a list of String
				// elements.
				lstPopularPath = mapper.readValue(lstPopularPathUnserialize, List.class);
				return lstPopularPath;

			} catch (IOException e) {
				return null;
			}
		}
		
		// An absent or empty cached value counts as a miss and triggers a fresh analytics query.
		lstPopularPath = GAnalytics.getPopularDatePagesByDate(profileId, dateString, dateString, numItems);
		redis.put(redisKey, lstToString(lstPopularPath), 900);  // TTL 15 minutos (entre cache)
		
		return lstPopularPath;
	}
	
	
	/**
	 * Serializes the list as a pretty-printed JSON array using a new ObjectMapper. It returns null
	 * after printing the stack trace when serialization fails.
	 */
	public static String lstToString(List<String> lst) {

		String lstString = null;
		ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
		
		try {
			lstString = ow.writeValueAsString(lst);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		
		return lstString;
	}
}
