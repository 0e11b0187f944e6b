/*
 * Prepares one page block for rendering by filling its attributes with the data its type needs.
 * The four prepareBlocks overloads all end in the eight-argument version, which supplies empty
 * maps and lists for any argument the caller leaves out. That version re-keys the partner, author
 * and sponsor maps by id, shortens the block name and resolves the block sponsor. It then builds
 * and enriches the highlight list, fetching movies, galleries, multimedia and related articles
 * over HTTP. Finally one type-specific branch loads extra content. Every enriched article is
 * appended to the caller-owned articlesOnHighlights list, which is the only output besides the
 * returned block.
 */
package pt.sapo.sapofe.db.tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.Attribute;
import pt.sapo.sapofe.api.AuthorRole;
import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.api.Categories;
import pt.sapo.sapofe.api.ContentInfo;
import pt.sapo.sapofe.api.Metadata;
import pt.sapo.sapofe.api.Multimedia;
import pt.sapo.sapofe.api.Newspaper;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsStructuredApi;
import pt.sapo.sapofe.api.sapoexperience.ExperienceApi;
import pt.sapo.sapofe.api.sapovideos.Video;
import pt.sapo.sapofe.api.shopk.ListProductShopkAPI;
import pt.sapo.sapofe.api.social.InstagramAPI;
import pt.sapo.sapofe.api.tap.Promotion;
import pt.sapo.sapofe.api.tap.TapAPI;
import pt.sapo.sapofe.db.tools.blocks.D4B;
import pt.sapo.sapofe.db.tools.blocks.ExternalLinks;
import pt.sapo.sapofe.db.tools.blocks.Hello;
import pt.sapo.sapofe.db.tools.blocks.LatestArticles;
import pt.sapo.sapofe.db.tools.blocks.LiveChat;
import pt.sapo.sapofe.db.tools.blocks.Today;
import pt.sapo.sapofe.db.tools.homepage.NoticiasUtils;
import pt.sapo.sapofe.db.tools.sapo24.Newspapers;
import pt.sapo.sapofe.db.tools.sapo24.UtilsSolr;
import pt.sapo.sapofe.db.tools.sapodesporto.SportApiHandler;
import pt.sapo.sapofe.db.tools.sapodesporto.UtilsSports;
import pt.sapo.sapofe.db.tools.sapopesquisa.UtilsPesquisa;
import pt.sapo.sapofe.db.tools.shopk.ShopkApiHandler;
import pt.sapo.sapofe.db.tools.social.SocialApiHandler;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;
import pt.sapo.sapofe.tools.sapoexperience.ExperienceHttpClient;
import pt.sapo.sapofe.tools.tap.TapHttpClient;

/**
 * Stateless holder of static helpers. The only shared state is the logger and the base URL and key
 * of the content API, which are read from Constants.properties once when the class loads.
 */
public class BlockPages {
	
	protected static Logger log = LoggerFactory.getLogger(BlockPages.class);
	
	/**
	 * Base of every content API request in this class: each request formats a path template from
	 * the properties and appends it to this prefix.
	 */
	protected static String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto")
			+ Constants.properties.getProperty("api.canais.host");
	/**
	 * Passed as a format argument into each path template. Its position among the arguments
	 * differs between templates, and the playlists branch masks it in the request log.
	 */
	protected static String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key");
	
	/**
	 * Convenience entry point with no sponsor map and no highlight collector. Sponsor ids
	 * therefore resolve to null, and the collected articles go into a throwaway list that the
	 * caller never sees.
	 */
	public static Block prepareBlocks(Block block, Map<String, Categories> categoryList, Map<String, CanaisAPI> partnersBySlug, Map<String, CanaisAPI> authorsBySlug) {

		List<CanaisAPI> _articlesOnBlockPage = new ArrayList<CanaisAPI>();
		Map<String, CanaisAPI> _sponsorsBySlug = new HashMap<String, CanaisAPI>();

		return prepareBlocks(block, categoryList, partnersBySlug, authorsBySlug, _sponsorsBySlug, _articlesOnBlockPage);
	}
	
	/**
	 * Same as the shortest overload, but sponsor ids resolve against the caller's map. Collected
	 * articles are still discarded.
	 */
	public static Block prepareBlocks(Block block, Map<String, Categories> categoryList, Map<String, CanaisAPI> partnersBySlug, Map<String, CanaisAPI> authorsBySlug, Map<String, CanaisAPI> sponsorsBySlug) {
		
		List<CanaisAPI> _articlesOnBlockPage = new ArrayList<CanaisAPI>();
		
		return prepareBlocks(block, categoryList, partnersBySlug, authorsBySlug, sponsorsBySlug, _articlesOnBlockPage);
	}
	
	/**
	 * Supplies empty author-role and generic-list maps. With an empty role map, authors keep their
	 * existing role. With no "evaluations" entry, fact_check highlights only get the plain
	 * fact-check class and the radar branch has no evaluation list to look through.
	 */
	public static Block prepareBlocks(Block block, Map<String, Categories> categoryList, Map<String, CanaisAPI> partnersBySlug, Map<String, CanaisAPI> authorsBySlug, Map<String, CanaisAPI> sponsorsBySlug, List<CanaisAPI> articlesOnHighlights) {
		
		return prepareBlocks(block, categoryList, partnersBySlug, authorsBySlug, sponsorsBySlug, articlesOnHighlights, new HashMap<String, CanaisAPI>(), new HashMap<String, List<CanaisAPI>>());
		
	}
	
	/**
	 * Mutates the given block in place and returns it, except for the delegating branches
	 * (latest_articles_by_type, today, livechat, d4b-*, hello, things-we-like), which return the
	 * object built by their helper. The partner, author and sponsor maps must be keyed by slug,
	 * because they are re-keyed by each value's id here. _mapGenericListCanaisApi is read only
	 * through its "evaluations" key.
	 */
	public static Block prepareBlocks(Block block, Map<String, Categories> categoryList, Map<String, CanaisAPI> partnersBySlug, Map<String, CanaisAPI> authorsBySlug, Map<String, CanaisAPI> sponsorsBySlug, List<CanaisAPI> articlesOnHighlights, Map<String, CanaisAPI> authorsRolesBySlug, Map<String, List<CanaisAPI>> _mapGenericListCanaisApi) {
		
		log.info("\tBLOCK TYPE: " + block.getType());
		
		// Post metadata refers to partners, authors and sponsors by id, while callers hold them by
		// slug, so lookups below use these id-keyed copies. If two entries share an id, the one
		// iterated last wins.
		Map<String, CanaisAPI> partnersById = getListOrderById(partnersBySlug);
		Map<String, CanaisAPI> authorsById = getListOrderById(authorsBySlug);
		Map<String, CanaisAPI> sponsorsById = getListOrderById(sponsorsBySlug);
		
		// Keeps only the text after the last hyphen, so a name like "home-3-highlights" becomes
		// "highlights". A name without a hyphen is left unchanged.
		String[] _blockPos = block.getName().split("-");
		if (_blockPos.length > 1) {
			block.setName(_blockPos[_blockPos.length - 1]);				
		}
		
		// An id that is missing from the sponsor map yields a null fullSponsor rather than an
		// error.
		if (block.getAttributes() != null && block.getAttributes().getSponsorId() != null && !StringUtils.isEmpty(block.getAttributes().getSponsorId())) {
			block.getAttributes().setFullSponsor(sponsorsById.get(block.getAttributes().getSponsorId()));
		}
		
		
		// One client instance serves every request made during this call. All requests run
		// sequentially on the calling thread.
		HttpClient ht = new HttpClient();
		
		/********** Prepare Highlights ************/
		
		if (block.getAttributes() != null && block.getAttributes().getLstRet() != null && block.getAttributes().getLstRet().size() > 0) {
			
			// Converts the raw attribute entries into highlight objects and replaces any highlight
			// list the block already had. Each highlight gets the type "highlight", which is
			// overwritten later if its highlighted post carries a type.
			List<CanaisAPI> _lstHighlights = new ArrayList<CanaisAPI>();
			for (Attribute _highlightAttr : block.getAttributes().getLstRet()) {
				
				CanaisAPI _highlight = new CanaisAPI();
				
				_highlight.setTitle(_highlightAttr.getTitle());
				_highlight.setUrl(_highlightAttr.getLink());
				// Only links that contain "/artigos/" get a slug. For example,
				// "/artigos/meu-artigo?x=1" yields "meu-artigo" through getSlugFromPath.
				if (_highlightAttr.getLink() != null && _highlightAttr.getLink().contains("/artigos/")) {
					_highlight.setSlug(getSlugFromPath(_highlightAttr.getLink()));
				}
				_highlight.setType("highlight");
				_highlight.setThumb(_highlightAttr.getImage());
				_highlight.setExcerpt(_highlightAttr.getText());
				_highlight.setDescription(_highlightAttr.getSubject());
				_highlight.setPreTitle(_highlightAttr.getSubject());
				_highlight.setPosTitle(_highlight.getPosTitle());
				_highlight.setMultimedia(_highlightAttr.getMultimedia());
				
				// A fresh Metadata is required because the enrichment loop below calls
				// getMetadata() on every highlight without a null check.
				_highlight.setMetadata(new Metadata());
				
				if (!StringUtils.isEmpty(_highlightAttr.getPartner())) {
					// The partner is a stub that holds only the title typed in the attribute. It
					// is not resolved against the partner map.
					CanaisAPI fullPartner = new CanaisAPI();
					fullPartner.setTitle(_highlightAttr.getPartner());
					_highlight.getMetadata().setFullPartner(fullPartner);
				}
				
				_lstHighlights.add(_highlight);
			}
			block.getAttributes().setHighlights(_lstHighlights);
		}
		
		
		if (block.getAttributes() != null && block.getAttributes().getHighlights() != null && block.getAttributes().getHighlights().size() > 0) {
			
			for (CanaisAPI highlights : block.getAttributes().getHighlights()) {
				
				// Guarantees a highlighted post, so the steps below can dereference it. The empty
				// placeholder has a null id and a null type, so it passes the type check below and
				// is later filled from the highlight itself.
				if (highlights.getMetadata().getHighlightedPost() == null) {
					highlights.getMetadata().setHighlightedPost(new CanaisAPI());
				}
				
				// Stop at the first highlighted post whose type is not handled here
				if (highlights.getMetadata() != null && highlights.getMetadata().getHighlightedPost() != null 
						&& highlights.getMetadata().getHighlightedPost().getType() != null
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("post")
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("movie_review") 
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("dossier") 
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("photo_gallery")
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("hotel")
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("restaurant")
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("attraction")
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("movie")
						&& !highlights.getMetadata().getHighlightedPost().getType().equals("fact_check"))
					break;
				
				// Placeholder posts have a null type and skip every type-specific step. A "movie"
				// post is fetched again by slug, using the slug then the key as format arguments.
				// The same result object is stored on both the post metadata and the highlight
				// metadata.
				if (highlights.getMetadata().getHighlightedPost() != null && highlights.getMetadata().getHighlightedPost().getType() != null && highlights.getMetadata().getHighlightedPost().getType().equals("movie")) {
					
					String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getmoviebyslug.path"), highlights.getMetadata().getHighlightedPost().getSlug(), CANAIS_API_KEY);
					
					CanaisAPI _resultMovie = ht.doHttpGetCanaisAPI(_requestUrl);
					highlights.getMetadata().getHighlightedPost().getMetadata().setMovie(_resultMovie);
					highlights.getMetadata().setMovie(_resultMovie);
				}
				
				// A photo_gallery post is its own gallery, so its id becomes the gallery id and
				// its multimedia is flagged as a gallery. The highlight then shares that same
				// Multimedia object, so later changes to one show in both.
				if (highlights != null && highlights.getMetadata() != null && highlights.getMetadata().getHighlightedPost() != null && highlights.getMetadata().getHighlightedPost().getType() != null && highlights.getMetadata().getHighlightedPost().getType().equals("photo_gallery")) {
					
					Metadata metadata = highlights.getMetadata().getHighlightedPost().getMetadata();
					if (metadata == null) 
						metadata = new Metadata();
					metadata.setPhotoGalleryId(highlights.getMetadata().getHighlightedPost().getId());
					highlights.getMetadata().getHighlightedPost().setMetadata(metadata);
					
					Multimedia multimedia = highlights.getMetadata().getHighlightedPost().getMultimedia();
					if (multimedia == null)
						multimedia = new Multimedia();
					multimedia.setPhotoGallery(true);
					highlights.getMetadata().getHighlightedPost().setMultimedia(multimedia);
					
					highlights.setMultimedia(highlights.getMetadata().getHighlightedPost().getMultimedia());
				}
				
				// Resolve excerpt
				if (StringUtils.isEmpty(highlights.getExcerpt())) {
					// If the highlight has no excerpt, it takes the post's excerpt. If neither has
					// one, the post's excerpt is overwritten with the highlight's empty value so
					// the two match.
					if (!StringUtils.isEmpty(highlights.getMetadata().getHighlightedPost().getExcerpt()) && StringUtils.isEmpty(highlights.getExcerpt())) {
						highlights.setExcerpt(highlights.getMetadata().getHighlightedPost().getExcerpt());
					}
					if (StringUtils.isEmpty(highlights.getExcerpt())) {
						highlights.getMetadata().getHighlightedPost().setExcerpt(highlights.getExcerpt());
					}
				}
				
				// Copies the gallery id up to the highlight. This includes the id just set for
				// photo_gallery posts, and it is what the gallery fetch below keys on.
				if (highlights.getMetadata().getHighlightedPost() != null && highlights.getMetadata().getHighlightedPost().getMetadata() != null) {
					highlights.getMetadata().setPhotoGalleryId(highlights.getMetadata().getHighlightedPost().getMetadata().getPhotoGalleryId());
				}
				
				if (highlights.getMetadata().getHighlightedPost()!=null && highlights.getMetadata().getHighlightedPost().getPublishDate()!=null) {
					highlights.setPublishDate(highlights.getMetadata().getHighlightedPost().getPublishDate());
				}
				
					// Absolute URLs are treated as external links
					if (highlights.getUrl() != null && highlights.getUrl().startsWith("http")) {
						// startsWith("http") also matches "https", so secure absolute links are
						// treated as external too.
						highlights.getMetadata().setExternalLink(highlights.getUrl());
					}
				
				if (highlights.getMetadata().getHighlightedPost().getEmbeds() != null) {
					highlights.setEmbeds(highlights.getMetadata().getHighlightedPost().getEmbeds());
				}
				
				// The boolean flag on the post becomes the string "true" on the highlight. A false
				// value leaves the highlight's onGoing untouched.
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().isOnGoing()) {
					highlights.getMetadata().setOnGoing("true");
				}
				
				// From here the highlight reports the post's type, for example "photo_gallery",
				// instead of "highlight".
				if (highlights.getMetadata().getHighlightedPost().getType() != null) {
					highlights.setType(highlights.getMetadata().getHighlightedPost().getType());
				}
				
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getArticleType() != null) {
					highlights.getMetadata().setArticleTypeString(highlights.getMetadata().getHighlightedPost().getMetadata().getArticleType());
				}
				
				if (highlights.getMetadata().getHighlightedPost().getContentInfo() != null) {
					highlights.setContentInfo(highlights.getMetadata().getHighlightedPost().getContentInfo());
				}
				
				// Replaces the post's category stubs with full entries from categoryList and drops
				// unknown slugs. For example, a post tagged [a, b] where only "a" is known ends up
				// with [a].
				if (highlights.getMetadata().getHighlightedPost().getCategories() != null && highlights.getMetadata().getHighlightedPost().getCategories().size() > 0) {
					List<Categories> _lstCategory = new ArrayList<Categories>();
					for(Categories category : highlights.getMetadata().getHighlightedPost().getCategories()) {
						if (categoryList.get(category.getSlug()) != null)
							_lstCategory.add(categoryList.get(category.getSlug()));
					}
					highlights.getMetadata().getHighlightedPost().setCategories(_lstCategory);
					highlights.setCategories(_lstCategory);
				}
				// Runs even when the block above did not, so the highlight's categories always
				// mirror the post's, including null.
				highlights.setCategories(highlights.getMetadata().getHighlightedPost().getCategories());
				
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getPartnerId() != null) {
					// The post's partner is resolved by id, and the highlight reuses the same
					// object. An unknown id sets null on both.
					highlights.getMetadata().getHighlightedPost().getMetadata().setFullPartner(partnersById.get(highlights.getMetadata().getHighlightedPost().getMetadata().getPartnerId()));
					highlights.getMetadata().setFullPartner(highlights.getMetadata().getHighlightedPost().getMetadata().getFullPartner());
				}
				
				// Authors resolved by id keep their positions in the list. An id missing from the
				// map adds a null entry rather than being skipped.
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsId() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsId().size() > 0) {
					List<CanaisAPI> _lstAuthors = new ArrayList<CanaisAPI>();
					for (int i=0; i<highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsId().size(); i++) {
						_lstAuthors.add(authorsById.get(highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsId().get(i)));
					}
					highlights.getMetadata().setFullAuthors(_lstAuthors);
					highlights.getMetadata().getHighlightedPost().getMetadata().setFullAuthors(_lstAuthors);
				}
				
				// When role assignments exist, they replace the list built just above. Each author
				// is cloned through serialization, so the role set here does not leak into the
				// shared author map or into other highlights. An unknown author id clones to null
				// and is added as null.
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsRole() != null && !highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsRole().isEmpty()) {
					List<CanaisAPI> _lstAuthors = new ArrayList<CanaisAPI>();
					for (AuthorRole authorRole : highlights.getMetadata().getHighlightedPost().getMetadata().getAuthorsRole()) {
						CanaisAPI author = SerializationUtils.clone(authorsById.get(authorRole.getAuthorId()));
						if (author != null && authorsRolesBySlug != null && !authorsRolesBySlug.isEmpty())
							author.getMetadata().setRole(authorsRolesBySlug.get(authorRole.getRoleSlug()));
						_lstAuthors.add(author);
					}
					highlights.getMetadata().setFullAuthors(_lstAuthors);
					highlights.getMetadata().getHighlightedPost().getMetadata().setFullAuthors(_lstAuthors);
				}
				
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getSponsorId() != null) {
					// The sponsor id and the resolved sponsor are both copied to the highlight. An
					// unknown id gives a null fullSponsor on both.
					highlights.getMetadata().getHighlightedPost().getMetadata().setFullSponsor(sponsorsById.get(highlights.getMetadata().getHighlightedPost().getMetadata().getSponsorId()));
					highlights.getMetadata().setSponsorId(highlights.getMetadata().getHighlightedPost().getMetadata().getSponsorId());
					highlights.getMetadata().setFullSponsor(highlights.getMetadata().getHighlightedPost().getMetadata().getFullSponsor());
				}
				
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getDossiers() != null) {
					highlights.getMetadata().setDossiers(highlights.getMetadata().getHighlightedPost().getMetadata().getDossiers());
				}
				
				
				
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getPreTitle() != null) {
					highlights.getMetadata().setPreTitle(highlights.getMetadata().getHighlightedPost().getMetadata().getPreTitle());
				}
				
				if (highlights.getMetadata().getHighlightedPost().getMultimedia() != null) {
					// Overrides any multimedia taken from the attribute, which is why the
					// photo_gallery step above flags the post's object rather than the
					// highlight's.
					highlights.setMultimedia(highlights.getMetadata().getHighlightedPost().getMultimedia());
				}
				
				// Load the full photo gallery when the post has no photo gallery embed
				
				if (highlights.getMetadata().getHighlightedPost() != null && highlights.getMetadata().getHighlightedPost().getEmbeds() != null 
				        && (highlights.getMetadata().getHighlightedPost().getEmbeds().size() <= 0 || !highlights.getMetadata().getHighlightedPost().getEmbeds().get(0).getLstEmbed().containsKey("photo-gallery")) 
						&& !StringUtils.isEmpty(highlights.getMetadata().getHighlightedPost().getMetadata().getPhotoGalleryId())) {
					
					// Reached only when the post's embeds are non-null and either empty or the
					// first embed's map lacks a "photo-gallery" key, and the post has a gallery
					// id. Only the first embed is examined. The fetched gallery is stored even
					// when the request yields null.
					String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getgallery.path"), highlights.getMetadata().getHighlightedPost().getMetadata().getPhotoGalleryId(), CANAIS_API_KEY);
					
					CanaisAPI _resultGallery = ht.doHttpGetCanaisAPI(_requestUrl);
					
					highlights.getMetadata().getHighlightedPost().getMetadata().setFullPhotoGallery(_resultGallery);
					
				}
				
				// Skipped when a video gallery is already present. The response is kept only if it
				// lists at least one video, so an empty gallery leaves the field null and the next
				// call fetches it again.
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && !StringUtils.isEmpty(highlights.getMetadata().getHighlightedPost().getMetadata().getVideoGalleryId()) && highlights.getMetadata().getHighlightedPost().getMetadata().getFullVideoGallery() == null) {
					
					String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getvideogallery.path"), highlights.getMetadata().getHighlightedPost().getMetadata().getVideoGalleryId(), CANAIS_API_KEY);
					
					CanaisAPI _resultVideoGallery = ht.doHttpGetCanaisAPI(_requestUrl);
					
					if (_resultVideoGallery != null && _resultVideoGallery.getMetadata() != null && _resultVideoGallery.getMetadata().getVideos() != null && _resultVideoGallery.getMetadata().getVideos().size() > 0) {
						highlights.getMetadata().getHighlightedPost().getMetadata().setFullVideoGallery(_resultVideoGallery.getMetadata().getVideos());
					}
				}
				
				// One request per related id, in the stored order. Null responses are skipped, so
				// the list can be shorter than the id list. The post and the highlight share the
				// same list object.
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getRelatedArticlesIds() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getRelatedArticlesIds().size() > 0) {
					
					List<CanaisAPI> _lstRelated = new ArrayList<CanaisAPI>();
					for (String postId : highlights.getMetadata().getHighlightedPost().getMetadata().getRelatedArticlesIds()) {
						
						String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), postId, CANAIS_API_KEY);
						
						CanaisAPI _resultCanaisPageRelated = ht.doHttpGetCanaisAPI(_requestUrl);
						
						if (_resultCanaisPageRelated != null) {
							if (!StringUtils.isEmpty(_resultCanaisPageRelated.getMetadata().getPartnerId())) {
								_resultCanaisPageRelated.getMetadata().setFullPartner(partnersById.get(_resultCanaisPageRelated.getMetadata().getPartnerId()));
							}
							_lstRelated.add(_resultCanaisPageRelated);
						}
					}
					
					highlights.getMetadata().getHighlightedPost().getMetadata().setFullRelatedArticles(_lstRelated);
					highlights.getMetadata().setFullRelatedArticles(_lstRelated);
				}
				
				
				/********* Fill an empty highlighted post from the highlight itself **********/
				
				if (highlights.getMetadata().getHighlightedPost().getId() == null) {
					// Runs after all enrichment, so a placeholder post gets stub values rather
					// than fetched data. Note that its excerpt comes from the highlight metadata's
					// subject, not from the highlight's excerpt.
					highlights.getMetadata().getHighlightedPost().setId(highlights.getId());
					highlights.getMetadata().getHighlightedPost().setUrl(highlights.getUrl());
					highlights.getMetadata().getHighlightedPost().setSlug(highlights.getSlug());
					highlights.getMetadata().getHighlightedPost().setTitle(highlights.getTitle());
					highlights.getMetadata().getHighlightedPost().setExcerpt(highlights.getMetadata().getSubject());
					highlights.getMetadata().getHighlightedPost().setThumb(highlights.getThumb());
				}
				
				// Builds the CSS class from the existing extra class. For example, with an
				// evaluation whose slug is "false", " fact-check evaluation evaluation-false" is
				// appended. Without a matching evaluation, only " fact-check" is appended.
				if (highlights.getMetadata().getHighlightedPost().getType() != null && highlights.getMetadata().getHighlightedPost().getType().equals("fact_check")) {
					
					String extraClassCss = highlights.getMetadata().getExtraClass();
					extraClassCss += " fact-check";
					
					List<CanaisAPI> evaluationLst = _mapGenericListCanaisApi.get("evaluations");
					
					if (evaluationLst != null && highlights.getMetadata().getHighlightedPost().getMetadata() != null && !StringUtils.isEmpty(highlights.getMetadata().getHighlightedPost().getMetadata().getEvaluationId())) {
						
						// The search does not stop at the first match, so if ids repeat, the last
						// matching evaluation wins.
						CanaisAPI evaluationObj = null;
						for (CanaisAPI evaluation :evaluationLst) {
							if (evaluation.getId().equals(highlights.getMetadata().getHighlightedPost().getMetadata().getEvaluationId())) {
								evaluationObj = evaluation;
							}
						}
						
						if (evaluationObj != null) {
							extraClassCss += " evaluation";
							extraClassCss += " evaluation-" + evaluationObj.getSlug();
						}
					}
					
					
					highlights.getMetadata().setExtraClass(extraClassCss);
				}
				
				
				
				if (highlights.getMetadata().getHighlightedPost().getMetadata() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getArticleType() != null)  {
					
					if (highlights.getMetadata().getHighlightedPost().getMetadata().getArticleType().equals("AUDIO")) {
						// The audio fetch runs only when its path property exists, the post has a
						// multimedia id and nothing is cached yet. This template takes the key
						// before the id, and the first returned item is used.
						if (Constants.properties.getProperty("api.canais.getmultimedia.path", null) != null && !StringUtils.isEmpty(highlights.getMetadata().getHighlightedPost().getMetadata().getMultimedia()) && highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia() == null) {
							
							String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getmultimedia.path"), CANAIS_API_KEY, highlights.getMetadata().getHighlightedPost().getMetadata().getMultimedia());
							
							CanaisListAPI result = ht.doHttpGetCanaisListAPI(_requestUrl);
							
							if (result != null && result.getItems() != null && !result.getItems().isEmpty()) {
								highlights.getMetadata().getHighlightedPost().getMetadata().setFullMultimedia(result.getItems().get(0));
							}
						
							highlights.getMetadata().setFullMultimedia(highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia());
							// Both levels get a Multimedia object, created if missing, and both
							// are flagged as audio even when the fetch returned nothing.
							highlights.getMetadata().getHighlightedPost().setMultimedia(highlights.getMetadata().getHighlightedPost().getMultimedia() == null ? new Multimedia() : highlights.getMetadata().getHighlightedPost().getMultimedia());
							highlights.setMultimedia(highlights.getMultimedia() == null ? new Multimedia() : highlights.getMultimedia());
							highlights.getMetadata().getHighlightedPost().getMultimedia().setAudio(true);
							highlights.getMultimedia().setAudio(true);
							if (highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia().getDynamicData() != null && highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia().getDynamicData().getMapString() != null && !highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia().getDynamicData().getMapString().isEmpty()) {
								// The duration is read from the map key spelled "audio_lenght_sec"
								// and parsed with Long.valueOf, so "125" becomes 125 seconds on
								// both content infos. A non-numeric value throws
								// NumberFormatException.
								if (highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia().getDynamicData().getMapString().get("audio_lenght_sec") != null) {
									if (highlights.getMetadata().getHighlightedPost().getContentInfo() == null)
										highlights.getMetadata().getHighlightedPost().setContentInfo(new ContentInfo());
									if (highlights.getContentInfo() == null)
										highlights.setContentInfo(new ContentInfo());
									highlights.getMetadata().getHighlightedPost().getContentInfo().setDurationAudioSeconds(Long.valueOf(highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia().getDynamicData().getMapString().get("audio_lenght_sec")));
									highlights.getContentInfo().setDurationAudioSeconds(Long.valueOf(highlights.getMetadata().getHighlightedPost().getMetadata().getFullMultimedia().getDynamicData().getMapString().get("audio_lenght_sec")));
								}
							}
						}
					} else  if (highlights.getMetadata().getHighlightedPost().getMetadata().getArticleType().equals("PHOTOGALLERY")) {
						System.out.println("PHOTOGALLERY STUFF");
						// The gallery may already have been loaded by the embed check above. Here
						// it is fetched only if still missing, and it is fetched even when the
						// gallery id is empty.
						if (highlights.getMetadata().getHighlightedPost().getMetadata().getFullPhotoGallery() == null) {
							String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getgallery.path"), highlights.getMetadata().getHighlightedPost().getMetadata().getPhotoGalleryId(), CANAIS_API_KEY);
							
							CanaisAPI _resultGallery = ht.doHttpGetCanaisAPI(_requestUrl);
							
							highlights.getMetadata().getHighlightedPost().getMetadata().setFullPhotoGallery(_resultGallery);
							
						}
							
						highlights.getMetadata().setFullPhotoGallery(highlights.getMetadata().getHighlightedPost().getMetadata().getFullPhotoGallery());
						
						if (highlights.getMetadata().getFullPhotoGallery() != null && highlights.getMetadata().getFullPhotoGallery().getMetadata() != null && highlights.getMetadata().getFullPhotoGallery().getMetadata().getPhotos() != null) {
							if (highlights.getContentInfo() == null) {
								highlights.setContentInfo(new ContentInfo());
							}
							// The photo count comes from the loaded gallery. For example, a
							// gallery with 12 photos sets totalPhotos to 12 on the highlight.
							highlights.getContentInfo().setTotalPhotos(highlights.getMetadata().getFullPhotoGallery().getMetadata().getPhotos().size());
						}
					}
				}
				
				// Only highlights processed before any type-check break reach this point, so those
				// after the break are neither enriched nor collected.
				articlesOnHighlights.add(highlights.getMetadata().getHighlightedPost());
			}
		}
		
		
		/********** Prepare type = latest_articles ************/
		if (block.getType().equals("latest_articles")) {
			
			// The branches below form one else-if chain, so only the first matching condition runs
			// and their order decides precedence. This branch takes 20 articles using a fixed
			// range expression in place of a category slug. Unlike latest_and_highlights, it does
			// not add them to articlesOnHighlights.
			Map<String, List<CanaisAPI>> _highlightsCategory = new HashMap<String, List<CanaisAPI>>();
			
			// Latest articles
			List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug("[*+TO+*]", 20);
			
			List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
			
			for (CanaisAPI _article : _lstArticles) {
				
				if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
					_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
				}
				
				// Copies the tag taxonomy into the article's tags field so templates can read it
				// directly.
				_article.setTags(_article.getTaxonomies().getTag());
				lstArticles.add(_article);
			}
			
			_highlightsCategory.put("latest", lstArticles);
			
			// Override block structure
			block.getAttributes().setHighlightsCategory(_highlightsCategory);
		}
		
		
		/********** Prepare type = highlights (placeholder-type = category-tabs) ***********/
		else if (block.getType().equals("highlights") && block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("category-tabs")) {
			// Each highlight's URL is used as a category slug. Its 10 latest articles are stored
			// as that highlight's related articles, and highlights with an empty URL are left as
			// they are.
			if (block.getAttributes().getHighlights() != null && !block.getAttributes().getHighlights().isEmpty()) {
				for (CanaisAPI categoryObj : block.getAttributes().getHighlights()) {
					if (!StringUtils.isEmpty(categoryObj.getUrl())) {
						List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug(categoryObj.getUrl(), 10);
						categoryObj.getMetadata().setFullRelatedArticles(_lstArticles);
					}
				}
			}
		}
		
		
		/********** Prepare type = panorama ***********/
		else if (block.getType().equals("panorama")) {
			// The panorama list replaces the highlights built above.
			List<CanaisAPI> _articleList = UtilsSolr.getPanorama360(partnersBySlug, categoryList);
			block.getAttributes().setHighlights(_articleList);
		}
		
		/********** Prepare type = one_highlight_with_related ***********/
		else if (block.getType().equals("one_highlight_with_related")) {
			
			// The main post is fetched by id, and its partner and categories are resolved. Unknown
			// category slugs add null entries here instead of being dropped. The post is both
			// collected and set as the main highlight.
			if (block.getAttributes().getMain() != null && !StringUtils.isEmpty(block.getAttributes().getMain().getPostId())) {
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), block.getAttributes().getMain().getPostId(), CANAIS_API_KEY);
				CanaisAPI _result = ht.doHttpGetCanaisAPI(_requestUrl);
				if (_result.getMetadata().getPartnerId() != null) {
					_result.getMetadata().setFullPartner(partnersById.get(_result.getMetadata().getPartnerId()));
				}
				List<Categories> _lstCategory = new ArrayList<Categories>();
				for (Categories category : _result.getCategories()) {
					_lstCategory.add(categoryList.get(category.getSlug()));
				}
				_result.setCategories(_lstCategory);
				articlesOnHighlights.add(_result);
				block.getAttributes().getMain().setHighlight(_result);
			}
			
			// Up to five fixed slots are fetched in order. Slots with no post id are skipped, so
			// the new highlight list holds between 0 and 5 articles and replaces the earlier one.
			List<CanaisAPI> _lstHighlight = new ArrayList<CanaisAPI>();
			
			if (block.getAttributes().getFirst() != null && !StringUtils.isEmpty(block.getAttributes().getFirst().getPostId())) {
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), block.getAttributes().getFirst().getPostId(), CANAIS_API_KEY);
				CanaisAPI _result = ht.doHttpGetCanaisAPI(_requestUrl);
				articlesOnHighlights.add(_result);
				_lstHighlight.add(_result);
			}
			
			if (block.getAttributes().getSecond() != null && !StringUtils.isEmpty(block.getAttributes().getSecond().getPostId())) {
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), block.getAttributes().getSecond().getPostId(), CANAIS_API_KEY);
				CanaisAPI _result = ht.doHttpGetCanaisAPI(_requestUrl);
				articlesOnHighlights.add(_result);
				_lstHighlight.add(_result);
			}
			
			if (block.getAttributes().getThird() != null && !StringUtils.isEmpty(block.getAttributes().getThird().getPostId())) {
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), block.getAttributes().getThird().getPostId(), CANAIS_API_KEY);
				CanaisAPI _result = ht.doHttpGetCanaisAPI(_requestUrl);
				articlesOnHighlights.add(_result);
				_lstHighlight.add(_result);
			}
			
			if (block.getAttributes().getFourth() != null && !StringUtils.isEmpty(block.getAttributes().getFourth().getPostId())) {
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), block.getAttributes().getFourth().getPostId(), CANAIS_API_KEY);
				CanaisAPI _result = ht.doHttpGetCanaisAPI(_requestUrl);
				articlesOnHighlights.add(_result);
				_lstHighlight.add(_result);
			}
			
			if (block.getAttributes().getFifth() != null && !StringUtils.isEmpty(block.getAttributes().getFifth().getPostId())) {
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), block.getAttributes().getFifth().getPostId(), CANAIS_API_KEY);
				CanaisAPI _result = ht.doHttpGetCanaisAPI(_requestUrl);
				articlesOnHighlights.add(_result);
				_lstHighlight.add(_result);
			}
			
			block.getAttributes().setHighlights(_lstHighlight);
		}
		
		/********** Prepare type = widget_specials **************/
		else if (block.getType().equals("widget_specials")) {
			
			// Search for the topic Id
			if (!StringUtils.isEmpty(block.getAttributes().getSpecialId())) {
				
				// The special's article list is requested only when the special itself was found.
				// Its template takes the key before the special id, and the returned items replace
				// the highlights.
				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getspecialbyid.path"), block.getAttributes().getSpecialId(), CANAIS_API_KEY);
				
				CanaisAPI _resultSpecial = ht.doHttpGetCanaisAPI(_requestUrl);
				
				if (_resultSpecial != null) {
					
					block.getAttributes().setFullSpecial(_resultSpecial);
					
					_requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getspecialarticles.path"), CANAIS_API_KEY, block.getAttributes().getSpecialId());
					
					CanaisListAPI _resultLstSpecial = ht.doHttpGetCanaisListAPI(_requestUrl);
					
					block.getAttributes().setHighlights(_resultLstSpecial.getItems());
				}
			}
		}
		
		
		/********** Prepare type = latest_and_highlights ************/
		else if (block.getType().equals("latest_and_highlights")) {
			
			// Same as latest_articles, except that each article is also collected into
			// articlesOnHighlights.
			Map<String, List<CanaisAPI>> _highlightsCategory = new HashMap<String, List<CanaisAPI>>();
			
			// Latest articles
			List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug("[*+TO+*]", 20);
			
			List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
			
			for (CanaisAPI _article : _lstArticles) {
				
				if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
					_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
				}
				
				_article.setTags(_article.getTaxonomies().getTag());
				lstArticles.add(_article);
				articlesOnHighlights.add(_article);
			}
			
			_highlightsCategory.put("latest", lstArticles);
			
			// Override block structure
			block.getAttributes().setHighlightsCategory(_highlightsCategory);
		}
		
		/********** Prepare type = latest_from_tag ************/
		else if (block.getType().equals("latest_from_tag")) {
			
			// Latest articles
			List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByTagSlug(block.getAttributes().getTag(), 24);
			// Fetches 24 articles by tag slug and resolves their partners. Unlike the category
			// branches, it neither copies tags nor collects the articles.
			List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
			
			for (CanaisAPI _article : _lstArticles) {
				
				if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
					_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
				}
				lstArticles.add(_article);
			}
			
			// Override block structure
			block.getAttributes().setHighlights(lstArticles);
		}
		
		/********** Prepare type = newspapers_and_categories ************/
		else if (block.getType().equals("newspapers_and_categories")) {
			// Newspapers scheduled for the current day of the week
			
			List<Newspaper> lstNewspapers = new ArrayList<Newspaper>();
			List<Newspaper> _lstNewspapers = new ArrayList<Newspaper>();
			
			// The property lists per-weekday ids as "day:id,id;day:id". Days use
			// Calendar.DAY_OF_WEEK numbering (Sunday 1 to Saturday 7) in the default time zone.
			// For example, "2:a,b;6:c" on a Monday gives ids a and b. A non-numeric day part
			// throws NumberFormatException.
			String schedulingString = (String) Constants.properties.get("newspapers.scheduling");
			String[] lstNewspapersIds = null;
			
			if (schedulingString != null) {
				String[] schedulingDays = schedulingString.split(";");
				Calendar c = Calendar.getInstance();
				int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
				String schedulingActive = "";
				for (String schedulingDay : schedulingDays) {
					String[] schedulingAux = schedulingDay.split(":");
					if (schedulingAux.length == 2 && Integer.valueOf(schedulingAux[0]) == dayOfWeek) {
						schedulingActive = schedulingDay.split(":")[1];
						break;
					}
				}
				// When no entry matches today, schedulingActive stays "" and gives no id, so the
				// category fallback below is used.
				lstNewspapersIds = StringUtils.split(schedulingActive, ",");
			}
			
			if (lstNewspapersIds != null && lstNewspapersIds.length > 0) {
				
				for(int i=0; i < lstNewspapersIds.length; i++) {
					// The scheduled ids are looked up in the listed order, and they take priority
					// over the numItems setting.
					lstNewspapers.add(Newspapers.getNewspaperBySourceId(lstNewspapersIds[i]));
				}
				
			} else {
			
				// The fallback takes the national list, drops a first entry whose title ends in
				// "PUB" (for example "Capa PUB"), and then takes the first numItems entries.
				_lstNewspapers = Newspapers.getNewspapersByCategory("nacional");
				
				if (_lstNewspapers != null && _lstNewspapers.get(0).getTitle().substring(_lstNewspapers.get(0).getTitle().length() - 3).equals("PUB")) {
					// Drop a leading advertising entry
					_lstNewspapers.remove(0);
				}
				
				for (int i = 0; _lstNewspapers != null && i < block.getAttributes().getNumItems(); i++) {
					lstNewspapers.add(_lstNewspapers.get(i));
				}
			}
			
			block.getAttributes().setNewspapers(lstNewspapers);
			
			// Latest articles
			Map<String, List<CanaisAPI>> _highlightsCategory = new LinkedHashMap<String, List<CanaisAPI>>();
			
			for (String categorySlug : block.getAttributes().getCategories()) {
				List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug(categorySlug, block.getAttributes().getNumItems());
				
				List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
				
				for (CanaisAPI _article : _lstArticles) {
					
					if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
						_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
					}
					
					_article.setTags(_article.getTaxonomies().getTag());
					lstArticles.add(_article);
					articlesOnHighlights.add(_article);
				}
				
				
				
				_highlightsCategory.put(categorySlug, lstArticles);
			}
			
			block.getAttributes().setHighlightsCategory(_highlightsCategory);
		}
		
		/********** Prepare type = astrological_predictors ************/
		else if (block.getType().equals("astrological_predictors")) {
			
			// Predictor items are copied only when the response reports a positive page size.
			String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getpredictors.path"), CANAIS_API_KEY);
			
			CanaisListAPI _resultLstPredictors = ht.doHttpGetCanaisListAPI(_requestUrl);
			
			List<CanaisAPI> _predictorsList = new ArrayList<CanaisAPI>();
			
			if (_resultLstPredictors.getItemsPerPage() > 0) {
				for (CanaisAPI resultCanalAPI : _resultLstPredictors.getItems()) {
					_predictorsList.add(resultCanalAPI);
				}
				
			}
			block.getAttributes().setHighlights(_predictorsList);
		}
		
		/********** Prepare type = latest_articles_by_type ************/
		else if (block.getType().equals("latest_articles_by_type")) {
			// The helper receives the id-keyed partner and author maps, and the block it returns
			// replaces the current one.
			LatestArticles latestArticles = new LatestArticles(block,partnersById,authorsById,categoryList);
			block = latestArticles.prepareBlock();
		}
		
		/********** Prepare type = latest_from_categories ************/
		else if (block.getType().equals("latest_from_categories")) {
			
			// Latest articles
			Map<String, List<CanaisAPI>> _highlightsCategory = new LinkedHashMap<String, List<CanaisAPI>>();
			
			// Empty slugs are skipped. The remaining categories keep their configured order, each
			// with numItems articles, and all of them are collected.
			for (String categorySlug : block.getAttributes().getCategories()) {
				
				if (!StringUtils.isEmpty(categorySlug)) {
					
					List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug(categorySlug, block.getAttributes().getNumItems());
					
					List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
					for (CanaisAPI _article : _lstArticles) {
						if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
							_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
						}
						_article.setTags(_article.getTaxonomies().getTag());
						lstArticles.add(_article);
						articlesOnHighlights.add(_article);
					}
					_highlightsCategory.put(categorySlug, lstArticles);
				}
			}
			
			block.getAttributes().setHighlightsCategory(_highlightsCategory);
		}
		
		/********** Prepare type = featured_video ************/
		else if (block.getType().equals("featured_video")) {
			// Lists the fixed user's videos and removes the one whose randname matches the
			// featured video, so it is not shown twice.
			List<Video> userVideos = UtilsBlocks.getVideosByUserName("newsdesk-videos");
			
			if (userVideos != null) {
				
				Iterator<Video> iter = userVideos.listIterator();
			
				while (iter.hasNext()) {
					Video _video = iter.next();
					if (_video.getRandname().equals(block.getAttributes().getSapoVideosRandname())) {
						iter.remove(); // Remove feature video from the list
					}
				}
				block.getAttributes().setVideos(userVideos);
			}
		}
		
		/********** Latest and popular videos ************/
		else if (block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("conteudo-top-videos-2-manchetes-ultimas-populares")) {
			// This placeholder check comes before the "videos" type check, so a videos block with
			// this placeholder gets the two fixed-user lists instead.
			Map<String, List<Video>> videosByType = new HashMap<String, List<Video>>();
			videosByType.put("latest", UtilsBlocks.getVideosByUserName("factcheck-videos"));
			videosByType.put("popular", UtilsBlocks.getPopularVideosByUserName("factcheck-videos"));
			block.getAttributes().setVideosByType(videosByType);
		}
		
		/********** Prepare type = videos ************/
		else if (block.getType().equals("videos")) {
			
			// A value of at most 19 characters is treated as a user name.
			if (block.getAttributes().getSapoVideosUser().length() <= 19) {
				block.getAttributes().setVideos(UtilsBlocks.getVideosByUserName(block.getAttributes().getSapoVideosUser()));
			}
			
			if (block.getAttributes().getSapoVideosUser().contains("/playview/")) {
				String[] lstParam = StringUtils.split(block.getAttributes().getSapoVideosUser(), "/");
				if (lstParam.length > 0) {
					String userName = lstParam[2]; // Work's hardcoded so changes must be done accordingly
					String playlistId = lstParam[4]; // Work's hardcoded so changes must be done accordingly
					
					block.getAttributes().setVideos(UtilsBlocks.getVideosByPlaylist(userName, playlistId));
				}
			}
		}
		
		/********** Prepare type = newspapers ************/
		else if (block.getType().equals("newspapers") || block.getType().equals("popular_newspapers_latest_question") || (block.getType().equals("highlights") && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("newspapers-recipe-events")) || (block.getType().equals("highlights") && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("newspapers-cartoon-weather")) || (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("covers")) || (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("newspapers-cartoon-weather"))) {
			
			// Handles several type and placeholder combinations with the same schedule logic as
			// newspapers_and_categories, then adds share URLs.
			List<Newspaper> lstNewspapers = new ArrayList<Newspaper>();
			List<Newspaper> _lstNewspapers = new ArrayList<Newspaper>();
			
			
			String schedulingString = (String) Constants.properties.get("newspapers.scheduling");
			String[] lstNewspapersIds = null;
			
			if (schedulingString != null) {
				String[] schedulingDays = schedulingString.split(";");
				Calendar c = Calendar.getInstance();
				int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
				String schedulingActive = "";
				for (String schedulingDay : schedulingDays) {
					String[] schedulingAux = schedulingDay.split(":");
					if (schedulingAux.length == 2 && Integer.valueOf(schedulingAux[0]) == dayOfWeek) {
						schedulingActive = schedulingDay.split(":")[1];
						break;
					}
				}
				lstNewspapersIds = StringUtils.split(schedulingActive, ",");
			}
			
			if (lstNewspapersIds != null && lstNewspapersIds.length > 0) {
				
				for(int i=0; i < lstNewspapersIds.length; i++) {
					lstNewspapers.add(Newspapers.getNewspaperBySourceId(lstNewspapersIds[i]));
				}
				
			} else {
			
				_lstNewspapers = Newspapers.getNewspapersByCategory("nacional");
				
				if (_lstNewspapers != null && _lstNewspapers.get(0).getTitle().substring(_lstNewspapers.get(0).getTitle().length() - 3).equals("PUB")) {
					// Drop a leading advertising entry
					_lstNewspapers.remove(0);
				}
				
				for (int i = 0; _lstNewspapers != null && i < block.getAttributes().getNumItems(); i++) {
					lstNewspapers.add(_lstNewspapers.get(i));
				}
			}
			
			// A share URL is built only where none exists, as "/jornais/capas/<itemId>/<date>".
			// The date is parsed and re-emitted as yyyy-MM-dd. If parsing fails, the date part
			// stays empty and the URL ends in "/".
			for (Newspaper newspaper : lstNewspapers) {
				if (newspaper != null && StringUtils.isEmpty(newspaper.getShareUrl())) {
					String newspaperDate = "";
					try {
						newspaperDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt", "PT")).format(new SimpleDateFormat("yyyy-MM-dd").parse(newspaper.getDate()));
					} catch (Throwable e) {}
					newspaper.setShareUrl("/jornais/capas/" + newspaper.getSource().getItemId() + "/" + newspaperDate);
				}
			}
			block.getAttributes().setNewspapers(lstNewspapers);
			
		} else if (block.getType().equals("manual_newspapers")) {
			
			// Entries are read until the first one without a source id. Any after it are ignored.
			if (block.getAttributes().getNewspapersList() != null && block.getAttributes().getNewspapersList().size() > 0) {
				
				List<Newspaper> lstNewspapers = new ArrayList<Newspaper>();
				for (Attribute newspaperMeta : block.getAttributes().getNewspapersList()) {
					
					if (newspaperMeta.getNewspaperSourceId() == null) {
						break;
					}
					
					// The date is split as day-month-year, so the third part is the year, and it
					// is used to look up that day's cover history.
					String[] dateArray = newspaperMeta.getNewspaperDate().split("-");
					
					Integer year = Integer.valueOf(dateArray[2]);
					Integer month = Integer.valueOf(dateArray[1]);
					Integer day = Integer.valueOf(dateArray[0]);
					
					Newspaper _newspaperSelected = Newspapers.getNewspaperBySourceId(newspaperMeta.getNewspaperSourceId());
					
					List<Newspaper> _newspapersList = Newspapers.getNewspapersHistory("capas", newspaperMeta.getNewspaperSourceId(), year, month, day);
					
					// The first history entry is retitled with the selected newspaper's title.
					// Entries whose lookup fails are skipped.
					if (_newspapersList != null && _newspapersList.size() > 0 && _newspaperSelected != null) {
						_newspapersList.get(0).setTitle(_newspaperSelected.getTitle());
						lstNewspapers.add(_newspapersList.get(0));
					}
				}
				block.getAttributes().setNewspapers(lstNewspapers);
				
			} else {
				// With no manual list, the block is returned unchanged. The method ends here
				// early.
				return block;
			}
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("latest-opinion")) {
			// Takes numItems opinion articles and resolves their authors by id, keeping nulls for
			// unknown ids.
			List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug("opiniao", block.getAttributes().getNumItems());
			block.getAttributes().setHighlights(_lstArticles);
			for (CanaisAPI highlights : block.getAttributes().getHighlights()) {
				if (highlights.getMetadata().getAuthorsId() != null && highlights.getMetadata().getAuthorsId().size() > 0) {
					List<CanaisAPI> _lstAuthors = new ArrayList<CanaisAPI>();
					for (int i=0; i<highlights.getMetadata().getAuthorsId().size(); i++) {
						_lstAuthors.add(authorsById.get(highlights.getMetadata().getAuthorsId().get(i)));
					}
					highlights.getMetadata().setFullAuthors(_lstAuthors);
				}
			}
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("sobre-home")) {
			// Takes numItems articles from the "sobre" category as highlights. No partner, tag or
			// author resolution is applied.
			List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug("sobre", block.getAttributes().getNumItems());
			block.getAttributes().setHighlights(_lstArticles);
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("tap")) {
			// Null promotions are removed first, so the loop below sees only real entries.
			TapHttpClient htTap = new TapHttpClient();
			
			String urlTapWidget = "http://flights.example/tap/RandomDestinations?numberOfDestinations=5&sort=SortByPriceAsc&roundtrip=false&origin=LIS&sc_lang=pt-pt";
			log.info("GET TAP_API: " + urlTapWidget);
			TapAPI widgetTap = htTap.doGetSearchResults(urlTapWidget);
			if (widgetTap != null && widgetTap.getPromotions() != null && !widgetTap.getPromotions().isEmpty())
				widgetTap.getPromotions().removeAll(Collections.singleton(null));
				
			if (widgetTap != null && widgetTap.getPromotions() != null && !widgetTap.getPromotions().isEmpty()) {
				// Remove one destination city from the list
				for (int i = 0; i < widgetTap.getPromotions().size(); i++) {
					Promotion itemTap = widgetTap.getPromotions().get(i);
					// The i-- keeps the index aligned after a removal. For example, in [A, X, B]
					// with X matching at index 1, X is removed, i goes back to 0, and the next
					// pass checks B at index 1.
					if (itemTap != null && itemTap.getDestCityLabel() != null && itemTap.getDestCityLabel().equals("Caracas"))
						widgetTap.getPromotions().remove(i--);
				}
				block.getAttributes().setWidgetTap(widgetTap);
			}
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("sapo-experience-hotels")) {
			
			// Requests the first page of 10 campaigns for store id 1. The result is set only when
			// at least one campaign returns.
			ExperienceHttpClient expHttpClient = new ExperienceHttpClient();
			
			String _urlGetExperienceCampaign = String.format("https://hotel-campaigns.example/api/campaigns?store_id=%s&page=1&city=all&itemsperpage=10", "1");
			log.info("BACKEND REQUEST: Experience: " + _urlGetExperienceCampaign);
			ExperienceApi campaign = expHttpClient.doGetExperience(_urlGetExperienceCampaign);
			if (campaign != null && campaign.getCampaigns() != null && !campaign.getCampaigns().isEmpty())
				block.getAttributes().setFullExperienceCampaigns(campaign.getCampaigns());
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("product-highlights")) {
			
			// The product list is set only when it is non-empty, so an empty response leaves the
			// attribute as it was.
			ListProductShopkAPI productsList = ShopkApiHandler.getProductsList();
			if (productsList != null && productsList.getProducts() != null && !productsList.getProducts().isEmpty())
				block.getAttributes().setShopkProductList(productsList.getProducts());
		
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("instagram")) {
			
			// Get instagram feed
			InstagramAPI resultsInstagram = SocialApiHandler.getMediaFromInstangram("INSTAGRAM_USER_ID");
			// The feed is set only when the response has data.
			if (resultsInstagram != null && resultsInstagram.getData()!= null && !resultsInstagram.getData().isEmpty())
				block.getAttributes().setInstagramFeed(resultsInstagram.getData());
		
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("sapo-desporto-highlights")) {
			
			// Only the part before "?" is logged, which keeps the query string, including its key,
			// out of the log.
			String _externalRequest = "http://sports-api.example/v2/block_pages/pt-homepage?api_key=YOUR_API_KEY&metadata=blocks";
			log.info("BACKEND REQUEST: " + StringUtils.substringBefore(_externalRequest, "?"));
			CanaisAPI blockPageDesporto = ht.doHttpGetCanaisAPI(_externalRequest);
			
			if (blockPageDesporto != null && blockPageDesporto.getBlocks() != null && !blockPageDesporto.getBlocks().isEmpty()) {
				for (Block desportoBlock : blockPageDesporto.getBlocks()) {
					// Highlights come from the external page's "articles_highlights_with_pub"
					// block. If several match, the last one wins.
					if (desportoBlock.getType().equals("articles_highlights_with_pub")) {
						block.getAttributes().setHighlights(desportoBlock.getAttributes().getHighlights());
					}
				}
			}
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && (block.getAttributes().getPlaceholderType().equals("auto-sapo-ads") || block.getAttributes().getPlaceholderType().equals("classified-ads"))) {
			// Nothing to prepare for ads placeholders
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("random-partners")) {
			// Partners flagged as hidden are excluded, and the rest are shuffled on every call.
			// Looking up by value slug relies on each map key equalling its value's slug;
			// otherwise a null entry is added.
			List<CanaisAPI> lstPartners = new ArrayList<CanaisAPI>();
			
			ArrayList<String> keys = new ArrayList<String>();
			for (Map.Entry<String, CanaisAPI> entry : partnersBySlug.entrySet()) {
				if (entry.getValue().getMetadata() != null && !entry.getValue().getMetadata().isHidePartner())
					keys.add(entry.getValue().getSlug());
			}
			Collections.shuffle(keys);
			for (String slug : keys) {
				lstPartners.add(partnersBySlug.get(slug));
			}
			block.getAttributes().setHighlights(lstPartners);
		
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("random-authors")) {
			// Only authors flagged as listable are kept, shuffled on every call. As with partners,
			// each map key must equal its value's slug.
			List<CanaisAPI> lstAuthors = new ArrayList<CanaisAPI>();
			
			ArrayList<String> keys = new ArrayList<String>();
			for (Map.Entry<String, CanaisAPI> entry : authorsBySlug.entrySet()) {
				if (entry.getValue().getMetadata() != null && entry.getValue().getMetadata().isListable())
					keys.add(entry.getValue().getSlug());
			}
			Collections.shuffle(keys);
			for (String slug : keys) {
				lstAuthors.add(authorsBySlug.get(slug));
			}
			
			block.getAttributes().setHighlights(lstAuthors);
		}
		
		/********** Prepare placeholder = team ************/
		else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("team")) {
			// Groups authors by content type in first-seen order. Each group is then sorted by
			// title with a case-sensitive compareTo, so "Zé" sorts before "ana".
			Map<String, List<CanaisAPI>> mapAux = new LinkedHashMap<String, List<CanaisAPI>>();
			for (Map.Entry<String, CanaisAPI> entry : authorsBySlug.entrySet()) {
				if (entry.getValue().getMetadata() != null && !StringUtils.isEmpty(entry.getValue().getMetadata().getContentType())) {
					List<CanaisAPI> team = mapAux.get(entry.getValue().getMetadata().getContentType());
					if (team == null)
						team = new ArrayList<CanaisAPI>();
					team.add(entry.getValue());
					mapAux.put(entry.getValue().getMetadata().getContentType(), team);
				}
			}
			if (mapAux != null && !mapAux.isEmpty()) {
				for (Map.Entry<String, List<CanaisAPI>> entry : mapAux.entrySet()) {
					if (entry.getValue() != null && !entry.getValue().isEmpty()) {
						Collections.sort(entry.getValue(), new Comparator<CanaisAPI>() {
							@Override
							public int compare(CanaisAPI obj1, CanaisAPI obj2) {
								return obj1.getTitle().compareTo(obj2.getTitle());
							}
						});
					}
				}
			}
			block.getAttributes().setGenericMapCanaisApi(mapAux);
		}
		
		/********** Prepare placeholder = latest_recipes ************/
		else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("latest_recipes")) {
			
			// Takes the 24 latest recipes with partners and tags resolved. They go into items, not
			// highlights, and are not collected.
			List<CanaisAPI> _lstArticles = UtilsBlocks.getLastRecipies(24);
			List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
			
			for (CanaisAPI _article : _lstArticles) {
				
				if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
					_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
				}
				
				_article.setTags(_article.getTaxonomies().getTag());
				lstArticles.add(_article);
			}
			
			// Override block structure
			block.getAttributes().setItems(lstArticles);
		}
		
		/********** Prepare placeholder = cartoon_softporn ************/
		else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("cartoon_softporn")) {
			
			// Latest articles
			Map<String, List<CanaisAPI>> _highlightsCategory = new LinkedHashMap<String, List<CanaisAPI>>();
			
			// Two fixed categories with 8 articles each, keyed by slug in this order and all
			// collected.
			List<String> categories = new ArrayList<String>();
			categories.add("cartoon");
			categories.add("jogo-perigoso");
			
			for (String categorySlug : categories) {
				List<CanaisAPI> _lstArticles = UtilsBlocks.getLastArticlesByCategorySlug(categorySlug, 8);
				
				List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
				for (CanaisAPI _article : _lstArticles) {
					
					if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
						_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
					}
					
					_article.setTags(_article.getTaxonomies().getTag());
					lstArticles.add(_article);
					articlesOnHighlights.add(_article);
				}
				_highlightsCategory.put(categorySlug, lstArticles);
			}
			
			block.getAttributes().setHighlightsCategory(_highlightsCategory);
		}
		
		/********** Prepare league ranking tables ************/
		else if (block.getType().equals("placeholder") && block.getAttributes() != null && ((block.getAttributes().getPlaceholderType().equals("pt_primeira_liga")  || block.getAttributes().getPlaceholderType().equals("ao_girabola")  || block.getAttributes().getPlaceholderType().equals("cv_campeonato_nacional")  || block.getAttributes().getPlaceholderType().equals("mz_mocambola")))) {
			
			// Maps the placeholder to a competition id. An id of 0 on any response means "not
			// found" and stops the chain, so no table is set.
			int seasonId = 0;
			int competitionId = 0;
			if (block.getAttributes().getPlaceholderType().equals("pt_primeira_liga"))
				competitionId = 2;
			else if (block.getAttributes().getPlaceholderType().equals("ao_girabola"))
				competitionId = 35;
			else if (block.getAttributes().getPlaceholderType().equals("cv_campeonato_nacional"))
				competitionId = 56;
			else if (block.getAttributes().getPlaceholderType().equals("mz_mocambola"))
				competitionId = 36;
			
			if (competitionId != 0) {
				SportStatisticsApi _competition = SportApiHandler.getCompetitionsById(competitionId);
				if (_competition != null && _competition.getId() != 0) {
					SportStatisticsApi _competitionSeason = SportApiHandler.getCompetitionsActiveSeasonsById(_competition.getId());
					if (_competitionSeason != null && _competitionSeason.getId() != 0) {
						seasonId = _competitionSeason.getId();
					}
				}
			}
			
			if (seasonId != 0) {
				// The league table is computed from the active season's rounds.
				SportStatisticsStructuredApi _rounds = SportApiHandler.getRoundsBySeasonId(seasonId);
				List<SportStatisticsApi> _rankingsTable = UtilsSports.getLeagueTable(_rounds);
				block.getAttributes().setRankingsTable(_rankingsTable);
			}
		} else if (block.getType().equals("next4_events")) {
			
			// The events list is set only when the response has items.
			String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getevents.path"), CANAIS_API_KEY);
			
			CanaisListAPI _result = ht.doHttpGetCanaisListAPI(_requestUrl);
			
			if (_result != null && _result.getItems() != null) {
				block.getAttributes().setEvents(_result.getItems());
			}
			
		} else if (block.getType().equals("bloggers")) {
			// Shuffles the configured bloggers in place, so their order changes on every call.
			if (block.getAttributes() != null && block.getAttributes().getBloggers() != null && !block.getAttributes().getBloggers().isEmpty())
				Collections.shuffle(block.getAttributes().getBloggers());
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("today") || block.getType().equals("today")) {
			block = new Today(block).init();
		} else if (block.getType().equals("livechat")) {
			block = new LiveChat(block).init();

		} else if (block.getType().equals("radar")) {
			
			// Fixed display order of evaluation slugs. The stats map follows this order, whatever
			// order the facets come in.
			List<CanaisAPI> _lstEntities = new ArrayList<CanaisAPI>();
			
			List<String> evaluationsLst = new ArrayList<String>();
			evaluationsLst.add("pepper");
			evaluationsLst.add("false");
			evaluationsLst.add("imprecise");
			evaluationsLst.add("true-but");
			evaluationsLst.add("true");
			
			List<CanaisAPI> evaluationsObjList = _mapGenericListCanaisApi.get("evaluations");
			
			for (String entityId : block.getAttributes().getEntityList()) {
				
				// Entities that fail to load are skipped, so the result can hold fewer entries
				// than the configured id list.
				String urlGetEntity = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.entity.byid.path"), entityId, CANAIS_API_KEY);
				
				CanaisAPI _entity = ht.doHttpGetCanaisAPI(urlGetEntity);
				
				if (_entity != null) {
					
					// Appending "&page_size=1" keeps the article page small because only the facet
					// counts are needed. The template takes the key and then the entity id twice.
					String urlGetArticlesLst = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.entity.articles.path") + "&page_size=1", CANAIS_API_KEY, _entity.getId(), _entity.getId());
					
					CanaisListAPI _resultArticleLst = ht.doHttpGetCanaisListAPI(urlGetArticlesLst);
					
					if (_resultArticleLst != null && _resultArticleLst.getFacets() != null && _resultArticleLst.getFacets().getEvaluation() != null && !_resultArticleLst.getFacets().getEvaluation().isEmpty()) {
						Map<String, Integer> evaluationsStats = new LinkedHashMap<String, Integer>();
						
						for (String evaluation : evaluationsLst) {
							for (CanaisAPI evaluationObj : evaluationsObjList) {
								if (evaluationObj.getSlug().equals(evaluation)) {
									// Facets are keyed by evaluation id and are re-keyed here by
									// slug. For example, slug "false" with id "e2" and facets
									// {"e2": 7} gives {"false": 7}. A slug with no facet count
									// maps to null, and a slug missing from the evaluation list is
									// left out.
									evaluationsStats.put(evaluation, _resultArticleLst.getFacets().getEvaluation().get(evaluationObj.getId()));
								}
							}
						}
						_entity.getMetadata().setEvaluationStats(evaluationsStats);
					}
					_lstEntities.add(_entity);
				}
			}
			
			block.getAttributes().setHighlights(_lstEntities);
			
		} else if (block.getType().equals("placeholder") && block.getAttributes() != null && block.getAttributes().getPlaceholderType().equals("highlights_sapo_hp")) {
			
			List<CanaisAPI> _lstNews = new ArrayList<CanaisAPI>();
			
			List<CanaisAPI> _lstHighlights = new ArrayList<CanaisAPI>();
			Map<String, List<CanaisAPI>> _highlightsByCategory = new HashMap<String, List<CanaisAPI>>();
			
			// Loads five fixed news categories, each stored under its category name in a HashMap,
			// so their order is not kept.
			_lstHighlights = UtilsPesquisa.getArticleFromNoticiasByCategory("Generalista");
			_highlightsByCategory.put("Generalista", _lstHighlights);
			
			_lstHighlights = UtilsPesquisa.getArticleFromNoticiasByCategory("Desporto");
			_highlightsByCategory.put("Desporto", _lstHighlights);
			
			_lstHighlights = UtilsPesquisa.getArticleFromNoticiasByCategory("Economia");
			_highlightsByCategory.put("Economia", _lstHighlights);
			
			_lstHighlights = UtilsPesquisa.getArticleFromNoticiasByCategory("Sociedade");
			_highlightsByCategory.put("Sociedade", _lstHighlights);
			
			_lstHighlights = UtilsPesquisa.getArticleFromNoticiasByCategory("Tecnologia");
			_highlightsByCategory.put("Tecnologia", _lstHighlights);
			
			block.getAttributes().setHighlightsCategory(_highlightsByCategory);
			
		} else if (block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().startsWith("latest-news-")) {
			// The text after the prefix is the key. For example, "latest-news-desporto" reads news
			// for "desporto".
			List<CanaisAPI> news = NoticiasUtils.getNewsFromRedis(StringUtils.remove(block.getAttributes().getPlaceholderType(), "latest-news-"));
			block.getAttributes().setItems(news);

		} else if (block.getType().equals("playlists")) {

			List<CanaisAPI> lstPlaylists = new ArrayList<CanaisAPI>();

			// Fetches one playlist per column id, in column order. Each response is added as
			// returned, without filtering.
			for (int i = 0; i < block.getAttributes().getColumns().size(); i++) {

				String _requestUrl = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getplaylistbyid.path"), block.getAttributes().getColumns().get(i), CANAIS_API_KEY);
				log.info("BACKEND REQUEST: " + StringUtils.replace(_requestUrl, CANAIS_API_KEY, "***"));
				lstPlaylists.add(ht.doHttpGetCanaisAPI(_requestUrl));

			}

			block.getAttributes().setHighlights(lstPlaylists);
		} else if (block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("highlights-magg")) {
			Map<String, List<CanaisAPI>> articlesByCategory = new HashMap<String, List<CanaisAPI>>();
			// Takes 6 opinion articles under the "opiniao" key, with authors resolved by id.
			// Unknown ids add null entries.
			List<CanaisAPI> lstArticles = UtilsBlocks.getLastArticlesByCategorySlug("opiniao", 6);
			for (CanaisAPI article : lstArticles) {
				if (article != null && article.getMetadata().getAuthorsId() != null && article.getMetadata().getAuthorsId().size() > 0) {
					List<CanaisAPI> fullAuthors = new ArrayList<CanaisAPI>();
					for (String authorId : article.getMetadata().getAuthorsId()) {
						CanaisAPI author = authorsById.get(authorId);
						fullAuthors.add(author);
					}
					
					article.getMetadata().setFullAuthors(fullAuthors);
				}
			}
			articlesByCategory.put("opiniao", lstArticles);
			block.getAttributes().setHighlightsCategory(articlesByCategory);

		} else if (block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().startsWith("d4b-")) {
			// Placeholders with the "d4b-" prefix are delegated to their own helper, whose block
			// replaces this one. Placeholders matching earlier conditions never reach here.
			block = new D4B(block).init();
		} else if (block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("hello")) {
			block = new Hello(block).init();
		} else if (block.getAttributes() != null && block.getAttributes().getPlaceholderType() != null && block.getAttributes().getPlaceholderType().equals("things-we-like")) {
			block = new ExternalLinks(block).init();
		}

		// Returns either the mutated input block or the replacement built by a delegating helper.
		// Callers should use this return value.
		return block;
	}
	
	/**
	 * Builds a new map keyed by each value's id. The input map is left unchanged, and on duplicate
	 * ids the last one iterated wins.
	 */
	private static Map<String, CanaisAPI> getListOrderById(Map<String, CanaisAPI> _lstBySlug) {
		Map<String, CanaisAPI> _lstById = new HashMap<String, CanaisAPI>();
		for (Map.Entry<String, CanaisAPI> entry : _lstBySlug.entrySet()) {
			_lstById.put(entry.getValue().getId(), entry.getValue());
		}
		
		
		return _lstById;
	}
	
	/**
	 * Cuts the path at the first "&", then "#", then "?", and returns the last non-empty "/"
	 * segment. For example, "/artigos/meu-artigo/?utm=x" gives "meu-artigo", and "/" gives "".
	 */
	public static String getSlugFromPath(String path) {
		path = StringUtils.substringBefore(path, "&");
		path = StringUtils.substringBefore(path, "#");
		path = StringUtils.substringBefore(path, "?");
		
		String[] list = StringUtils.splitByWholeSeparator(path, "/");
		if (list.length == 0)
			return "";
		return list[list.length - 1];
	}

}
