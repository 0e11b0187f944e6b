/*
 * Queries a Solr news index through NewsSolrSearch and turns the resulting documents into
 * CanaisAPI articles. Every public fetch overload delegates to the six-argument fetchNews, which
 * layers filter queries, newest-first sorting and paging. fetchHeadlines instead groups recent
 * top-position stories by Hostname to take one document per host, and getPanorama360 maps those
 * headlines. mapSolrToCanaisApi combines document fields with the two host tables filled in the
 * static block, cleans image URLs, cuts the body to a summary for hosts not allowed full content,
 * and hands section choice to NaiveClassifier. getArticleBySlug takes a separate path, reading one
 * article over HTTP from a news backend.
 */
package pt.sapo.sapofe.db.tools.sapo24;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrQuery.SortClause;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.response.Group;
import org.apache.solr.client.solrj.response.GroupCommand;
import org.apache.solr.client.solrj.response.GroupResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.caudexorigo.text.HtmlStripper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.Categories;
import pt.sapo.sapofe.api.Image;
import pt.sapo.sapofe.api.Metadata;
import pt.sapo.sapofe.api.saponoticias.News;
import pt.sapo.sapofe.api.saponoticias.Photos;
import pt.sapo.sapofe.tools.HttpClient;
import pt.sapo.sapofe.tools.Url;

public class UtilsSolr {

	protected static Logger log = LoggerFactory.getLogger(UtilsSolr.class);

	/**
	 * Hosts whose articles keep their full body; for any other host mapSolrToCanaisApi replaces
	 * the body with a summary of about 250 characters.
	 */
	private final static Set<String> full_content;
	/**
	 * Fallback section per host, used only when a document arrives with no categories of its own.
	 */
	private final static Map<String, String> host2section;
	/**
	 * Public list of Solr field names; it includes the fields that mapSolrToCanaisApi reads, such
	 * as Hostname, Url and PublishDate.
	 */
	public final static String FIELDS[] = { "Id", "Url", "Slug", "Hostname", "Source", "SourceType", "Title", "Lead", "Body", "Author", "Categories", "Tags", "PublishDate", "ChangedDate", "Images", "MultiMeta_S_Image_Dimensions", "Meta_S_Label", "Meta_S_Backoffice_Title", "Meta_S_Backoffice_Lead", "HighlightImages", "ImageGalleries", "RequiresPayment", "Videos", "Meta_S_Image_Credits" };

	static {
		// Both tables are filled once, at class load, and lookups match whole host strings
		// exactly, so a host differing only by a leading subdomain does not match.
		full_content = new HashSet<String>();

		full_content.add("www.sapo.pt");
		full_content.add("24.sapo.pt");
		full_content.add("noticias.sapo.pt");

		// Sapo 24 blogs
		full_content.add("sapo24.blogs.sapo.pt");
		full_content.add("24.blogs.sapo.pt");

		// RR247
		full_content.add("rr.sapo.pt");
		full_content.add("vmais.rr.sapo.pt");

		full_content.add("tek.sapo.pt");
		full_content.add("mag.sapo.pt");
		full_content.add("lusa.sapo.pt");
		full_content.add("musica.sapo.pt");
		full_content.add("desporto.sapo.pt");
		full_content.add("cinema.sapo.pt");
		full_content.add("afp.com");
		full_content.add("lifestyle.sapo.pt");

		// Hosts not put here make category() return null, which leaves the article's categories
		// untouched.
		host2section = new HashMap<String, String>();

		// RR247
		host2section.put("rr.sapo.pt", "actualidade");

		// Sapo tek
		host2section.put("tek.sapo.pt", "ciencia-tecnologia");
		host2section.put("exameinformatica.sapo.pt", "ciencia-tecnologia");
		host2section.put("pplware.sapo.pt", "ciencia-tecnologia");
		host2section.put("gameover.sapo.pt", "ciencia-tecnologia");

		host2section.put("economico.sapo.pt", "economia");

		// Sapo Mag
		host2section.put("musica.sapo.pt", "lifestyle");
		host2section.put("mag.sapo.pt", "lifestyle");
		host2section.put("cinema.sapo.pt", "lifestyle");
		host2section.put("fugas.publico.pt", "lifestyle");

		host2section.put("lifestyle.sapo.pt", "lifestyle");

		// Blitz
		host2section.put("blitz.sapo.pt", "lifestyle");

		// Record
		host2section.put("www.record.xl.pt", "desporto");
		host2section.put("www.marca.com", "desporto");

	}

	/**
	 * Uses one row on page 1 with an exact Url filter; the standard host and opinion exclusions in
	 * fetchNews still apply, so a URL from an excluded host or an opinion piece yields null.
	 */
	public static SolrDocument fetchNewsByUrl(String url) throws SolrServerException {
		SolrDocumentList lstArticles = fetchNews(1, null, 1, null, url);

		if (lstArticles != null && !lstArticles.isEmpty()) {
			return lstArticles.get(0);
		}

		return null;

	}

	/**
	 * Same lookup as fetchNewsByUrl, but keyed by the document Id.
	 */
	public static SolrDocument fetchNewsById(String id) throws SolrServerException {
		SolrDocumentList lstArticles = fetchNews(1, null, 1, null, null, id);

		if (lstArticles != null && !lstArticles.isEmpty()) {
			return lstArticles.get(0);
		}

		return null;

	}

	/**
	 * No host is given, so the fixed list of excluded hosts in fetchNews is applied.
	 */
	public static SolrDocumentList fetchMainNews(int numberOfDocs) throws SolrServerException {
		return fetchNews(numberOfDocs, null, 1, null);
	}

	public static SolrDocumentList fetchMainNews(int numberOfDocs, String host) throws SolrServerException {
		return fetchNews(numberOfDocs, host, 1, null);
	}

	/**
	 * Identical to fetchMainNews(int, String); both restrict results to the given host.
	 */
	public static SolrDocumentList fetchNewsByPartner(int numberOfDocs, String host) throws SolrServerException {
		return fetchNews(numberOfDocs, host, 1, null);
	}

	public static SolrDocumentList fetchNewsByPartner(int numberOfDocs, String host, int page) throws SolrServerException {
		return fetchNews(numberOfDocs, host, page, null);
	}

	public static SolrDocumentList fetchNewsByPartner(int numberOfDocs, String host, int page, String category) throws SolrServerException {
		return fetchNews(numberOfDocs, host, page, category);
	}

	public static SolrDocumentList fetchNews(int numberOfDocs, String host, int page, String category) throws SolrServerException {
		return fetchNews(numberOfDocs, host, page, category, null);
	}

	public static SolrDocumentList fetchNews(int numberOfDocs, String host, int page, String category, String url) throws SolrServerException {
		return fetchNews(numberOfDocs, host, page, category, url, null);
	}

	/**
	 * Builds the shared news query: match all, narrow through filter queries that must all hold,
	 * sort by PublishDate descending and page by numberOfDocs.
	 */
	public static SolrDocumentList fetchNews(int numberOfDocs, String host, int page, String category, String url, String id) throws SolrServerException {
		long start = System.currentTimeMillis();
		log.info("fetchMainNews from Search API");

		SolrQuery squery = new SolrQuery("*:*");

		squery.setFields("*");

		// Documents without a Slug are dropped, and Hostname must match the wildcard pattern
		// containing ".pt".
		squery.addFilterQuery("Slug:[* TO *]");
		squery.addFilterQuery("Hostname:*.pt*");

		if (!StringUtils.isEmpty(url)) {
			// escapeQueryChars backslash-escapes characters such as ':' and '/' so the URL is
			// matched as a literal phrase rather than parsed as query syntax.
			squery.addFilterQuery("Url:\"" + ClientUtils.escapeQueryChars(url) + "\"");
		}

		if (!StringUtils.isEmpty(id)) {
			squery.addFilterQuery("Id:\"" + ClientUtils.escapeQueryChars(id) + "\"");
		}

		// A given host narrows results to that host; without one, a fixed list of hosts is
		// filtered out instead.
		if (!StringUtils.isEmpty(host)) {
			squery.addFilterQuery("Hostname:" + ClientUtils.escapeQueryChars(host));
		} else {
			squery.addFilterQuery("-Hostname:sicnoticias.sapo.pt");
			squery.addFilterQuery("-Hostname:visao.sapo.pt");
			squery.addFilterQuery("-Hostname:www.jornaldenegocios.pt");
			squery.addFilterQuery("-Hostname:www.cmjornal.xl.pt");
			squery.addFilterQuery("-Hostname:www.record.xl.pt");
			squery.addFilterQuery("-Hostname:www.ojogo.pt");
			squery.addFilterQuery("-Hostname:www.tsf.pt");
			squery.addFilterQuery("-Hostname:www.jn.pt");
			squery.addFilterQuery("-Hostname:www.dn.pt");
			squery.addFilterQuery("-Hostname:www.tvi24.iol.pt");
			squery.addFilterQuery("-Hostname:www.ionline.pt");
			squery.addFilterQuery("-Hostname:www.sol.pt");
		}

		if (StringUtils.isNotEmpty(category)) {
			squery.addFilterQuery("Categories:" + ClientUtils.escapeQueryChars(category));
		}

		// Opinion-style categories and tags are excluded on every call, even when a category is
		// requested; separate case variants are listed because each filter matches one exact term.
		squery.addFilterQuery("-Categories:opinião");
		squery.addFilterQuery("-Categories:Opinião");
		squery.addFilterQuery("-Categories:Editorial");
		squery.addFilterQuery("-Categories:Comentário");
		squery.addFilterQuery("-Categories:Crónica");
		squery.addFilterQuery("-Tags:opinião");
		squery.addFilterQuery("-Tags:crónica");
		squery.addFilterQuery("-Tags:editorial");
		squery.addFilterQuery("-Tags:comentário");

		squery.setSort(SortClause.desc("PublishDate"));

		squery.setRows(numberOfDocs);

		// Offset is (page - 1) * numberOfDocs; for example page 3 with 10 docs starts at row 20,
		// while page 1, 0 or negative keeps Solr's default start of 0.
		int startPage = 0;

		if (page > 1) {
			startPage = (page - 1) * numberOfDocs;
			squery.setStart(startPage);
		}

		SolrDocumentList docs = NewsSolrSearch.query(squery).getResults();

		double duration = (System.currentTimeMillis() - start) / 1000.0;
		log.info(String.format("fetchMainNews took: %.2f seconds, %s items", duration, docs.size()));

		return docs;
	}

	/**
	 * Returns at most one recent top-position article per host, newest first, drawn from a fixed
	 * host list.
	 */
	private static SolrDocumentList fetchHeadlines(int numberOfDocs, Set<String> excludeUrls) {
		long start = System.currentTimeMillis();
		log.info("fetchHeadlines from Search API");

		SolrQuery squery = new SolrQuery("*:*");

		squery.setFields(NewsSolrSearch.FIELDS);

		squery.addFilterQuery("Slug:[* TO *]");
		// NOW/HOUR rounds down to the hour, so a query made at 14:37 covers from 128 hours before
		// 14:00 up to the current moment.
		squery.addFilterQuery("PublishDate:[NOW/HOUR-128HOUR TO NOW]");
		squery.addFilterQuery("Position:1");
		squery.addFilterQuery("-SourceType:Backoffice");
		squery.addFilterQuery("-Categories:\"Outros Mundos\"");

		// Each excluded URL becomes its own negative phrase filter, escaped like the Url filter in
		// fetchNews.
		if (excludeUrls != null && excludeUrls.size() > 0) {
			for (String url : excludeUrls) {
				squery.addFilterQuery(String.format("-Url:\"%s\"", ClientUtils.escapeQueryChars(url)));
			}
		}

		squery.addFilterQuery("(Hostname:lusa.sapo.pt AND -Categories:\"Internacional\")" + " OR Hostname:www.theguardian.com "
				+ " OR Hostname:edition.cnn.com OR Hostname:www.cnn.com " + " OR Hostname:elpais.com " + " OR Hostname:www.bbc.com " + " OR Hostname:www.ft.com " + " OR Hostname:www.huffingtonpost.com " + " OR Hostname:www.marca.com " + " OR Hostname:lusa.sapo.pt");

		// Grouping on Hostname makes rows count groups rather than documents; with Solr's default
		// group.limit of 1 each group holds only its newest document under the PublishDate sort.
		squery.set("group", true);
		squery.set("group.field", "Hostname");
		squery.setRows(numberOfDocs);

		squery.setSort(SortClause.desc("PublishDate"));

		GroupResponse gres = NewsSolrSearch.query(squery).getGroupResponse();

		List<GroupCommand> lst_groupcmd = gres.getValues();

		SolrDocumentList docs = new SolrDocumentList();

		for (GroupCommand gcmd : lst_groupcmd) {
			List<Group> lst_group = gcmd.getValues();

			for (Group group : lst_group) {
				// Only the first document of each group is read, which keeps the list to one
				// article per host.
				SolrDocument sd = group.getResult().get(0);
				docs.add(sd);
			}
		}

		double duration = (System.currentTimeMillis() - start) / 1000.0;
		log.info(String.format("fetchHeadlines took: %.2f seconds, %s items", duration, docs.size()));
		return docs;
	}

	/**
	 * Exact slug match limited to one row; returns null when nothing matches.
	 */
	public static CanaisAPI getSolrArticleBySlug(String slug, Map<String, CanaisAPI> partnersBySlug, Map<String, Categories> categoryList) {

		SolrQuery squery = new SolrQuery("*:*");

		squery.setFields(NewsSolrSearch.FIELDS);

		squery.addFilterQuery(String.format("Slug:%s", ClientUtils.escapeQueryChars(slug)));

		squery.setRows(1);

		SolrDocumentList docs = NewsSolrSearch.query(squery).getResults();

		CanaisAPI article = null;

		if (docs.size() > 0) {
			article = mapSolrToCanaisApi(docs.get(0), partnersBySlug, categoryList);
		}

		return article;
	}

	/**
	 * Builds an article from one Solr document; Url must be present because it is searched
	 * directly, and the body is shortened when the host is not allowed full content.
	 */
	public static CanaisAPI mapSolrToCanaisApi(SolrDocument doc, Map<String, CanaisAPI> partnersBySlug, Map<String, Categories> categoryList) {
		CanaisAPI article = new CanaisAPI();

		String host = (String) (doc.getFieldValue("Hostname"));
		String url = (String) (doc.getFieldValue("Url"));

		article.setId((String) (doc.getFieldValue("Id")));

		// Each of the two host patterns rewrites the absolute URL into a local path made of a
		// fixed prefix plus the text after that host; when neither is found, the article URL stays
		// unset.
		if (url.contains("noticias.sapo.pt/")) {
			article.setUrl("/noticias" + StringUtils.substringAfter(url, "noticias.sapo.pt"));
		}

		if (url.contains("www.sapo.pt/noticias/")) {
			article.setUrl("/noticias-sapo/artigo/" + StringUtils.substringAfter(url, "www.sapo.pt/noticias/"));
		}

		article.setSlug((String) (doc.getFieldValue("Slug")));
		article.setTitle((String) (doc.getFieldValue("Title")));
		article.setExcerpt((String) (doc.getFieldValue("Lead")));
		article.setContent((String) (doc.getFieldValue("Body")));

		// Editorial title and lead from the backoffice, when present, replace the indexed ones.
		if (doc.getFieldValue("Meta_S_Backoffice_Title") != null) {
			article.setTitle((String) (doc.getFieldValue("Meta_S_Backoffice_Title")));
		}

		if (doc.getFieldValue("Meta_S_Backoffice_Lead") != null) {
			article.setExcerpt((String) (doc.getFieldValue("Meta_S_Backoffice_Lead")));
		}

		// Categories and tags are trimmed and lowercased into sets, so entries differing only in
		// case or spacing collapse into one.
		Set<String> sane_categories = new HashSet<String>();

		Set<String> sane_topics = new HashSet<String>();

		sanitizeCategories(doc, sane_categories, "Categories");
		sanitizeCategories(doc, sane_topics, "Tags");

		String host_category = category(host);

		if (host_category != null) {

			// Articles without categories get the one deemed
			// appropriate by their host.

			if (sane_categories.isEmpty()) {
				sane_categories.add(host_category);
			}
		}

		// Any URL with "/opiniao" in its path is tagged as opinion, whether or not it already has
		// categories.
		if (url.contains("/opiniao")) {
			sane_categories.add("opinião");
		}

		Date pubDate = (Date) doc.getFieldValue("PublishDate");
		// Milliseconds are followed by a literal "000", producing a six-digit fraction; for
		// example .123 becomes .123000. A new formatter is made per call because SimpleDateFormat
		// keeps mutable state.
		article.setPublishDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'").format(pubDate));

		Date changeDate = (Date) doc.getFieldValue("ChangedDate");
		article.setUpdateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'").format(changeDate));

		List<Image> thumbnails = new ArrayList<Image>();

		// Highlight images are preferred; the general Images field is used only when cleaning
		// leaves no highlight image. Order follows HashSet iteration, not the index order.
		Set<String> saneContentImages = getSanePhotos(host, doc.getFieldValues("HighlightImages"));

		if (saneContentImages.isEmpty())
			saneContentImages = getSanePhotos(host, doc.getFieldValues("Images"));

		for (String imgItem : saneContentImages) {
			Image image = new Image();
			image.setUrl(imgItem);
			image.setOrigUrl(imgItem);
			thumbnails.add(image);
		}

		article.setThumbnail(thumbnails);

		String author = (String) doc.getFieldValue("Author");

		// Unknown hosts get a placeholder partner with id "0" and the document's Source as title.
		CanaisAPI partner = getPartnerByWebsite(host, partnersBySlug);

		if (partner == null) {
			partner = new CanaisAPI();
			partner.setId("0");
			partner.setTitle((String) doc.getFieldValue("Source"));
		}

		Metadata metadata = new Metadata();

		metadata.setFullContentAllowed(UtilsSolr.isFullContentAllowed(host));
		metadata.setWebsite(host);

		// The value "--" counts as no author, as do blank values.
		if (StringUtils.isNotBlank(author) && !"--".equals(author)) {
			metadata.setExternalAutor(author);
		}

		metadata.setOrigUrl((String) doc.getFieldValue("Url"));
		metadata.setFullPartner(partner);

		// Must follow setFullContentAllowed; getSummary strips HTML and keeps whole sentences
		// within a 250-character budget.
		if (!metadata.isFullContentAllowed()) {
			article.setContent(getSummary(article.getContent(), 250, true));
		}

		article.setMetadata(metadata);

		// Section names chosen by NaiveClassifier are resolved to Categories objects through
		// categoryList.
		Set<String> category = NaiveClassifier.assignSections(article, sane_categories, sane_topics,false);
		
		List<Categories> _lstCategories = new ArrayList<Categories>();
		
		for(String categoryStr: category) {
			_lstCategories.add(categoryList.get(categoryStr));
		}
		
		article.setCategories(_lstCategories);
		
		return article;

	}

	private static CanaisAPI getPartnerByWebsite(String website, Map<String, CanaisAPI> partnersBySlug) {
		for (Entry<String, CanaisAPI> entry : partnersBySlug.entrySet()) {
			if (StringUtils.equalsIgnoreCase(entry.getValue().getMetadata().getWebsite(), "http://" + website + "/")) {
				return entry.getValue();
			}
		}

		return null;
	}

	private static Set<String> getSanePhotos(String host, Collection<Object> photosHolder) {
		// Strips a three-digit by three-digit size suffix, so "_640x360.jpg" becomes ".jpg"; sizes
		// with other digit counts are left alone.
		Pattern rr_small = Pattern.compile("_\\d\\d\\dx\\d\\d\\d\\.jpg", Pattern.CASE_INSENSITIVE);

		Set<String> photoUrls = new HashSet<String>();

		if (photosHolder != null) {

			for (Object ophoto : photosHolder) {
				if (ophoto != null) {

					String sphoto = ophoto.toString();

					if (isValidPhotoUrl(sphoto)) {
						// For thumbnail-service URLs, the split "pic" query parameter is passed to
						// Url.dec and that result replaces the URL.
						if (sphoto.contains("thumbs.sapo.pt") || sphoto.contains("thumbs.web.sapo.io")) {
							String[] params = Url.getUrlParameters(sphoto);
							for (String param : params) {
								String[] param_parts = StringUtils.split(param, '=');
								String param_name = param_parts[0];
								if ("pic".equals(param_name)) {
									sphoto = Url.dec(param_parts);
								}
							}
						}

						// For this host the "tp" and "db" query parameters go through
						// Url.sanitizeQSParameters.
						if (sphoto.contains("publico.pt")) {
							sphoto = Url.sanitizeQSParameters(sphoto, "tp", "db");
						}

						if (sphoto.contains(".rr.pt")) {
							sphoto = rr_small.matcher(sphoto).replaceAll(".jpg");
						}

						// Decodes the URL, removes the phpThumb wrapper prefix, cuts everything
						// from the first '&', and collapses "icm//" into "icm/".
						if (sphoto.contains(".rtp.pt")) {
							sphoto = StringUtils.replace(Url.dec(sphoto), "/thumb/phpThumb.php?src=", "");
							sphoto = StringUtils.substringBefore(sphoto, "&");
							sphoto = StringUtils.replace(sphoto, "icm//", "icm/");
						}

						// Blank results are dropped, and the set collapses duplicate URLs produced
						// by the rewrites.
						if (StringUtils.isNotBlank(sphoto)) {
							photoUrls.add(sphoto);
						}
					}
				}
			}
		}

		// Filter out non-favorite photo URLs

		if ("observador.pt".equals(host)) {
			// One host prefers its wp-content images, every other host prefers "cdn." images;
			// "/users/" images are then preferred in a second pass.
			removeNonFavoriteUrl(photoUrls, "observador.pt/wp-content/");
		} else {
			removeNonFavoriteUrl(photoUrls, "cdn.");
		}

		removeNonFavoriteUrl(photoUrls, "/users/");

		return photoUrls;
	}

	private static boolean isValidPhotoUrl(String sphoto) {
		// Tokens are matched as plain case-insensitive substrings, so "img_100x100$" needs a
		// literal dollar sign; any URL not starting with "http" is also rejected.
		String invalid_photo_tokens[] = { "imgP.gif", "_default", "_icon", "user_", "/logo", "_logo", "logo_", "img_100x100$", "de-og.jpg", "_devices", "_registered", "expresso_200px.jpg", "1x1.gif", "blank.gif" };

		for (String token : invalid_photo_tokens) {
			if (StringUtils.containsIgnoreCase(sphoto, token)) {
				return false;
			}

			if (!sphoto.startsWith("http")) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Adds each non-null value of the field as trimmed lowercase text; a missing field leaves the
	 * set unchanged.
	 */
	private static void sanitizeCategories(SolrDocument sdoc, Set<String> saneCategories, String fieldName) {
		if (sdoc.getFieldValues(fieldName) != null) {

			for (Object ocat : sdoc.getFieldValues(fieldName)) {
				if (ocat != null) {
					saneCategories.add(ocat.toString().trim().toLowerCase());
				}
			}
		}
	}

	/**
	 * When at least one URL contains the token, every URL lacking it is removed; for example
	 * {x/cdn.a.jpg, y/b.jpg} with token "cdn." becomes {x/cdn.a.jpg}, while a set with no match
	 * stays intact.
	 */
	private static void removeNonFavoriteUrl(Set<String> photoUrls, String favoriteToken) {

		// Verify if there is at least one URL having 'favoriteToken'
		boolean hasFavoriteToken = hasToken(photoUrls, favoriteToken);

		if (!hasFavoriteToken) {
			return;
		}

		// Possible non-favorite URLs
		Set<String> nonTokenUrls = new HashSet<String>();
		for (String sphoto : photoUrls) {
			if (!sphoto.contains(favoriteToken)) {
				nonTokenUrls.add(sphoto);
			}
		}

		if (photoUrls.size() > nonTokenUrls.size()) {
			for (String u : nonTokenUrls) {
				photoUrls.remove(u);
			}
		}
	}

	private static boolean hasToken(Set<String> photoUrls, String token) {
		for (String sphoto : photoUrls) {
			if (sphoto.contains(token)) {
				return true;
			}
		}

		return false;
	}

	public static final boolean isFullContentAllowed(String host) {
		return UtilsSolr.full_content.contains(host);
	}

	/**
	 * Returns null for hosts missing from host2section.
	 */
	public static final String category(String host) {
		return host2section.get(host);
	}

	/**
	 * HTML is stripped before measuring, so tags do not count toward maxLength.
	 */
	public static String getSummary(String text, int maxLength, boolean removeTags) {
		if (removeTags && text != null) {
			text = HtmlStripper.strip(text);
		}

		return getSummary(text, maxLength);
	}

	/**
	 * Collects whole sentences while the total stays within maxLength, yet always keeps the first
	 * sentence even when it alone is longer. Text after the last terminator is dropped, so text
	 * with no terminator returns an empty string. Example: "Ab. Cd." with maxLength 5 keeps "Ab."
	 * and stops at " Cd." because 3 + 4 exceeds 5.
	 */
	public static String getSummary(String text, int maxLength) {
		if (StringUtils.isBlank(text)) {
			return "";
		}

		char chars[] = text.toCharArray();

		// total is the last index, so the j < total check keeps chars[j + 1] in bounds.
		int total = chars.length - 1;

		StringBuilder lead = new StringBuilder();
		StringBuilder paragraph = new StringBuilder();

		char next;
		int j = 0;
		for (char c : chars) {
			if ((c == '.') || (c == '\n') || (c == '?') || (c == '!')) {
				paragraph.append(c);

				if ((paragraph.length() + lead.length()) > maxLength && lead.length() > 0)
					break;

				// A '.', '?' or '!' followed by anything but a space, such as the point in "3.5",
				// stays inside the current sentence; a terminator at index 0 or at the very end
				// always closes it.
				if (j < total && j > 0) {
					next = chars[j + 1];
					// not a sentence end, e.g. a decimal point
					if ((c != '\n') && (next != ' ')) {
						++j;
						continue;
					}
				}

				lead.append(paragraph.toString());
				paragraph.delete(0, paragraph.length());
			} else {
				paragraph.append(c);
			}

			++j;
		}

		return lead.toString();

	}

	/**
	 * Maps up to 100 grouped headlines, at most one per host, into articles in headline order.
	 */
	public static List<CanaisAPI> getPanorama360(Map<String, CanaisAPI> partnersBySlug, Map<String, Categories> categoryList) {

		Set<String> excludeUrls = new HashSet<String>();
		
		excludeUrls.addAll(new HashSet<String>());

		SolrDocumentList headlines = fetchHeadlines(100, excludeUrls);

		List<CanaisAPI> _articleList = new ArrayList<CanaisAPI>();

		for (int i = 0; i < headlines.size(); i++) {

			CanaisAPI article = mapSolrToCanaisApi(headlines.get(i), partnersBySlug, categoryList);
			_articleList.add(article);
		}

		return _articleList;
	}

	/**
	 * Asks the news backend for items whose URL equals the slug; "%%22" becomes the literal "%22"
	 * around the value, and the first result is mapped, or null when none comes back.
	 */
	public static CanaisAPI getArticleBySlug(String slug) {

		HttpClient ht = new HttpClient();

		String requestUrl = String.format("http://news-backend.example/News/GetNewsList?token=YOUR_API_TOKEN&filter=URL+eq+%%22%s%%22", slug);

		News[] _newsResult = ht.doHttpGetNews(requestUrl);

		log.info("BACKEND REQUEST for slug: " + slug);

		CanaisAPI _article = new CanaisAPI();

		if (_newsResult != null && _newsResult.length > 0) {

			_article.setTitle(_newsResult[0].getTitle());
			_article.setExcerpt(_newsResult[0].getLead());
			_article.setContent(_newsResult[0].getBody());

			String _pubDate = null;
			try {
				// Reformats the backend timestamp and appends ".000000" to match the six-digit
				// fraction from mapSolrToCanaisApi; if parsing fails the stack trace is printed
				// and both dates are left null.
				_pubDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt")).format(new SimpleDateFormat("yyyy-MM-dd'T'k:m:sss").parse(_newsResult[0].getDateTime())) + ".000000";
			} catch (ParseException e) {
				e.printStackTrace();
			}

			_article.setPublishDate(_pubDate);
			_article.setUpdateDate(_pubDate);

			// Thumbnails are set only when the backend returns a photo list; each photo URL serves
			// as both current and original URL.
			if (_newsResult[0].getPhotos() != null) {
				List<Image> thumbnails = new ArrayList<Image>();

				for (Photos photo : _newsResult[0].getPhotos()) {
					Image image = new Image();
					image.setUrl(photo.getUrl());
					image.setOrigUrl(photo.getUrl());

					thumbnails.add(image);
				}

				_article.setThumbnail(thumbnails);

			}

			_article.setMetadata(new Metadata());
			_article.setUrl("/noticias" + StringUtils.substringAfter(_newsResult[0].getUrl(), "noticias.sapo.pt"));

			return _article;
		}

		return null;

	}

}
