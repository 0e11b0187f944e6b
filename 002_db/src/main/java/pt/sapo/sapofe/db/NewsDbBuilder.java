/*
 * Builds the in-memory news database in one pass. It gathers menus, categories, partners,
 * sponsors, authors, block pages and many keyed lists from the content API, from analytics helpers
 * and from static configuration, then hands every collection to NewsDb.build at the end. Each
 * section runs only when its URL or property is configured. When build is given a message, most
 * sections reuse what NewsDb already holds and refetch only the section whose content type matches
 * the message. Block pages are prepared after the lookup maps they consume; homepage and popular
 * articles then get authors, partners and related articles filled in. Any throwable ends the
 * process through Shutdown.
 */
package pt.sapo.sapofe.db;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.caudexorigo.Shutdown;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.AuthorRole;
import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisFacetsAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.api.Categories;
import pt.sapo.sapofe.api.CategoriesList;
import pt.sapo.sapofe.api.MainMenuAPI;
import pt.sapo.sapofe.api.MainMenuApiList;
import pt.sapo.sapofe.api.Metadata;
import pt.sapo.sapofe.api.NewsDb;
import pt.sapo.sapofe.api.Newspaper;
import pt.sapo.sapofe.api.sapovideos.ListVideosApiResp;
import pt.sapo.sapofe.api.sapovideos.Video;
import pt.sapo.sapofe.api.sapovideos.VideoObj;
import pt.sapo.sapofe.db.tools.BlockPages;
import pt.sapo.sapofe.db.tools.CacheUtils;
import pt.sapo.sapofe.db.tools.CrossContent;
import pt.sapo.sapofe.db.tools.GAnalytics;
import pt.sapo.sapofe.db.tools.MsgIndexer;
import pt.sapo.sapofe.db.tools.StaticConfigs;
import pt.sapo.sapofe.db.tools.UtilsBlocks;
import pt.sapo.sapofe.db.tools.sapo24.Newspapers;
import pt.sapo.sapofe.db.tools.sapodesporto.SportApiHandler;
import pt.sapo.sapofe.db.tools.sapovideos.VideosApiHandler;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;
import pt.sapo.sapofe.tools.Slug;

/**
 * Static-only builder. Its state is the shared HTTP client, the URLs resolved from properties at
 * class load, and the two fixed lists filled by the static initializer.
 */
public class NewsDbBuilder {
	private static final Logger log = LoggerFactory.getLogger(NewsDbBuilder.class);
	/**
	 * Replaced by a new client at the start of every build run. getGenericTypesList reads this
	 * field, so it must not be called before build has assigned it.
	 */
	private static HttpClient ht;

	/**
	 * The protocol and host properties are joined with no separator, so any separator between them
	 * must be part of the property values.
	 */
	static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto")
			+ Constants.properties.getProperty("api.canais.host");
	
	/**
	 * Used as the format argument for every path below. When the property is absent it is null,
	 * and the latest-articles section in build is then skipped.
	 */
	static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key", null);
	/**
	 * Every url field follows one rule. When its path property is non-empty, the field is the base
	 * URL plus that path used as a format string with the key as its only argument; otherwise it
	 * is null, and a null url makes build skip the matching section. These fields are computed
	 * once at class load and build never recomputes them.
	 */
	private static String urlGetMenus = !StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getmenus.path"))
			? CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getmenus.path"), CANAIS_API_KEY)
			: null;

	/**
	 * Lists block pages. build also needs api.canais.getblockpage.path before it replaces each
	 * listed page with its full version.
	 */
	private static String urlGetBlockPages = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getblockpages.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getblockpages.path"),
									CANAIS_API_KEY)
					: null;

	/**
	 * Used only on a run with no message; any message makes build reuse the cached categories.
	 */
	private static String urlGetCategories = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getcategories.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getcategories.path"),
									CANAIS_API_KEY)
					: null;

	private static String urlGetPartners = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getpartners.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getpartners.path"),
									CANAIS_API_KEY)
					: null;

	private static String urlGetSponsors = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getsponsors.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getsponsors.path"),
									CANAIS_API_KEY)
					: null;

	/**
	 * At request time every '>' in this URL is turned into '%3E'.
	 */
	private static String urlGetCountys = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getcountys.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getcountys.path"),
									CANAIS_API_KEY)
					: null;

	private static String urlGetDossiers = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getdossiers.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getdossiers.path"),
									CANAIS_API_KEY)
					: null;
	private static String urlGetAuthors = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getauthors.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getauthors.path"),
									CANAIS_API_KEY)
					: null;

	/**
	 * Author roles are refetched on every run, whether or not a message is given.
	 */
	private static String urlGetAuthorsRoles = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getauthorsroles.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getauthorsroles.path"),
									CANAIS_API_KEY)
					: null;

	private static String urlGetSocial = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getsocial.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getsocial.path"), CANAIS_API_KEY)
					: null;

	/**
	 * Each listed playlist whose link matches the pattern in build also triggers one video lookup.
	 */
	private static String urlGetPlaylists = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getplaylists.path"))
					? CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getplaylists.path"),
									CANAIS_API_KEY)
					: null;
					
	/**
	 * Requested without a time suffix. An empty or null answer keeps the previous theaters and
	 * movies.
	 */
	private static String urlGetMovieTheater = !StringUtils
			.isEmpty(Constants.properties.getProperty("api.canais.getmovietheater.path"))
			? CANAIS_API_URL
			+ String.format(Constants.properties.getProperty("api.canais.getmovietheater.path"), CANAIS_API_KEY)
			: null;
					
	/**
	 * When empty, the popular articles, popular movies, popular videos and generic playlist
	 * sections are all skipped.
	 */
	private static String gaProfileId = !StringUtils.isEmpty(Constants.properties.getProperty("api.ga.profile.id"))
				? Constants.properties.getProperty("api.ga.profile.id")
				: null;
				
	/**
	 * Passed to GAnalytics.getPopularPages; defaults to "realtime" when the property is unset.
	 */
	private static String popularPeriod = !StringUtils.isEmpty(Constants.properties.getProperty("popular.period"))
				? Constants.properties.getProperty("popular.period")
				: "realtime";

	/**
	 * Filled once by the static initializer with twenty districts sorted by slug. build puts this
	 * same list instance under "districtsList" on each run where the feature is enabled.
	 */
	private static List<CanaisAPI> lstDistrics = new ArrayList<>();
	/**
	 * Twelve signs with ids "0" to "11" in insertion order. build shares this instance in the same
	 * way under "signsList".
	 */
	private static final List<CanaisAPI> lstSigns = new ArrayList<CanaisAPI>();

	static {
		// Static Signs Lists
		Map<String, String> listSimpleSigns = new LinkedHashMap<>();
		// The map is linked, so iteration follows insertion order, and that order fixes the ids:
		// "carneiro" gets id "0" and "peixes" gets id "11".
		listSimpleSigns.put("carneiro", "Carneiro");
		listSimpleSigns.put("touro", "Touro");
		listSimpleSigns.put("gemeos", "Gémeos");
		listSimpleSigns.put("cancer", "Caranguejo");
		listSimpleSigns.put("leao", "Leão");
		listSimpleSigns.put("virgem", "Virgem");
		listSimpleSigns.put("balanca", "Balança");
		listSimpleSigns.put("escorpiao", "Escorpião");
		listSimpleSigns.put("sagitario", "Sagitário");
		listSimpleSigns.put("capricornio", "Capricórnio");
		listSimpleSigns.put("aquario", "Aquário");
		listSimpleSigns.put("peixes", "Peixes");
		// Boxed counter; it is turned into each sign's id string before it is incremented.
		Integer i = 0;
		for (Map.Entry<String, String> value : listSimpleSigns.entrySet()) {
			CanaisAPI _sign = new CanaisAPI();
			_sign.setId(i.toString());
			_sign.setTitle(value.getValue());
			_sign.setSlug(value.getKey());
			lstSigns.add(_sign);
			i++;
		}

		// Static Districs List
		Map<String, String> _lstSimpleDistricst = new HashMap<>();
		// A plain hash map, so iteration order is not defined; the sort after the loop restores a
		// fixed order. Each value is stored as both the metadata code and the district id.
		_lstSimpleDistricst.put("Açores", "42");
		_lstSimpleDistricst.put("Aveiro", "01");
		_lstSimpleDistricst.put("Beja", "02");
		_lstSimpleDistricst.put("Braga", "03");
		_lstSimpleDistricst.put("Bragança", "04");
		_lstSimpleDistricst.put("Castelo Branco", "05");
		_lstSimpleDistricst.put("Coimbra", "06");
		_lstSimpleDistricst.put("Évora", "07");
		_lstSimpleDistricst.put("Faro", "08");
		_lstSimpleDistricst.put("Guarda", "09");
		_lstSimpleDistricst.put("Leiria", "10");
		_lstSimpleDistricst.put("Lisboa", "11");
		_lstSimpleDistricst.put("Madeira", "31");
		_lstSimpleDistricst.put("Portalegre", "12");
		_lstSimpleDistricst.put("Porto", "13");
		_lstSimpleDistricst.put("Santarém", "14");
		_lstSimpleDistricst.put("Setúbal", "15");
		_lstSimpleDistricst.put("Viana do Castelo", "16");
		_lstSimpleDistricst.put("Vila Real", "17");
		_lstSimpleDistricst.put("Viseu", "18");
		for (Map.Entry<String, String> value : _lstSimpleDistricst.entrySet()) {
			CanaisAPI _distict = new CanaisAPI();
			Metadata _districtMetadata = new Metadata();
			_distict.setTitle(value.getKey());
			// The slug comes from the title via Slug.create, and the sort below orders districts
			// by that slug.
			_distict.setSlug(Slug.create(value.getKey()));
			_districtMetadata.setCode(value.getValue());
			_districtMetadata.setDistrictId(value.getValue());
			_distict.setMetadata(_districtMetadata);
			lstDistrics.add(_distict);
		}
		// Gives the district list a fixed slug order regardless of hash map iteration.
		lstDistrics.sort(Comparator.comparing((CanaisAPI c) -> {
			return c.getSlug();
		}));

	}

	/**
	 * Runs one full build with no message. build catches throwables itself, so this catch only
	 * sees ones raised outside it. The finally block calls Shutdown.now() in every case.
	 */
	public static void main(String[] args) {
		try {
			build();
		} catch (Throwable t) {
			Shutdown.now(t);
		} finally {
			log.info("End processing.");
			Shutdown.now();
		}
	}

	/**
	 * Full run: with no message, every configured section fetches from the API instead of reusing
	 * NewsDb.
	 */
	public static void build() {
		build(null);
	}

	/**
	 * Method for cache update 
	 */
	public static void build(MsgIndexer msg) {
		// With msg null, every section fetches fresh data. With a message, most sections reuse
		// NewsDb's current value unless the message content type names that section; for example,
		// a "partner" message refetches partners but takes sponsors, authors and dossiers from
		// cache. Categories, seasons, the birth-group partner lists and ascendant location reuse
		// the cache for any message. Popular lists, movie theaters and latest flavors refetch only
		// when the message has no content. Author roles, social links, playlists and newspapers
		// are always rebuilt.
		try {
			// The '.000000' is a literal fractional part, so the text always ends in six zeros.
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'.000000'")
					.format(Calendar.getInstance().getTime());
			
			// A fresh client for each run, stored in the static field so that getGenericTypesList
			// can use it.
			ht = new HttpClient();

			// Each collection below starts empty. It is then either filled from the API or
			// replaced by NewsDb's cached one, and all of them reach NewsDb.build together at the
			// end.
			Map<String, MainMenuApiList> _lstMenus = new HashMap<String, MainMenuApiList>();
			Map<String, CanaisAPI> _lstPagesBySlug = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstPartners = new LinkedHashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstBlockPages = new HashMap<String, CanaisAPI>();
			Map<String, Categories> _lstCategories = new HashMap<String, Categories>();
			Map<String, CanaisAPI> _lstSponsors = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstCountys = new HashMap<String, CanaisAPI>();
			ArrayList<CanaisAPI> _lstPopularArticles = new ArrayList<CanaisAPI>();
			ArrayList<CanaisAPI> _lstLatestArticles = new ArrayList<CanaisAPI>();
			Map<String, CanaisAPI> _lstAuthors = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstAuthorsRoles = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstDossiers = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstSocial = new HashMap<String, CanaisAPI>();
			ArrayList<CanaisAPI> _lstPlaylists = new ArrayList<CanaisAPI>();
			CanaisAPI _mainHighlights = new CanaisAPI();
			ArrayList<String> _articlesOnHomepage = new ArrayList<String>();
			// Keyed by a homepage slug or by "popular". Every article in it later gets its authors
			// and related articles resolved and, when it is a post, is stored by slug.
			Map<String, List<CanaisAPI>> articlesOnHighlights = new HashMap<String, List<CanaisAPI>>();
			// Shared keyed store for most optional sections. BlockPages.prepareBlocks also
			// receives it, so the sections that fill it must run before block pages.
			Map<String, List<CanaisAPI>> _mapGenericListCanaisApi = new HashMap<String, List<CanaisAPI>>();
			Map<String, List<VideoObj>> _mapGenericVideoListApi = new HashMap<String, List<VideoObj>>();
			Map<String, List<Newspaper>> _mapGenericNewspaperApi = new HashMap<String, List<Newspaper>>();
			
			/** Get cached page lists */
			Map<String, List<CanaisAPI>> genericMap = NewsDb.getMapGenericListCanaisApi();
			// The previous run's lists are read before anything is rebuilt. A cached branch that
			// finds no entry stores null under the same key.
			Map<String, List<VideoObj>> genericVideoMap = NewsDb.getMapGenericVideoListApi();

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetMenus)) {
				log.info("-----==== GET MENUS ====-----");
				// A message of another type keeps the cached menus. A message with no content, or
				// one of type nav_menu_item, refetches them.
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("nav_menu_item")) {
					log.info("GET FROM CACHE");
					_lstMenus = NewsDb.getAllMenus();
				} else {
					MainMenuApiList _menus = ht.doHttpGetMainMenuAPI(urlGetMenus);
					for (MainMenuAPI _menu : _menus) {
						// The menu path format takes the menu slug first and the key second.
						String _urlGetMenu = CANAIS_API_URL
								+ String.format(Constants.properties.getProperty("api.canais.getmenu.path"),
										_menu.getSlug(), CANAIS_API_KEY);
						// The key is masked as "***" in the log line.
						log.info("GET CANAIS_API (MENU): " + StringUtils.replace(_urlGetMenu, CANAIS_API_KEY, "***"));
						// The time suffix makes every request URL distinct. It is joined with '&',
						// so the formatted path must already contain a query string.
						MainMenuApiList menuItem = ht.doHttpGetMainMenuAPI(_urlGetMenu + "&time=" + System.currentTimeMillis());
						_lstMenus.put(_menu.getSlug(), menuItem);
						// Each menu can be found both by slug and by "ID::" plus its id; for
						// example, id 5 also adds the key "ID::5".
						_lstMenus.put("ID::" + _menu.getId(), menuItem);
					}
				}
			}
			
			/**Read Static Menus */
			if (!StringUtils.isEmpty(Constants.properties.getProperty("static.menus"))) {
				// When static menus are configured, they replace whatever was fetched or cached
				// above. The API menu calls still run, but their result is discarded.
				_lstMenus = StaticConfigs.getStaticMenus(Constants.properties.getProperty("static.menus"));
			}

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetCategories)) {
				log.info("-----==== GET CATEGORIES ====-----");
				// Any message at all, even one with no content, reuses the cached categories.
				if (msg != null) {
					log.info("GET FROM CACHE");
					_lstCategories = NewsDb.getCategories();
				} else {
					CategoriesList _categories = ht.doHttpGetCategoriesAPI(urlGetCategories + "&time=" + System.currentTimeMillis());
					// getCategoriesToList flattens the tree into one map sorted by slug.
					_lstCategories = getCategoriesToList(_categories);
				}
			}

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetPartners)) {
				log.info("-----==== GET PARTNERS ====-----");
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("partner")) {
					log.info("GET FROM CACHE");
					_lstPartners = NewsDb.getPartners();
				} else {
					CanaisListAPI _resultLstPartners = ht.doHttpGetCanaisListAPI(urlGetPartners + "&time=" + System.currentTimeMillis());
					for (CanaisAPI item : _resultLstPartners.getItems()) {
							// Kept in API order because the map is linked; a repeated slug keeps
							// the later item in the earlier position.
							_lstPartners.put(item.getSlug(), item);
						
					}
				}
			}

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetSponsors)) {
				log.info("-----==== GET SPONSOR ====-----");
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("sponsor")) {
					log.info("GET FROM CACHE");
					_lstSponsors = NewsDb.getSponsors();
				} else {
					// Sponsors are keyed by slug in a hash map, so their order is not kept.
					CanaisListAPI _resultLstSponsors = ht.doHttpGetCanaisListAPI(urlGetSponsors + "&time=" + System.currentTimeMillis());
					for (CanaisAPI item : _resultLstSponsors.getItems()) {
						_lstSponsors.put(item.getSlug(), item);
					}
				}
			}
			
			// Tokens go through CrossContent.prepareContent, like the cross-content list, and are
			// stored under "tokens".
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.tokens.path", null))) {
				log.info("-----==== GET Tokens ====-----");
				List<CanaisAPI> _lstTokens = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("token")) {
					log.info("GET FROM CACHE");
					_lstTokens = genericMap.get("tokens");
				} else {

					String _urlGetCrossContent = CANAIS_API_URL + String
							.format(Constants.properties.getProperty("api.canais.tokens.path"), CANAIS_API_KEY)
							+ "&time=" + System.currentTimeMillis();
					CanaisListAPI _resultLstCrossContent = ht.doHttpGetCanaisListAPI(_urlGetCrossContent);
					for (CanaisAPI item : _resultLstCrossContent.getItems()) {
						_lstTokens.add(CrossContent.prepareContent(item));
					}
				}
				// Stored even when the cache had no entry, so this key may map to null.
				_mapGenericListCanaisApi.put("tokens", _lstTokens);
			}
			
			// Events are copied item by item from a single timed request and refetched only for
			// about_event messages.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getevents.path", null))) {
				log.info("-----==== GET EVENTS ====-----");
				List<CanaisAPI> _lstEvents = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("about_event")) {
					log.info("GET FROM CACHE");
					_lstEvents = genericMap.get("list-events");
				} else {
					String _urlGetEvents = CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getevents.path"), CANAIS_API_KEY)
							+ "&time=" + System.currentTimeMillis();
					CanaisListAPI _resultLstEvents = ht.doHttpGetCanaisListAPI(_urlGetEvents);
					for (CanaisAPI item : _resultLstEvents.getItems()) {
						_lstEvents.add(item);
					}
				}
				_mapGenericListCanaisApi.put("list-events", _lstEvents);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.products.list", null))) {
				// Product slugs are separated by semicolons, and each one needs its own
				// api.canais.getproducts.<slug>.path property. A list "a;b" produces the keys
				// "list-products-a" and "list-products-b".
				String[] listProducts = StringUtils.split(Constants.properties.getProperty("api.canais.products.list"), ";");
				for (int i = 0; i < listProducts.length; i++) {
					String productSlug = listProducts[i];
					if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getproducts."+productSlug+".path", null))) {
						log.info("-----==== GET PRODUCTS ====-----");
						List<CanaisAPI> _lstProducts = new ArrayList<CanaisAPI>();
						// The type checked is "products" for every slug, so a products message
						// refetches all configured product lists at once.
						if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("products")) {
							log.info("GET FROM CACHE");
							_lstProducts = genericMap.get("list-products-"+productSlug);
						} else {
							String _urlGetProducts = CANAIS_API_URL
									+ String.format(Constants.properties.getProperty("api.canais.getproducts."+productSlug+".path"), CANAIS_API_KEY);
							CanaisListAPI _resultLstProducts = ht.doHttpGetCanaisListAPI(_urlGetProducts + "&time=" + System.currentTimeMillis());
							for (CanaisAPI item : _resultLstProducts.getItems()) {
								_lstProducts.add(item);
							}
						}
						_mapGenericListCanaisApi.put("list-products-"+productSlug, _lstProducts);
					}
				}
			}
			
			// Apps are copied from one timed request and refetched only for messages of type
			// "app".
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getapps.path", null))) {
				log.info("-----==== GET APPS ====-----");
				List<CanaisAPI> _lstApps = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null
						&& !msg.getContent().getType().equals("app")) {
					log.info("GET FROM CACHE");
					_lstApps = genericMap.get("list-apps");
				} else {
					String _urlGetApps = CANAIS_API_URL
							+ String.format(Constants.properties.getProperty("api.canais.getapps.path"), CANAIS_API_KEY)
							+ "&time=" + System.currentTimeMillis();
					CanaisListAPI _resultLstApps = ht.doHttpGetCanaisListAPI(_urlGetApps);
					for (CanaisAPI item : _resultLstApps.getItems()) {
						_lstApps.add(item);
					}
				}
				_mapGenericListCanaisApi.put("list-apps", _lstApps);
			}
			
			// Only the exact value "true" enables this section, and any message reuses the cached
			// season list.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.seasons"))
					&& Constants.properties.getProperty("api.seasons").equals("true")) {
				log.info("-----==== GET Active Highlights ====-----");
				if (msg != null) {
					log.info("GET FROM CACHE");
					_mapGenericListCanaisApi.put("seasonsList", genericMap.get("seasonsList"));
				} else {
					List<CanaisAPI> seasons = new ArrayList<CanaisAPI>();
					if (!StringUtils.isEmpty(Constants.properties.getProperty("api.seasons.ids"))) {
						String[] competitions = StringUtils.split(Constants.properties.getProperty("api.seasons.ids"), ",");
						for (String competition : competitions) {
							CanaisAPI season = new CanaisAPI();
							// Each comma-separated competition id must parse as an integer;
							// otherwise the NumberFormatException reaches the outer catch and ends
							// the process. Only the active season's id is kept, on an otherwise
							// empty item.
							season.setId(String.valueOf(SportApiHandler.getCompetitionsActiveSeasonsById(Integer.valueOf(competition).intValue()).getId()));
							seasons.add(season);
						}
					}

					_mapGenericListCanaisApi.put("seasonsList", seasons);
				}
			}
			
			// Rebuilt on every run, with or without a message, from the configured comma-separated
			// source ids.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("newspapers.static.list", null))) {
				String[] listNewspaperIds = StringUtils.split(Constants.properties.getProperty("newspapers.static.list"), ",");
				List<Newspaper> listNewspapers = new ArrayList<Newspaper>();
				if (listNewspaperIds.length > 0) {
					for (int i = 0; i < listNewspaperIds.length; i++) {
						Newspaper _newspaper = Newspapers.getNewspaperBySourceId(listNewspaperIds[i]);
						// Only newspapers that are found and still lack a share URL are added; one
						// that already has a share URL is left out of the list.
						if (_newspaper != null && StringUtils.isEmpty(_newspaper.getShareUrl())) {
							String newspaperDate = "";
							try {
								// Both formats use the same numeric pattern, so this step checks
								// that the date parses and rewrites it in the same form. On any
								// failure the date stays empty and the URL ends in a slash; for
								// example, item id 7 gives "/jornais/capas/7/".
								newspaperDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt", "PT")).format(
										new SimpleDateFormat("yyyy-MM-dd").parse(_newspaper.getDate()));
							} catch (Throwable e) {
								// Fail silently
							}
							_newspaper.setShareUrl("/jornais/capas/" + _newspaper.getSource().getItemId() + "/" + newspaperDate);
							listNewspapers.add(_newspaper);	
						}
					}
				}
				_mapGenericNewspaperApi.put("newspapers", listNewspapers);
			}
			
			// No time suffix is added here, unlike the token request.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getcrosscontent.path", null))) {
				log.info("-----==== GET CROSS-CONTENT ====-----");
				List<CanaisAPI> _lstCrossContent = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("crosscontent")) {
					log.info("GET FROM CACHE");
					_lstCrossContent = genericMap.get("crossContent");
				} else {

					String _urlGetCrossContent = CANAIS_API_URL + String
							.format(Constants.properties.getProperty("api.canais.getcrosscontent.path"), CANAIS_API_KEY);
					CanaisListAPI _resultLstCrossContent = ht.doHttpGetCanaisListAPI(_urlGetCrossContent);
					for (CanaisAPI item : _resultLstCrossContent.getItems()) {
						_lstCrossContent.add(CrossContent.prepareContent(item));
					}
				}
				_mapGenericListCanaisApi.put("crossContent", _lstCrossContent);
			}

			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.partner.johnson.path"))) {
				log.info("-----==== GET Partner Johnson ====-----");
				// Four lists are kept under fixed keys, and any message reuses all four from
				// cache.
				List<CanaisAPI> _lstPartnerJohnsonPregnancy = new ArrayList<CanaisAPI>();
				List<CanaisAPI> _lstPartnerJohnson06Meses = new ArrayList<CanaisAPI>();
				List<CanaisAPI> _lstPartnerJohnson612Meses = new ArrayList<CanaisAPI>();
				List<CanaisAPI> _lstPartnerJohnson1236Meses = new ArrayList<CanaisAPI>();
				if (msg != null) {
					log.info("GET FROM CACHE");
					_lstPartnerJohnsonPregnancy = genericMap.get("partner-johnson-pregnancy");
					_lstPartnerJohnson06Meses = genericMap.get("partner-johnson-0-6meses");
					_lstPartnerJohnson612Meses = genericMap.get("partner-johnson-6-12meses");
					_lstPartnerJohnson1236Meses = genericMap.get("partner-johnson-12-36meses");
				} else {
					List<CanaisAPI> _lstPartnerJohnson = new ArrayList<CanaisAPI>();
					String _urlGet = CANAIS_API_URL + String
							.format(Constants.properties.getProperty("api.canais.partner.johnson.path"), CANAIS_API_KEY);
					CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);
					for (CanaisAPI item : _resultLst.getItems()) {
						_lstPartnerJohnson.add(item);
					}
					Map<String, List<CanaisAPI>> _lstPartnerByGroup = new HashMap<String, List<CanaisAPI>>();
					// Items are grouped by metadata birth group, and items without one are
					// dropped. Only the three groups read below are kept, so a group the API never
					// returns is stored as null.
					for (CanaisAPI articleJohnson : _lstPartnerJohnson) {
						if(articleJohnson.getMetadata() != null && !StringUtils.isEmpty(articleJohnson.getMetadata().getBirthGroup())) {
							List<CanaisAPI> _lstPartnerGroup = _lstPartnerByGroup.get(articleJohnson.getMetadata().getBirthGroup());
							if(_lstPartnerGroup == null) {
								_lstPartnerGroup = new ArrayList<CanaisAPI>();
							}
							_lstPartnerGroup.add(articleJohnson);
							_lstPartnerByGroup.put(articleJohnson.getMetadata().getBirthGroup(), _lstPartnerGroup);
						}
					}
					_lstPartnerJohnson06Meses = _lstPartnerByGroup.get("0-6meses");
					_lstPartnerJohnson612Meses = _lstPartnerByGroup.get("6-12meses");
					_lstPartnerJohnson1236Meses = _lstPartnerByGroup.get("12-36meses");
					
					// Pregnancy items come from a second request, so the matching preg path
					// property must also be set whenever this section is enabled.
					_urlGet = CANAIS_API_URL + String
							.format(Constants.properties.getProperty("api.canais.partner.johnson.preg.path"), CANAIS_API_KEY);
					_resultLst = ht.doHttpGetCanaisListAPI(_urlGet);
					for (CanaisAPI item : _resultLst.getItems()) {
						_lstPartnerJohnsonPregnancy.add(item);
					}
				}
				_mapGenericListCanaisApi.put("partner-johnson-pregnancy", _lstPartnerJohnsonPregnancy);
				_mapGenericListCanaisApi.put("partner-johnson-0-6meses", _lstPartnerJohnson06Meses);
				_mapGenericListCanaisApi.put("partner-johnson-6-12meses", _lstPartnerJohnson612Meses);
				_mapGenericListCanaisApi.put("partner-johnson-12-36meses", _lstPartnerJohnson1236Meses);
			}
			
			// Any message reuses the cached ascendant-location list.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.ascendant.location.path"))) {
				log.info("-----==== GET Ascendant Location ====-----");
				List<CanaisAPI> _lstAscendantLocation;
				if (msg != null) {
					log.info("GET FROM CACHE");
					_lstAscendantLocation = genericMap.get("ascendant-location");
				} else {
					String _urlGet = CANAIS_API_URL + String
							.format(Constants.properties.getProperty("api.canais.ascendant.location.path"), CANAIS_API_KEY);
					// This call returns a plain list rather than a list wrapper.
					_lstAscendantLocation = ht.doHttpGetListCanaisAPI(_urlGet);
				}
				_mapGenericListCanaisApi.put("ascendant-location", _lstAscendantLocation);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.prediction.type.path"))) {
				log.info("-----==== GET PREDICTION TYPE ====-----");
				List<CanaisAPI> _lstPredictionTypes = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("prediction_type")) {
					log.info("GET FROM CACHE");
					_lstPredictionTypes = genericMap.get("predictionType");
				} else {
					// getGenericTypesList makes one request with no time suffix and copies its
					// items into a new list.
					_lstPredictionTypes = getGenericTypesList("api.canais.prediction.type.path");
				}
				_mapGenericListCanaisApi.put("predictionType", _lstPredictionTypes);
			}
			
		
			// The recipe lookups below and the evaluations section follow the same pattern. Each
			// is guarded by its own content type and stored under its own key.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.recipies.costs.path"))) {
				log.info("-----==== GET RECIPIES ====-----");
				List<CanaisAPI> _lstRecipeCosts = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("recipe_costs")) {
					log.info("GET FROM CACHE");
					_lstRecipeCosts = genericMap.get("recipeCosts");
				} else {
					_lstRecipeCosts = getGenericTypesList("api.canais.recipies.costs.path");
				}
				_mapGenericListCanaisApi.put("recipeCosts", _lstRecipeCosts);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.recipies.cuisine.path"))) {
				log.info("-----==== GET RECIPIES ====-----");
				List<CanaisAPI> _lstRecipeCuisine = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("recipe_cuisine")) {
					log.info("GET FROM CACHE");
					_lstRecipeCuisine = genericMap.get("recipeCuisine");
				} else {
					_lstRecipeCuisine = getGenericTypesList("api.canais.recipies.cuisine.path");
				}
				_mapGenericListCanaisApi.put("recipeCuisine", _lstRecipeCuisine);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.evaluations.path"))) {
				log.info("-----==== GET Evaluations ====-----");
				List<CanaisAPI> _lstEvaluations = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("evaluation")) {
					log.info("GET FROM CACHE");
					_lstEvaluations = genericMap.get("evaluations");
				} else {
					_lstEvaluations = getGenericTypesList("api.canais.evaluations.path");
				}
				_mapGenericListCanaisApi.put("evaluations", _lstEvaluations);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.recipies.dishtype.path"))) {
				log.info("-----==== GET RECIPIES ====-----");
				List<CanaisAPI> _lstRecipeDishType = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("recipe_dish_type")) {
					log.info("GET FROM CACHE");
					_lstRecipeDishType = genericMap.get("recipeDishType");
				} else {
					_lstRecipeDishType = getGenericTypesList("api.canais.recipies.dishtype.path");
				}
				_mapGenericListCanaisApi.put("recipeDishType", _lstRecipeDishType);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.recipies.duration.path"))) {
				log.info("-----==== GET RECIPIES ====-----");
				List<CanaisAPI> _lstRecipeDuration = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("recipe_duration")) {
					log.info("GET FROM CACHE");
					_lstRecipeDuration = genericMap.get("recipeDuration");
				} else {
					_lstRecipeDuration = getGenericTypesList("api.canais.recipies.duration.path");
				}
				_mapGenericListCanaisApi.put("recipeDuration", _lstRecipeDuration);
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.recipies.difficulty.path"))) {
				log.info("-----==== GET RECIPIES ====-----");
				List<CanaisAPI> _lstRecipeDifficulty = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("recipe_difficulty")) {
					log.info("GET FROM CACHE");
					_lstRecipeDifficulty = genericMap.get("recipeDifficulty");
				} else {
					_lstRecipeDifficulty = getGenericTypesList("api.canais.recipies.difficulty.path");
				}
				_mapGenericListCanaisApi.put("recipeDifficulty", _lstRecipeDifficulty);
			}
			
			// Needs both a profile id and the flag. GAnalytics paths become slugs through
			// getValidSlugs, each slug is fetched on its own, and null answers are skipped.
			if (!StringUtils.isEmpty(NewsDbBuilder.gaProfileId)
					&& !StringUtils.isEmpty(Constants.properties.getProperty("api.popularmovies"))
					&& Constants.properties.getProperty("api.popularmovies").equals("true")) {
				log.info("-----==== GET POPULAR MOVIES ====-----");
				List<CanaisAPI> _lstPopularMovies = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null) {
					log.info("GET FROM CACHE");
					_lstPopularMovies = genericMap.get("popularMovies");
				} else {
					List<String> _popularMovies = getPopularMovies(gaProfileId);
					String _urlGetMovies = null;
					for (String popularSlug : _popularMovies) {
						_urlGetMovies = CANAIS_API_URL + String.format(
								Constants.properties.getProperty("api.canais.getmoviebyslug.path"), popularSlug,
								CANAIS_API_KEY);
						CanaisAPI result = ht.doHttpGetCanaisAPI(_urlGetMovies);
						if (result != null) {
							_lstPopularMovies.add(result);
						}
					}
				}
				_mapGenericListCanaisApi.put("popularMovies", _lstPopularMovies);
			}
			if (!StringUtils.isEmpty(NewsDbBuilder.gaProfileId)
					&& !StringUtils.isEmpty(Constants.properties.getProperty("api.popularvideos"))
					&& Constants.properties.getProperty("api.popularvideos").equals("true")) {
				log.info("-----==== GET POPULAR VIDEOS ====-----");
				List<VideoObj> _lstPopularVideos = new ArrayList<VideoObj>();
				if (msg != null && msg.getContent() != null) {
					log.info("GET FROM CACHE");
					_lstPopularVideos = genericVideoMap.get("popularVideos");
				} else {
					List<String> _popularVideos = getPopularVideos(gaProfileId);
					for (String popularSlug : _popularVideos) {
						VideoObj result = VideosApiHandler.getVideoByRandnameAPI(popularSlug, false);
						if (result != null) {
							_lstPopularVideos.add(result);
						}
					}
				}
				_mapGenericVideoListApi.put("popularVideos", _lstPopularVideos);
			}
			// Uses the cache only when a message with content is given. A null answer, or one with
			// a null item list, stores an empty list.
			if (!StringUtils.isEmpty(NewsDbBuilder.gaProfileId) && !StringUtils
					.isEmpty(Constants.properties.getProperty("api.videos.generic.playlist.username"))) {
				log.info("-----==== GET GENERIC PLAYLIST ====-----");
				List<VideoObj> _lstVideos = new ArrayList<>();
				if (msg != null && msg.getContent() != null) {
					log.info("GET FROM CACHE");
					_lstVideos = genericVideoMap.get("crossContentPlaylist");
				} else {
					ListVideosApiResp result = VideosApiHandler.getPlaylistsVideos(
							Constants.properties.getProperty("api.videos.generic.playlist.username"),
							Constants.properties.getProperty("api.videos.generic.playlist.playlistid"), 1, 10);

					if (result != null && result.getItems() != null) {
						_lstVideos = result.getItems();
					}
				}
				_mapGenericVideoListApi.put("crossContentPlaylist", _lstVideos);
			}
			
			if (!StringUtils.isEmpty(urlGetMovieTheater)) {
				log.info("-----==== GET MOVIE TEATER ====-----");
				List<CanaisAPI> _lstMovieTheaters = new ArrayList<CanaisAPI>();
				List<CanaisAPI> _moviesPlaying = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null) {
					log.info("GET FROM CACHE");
					_lstMovieTheaters = genericMap.get("movieTheaters");
					_moviesPlaying = genericMap.get("moviesPlaying");
				} else {
					CanaisListAPI _resultLstTheaters = ht.doHttpGetCanaisListAPI(urlGetMovieTheater);
					// An answer with items replaces both lists. A null or empty answer falls back
					// to the lists NewsDb holds from the previous run.
					if (_resultLstTheaters != null && _resultLstTheaters.getItems().size() > 0) {
						_lstMovieTheaters = _resultLstTheaters.getItems();
						// Theaters are ordered by title before their sessions are grouped.
						_lstMovieTheaters.sort(Comparator.comparing((CanaisAPI c) -> {
							return c.getTitle();
						}));
						
						Map<String, List<CanaisAPI>> _moviesWithSessions = new HashMap<String, List<CanaisAPI>>();
						for (CanaisAPI theater : _resultLstTheaters.getItems()) {
							if (theater != null && theater.getMetadata() != null
									&& theater.getMetadata().getMovieSessions() != null) {
								// This clone, with its session lists cleared, is attached to every
								// session of the theater. A session therefore carries the
								// theater's details without the theater's own sessions inside it,
								// while the original theater keeps its sessions in the theaters
								// list.
								CanaisAPI _theater = SerializationUtils.clone(theater);
								_theater.getMetadata().setFullMovieSessions(null);
								_theater.getMetadata().setMovieSessions(null);
								for (CanaisAPI movieSessions : theater.getMetadata().getMovieSessions()) {
									// Sessions are grouped by movie id, and sessions without one
									// are skipped. If two theaters both show movie "12", both
									// sessions go into one list under "12".
									if (movieSessions != null && movieSessions.getMetadata() != null && !StringUtils.isEmpty(movieSessions.getMetadata().getMovieId())) {
										List<CanaisAPI> _sessionsLst = new ArrayList<CanaisAPI>();
										if(_moviesWithSessions.get(movieSessions.getMetadata().getMovieId()) != null) {
											_sessionsLst = _moviesWithSessions.get(movieSessions.getMetadata().getMovieId());
										}
										movieSessions.getMetadata().setMovieTheater(_theater);
										_sessionsLst.add(movieSessions);
										_moviesWithSessions.put(movieSessions.getMetadata().getMovieId(), _sessionsLst);
									}
								}
							}

						}
						for (Map.Entry<String, List<CanaisAPI>> entry : _moviesWithSessions.entrySet()) {
							// One request per movie id. Only the first item of the answer is used,
							// and it receives that movie's grouped sessions.
							String _urlGetMovie = CANAIS_API_URL
									+ String.format(Constants.properties.getProperty("api.canais.getmoviebyid.path"), entry.getKey(), CANAIS_API_KEY);
							CanaisListAPI movieResult = ht.doHttpGetCanaisListAPI(_urlGetMovie);
								if (movieResult != null && movieResult.getItems() != null && movieResult.getItems().size() > 0) {
									CanaisAPI movie = movieResult.getItems().get(0);
									movie.getMetadata().setMovieSessions(entry.getValue());
									_moviesPlaying.add(movie);
								}
							// Re-sorting after every movie keeps the list ordered by title; the
							// final order is the same as a single sort at the end.
							_moviesPlaying.sort(Comparator.comparing((CanaisAPI c) -> {
								return c.getTitle();
							}));
						}
					} else {
						Map<String, List<CanaisAPI>> _map = NewsDb.getMapGenericListCanaisApi();
						_lstMovieTheaters = _map.get("movieTheaters");
						_moviesPlaying = _map.get("moviesPlaying");
					}
				}
				_mapGenericListCanaisApi.put("movieTheaters", _lstMovieTheaters);
				_mapGenericListCanaisApi.put("moviesPlaying", _moviesPlaying);
			}

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetCountys)) {
				log.info("-----==== GET COUNTYS ====-----");
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("county")) {
					log.info("GET FROM CACHE");
					_lstCountys = NewsDb.getCountys();
				} else {
					CanaisListAPI _resultLstCountys = ht.doHttpGetCanaisListAPI(StringUtils.replaceAll(urlGetCountys, ">", "%3E"));
					for (CanaisAPI item : _resultLstCountys.getItems()) {
						// Countys are keyed by id, unlike authors and partners, which are keyed by
						// slug.
						_lstCountys.put(item.getId(), item);
					}
				}
			}

			// Authors are keyed by slug. Later steps re-index them by id to resolve the author ids
			// on articles.
			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetAuthors)) {
				log.info("-----==== GET AUTHORS ====-----");
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("author")) {
					log.info("GET FROM CACHE");
					_lstAuthors = NewsDb.getAuthors();
				} else {
					CanaisListAPI _resultLstAuthors = ht.doHttpGetCanaisListAPI(urlGetAuthors);
					for (CanaisAPI item : _resultLstAuthors.getItems()) {
						_lstAuthors.put(item.getSlug(), item);
					}
				}
			}
			
			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetAuthorsRoles)) {
				log.info("-----==== GET AUTHORS ROLES ====-----");
				CanaisListAPI _resultLstAuthorsRoles = ht.doHttpGetCanaisListAPI(urlGetAuthorsRoles);
				for (CanaisAPI item : _resultLstAuthorsRoles.getItems()) {
					_lstAuthorsRoles.put(item.getSlug(), item);
				}
			}

			// Dossiers are keyed by id and refetched only for dossier messages.
			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetDossiers)) {
				log.info("-----==== GET DOSSIERS ====-----");
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("dossier")) {
					log.info("GET FROM CACHE");
					_lstDossiers = NewsDb.getDossiers();
				} else {
					CanaisListAPI _resultLstDossiers = ht.doHttpGetCanaisListAPI(urlGetDossiers);
					for (CanaisAPI item : _resultLstDossiers.getItems()) {
						_lstDossiers.put(item.getId(), item);
					}
				}
			}
			
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.getpredictors.path", null))) {
				log.info("-----==== GET Predictors ====-----");
				List<CanaisAPI> predictorsList = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("predictor")) {
					log.info("GET FROM CACHE");
					predictorsList = genericMap.get("predictorsList");
				} else {
					// A local client shadows the static one for this section.
					HttpClient ht = new HttpClient();
					Set<String> keys = new HashSet<>();
					if (Constants.properties.getProperty("api.canais.getpredictionsfacets.path", null) != null) {
						CanaisFacetsAPI resultFacets = ht.doHttpGetCanaisFacetsAPI(CANAIS_API_URL + String.format(
								Constants.properties.getProperty("api.canais.getpredictionsfacets.path"), CANAIS_API_KEY));
						
						// When the facet answer has fields, the keys of the
						// predictor_id_meta_field facet become the set of predictor ids to keep.
						if(resultFacets != null && resultFacets.getFacets() != null && resultFacets.getFacets().getFields() != null && !resultFacets.getFacets().getFields().isEmpty()) {
							keys = resultFacets.getFacets().getFields().get("predictor_id_meta_field").keySet();
						}
						
					}
					String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getpredictors.path"), CANAIS_API_KEY);
					CanaisListAPI _resultLstPredictors = ht.doHttpGetCanaisListAPI(_requestUrl);
					// Items are read only when the answer reports a positive items-per-page. With
					// a non-empty key set, only predictors whose id is in it are kept; for
					// example, keys {"3","9"} keep ids 3 and 9 and drop the rest. With no keys,
					// every predictor is kept.
					if (_resultLstPredictors.getItemsPerPage() > 0) {
						for (CanaisAPI resultCanalAPI : _resultLstPredictors.getItems()) {
							if(keys != null && !keys.isEmpty()){
								if(keys.contains(resultCanalAPI.getId())) {
									predictorsList.add(resultCanalAPI);
								}
							}else {
								predictorsList.add(resultCanalAPI);
							}
						}
					}
				}
				_mapGenericListCanaisApi.put("predictorsList", predictorsList);
			}
			
			// Only the exact value "true" enables this section, and any message with content
			// reuses the cached list.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.getlatestflavors"))
					&& Constants.properties.getProperty("api.getlatestflavors").equals("true")) {
				log.info("-----==== GET Generic latest Flavors ====-----");
				List<CanaisAPI> lstLatestFlavors = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null) {
					log.info("GET FROM CACHE");
					lstLatestFlavors = genericMap.get("latestFlavors");
				} else {
					lstLatestFlavors = UtilsBlocks.getLastArticlesByCategorySlug("sabores", 24);
				}
				_mapGenericListCanaisApi.put("latestFlavors", lstLatestFlavors);
			}
			
			// Refetched only for messages of type "recipes"; items are read only when the answer
			// reports a positive items-per-page.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.recipesvideos.path", null))) {
				log.info("-----==== GET recipes videos ====-----");
				List<CanaisAPI> recipesVideoList = new ArrayList<CanaisAPI>();
				if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("recipes")) {
					log.info("GET FROM CACHE");
					recipesVideoList = genericMap.get("recipesVideos");
				} else {
					String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.recipesvideos.path"), CANAIS_API_KEY);
					HttpClient ht = new HttpClient();
					CanaisListAPI _resultLstRecipeVideos = ht.doHttpGetCanaisListAPI(_requestUrl);
					if (_resultLstRecipeVideos.getItemsPerPage() > 0) {
						for (CanaisAPI resultCanalAPI : _resultLstRecipeVideos.getItems()) {
							recipesVideoList.add(resultCanalAPI);
						}
					}
				}
				_mapGenericListCanaisApi.put("recipesVideos", recipesVideoList);
			}
			
			// Only the exact value "true" enables the static lists. Both are the shared static
			// instances rather than copies.
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.getstaticdistricts"))
					&& Constants.properties.getProperty("api.getstaticdistricts").equals("true")) {
				log.info("-----==== GET Generic Districs ====-----");
				_mapGenericListCanaisApi.put("districtsList", NewsDbBuilder.lstDistrics);
			}

			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.getstaticsigns"))
					&& Constants.properties.getProperty("api.getstaticsigns").equals("true")) {
				log.info("-----==== GET Generic Signs ====-----");
				_mapGenericListCanaisApi.put("signsList", NewsDbBuilder.lstSigns);
			}

			// Social entries are keyed by slug and fetched on every run.
			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetSocial)) {
				log.info("-----==== GET SOCIAL ====-----");
				CanaisListAPI _resultLstSocial = ht.doHttpGetCanaisListAPI(urlGetSocial);
				for (CanaisAPI item : _resultLstSocial.getItems()) {
					_lstSocial.put(item.getSlug(), item);
				}
			}

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetPlaylists)) {
				log.info("-----==== GET PLAYLIST ====-----");
				CanaisListAPI _resultLstPlaylists = ht.doHttpGetCanaisListAPI(urlGetPlaylists);
				for (CanaisAPI item : _resultLstPlaylists.getItems()) {
					log.info("---=== GET PLAYLIST THUMBNAIL ===---");
					// The pattern needs two slashes before the video host, a username of 3 to 19
					// letters, digits, '-' or '_', a segment starting with "play", and a run of
					// digits after the last slash as the playlist id. When both groups are
					// non-empty, the playlist's videos are attached to the item's metadata. Every
					// item is added whether or not it matched.
					Pattern pattern = Pattern.compile(
							"(.*)\\/\\/videos.sapo.pt\\/(?<username>[a-zA-Z0-9-_]{3,19})\\/play(.*)\\/(?<playlistId>[\\d]*)");
					Matcher matcher = pattern.matcher(item.getMetadata().getLink());
					if (matcher.find()) {
						if (!StringUtils.isEmpty(matcher.group("username"))
								&& !StringUtils.isEmpty(matcher.group("playlistId"))) {
							List<Video> lstVideos = UtilsBlocks.getVideosByPlaylist(matcher.group("username"),
									matcher.group("playlistId"));
							item.getMetadata().setVideos(lstVideos);
						}
					}
					_lstPlaylists.add(item);
				}
			}

			if (!StringUtils.isEmpty(NewsDbBuilder.urlGetBlockPages)) {
				log.info("-----==== GET BLOCK PAGES ====-----");
				CanaisListAPI _resultCanaisPages = ht
						.doHttpGetCanaisListAPI(urlGetBlockPages + "&time=" + System.currentTimeMillis());
				// When the single-page path is configured, each listed page is replaced by its
				// full version. A page neither fetched nor found in cache is dropped from the
				// list. A failed list fetch skips this and falls back to the old block pages below.
				if (_resultCanaisPages != null && _resultCanaisPages.getItems() != null
						&& Constants.properties.getProperty("api.canais.getblockpage.path", null) != null) {
					List<CanaisAPI> _lstItems = new ArrayList<CanaisAPI>();

					for (CanaisAPI page : _resultCanaisPages.getItems()) {
						CanaisAPI _blockPage = new CanaisAPI();
						// A page is taken from cache when a message is present and the page is not
						// the one named by a block_page message, meaning the message has no
						// content, another type or another slug. The configured homepage slug is
						// always fetched, so a block_page message for "x" refetches only "x" and
						// the homepage.
						if (msg != null && (msg.getContent() == null
								|| !msg.getContent().getType().equals("block_page") 
								|| !msg.getContent().getSlug().equals(page.getSlug()))
								&& !page.getSlug().equals(Constants.properties.getProperty("api.canais.homepage.slug"))) {
							log.info("GET FROM CACHE - " + page.getSlug());
							_blockPage = NewsDb.getBlockPageBySlug(page.getSlug());
						} else {
							log.info("BLOCK PAGE FIST RUN: " + page.getSlug());
								String _blockPageRequest = CANAIS_API_URL
										+ String.format(Constants.properties.getProperty("api.canais.getblockpage.path"),
												page.getSlug(), CANAIS_API_KEY)
										+ "&time=" + System.currentTimeMillis();
								_blockPage = ht.doHttpGetCanaisAPI(_blockPageRequest);
							if (_blockPage == null) {
								_blockPage = NewsDb.getBlockPageBySlug(page.getSlug());
							}
						}
						if (_blockPage != null) {
							_lstItems.add(_blockPage);
						}
					}
					// The listed summaries are replaced by the full pages, in list order.
					_resultCanaisPages.setItems(_lstItems);
				}

				if (_resultCanaisPages != null && _resultCanaisPages.getItems() != null) {
					for (CanaisAPI page : _resultCanaisPages.getItems()) {
						List<CanaisAPI> _articlesOnBlockPage = new ArrayList<CanaisAPI>();
						log.info("BLOCK_PAGE: " + page.getTitle());
						// Second pass: a message whose type is not block_page keeps the cached,
						// already prepared page, except for the homepage. Unlike the first pass, a
						// block_page message of any slug sends every page into the else branch, so
						// all pages get their blocks prepared and their update date set again.
						if (msg != null && msg.getContent() != null && !msg.getContent().getType().equals("block_page")
								&& !page.getSlug().equals(Constants.properties.getProperty("api.canais.homepage.slug"))) {
							log.info("GET FROM CACHE - " + page.getSlug());
							page = NewsDb.getBlockPageBySlug(page.getSlug());
						} else {
							// prepareBlocks receives the lookup maps built above and adds the
							// articles it places to _articlesOnBlockPage. This is why categories,
							// partners, authors, sponsors, roles and the generic lists are
							// gathered first.
							for (Block block : page.getBlocks()) {
								block = BlockPages.prepareBlocks(block, _lstCategories, _lstPartners, _lstAuthors,
										_lstSponsors, _articlesOnBlockPage, _lstAuthorsRoles, _mapGenericListCanaisApi);
							}

							// Both the literal "homepage" slug and the configured homepage slug
							// record their articles for later enrichment.
							if (page.getSlug().equals("homepage") || page.getSlug()
									.equals(Constants.properties.getProperty("api.canais.homepage.slug"))) {
								articlesOnHighlights.put(page.getSlug(), _articlesOnBlockPage);
							}
							
							// now is the run's start time, so every page prepared in one run
							// carries the same stamp.
							page.setUpdateDate(now);
						}
						_lstBlockPages.put(page.getSlug(), page);

					}
				} else {
					// When the list is unusable, the previous block pages are copied over
					// unchanged.
					Map<String, CanaisAPI> _oldBlockPages = NewsDb.getBlockPages();

					for (Map.Entry<String, CanaisAPI> _blockPage : _oldBlockPages.entrySet()) {
						String blockPageSlug = _blockPage.getKey();
						_lstBlockPages.put(blockPageSlug, _blockPage.getValue());
					}
				}
			}
			/******************************** Main Highlights ********************/
			if (!StringUtils.isEmpty(Constants.properties.getProperty("api.canais.homepage.slug"))) {
				// Collects the slugs of the homepage's articles in block order and skips articles
				// without a slug.
				List<CanaisAPI> _homepageArticles = articlesOnHighlights
						.get(Constants.properties.getProperty("api.canais.homepage.slug"));
				if (_homepageArticles != null && !_homepageArticles.isEmpty()) {
					for (CanaisAPI _articles : _homepageArticles) {
						if (_articles != null && _articles.getSlug() != null) {
							_articlesOnHomepage.add(_articles.getSlug());
						}
					}
				}

				// When no slugs were found, NewsDb's previous list is kept, so an empty homepage
				// result does not empty it.
				if (_articlesOnHomepage == null || _articlesOnHomepage.isEmpty() || _articlesOnHomepage.size() < 1) {
					_articlesOnHomepage = NewsDb.getArticlesOnHP();
				}
			}

			/******************************** Articles Popular ********************/
			if (!StringUtils.isEmpty(NewsDbBuilder.gaProfileId)) {
				log.info("-----==== GET POPULAR ====-----");
				if (msg != null && msg.getContent() != null) {
					log.info("GET FROM CACHE");
					_lstPopularArticles = NewsDb.getPopularArticles();
				} else {
					List<String> lstPopularSlugs = getPopularArticles(gaProfileId, popularPeriod);
					String _urlGetArticle = null;
					// The 30L keeps the arithmetic in long. Thirty days is 2,592,000,000 ms, which
					// exceeds Integer.MAX_VALUE (2,147,483,647) and would overflow as int.
					Date thirtyDaysBefore = new Date((System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)));
					boolean hideArticlesWithSponsor = Constants.properties.getProperty("popular.hide.sponsors", "false").equals("true");
					for (String popularSlug : lstPopularSlugs) {
						_urlGetArticle = CANAIS_API_URL
								+ String.format(Constants.properties.getProperty("api.canais.getarticle.path"),
										popularSlug, CANAIS_API_KEY);
						CanaisAPI result = ht.doHttpGetCanaisAPI(_urlGetArticle);
						if (result != null) {
							// parse reads the leading year-month-day and ignores any text after
							// it. An unparsable date throws and ends the run through the outer
							// catch.
							Date pubDate = new SimpleDateFormat("yyyy-MM-dd").parse(result.getPublishDate());
							boolean filterTypeCateg = result.getCategories().stream()
									.filter(category -> StringUtils.equals(category.getSlug(), "institucional")).findAny()
									.isPresent();
							
							// An article is skipped when it is in the "institucional" category and
							// was published within the last 30 days, or when sponsor hiding is on
							// and it has a sponsor id. Older institucional articles stay.
							if ((filterTypeCateg && pubDate.after(thirtyDaysBefore)) || (hideArticlesWithSponsor && !StringUtils.isEmpty(result.getMetadata().getSponsorId()))) {
								continue;
							}
							_lstPopularArticles.add(result);
						}
					}
					// Only a fresh fetch adds popular articles to the enrichment map; cached ones
					// are passed on as they are.
					articlesOnHighlights.put("popular", _lstPopularArticles);
				}
			}

			/******************************** Latest Articles ********************/
			if (!StringUtils.isEmpty(CANAIS_API_KEY)) {
				// Runs whenever the key is set, regardless of any message, and asks UtilsBlocks
				// for 20 articles with the category argument shown.
				List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug("[*+TO+*]", 20);
				// Authors are re-indexed by id once for all latest articles.
				Map<String, CanaisAPI> authorsById = getListOrderById(_lstAuthors);
				for (CanaisAPI _article : _lstArticles) {
					if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
						// The partner map is re-indexed by id for each such article and then
						// looked up by the article's partner id; an unknown id sets null.
						_article.getMetadata().setFullPartner(getListOrderById(_lstPartners).get(_article.getMetadata().getPartnerId()));
					}

					// Author ids that are not in the index add null entries, so the full-author
					// list keeps one slot per id.
					if (_article.getMetadata() != null && _article.getMetadata().getAuthorsId() != null
							&& !_article.getMetadata().getAuthorsId().isEmpty()) {
						List<CanaisAPI> _lstAuthorsOnArticle = new ArrayList<CanaisAPI>();
						for (int i = 0; i < _article.getMetadata().getAuthorsId().size(); i++) {
							_lstAuthorsOnArticle.add(authorsById.get(_article.getMetadata().getAuthorsId().get(i)));
						}
						_article.getMetadata().setFullAuthors(_lstAuthorsOnArticle);
					}
					
					// When author roles exist, they replace the list set just above. Each author
					// is cloned before its role is set, so a role never changes the shared author
					// object used by other articles. An unknown author id clones to null and is
					// added as null.
					if (_article.getMetadata() != null && _article.getMetadata().getAuthorsRole() != null
							&& !_article.getMetadata().getAuthorsRole().isEmpty()) {
						List<CanaisAPI> _lstAuthorsOnArticle = new ArrayList<CanaisAPI>();
						for (AuthorRole authorRole : _article.getMetadata().getAuthorsRole()) {
							CanaisAPI author = SerializationUtils.clone(authorsById.get(authorRole.getAuthorId()));
							if(author != null && _lstAuthorsRoles != null && !_lstAuthorsRoles.isEmpty()) {
								author.getMetadata().setRole(_lstAuthorsRoles.get(authorRole.getRoleSlug()));
							}
							_lstAuthorsOnArticle.add(author);
						}
						_article.getMetadata().setFullAuthors(_lstAuthorsOnArticle);
					}
					// Tags are copied from the taxonomies' tag list.
					_article.setTags(_article.getTaxonomies().getTag());
					_lstLatestArticles.add(_article);
				}
			}

			// Every article on the homepage and in a freshly fetched popular list gets the same
			// author and role treatment as the latest articles.
			if (!articlesOnHighlights.isEmpty()) {
				for (Map.Entry<String, List<CanaisAPI>> blockpageArticles : articlesOnHighlights.entrySet()) {
					for (CanaisAPI article : blockpageArticles.getValue()) {

						// Rebuilt for each article from the same authors map, so the result is the
						// same each time.
						Map<String, CanaisAPI> authorsById = getListOrderById(_lstAuthors);
						if (article.getMetadata() != null && article.getMetadata().getAuthorsId() != null
								&& !article.getMetadata().getAuthorsId().isEmpty()) {
							List<CanaisAPI> _lstAuthorsOnArticle = new ArrayList<CanaisAPI>();
							for (int i = 0; i < article.getMetadata().getAuthorsId().size(); i++) {
								_lstAuthorsOnArticle.add(authorsById.get(article.getMetadata().getAuthorsId().get(i)));
							}
							article.getMetadata().setFullAuthors(_lstAuthorsOnArticle);
						}
						
						if (article.getMetadata() != null && article.getMetadata().getAuthorsRole() != null
								&& !article.getMetadata().getAuthorsRole().isEmpty()) {
							List<CanaisAPI> _lstAuthorsOnArticle = new ArrayList<CanaisAPI>();
							for (AuthorRole authorRole : article.getMetadata().getAuthorsRole()) {
								CanaisAPI author = SerializationUtils.clone(authorsById.get(authorRole.getAuthorId()));
								if(author != null && _lstAuthorsRoles != null && !_lstAuthorsRoles.isEmpty()) {
									author.getMetadata().setRole(_lstAuthorsRoles.get(authorRole.getRoleSlug()));
								}
								_lstAuthorsOnArticle.add(author);
							}
							article.getMetadata().setFullAuthors(_lstAuthorsOnArticle);
						}
						
						// Each related id costs one request. Null answers are skipped, and each
						// article found gets its partner resolved by id.
						if (article.getMetadata() != null && article.getMetadata().getRelatedArticlesIds() != null
								&& article.getMetadata().getRelatedArticlesIds().size() > 0) {
							List<CanaisAPI> _lstRelated = new ArrayList<CanaisAPI>();
							for (String postId : article.getMetadata().getRelatedArticlesIds()) {
								String _requestUrl = CANAIS_API_URL + String.format(
										Constants.properties.getProperty("api.canais.getarticlebyid.path"), postId,
										CANAIS_API_KEY);
								CanaisAPI _resultCanaisPageRelated = ht.doHttpGetCanaisAPI(_requestUrl);
								if (_resultCanaisPageRelated != null) {
									_resultCanaisPageRelated.getMetadata().setFullPartner(getListOrderById(_lstPartners).get(_resultCanaisPageRelated.getMetadata().getPartnerId()));
									_lstRelated.add(_resultCanaisPageRelated);
								}
							}
							article.getMetadata().setFullRelatedArticles(_lstRelated);
						}

						// Only items of type "post" with a slug are kept, and the first article
						// seen for a slug wins. articlesOnHighlights is a hash map, so which list
						// is visited first is not fixed.
						if (!_lstPagesBySlug.containsKey(article.getSlug()) && article.getSlug() != null
								&& article.getType() != null && article.getType().equals("post")) {
							_lstPagesBySlug.put(article.getSlug(), article);
						}
					}
				}
			} 
			
			/** Update article on cache */
			CacheUtils cacheUtils = new CacheUtils();
			// Writes each collected post to the cache under its slug, but only when both the
			// master host and article key properties are set. The TTL property must then parse as
			// an integer, or the run ends through the outer catch.
			if (!StringUtils.isEmpty((String) Constants.properties.get("redis.server.master.host"))  && !StringUtils.isEmpty((String)  Constants.properties.get("redis.article.key"))) {
				for (Map.Entry<String, CanaisAPI> entry : _lstPagesBySlug.entrySet()) {
					cacheUtils.putOnCache(entry.getValue().getSlug(), entry.getValue(),
							Integer.parseInt((String) Constants.properties.get("redis.article.ttl")));
					
				}
			}
			
			// All collections are handed over in one call, so a throwable anywhere above skips
			// this call and goes straight to Shutdown.now(t).
			NewsDb.build(_lstMenus, _lstBlockPages, _lstCategories, _lstPartners, _lstAuthors, _lstAuthorsRoles, _lstDossiers, _lstSponsors, 
					_lstCountys, _lstPopularArticles, _lstLatestArticles, _lstSocial, _lstPlaylists, _mainHighlights,
					_articlesOnHomepage, _lstPagesBySlug, _mapGenericListCanaisApi, _mapGenericVideoListApi, _mapGenericNewspaperApi);

		} catch (Throwable t) {
			Shutdown.now(t);
		}
	}

	/**
	 * Makes one request built from the given property, used as a format string with the key, and
	 * copies the items into a new list. It reads the static client, so it only works after build
	 * has set it.
	 */
	private static List<CanaisAPI> getGenericTypesList(String configPath) {
		List<CanaisAPI> _lst = new ArrayList<CanaisAPI>();
		String _urlGet = CANAIS_API_URL
				+ String.format(Constants.properties.getProperty(configPath), CANAIS_API_KEY);
		CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);
		for (CanaisAPI item : _resultLst.getItems()) {
			_lst.add(item);
		}
		return _lst;
	}
	
	/**
	 * Flattens the category tree into a TreeMap, so keys iterate in slug order. Top-level
	 * categories get their own slug as class slug, and those with children are descended by
	 * getCategoriesFromChildren. A later category with the same slug replaces the earlier one.
	 */
	private static Map<String, Categories> getCategoriesToList(CategoriesList _categories) {
		Map<String, Categories> _listCategories = new TreeMap<String, Categories>();

		for (Categories _category : _categories) {
			_category.setClassSlug(_category.getSlug());
			_listCategories.put(_category.getSlug(), _category);
			if (_category.getChildren().size() > 0) {
				_listCategories = getCategoriesFromChildren(_listCategories, _category, _category.getSlug());
			}
		}
		return _listCategories;
	}

	/**
	 * Each child gets the passed slug as its class slug and, as its parent, a clone of the
	 * category above with its children cleared. The parent link therefore carries no subtree and
	 * the original tree is left intact. The recursion passes the child's own slug, so class slugs
	 * name the direct parent: under "a", child "b" gets "a" and grandchild "c" gets "b".
	 */
	private static Map<String, Categories> getCategoriesFromChildren(Map<String, Categories> _listCategories,
			Categories _category, String classSlug) {
		for (Categories _cat : _category.getChildren()) {
			_cat.setClassSlug(classSlug);
			Categories _catCp = SerializationUtils.clone(_category);
			if (_catCp != null) {
				_catCp.setChildren(null);
				_cat.setParent(_catCp);
			}
			_listCategories.put(_cat.getSlug(), _cat);
			if (_category.getChildren().size() > 0) {
				_listCategories = getCategoriesFromChildren(_listCategories, _cat, _cat.getSlug());
			}
		}

		return _listCategories;
	}

	
	/**
	 * Popular pages for the given period, reduced to unique slugs.
	 */
	private static List<String> getPopularArticles(String gaId, String period) {
		List<String> lstPopularPath = GAnalytics.getPopularPages(gaId, period);
		return getValidSlugs(lstPopularPath);
	}

	/**
	 * Popular movie paths from GAnalytics, reduced to unique slugs in the same way.
	 */
	private static List<String> getPopularMovies(String gaId) {
		List<String> lstPopularPath = GAnalytics.getPopularMovies(gaId);
		return getValidSlugs(lstPopularPath);
	}

	/**
	 * Popular video paths, reduced to unique slugs that build then resolves as randnames.
	 */
	private static List<String> getPopularVideos(String gaId) {
		List<String> lstPopularPath = GAnalytics.getPopularVideos(gaId);
		return getValidSlugs(lstPopularPath);
	}

	/**
	 * Turns analytics paths into unique slugs in first-seen order. Paths with spaces or square
	 * brackets are ignored. "/a/foo-bar?x=1#top" becomes "foo-bar", and a trailing "/" is ignored
	 * because empty segments are dropped. The root path "/" gives no slug.
	 */
	private static List<String> getValidSlugs(List<String> lstPath) {
		List<String> lstSlugs = new ArrayList<String>();
		for (String path : lstPath) {
			if (!path.contains(" ") && !path.contains("[") && !path.contains("]")) {
				String[] list = StringUtils.splitByWholeSeparator(path, "/");
				// An empty path also yields no pieces and is skipped.
				if (list.length == 0) {
					continue;
				}

				String slug = StringUtils.substringBefore(list[list.length - 1], "?");
				slug = StringUtils.substringBefore(slug, "#");
				// Keeps the first occurrence: "/a/x" and "/b/x?y=1" both give "x", which is added
				// once.
				if (!lstSlugs.contains(slug)) {
					lstSlugs.add(slug);
				}
			}
		}
		return lstSlugs;
	}
	
	/**
	 * Re-indexes the given map of items by their id.
	 */
	private static Map<String, CanaisAPI> getListOrderById(Map<String, CanaisAPI> _lstBySlug) {
		// When items share an id only the last one seen is kept, and because this is a hash map,
		// which one is last is not defined.
		Map<String, CanaisAPI> _lstById = new HashMap<String, CanaisAPI>();
		for (Map.Entry<String, CanaisAPI> entry : _lstBySlug.entrySet()) {
			_lstById.put(entry.getValue().getId(), entry.getValue());
		}
		return _lstById;
	}
}
