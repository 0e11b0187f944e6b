/*
 * Binds one content item from a channels JSON API through Jackson and, as the setters run, derives
 * extra state: Multimedia flags, ContentInfo counts and durations, a scheduling window in epoch
 * milliseconds from the metadata dates, and a slug for each block. multimedia, contentInfo and
 * metadata are created lazily by whichever setter needs them first and shared by the later ones.
 * Several setters also write other fields (preTitle, publishDate, title, tags, highlightValue), so
 * the result depends on which properties arrive and in what order. Unknown properties are ignored
 * and null fields are omitted when written.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.tools.JsonConverter;
import pt.sapo.sapofe.tools.Slug;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisAPI implements Serializable {

	private static final long serialVersionUID = 2421739680001298020L;

	private static final Logger log = LoggerFactory.getLogger(CanaisAPI.class);

	private static final Locale pt_PT = Locale.forLanguageTag("pt-pt");

	// Calculados
	private long startScheduling = 0;
	/**
	 * Defaults of 0 and Long.MAX_VALUE leave the window open on both sides; setMetadata narrows a
	 * bound only when its metadata date parses to a positive epoch.
	 */
	private long endScheduling = Long.MAX_VALUE;
	

	private String id;

	@JsonProperty("noticias_id")
	private String noticiasId;

	@JsonProperty("noticias_slug")
	private String noticiasSlug;

	private String name;

	private String description;
	
	private String type;

	private String slug;
	
	private String preTitle;

	@JsonProperty("postitle")
	private String posTitle;

	private String title;
	
	private String url;
	
	private Image thumb;
	
	private String status;
	
	@JsonProperty("author_id")
	private String authorId;
	
	@JsonProperty("partner_id")
	private String partnerId;
	
	@JsonProperty("sponsor_id")
	private List<String> sponsorIds;
	
	private List<CanaisAPI> fullSponsorIds;	
	
	private String excerpt;
	
	private String content;
	
	private String body;
	
	/**
	 * Filled from a string by setBlink, not from a JSON boolean field of its own.
	 */
	private boolean blink = false;
	
	@JsonProperty("highlight_type")
	private String highlightType;

	@JsonProperty("highlight_value")
	private String highlightValue;
	
	@JsonProperty("video_url")
	private String videoUrl;
	
	private List<String> pages;
	
	/**
	 * Kept equal to the pages list size by setPages, but a later setTotalPages call can override
	 * it.
	 */
	private int totalPages;

	@JsonProperty("publish_date")
	private String publishDate;

	@JsonProperty("update_date")	
	private String updateDate;
	
	@JsonProperty("created_at")	
	private String createdAt;
	
	@JsonProperty("start_date")
	private String startDate;

	@JsonProperty("end_date")
	private String endDate;
	
	/**
	 * Each block receives a computed slug when the list is passed to setBlocks.
	 */
	private List<Block> blocks;

	private Metadata metadata;

	private List<Categories> categories;

	private List<Embeds> embeds;

	private List<Tag> tags;

	private Taxonomies taxonomies;

	/**
	 * Filled by setTranslationNode from the "translations" JSON object and left null when that
	 * object is empty.
	 */
	private Map<String, Translation> translations;
	
	// calculated
	private Multimedia multimedia;
	
	// calculated
	private ContentInfo contentInfo;
	
	private boolean externalLink;
	
	// Copied from metadata in setMetadata
	private DynamicData dynamicData;


	public CanaisAPI() {
	}

	public CanaisAPI(String test) {
	}

    public long getStartScheduling() {
		return startScheduling;
	}

	public void setStartScheduling(long startScheduling) {
		this.startScheduling = startScheduling;
	}

	public long getEndScheduling() {
		return endScheduling;
	}

	public void setEndScheduling(long endScheduling) {
		this.endScheduling = endScheduling;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNoticiasId() {
		return noticiasId;
	}

	public void setNoticiasId(String noticiasId) {
		this.noticiasId = noticiasId;
	}

	public String getNoticiasSlug() {
		return noticiasSlug;
	}

	public void setNoticiasSlug(String noticiasSlug) {
		this.noticiasSlug = noticiasSlug;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		// The description doubles as the pre-title, so a preTitle read after this wins and one
		// read before it is lost.
		this.preTitle = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		
		
		// A "photo_gallery" or "recipe" type turns on the matching Multimedia flag, creating
		// Multimedia if no earlier setter did; other types only store the value, and type must not
		// be null because equals is called on it.
		if ( type.equals("photo_gallery")) {
			multimedia = multimedia == null ? new Multimedia() : multimedia;
			multimedia.setPhotoGallery(true);
		}
		
		if ( type.equals("recipe")) {
			multimedia = multimedia == null ? new Multimedia() : multimedia;
			multimedia.setRecipe(true);
		}
		
		
		this.type = type;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}


	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPreTitle() {
		return preTitle;
	}

	public void setPreTitle(String preTitle) {
		this.preTitle = preTitle;
	}

	public String getPosTitle() {
		return posTitle;
	}

	public void setPosTitle(String posTitle) {
		this.posTitle = posTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		
		// Rewrite old cinema room paths to the current ones
		if ( url != null && url.startsWith("/cinema/salas/")) {
			// For example "/cinema/salas/abc" becomes "/cinema/em-cartaz/sala/abc"; null or other
			// URLs are stored as given.
			url = url.replace("/cinema/salas/", "/cinema/em-cartaz/sala/");
		}
		
		this.url = url;
	}

	/**
	 * Keeps only the first image of a thumbnail list; a null or empty list leaves thumb as it was.
	 */
	public void setThumbnail(List<Image> thumbnail) {

		if ( thumbnail != null && thumbnail.size() > 0 ) {
			this.thumb = thumbnail.get(0);
		}
		
	}
	
	public Image getThumb() {
		return thumb;
	}
	
	/**
	 * Jackson binds the JSON "thumbnail" property here as a single Image.
	 */
	@JsonProperty("thumbnail")
	public void setThumb(Image thumb) {
		this.thumb = thumb;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public List<String> getSponsorIds() {
		return sponsorIds;
	}

	public void setSponsorIds(List<String> sponsorIds) {
		this.sponsorIds = sponsorIds;
	}

	public List<CanaisAPI> getFullSponsorIds() {
		return fullSponsorIds;
	}

	public void setFullSponsorIds(List<CanaisAPI> fullSponsorIds) {
		this.fullSponsorIds = fullSponsorIds;
	}

	public String getExcerpt() {
		return excerpt;
	}

	public void setExcerpt(String excerpt) {
		this.excerpt = excerpt;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
		
		// The word count is the number of pieces left after splitting on whitespace runs, e.g.
		// "one two  three" gives 3; a leading space adds an empty first piece, so " a b" also
		// gives 3.
		if ( !StringUtils.isEmpty(content) ){
			
			if ( contentInfo == null ) {
				contentInfo = new ContentInfo();
			}
			
			
			// Only the first non-empty content sets numWords; later calls keep the count unless it
			// is still 0.
			if ( contentInfo != null && contentInfo.getNumWords() == 0 ) {
				contentInfo.setNumWords(content.split("\\s+").length);
			}
		}
		
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean getBlink() {
		return blink;
	}

	public void setBlink(String blink) {
		// True only for "1" or "true" in any letter case, anything else gives false; blink must
		// not be null.
		this.blink = blink.equals("1") || blink.equalsIgnoreCase("true");
	}

	public String getHighlightType() {
		return highlightType;
	}

	public void setHighlightType(String highlightType) {
		this.highlightType = highlightType;
		
		// A "podcast" highlight marks Multimedia as having a podcast; highlightType must not be
		// null.
		if ( highlightType.equals("podcast") ) {
			multimedia = multimedia == null ? new Multimedia() : multimedia;
			multimedia.setHasPodcast(true);
		}
		
	}

	public String getHighlightValue() {
		return highlightValue;
	}

	public void setHighlightValue(String highlightValue) {
		this.highlightValue = highlightValue;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;

		// The video URL also becomes the highlight value, replacing any highlight_value read
		// earlier.
		this.highlightValue = videoUrl;
		
		// A non-empty URL flags video and copies the URL into metadata's sapoVideosUrl;
		// setMetadata repeats this on the Metadata it receives, so the URL reaches the stored
		// metadata whichever property is read first.
		if ( !StringUtils.isEmpty(this.videoUrl) ) {
			if(this.multimedia == null) {
				this.multimedia = new Multimedia();
			}
				
			if(this.metadata == null) {
				this.metadata = new Metadata();
			}
			
			getMetadata().setSapoVideosUrl(this.videoUrl);
			getMultimedia().setHasVideo(true);
			
		}
		

	}

	public List<String> getPages() {
		return pages;
	}

	public void setPages(List<String> pages) {
		// totalPages follows the list size, e.g. three pages give 3; pages must not be null.
		this.totalPages = pages.size();
		this.pages = pages;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}



	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}




	public String getUpdateDate() {
		return updateDate;
	}


	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}


	public String getCreatedAt() {
		return createdAt;
	}


	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
		// createdAt also fills publishDate, overriding a publish_date read earlier.
		this.publishDate = createdAt;
	}


	public List<Block> getBlocks() {
		return blocks;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setBlocks(List<Block> blocks) {
		this.blocks = blocks;
		
		if ( this.blocks == null || this.blocks.isEmpty()) {
			return;
		}
		
		// Slug is "block-<position>", then "-" and the slugged title if there is one, then "-" and
		// the type. For example, position 3 with no title and no type gives "block-3". A
		// placeholder with attributes appends its placeholderType unchanged instead of the slugged
		// type.
		for( Block blockItem : this.blocks ) {
			
			// Calcular Slug
			String slug = "block-" + blockItem.getPosition();
			
			if ( blockItem.getAttributes() != null && !StringUtils.isEmpty(blockItem.getAttributes().getTitle())) {
				slug += "-" + Slug.create(blockItem.getAttributes().getTitle());
			}
			if ( !StringUtils.isEmpty(blockItem.getType())) {
				
				if (blockItem.getType().equals("placeholder") && blockItem.getAttributes() != null) {
					slug = slug + "-" + blockItem.getAttributes().getPlaceholderType();
				}else {
					slug = slug + "-" + Slug.create(blockItem.getType());
				}
			}
			
			// The slug is stored on the Block object itself, so the list held in blocks carries
			// it.
			blockItem.setSlug(slug);
		}
		
	}
	
	public Metadata getMetadata() {
		return metadata;
	}



	public void setMetadata(Metadata metadata) {
		
		// videoUrl is whatever an earlier setVideoUrl stored; when present it is written into the
		// incoming metadata and video is flagged.
		if ( !StringUtils.isEmpty(videoUrl)) {
			
			if(this.multimedia == null) {
				this.multimedia = new Multimedia();
			}
				
			if(this.metadata == null) {
				this.metadata = new Metadata();
			}
			
			metadata.setSapoVideosUrl(videoUrl);
			getMultimedia().setHasVideo(true);
			
		}
		
		// Dates use the "yyyy-MM-dd HH:mm:ss" pattern; getEpoch returns -1 when parsing fails, and
		// the > 0 check then keeps the default bound.
		if ( !StringUtils.isEmpty(metadata.getStartDate())) {
			long epoch = getEpoch(metadata.getStartDate(), "yyyy-MM-dd HH:mm:ss");
			if ( epoch > 0 ) {
				this.startScheduling = epoch;
			}
		}
		
		if ( !StringUtils.isEmpty(metadata.getEndDate())) {
			long epoch = getEpoch(metadata.getEndDate(), "yyyy-MM-dd HH:mm:ss");
			
			if ( epoch > 0 ) {
				this.endScheduling = epoch;
			}
		}
		
		// A photo gallery id sets hasPhotoGallery; the item itself counts as a photo gallery only
		// when articleType is also "PHOTOGALLERY".
		if ( !StringUtils.isEmpty(metadata.getPhotoGalleryId())) {
			
			this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
			this.multimedia.setHasPhotoGallery(true);
			
			if ( !StringUtils.isEmpty(metadata.getArticleType()) && metadata.getArticleType().equals("PHOTOGALLERY")) {
				this.multimedia.setPhotoGallery(true);
			}
			
			
		}

		if ( !StringUtils.isEmpty(metadata.getVideoGalleryId())) {
			
			this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
			this.multimedia.setHasVideoGallery(true);
			
		}
		// Each recognised articleType sets its own Multimedia flag; the comparisons are
		// case-sensitive, so only exact values match.
		if ( !StringUtils.isEmpty(metadata.getArticleType()) ) {
			
			if ( metadata.getArticleType().equals("LIVE_BLOG") ) {
				this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
				this.multimedia.setHasLiveBlog(true);
				
			}
			
			if ( metadata.getArticleType().equals("LONGFORM")) {
				this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
				this.multimedia.setHasLongform(true);
			}
			
			if ( metadata.getArticleType().equals("VIDEO")) {
				this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
				this.multimedia.setVideo(true);
			}
			
			if ( metadata.getArticleType().equals("AUDIO")) {
				this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
				this.multimedia.setAudio(true);
				
				// The audio length comes from the full multimedia's dynamic data string map under
				// "audio_lenght_sec" and is parsed with Long.valueOf, which throws
				// NumberFormatException on a non-numeric value.
				if ( metadata.getFullMultimedia() != null
						&& metadata.getFullMultimedia().getDynamicData() != null
						&& metadata.getFullMultimedia().getDynamicData().getMapString() != null
						&& !metadata.getFullMultimedia().getDynamicData().getMapString().isEmpty()
						&& metadata.getFullMultimedia().getDynamicData().getMapString().get("audio_lenght_sec") != null ) {
					
					if ( contentInfo == null ) {
						contentInfo = new ContentInfo();
					}
					contentInfo.setDurationAudioSeconds(Long.valueOf(metadata.getFullMultimedia().getDynamicData().getMapString().get("audio_lenght_sec")));
				}
				
			}
			
		}

		if ( metadata.getFullPhotoGallery() != null ) {
			
			if ( metadata.getFullPhotoGallery() != null && metadata.getFullPhotoGallery().getMetadata() != null && metadata.getFullPhotoGallery().getMetadata().getPhotos() != null ) {
				
				if ( contentInfo == null ) {
					contentInfo = new ContentInfo();
				}
				
				// totalPhotos is the size of the full photo gallery's photo list.
				contentInfo.setTotalPhotos(metadata.getFullPhotoGallery().getMetadata().getPhotos().size());
			}
		}
		
		// A non-empty sponsor name replaces the title.
		if ( !StringUtils.isEmpty(metadata.getSponsorName())) {
			this.title = metadata.getSponsorName();
		}
		
		this.dynamicData = metadata.getDynamicData();
		
		// Stored last, so the incoming object replaces any Metadata created earlier by setVideoUrl
		// or setEmbeds.
		this.metadata = metadata;
		
	}



	public List<Categories> getCategories() {
		return categories;
	}



	public void setCategories(List<Categories> categories) {
		this.categories = categories;
	}



	public List<Embeds> getEmbeds() {
		return embeds;
	}

	/**
	 * Jackson passes the raw "embeds" array here: only its first element is read, as a map from
	 * key to embed object, and each value is converted to Embed with nulls dropped. The map is
	 * wrapped in one Embeds inside a one-element list, or an empty array gives an empty list, and
	 * setEmbeds then derives flags from it.
	 */
	@JsonProperty("embeds")
	public void setUnparsedEmbeds( List<Object> embeds ) {
		
		List<Embeds> listEmbeds = new ArrayList<Embeds>();
		
		if ( embeds.size() > 0 ) {
			
			Embeds parsedEmbeds = new Embeds();
			HashMap<String, Embed> lstEmbed = new HashMap<String, Embed>();  
			
			try {
				@SuppressWarnings("unchecked")
				Map<String, Object> unparsedEmbeds = (Map<String, Object>) embeds.get(0);
				Set<String> unparsedKeys = unparsedEmbeds.keySet();

				JsonConverter<Embed> mapper = new JsonConverter<Embed>(Embed.class);
				
				for ( String key : unparsedKeys ) {
					
					Embed embed = null;						
					Object unparsedEmbed = unparsedEmbeds.get(key);
					
					embed = mapper.convertValue(unparsedEmbed);
					
					if ( embed != null ) {
						lstEmbed.put(key, embed);
					}
					
				}
			}catch ( Exception e ) {
				// On any error the entries converted so far are kept and the remaining ones are
				// dropped.
				log.error("Parsing embeds", e);
			}
			
			parsedEmbeds.setLstEmbed(lstEmbed);
			
			listEmbeds.add(parsedEmbeds);
			
			
		}
		
		setEmbeds(listEmbeds);
	}

	public void setEmbeds(List<Embeds> embeds) {
		
		// Only the first Embeds in the list is scanned; its entries drive the video and audio
		// flags.
		if (embeds.size() > 0 ) {
			
			for (Entry<String, Embed> item: embeds.get(0).getLstEmbed().entrySet()) {
				if(item.getValue().getType().equals("video")) {
					
					this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
					this.multimedia.setHasVideo(true);
					
					if ( item.getValue().getAttributes() != null && item.getValue().getAttributes().size() > 0 && !StringUtils.isEmpty(item.getValue().getAttributes().get(0).getData()) ) {									
						
						this.metadata = this.metadata == null ? new Metadata() : this.metadata;
						
						// Once randname is set, later video embeds leave both the duration and
						// randname alone, so the map's iteration order decides which embed
						// supplies them.
						if ( StringUtils.isEmpty(this.metadata.getRandname()) ) {
							
							if ( contentInfo == null ) {
								contentInfo = new ContentInfo();
							}
							
							contentInfo.setDurationVideoSeconds(item.getValue().getAttributes().get(0).getDurationInSeconds());
							
							// randname is the last 20 characters of the data string, e.g. a
							// 30-character value keeps characters 10 to 29; data needs at least 20
							// characters.
							this.metadata.setRandname(item.getValue().getAttributes().get(0).getData().substring(item.getValue().getAttributes().get(0).getData().length() - 20));
						}						
						
					}		
					
					
					
				}	
				
				
				
					
					// "related-post" embeds of type "multimedia" mark audio content
					if ( item.getValue().getType().equals("related-post") 
							&& item.getValue().getAttributes() != null
							&& !item.getValue().getAttributes().isEmpty()
							&& item.getValue().getAttributes().get(0).getType() != null
							&& item.getValue().getAttributes().get(0).getType().equals("multimedia")) {
						
						this.multimedia = this.multimedia == null ? new Multimedia() : this.multimedia;
						this.multimedia.setHasAudio(true);
						
					}
				
				
				
			}
		
		}
		
		
		this.embeds = embeds;
		
	}



	public List<Tag> getTags() {
		return tags;
	}



	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}



	public Taxonomies getTaxonomies() {
		return taxonomies;
	}



	public void setTaxonomies(Taxonomies taxonomies) {
		this.taxonomies = taxonomies;
		
		// Non-empty taxonomy tags replace tags, and a setTags call after this replaces them again.
		if ( this.taxonomies != null && this.taxonomies.getTag() != null && !this.taxonomies.getTag().isEmpty()) {
			this.tags = this.taxonomies.getTag();
		}
		
	}



	@JsonProperty("translations")
	public void setTranslationNode( JsonNode translationNode ){
		
		// An empty JSON array or object leaves translations untouched.
		if ( translationNode.toString().equals("[]") || translationNode.toString().equals("{}") ) {
			return;
		}
		
		// A fresh ObjectMapper with default settings converts each entry into a Translation.
		ObjectMapper mapper = new ObjectMapper();
		
		Map<String,Translation> translations = new HashMap<String,Translation>();

		// fields() yields entries only for a JSON object, so a non-empty array ends with an empty
		// map and no change.
		Iterator<Entry<String, JsonNode>> iter =  translationNode.fields();
		
		while (iter.hasNext()) {
		
			Entry<String, JsonNode> element = iter.next();
			
			translations.put(element.getKey(), mapper.convertValue(element.getValue(), Translation.class));
		
		}
		
		if ( !translations.isEmpty() ) {
			this.translations = translations;
		}
		
	}

	public Map<String, Translation> getTranslations() {
		return translations;
	}


	public void setTranslations(Map<String, Translation> translations) {
		this.translations = translations;
	}




	public Multimedia getMultimedia() {
		return multimedia;
	}




	public void setMultimedia(Multimedia multimedia) {
		this.multimedia = multimedia;
	}




	public ContentInfo getContentInfo() {
		return contentInfo;
	}




	public void setContentInfo(ContentInfo contentInfo) {
		this.contentInfo = contentInfo;
	}




	public boolean isExternalLink() {
		return externalLink;
	}




	public void setExternalLink(boolean externalLink) {
		this.externalLink = externalLink;
	}




	public DynamicData getDynamicData() {
		return dynamicData;
	}




	public void setDynamicData(DynamicData dynamicData) {
		this.dynamicData = dynamicData;
	}






	/**
	 * Parses date with the given pattern in the JVM default time zone and returns epoch
	 * milliseconds, or -1 if parsing fails for any reason.
	 */
	private long getEpoch(String date, String format) {
		
		try {
			SimpleDateFormat s = new SimpleDateFormat(format, pt_PT);
			
			return s.parse(date).getTime();
			
		}catch( Exception e) {
			return -1;
		}
		
		
	}


	@Override
	public String toString() {
		// Prints every field, content and body included, so the text can be long.
		return "CanaisAPI [startScheduling=" + startScheduling + ", endScheduling=" + endScheduling + ", id=" + id
				+ ", noticiasId=" + noticiasId + ", noticiasSlug=" + noticiasSlug + ", name=" + name + ", description="
				+ description + ", type=" + type + ", slug=" + slug + ", preTitle=" + preTitle + ", posTitle="
				+ posTitle + ", title=" + title + ", url=" + url + ", thumb=" + thumb + ", status=" + status + ", authorId="
				+ authorId + ", partnerId=" + partnerId + ", sponsorIds=" + sponsorIds + ", fullSponsorIds="
				+ fullSponsorIds + ", excerpt=" + excerpt + ", content=" + content + ", body=" + body + ", blink="
				+ blink + ", highlightType=" + highlightType + ", highlightValue=" + highlightValue + ", videoUrl="
				+ videoUrl + ", pages=" + pages + ", totalPages=" + totalPages + ", publishDate=" + publishDate
				+ ", updateDate=" + updateDate + ", createdAt=" + createdAt + ", startDate=" + startDate + ", endDate="
				+ endDate + ", blocks=" + blocks + ", metadata=" + metadata + ", categories=" + categories + ", embeds="
				+ embeds + ", tags=" + tags + ", taxonomies=" + taxonomies + ", translations=" + translations
				+ ", multimedia=" + multimedia + ", contentInfo=" + contentInfo + ", externalLink=" + externalLink
				+ ", dynamicData=" + dynamicData + "]";
	}


	
}
