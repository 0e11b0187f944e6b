/*
 * Binds the metadata block of a content item from JSON through Jackson and exposes it through
 * getters and setters. Most properties bind straight to fields by their @JsonProperty names.
 * Properties whose JSON shape varies go through JsonNode setters, which sort plain text ids from
 * expanded objects and turn the objects into CanaisAPI values with JsonConverter. Several setters
 * fill more than one field: districtId from the municipality id, randname from the videos URL,
 * hidePub from the in-content video flag, cpid from the sponsor cpid, and the sponsor colours from
 * the plain colours, so the final values can depend on the order in which properties arrive.
 * Properties that nothing else claims go to addOtherInfo, which spreads each value across the
 * DynamicData maps and otherInfo.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pt.sapo.sapofe.api.lifestyle.RecipesComponent;
import pt.sapo.sapofe.api.sapodesporto.RecordItem;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;
import pt.sapo.sapofe.api.sapovideos.Video;
import pt.sapo.sapofe.api.sapovoucher.Campaign;
import pt.sapo.sapofe.api.tap.Promotion;
import pt.sapo.sapofe.tools.JsonConverter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Metadata implements Serializable {

	/**
	 * Fixed Java serialization id: a serialized instance can only be read back by a class that
	 * carries the same value, so changing it makes stored instances unreadable.
	 */
	private static final long serialVersionUID = -8775526400554115037L;
	
	
	// Raw List
	private List<CanaisAPI> items;
	
	// raw map
	private Map<String,List<CanaisAPI>> mapItems;
	
	// Speakers
	private List<String> speakers;
	
	// Moderators
	private List<String> moderator;
	
	public List<String> getSpeakers() {
		return speakers;
	}

	public void setSpeakers(List<String> speakers) {
		this.speakers = speakers;
	}

	/**
	 * Accepts speakers as one string or as an array, and always starts a new list when the node is
	 * non-null. "a" gives ["a"], ["a","b"] gives ["a","b"], and a number element 7 becomes "7". An
	 * object element adds an empty string, because asText on a container gives "". A single object
	 * or number leaves an empty list, not the previous one.
	 */
	@JsonProperty("speakers")
	public void setSpeakersRaw(JsonNode rawSpeakers){
		if(rawSpeakers!=null){
			speakers = new ArrayList<>();
			if(rawSpeakers.isTextual()){
				speakers.add(rawSpeakers.asText());
			}
			if(rawSpeakers.isArray()){
				for(JsonNode rawSpeaker : rawSpeakers){
					speakers.add(rawSpeaker.asText());				
				}
			}
		}
			
	}
	
	// Full Speakers
	private List<CanaisAPI> fullSpeakers;
		
	public List<CanaisAPI> getFullSpeakers() {
		return fullSpeakers;
	}

	public void setFullSpeakers(List<CanaisAPI> fullSpeakers) {
		this.fullSpeakers = fullSpeakers;
	}

	public List<String> getModerator() {
		return moderator;
	}

	public void setModerator(List<String> moderator) {
		this.moderator = moderator;
	}

	/**
	 * Same text-or-array handling as setSpeakersRaw. Each call replaces the list instead of
	 * appending, so the last moderator property bound wins.
	 */
	@JsonProperty("moderator")
	public void setModeratorRaw(JsonNode rawModerator){
		if(rawModerator!=null){
			moderator = new ArrayList<>();
			if(rawModerator.isTextual()){
				moderator.add(rawModerator.asText());
			}
			if(rawModerator.isArray()){
				for(JsonNode rawItem : rawModerator){
					moderator.add(rawItem.asText());					
				}
			}
		}			
	}
	
	// Full Moderators
	private List<CanaisAPI> fullModerators;
	
	public List<CanaisAPI> getFullModerators() {
		return fullModerators;
	}

	public void setFullModerators(List<CanaisAPI> fullModerators) {
		this.fullModerators = fullModerators;
	}

	// RGPD policy
	private Boolean rgpd;
	
	/**
	 * Defaults to false when info_sapo is absent. setInfoSAPO turns only "1" or a case-insensitive
	 * "true" into true.
	 */
	@JsonProperty("info_sapo")
	private boolean infoSAPO = false;
	
	/**
	 * Defaults to true, unlike the other flags, so an item without internal_partner reads as
	 * internal.
	 */
	@JsonProperty("internal_partner")
	private boolean internalPartner = true;
	

	public boolean isInternalPartner() {
		return internalPartner;
	}

	/**
	 * Only "1" or "true" in any letter case give true. "0", "yes" and "" give false. The argument
	 * must be non-null because equals is called on it, and the other String flag setters in this
	 * class share this rule and precondition.
	 */
	public void setInternalPartner(String internalPartner) {
		this.internalPartner = internalPartner.equals("1") || internalPartner.equalsIgnoreCase("true");
	}

	public boolean isInfoSAPO() {
		return infoSAPO;
	}

	public void setInfoSAPO(String infoSAPO) {
		this.infoSAPO = (infoSAPO.equals("1") || infoSAPO.equalsIgnoreCase("true"));
	}

	/**
	 * Written only by setInstantArticle from is_instant_article, so it stays false when the
	 * property is missing.
	 */
	private boolean isInstantArticle = false;

	public boolean isInstantArticle() {
		return isInstantArticle;
	}

	@JsonProperty("is_instant_article")
	public void setInstantArticle(String isInstantArticle) {
		this.isInstantArticle = (isInstantArticle.equals("1") || isInstantArticle.equalsIgnoreCase("true"));
	}

	/**
	 * Written only by setPartnerVoz from is_partner_voz, so it stays false when the property is
	 * missing.
	 */
	private boolean isPartnerVoz = false;
	
	@JsonProperty("livechat_status")
	private String livechatStatus;
	
	@JsonProperty("footer_menu")
	private String footerMenu;
	
	@JsonProperty("footer_text")
	private String footerText;
	
	@JsonProperty("question_tip")
	private String questionTip;
	
	@JsonProperty("csv_table")
	private String csvTable;
	
	@JsonProperty("csv_table_template")
	private String csvTableTemplate;
	
	private String url;
	
	@JsonProperty("logo_white_link")
	private String logoWhiteLink;
	
	@JsonProperty("logo_black_link")
	private String logoBlackLink;
	
	private List<String> availability;
		
	@JsonProperty("description_short")	
	private String descriptionShort;
	
	@JsonProperty("app_family")
	private String appFamily;
	
	private String developer;
	
	@JsonProperty("pre_title")
	private String preTitle;
	
	@JsonProperty("title_short")
	private String titleShort;
	
	@JsonProperty("link_android") 
	private String linkAndroid;
	
	@JsonProperty("link_ios") 
	private String linkIos;
	
	@JsonProperty("link_windows")
	private String linkWindows;
	
	@JsonProperty("link_meo") 
	private String linkMeo;
	
	@JsonProperty("icon_android") 
	private Image iconAndroid;
	
	@JsonProperty("icon_ios") 
	private Image iconIos;
	
	@JsonProperty("icon_window") 
	private Image iconWindow;
	
	@JsonProperty("icon_meo")
	private Image iconMeo;
	
	@JsonProperty("screenshots_android") 
	private CanaisAPI screenshotsAndroid;
	
	@JsonProperty("screenshots_ios") 
	private CanaisAPI screenshotsIos;
	
	@JsonProperty("screenshots_windows") 
	private CanaisAPI screenshotsWindows;
	
	@JsonProperty("screenshots_meo") 
	private CanaisAPI screenshotsMeo;
	
	@JsonProperty("description_android") 
	private String descriptionAndroid;
	
	@JsonProperty("description_ios")
	private String descriptionIos;
	
	@JsonProperty("description_windows")
	private String descriptionWindows;
	
	@JsonProperty("description_meo")
	private String descriptionMeo;

	public boolean isPartnerVoz() {
		return isPartnerVoz;
	}
	
	/**
	 * Same "1"/"true" rule as the other flag setters. "TRUE" also counts as true, and a null
	 * argument throws.
	 */
	@JsonProperty("is_partner_voz")
	public void setPartnerVoz(String isPartnerVoz) {
		this.isPartnerVoz = (isPartnerVoz.equals("1") || isPartnerVoz.equalsIgnoreCase("true"));
	}
	
	
	
	public Boolean getRgpd() {
		return rgpd;
	}

	public void setRgpd(Boolean rgpd) {
		this.rgpd = rgpd;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLivechatStatus() {
		return livechatStatus;
	}

	public void setLivechatStatus(String livechatStatus) {
		this.livechatStatus = livechatStatus;
	}

	public String getFooterMenu() {
		return footerMenu;
	}

	public void setFooterMenu(String footerMenu) {
		this.footerMenu = footerMenu;
	}

	public String getFooterText() {
		return footerText;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	public String getQuestionTip() {
		return questionTip;
	}

	public void setQuestionTip(String questionTip) {
		this.questionTip = questionTip;
	}

	public String getCsvTable() {
		return csvTable;
	}

	public void setCsvTable(String csvTable) {
		this.csvTable = csvTable;
	}

	public String getCsvTableTemplate() {
		return csvTableTemplate;
	}

	public void setCsvTableTemplate(String csvTableTemplate) {
		this.csvTableTemplate = csvTableTemplate;
	}

	public String getLogoWhiteLink() {
		return logoWhiteLink;
	}

	public void setLogoWhiteLink(String logoWhiteLink) {
		this.logoWhiteLink = logoWhiteLink;
	}

	public String getLogoBlackLink() {
		return logoBlackLink;
	}

	public void setLogoBlackLink(String logoBlackLink) {
		this.logoBlackLink = logoBlackLink;
	}

	public List<String> getAvailability() {
		return availability;
	}

	public void setAvailability(List<String> availability) {
		this.availability = availability;
	}

	public String getDescriptionShort() {
		return descriptionShort;
	}

	public void setDescriptionShort(String descriptionShort) {
		this.descriptionShort = descriptionShort;
	}

	public String getAppFamily() {
		return appFamily;
	}

	public void setAppFamily(String appFamily) {
		this.appFamily = appFamily;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}


	public String getPreTitle() {
		return preTitle;
	}

	public void setPreTitle(String preTitle) {
		this.preTitle = preTitle;
	}

	public String getTitleShort() {
		return titleShort;
	}

	public void setTitleShort(String titleShort) {
		this.titleShort = titleShort;
	}

	public String getLinkAndroid() {
		return linkAndroid;
	}

	public void setLinkAndroid(String linkAndroid) {
		this.linkAndroid = linkAndroid;
	}

	public String getLinkIos() {
		return linkIos;
	}

	public void setLinkIos(String linkIos) {
		this.linkIos = linkIos;
	}

	public String getLinkWindows() {
		return linkWindows;
	}

	public void setLinkWindows(String linkWindows) {
		this.linkWindows = linkWindows;
	}

	public String getLinkMeo() {
		return linkMeo;
	}

	public void setLinkMeo(String linkMeo) {
		this.linkMeo = linkMeo;
	}

	public Image getIconAndroid() {
		return iconAndroid;
	}

	public void setIconAndroid(Image iconAndroid) {
		this.iconAndroid = iconAndroid;
	}

	public Image getIconIos() {
		return iconIos;
	}

	public void setIconIos(Image iconIos) {
		this.iconIos = iconIos;
	}

	public Image getIconWindow() {
		return iconWindow;
	}

	public void setIconWindow(Image iconWindow) {
		this.iconWindow = iconWindow;
	}

	public Image getIconMeo() {
		return iconMeo;
	}

	public void setIconMeo(Image iconMeo) {
		this.iconMeo = iconMeo;
	}

	public CanaisAPI getScreenshotsAndroid() {
		return screenshotsAndroid;
	}

	public void setScreenshotsAndroid(CanaisAPI screenshotsAndroid) {
		this.screenshotsAndroid = screenshotsAndroid;
	}

	public CanaisAPI getScreenshotsIos() {
		return screenshotsIos;
	}

	public void setScreenshotsIos(CanaisAPI screenshotsIos) {
		this.screenshotsIos = screenshotsIos;
	}

	public CanaisAPI getScreenshotsWindows() {
		return screenshotsWindows;
	}

	public void setScreenshotsWindows(CanaisAPI screenshotsWindows) {
		this.screenshotsWindows = screenshotsWindows;
	}

	public CanaisAPI getScreenshotsMeo() {
		return screenshotsMeo;
	}

	public void setScreenshotsMeo(CanaisAPI screenshotsMeo) {
		this.screenshotsMeo = screenshotsMeo;
	}

	public String getDescriptionAndroid() {
		return descriptionAndroid;
	}

	public void setDescriptionAndroid(String descriptionAndroid) {
		this.descriptionAndroid = descriptionAndroid;
	}

	public String getDescriptionIos() {
		return descriptionIos;
	}

	public void setDescriptionIos(String descriptionIos) {
		this.descriptionIos = descriptionIos;
	}

	public String getDescriptionWindows() {
		return descriptionWindows;
	}

	public void setDescriptionWindows(String descriptionWindows) {
		this.descriptionWindows = descriptionWindows;
	}

	public String getDescriptionMeo() {
		return descriptionMeo;
	}

	public void setDescriptionMeo(String descriptionMeo) {
		this.descriptionMeo = descriptionMeo;
	}

	// Link
	private String link;
	
	// Content type
	@JsonProperty("content_type")
	private String contentType;
	
	// Total
	private int total;

	// Full Content
	private CanaisAPI content;
	
	// Multimedia
	private String multimedia;
	
	// Full Multimedia
	private CanaisAPI fullMultimedia;
	
	public CanaisAPI getFullMultimedia() {
		return fullMultimedia;
	}

	public void setFullMultimedia(CanaisAPI fullMultimedia) {
		this.fullMultimedia = fullMultimedia;
	}

	public String getMultimedia() {
		return multimedia;
	}

	public void setMultimedia(String multimedia) {
		this.multimedia = multimedia;
	}
	
	// Multimedia Notes
	private List<MultimediaNotes> multimediaNotes;

	/**
	 * Turns each array element into MultimediaNotes with a new ObjectMapper. The field is assigned
	 * only when at least one note was produced, so an empty array or a non-array node leaves the
	 * previous value, null by default, instead of an empty list. ObjectMapper.convertValue throws
	 * IllegalArgumentException when an element does not fit MultimediaNotes, and that exception is
	 * not caught here.
	 */
	@JsonSetter("multimedia_notes")
	public void setMultimediaNotesInternal(JsonNode multimediaNotes){
		if(multimediaNotes!=null && multimediaNotes.isArray()){
			ObjectMapper mapper = new ObjectMapper();
			List<MultimediaNotes> lst = new ArrayList<>();
			for(JsonNode notesElmInternal : multimediaNotes){
				MultimediaNotes notes = mapper.convertValue(notesElmInternal,MultimediaNotes.class);
				lst.add(notes);
			}				
			if(!lst.isEmpty()){
				this.multimediaNotes = lst;
			}
		}
	}
	
	public List<MultimediaNotes> getMultimediaNotes() {
		return multimediaNotes;
	}

	public void setMultimediaNotes(List<MultimediaNotes> multimediaNotes) {
		this.multimediaNotes = multimediaNotes;
	}
	
	// Partner (pode ser um objecto c/ imagem ou só o id)
	@JsonSetter("partner")
	public void setPartnerInternal(JsonNode partnerInternal){
		if(partnerInternal!=null){
			if(partnerInternal.isTextual()){
				String partnerIdText = partnerInternal.asText();
				if(StringUtils.isNumeric(partnerIdText)){
					partnerId = partnerIdText;	
				}
			}else if(partnerInternal.isObject()){
				JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
				fullPartner = mapper.convertValue(partnerInternal);				
			}
		}
	}
	
	// Local (só é lido quando vem como objecto)
	@JsonSetter("local")
	public void setLocalInternal(JsonNode localInternal){
		if(localInternal!=null){
			if(localInternal.isObject()){
				JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
				local = mapper.convertValue(localInternal);				
			}
		}
	}
	
	// Sponsor (pode ser um objecto c/ imagem ou só o id)
	@JsonSetter("sponsor")
	public void setSponsorInternal(JsonNode sponsorInternal){
		if(sponsorInternal!=null){
			if(sponsorInternal.isTextual()){
				String sponsorId = sponsorInternal.asText();
				if(StringUtils.isNumeric(sponsorId)){
					this.sponsorId = sponsorId;
				}
			}else if(sponsorInternal.isObject()){
				JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
				fullSponsor = mapper.convertValue(sponsorInternal);				
			}
		}
	}
	
	
	@JsonSetter("contents")
	public void setContentsInternal(JsonNode jsonNode){
		
		List<String> _lstString = new ArrayList<>();
		parseExpands(jsonNode,_lstString,this.contentsObject);
		
		
		List<String> _contentIds = new ArrayList<>();
		for(String s : _lstString){
			_contentIds.add(s);
		}		
		this.contents = _contentIds;
	}
	
	@JsonSetter("dossiers")
	public void setDossierInternal(JsonNode jsonNode){
		parseExpands(jsonNode,this.dossiers,this.dossiersObject);
	}
	
	@JsonProperty("author")
	public void setAuthorInternal(JsonNode author){
		if(author!=null){
			if(author.isTextual()){
				this.authorId = author.asText();
			}
		}
	}
	
	@JsonProperty("photo_gallery")
	public void setPhotoGallery(JsonNode photoGalleryInternal){
		if(photoGalleryInternal!=null){
			if(photoGalleryInternal.isTextual()){
				String photoGalleryInternalId = photoGalleryInternal.asText();
				if(StringUtils.isNumeric(photoGalleryInternalId)){
					this.photoGalleryId = photoGalleryInternalId;
				}
			}else if(photoGalleryInternal.isObject()){
				JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
				fullPhotoGallery = mapper.convertValue(photoGalleryInternal);				
			}
		}
	}
	
	// Listable
	private boolean isListable = false;
	
	// Content Marketing
	private boolean isContentMarketing = false;
	
	// Priority
	private String priority;
		
	// Highlighted Post
	@JsonProperty("highlighted_post")
	private CanaisAPI highlightedPost;
	
	// Subject
	private String subject;
	
	// Highlighted Date
	@JsonProperty("highlighted_date")
	private String highlightedDate;
	
	// Photos
	private List<Image> photos;
	
	// Image
	private Image image;
	
	// Website
	private String website;
	
	// Description
	private String description;
	
	// Disqus url
	private String disqusUrl;
	
	// Widget
	private String widget;
	
	// Snippets
	private List<CanaisAPI> snippets;
	
	// Sapo Videos
	@JsonProperty("sapo_videos_acount") 
	private String sapoVideosAcount;
	
	// Facebook Account
	@JsonProperty("facebook_account") 
	private String facebookAccount;
	
	// Facebook URL
	private String facebook;
	
	// Twitter Account
	@JsonProperty("twitter_account") 
	private String twitterAccount;
	
	// Twitter URL
	private String twitter;
	
	// Skype
	private String skype;
	
	// User Email
	@JsonProperty("user_email") 
	private String userEmail;
	
	// Linkedin Account
	@JsonProperty("linkedin_account") 
	private String linkedinAccount;
	
	// Youtube Account
	@JsonProperty("youtube_account") 
	private String youtubeAccount;
	
	// Instagram
	private String instagram;
	
	// Pinterest
	private String pinterest;
	
	// Social Title
	@JsonProperty("social_title") 
	private String socialTitle;
	
	// External Link
	@JsonProperty("external_link") 
	private String externalLink;
	
	// Mediabank Album
	@JsonProperty("mediabank_album") 
	private MediabankAlbum mediabankAlbum;
	
	// Stamp
	private String stamp;
	
	// CPID
	private String cpid;
	
	// Open Graph
	private OpenGraph openGraph;

	/**
	 * A single non-array node becomes a one-element list. An array keeps each element that is not
	 * itself an array, so [{…},[…],{…}] yields two snippets. Text elements are still handed to the
	 * converter. Any non-null node replaces the previous list.
	 */
	@JsonProperty("snippet")
	public void setSnippets(JsonNode snippetRaw){
		
		if(snippetRaw!=null){
			
			List<CanaisAPI> lstSnippets = new ArrayList<>();
			
			JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
						
			if(snippetRaw.isArray()){				
				for(JsonNode snippet : snippetRaw){
					if(!snippet.isArray()){
						lstSnippets.add(mapper.convertValue(snippet));						
					}					
				}
			}else{
				lstSnippets.add(mapper.convertValue(snippetRaw));				
			}
			this.snippets = lstSnippets;
		}		
	}
	
	/**
	 * An array value is ignored and leaves openGraph as it was. Any other node goes through a new
	 * ObjectMapper, whose convertValue throws IllegalArgumentException if the node does not fit
	 * OpenGraph.
	 */
	@JsonProperty("open_graph")
	public void setOpenGraphInternal(JsonNode openGraphRaw){
		if(openGraphRaw!=null){
			ObjectMapper mapper = new ObjectMapper();
			if(!openGraphRaw.isArray()){
				this.openGraph = mapper.convertValue(openGraphRaw, OpenGraph.class);
			}
		}
	}
	
	// Dossier 
	private List<String> dossiers = new ArrayList<>();
	
	// Full Dossier
	private List<CanaisAPI> dossiersObject = new ArrayList<>();
	
	// List ArticlesMagazine
	private List<CanaisAPI> lstArticlesMagazine = new ArrayList<>();
	
	/**
	 * Each of the ten list_articles_N properties appends to the same lstArticlesMagazine list, but
	 * only when the item is non-null and has an id. The list order therefore follows the order in
	 * which Jackson applies these properties, not the slot number. Nothing removes duplicates, so
	 * the same article in two slots appears twice.
	 */
	@JsonSetter("list_articles_1")
	public void setArticlesMagazine1(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_2")
	public void setArticlesMagazine2(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_3")
	public void setArticlesMagazine3(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_4")
	public void setArticlesMagazine4(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_5")
	public void setArticlesMagazine5(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_6")
	public void setArticlesMagazine6(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_7")
	public void setArticlesMagazine7(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_8")
	public void setArticlesMagazine8(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	@JsonSetter("list_articles_9")
	public void setArticlesMagazine9(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	/**
	 * Last slot. If only slots 1, 3 and 10 hold items with ids, the list has three entries, and
	 * empty slots leave no gap.
	 */
	@JsonSetter("list_articles_10")
	public void setArticlesMagazine10(CanaisAPI articlesMagazine){
		if(articlesMagazine!=null){
			if(articlesMagazine.getId()!=null)
				lstArticlesMagazine.add(articlesMagazine);
		}
	}
	
	// Contents 
	private List<String> contents;
	
	// Full Contents
	private List<CanaisAPI> contentsObject = new ArrayList<>();
		
	// Color
	private String color;
	
	// CSS
	private String css;
	
	// Hide Title
	private boolean hideTitle = false; 
	
	// Partner ID
	@JsonProperty("partner_id")
	private String partnerId;
	
	// New Paper publication ID
	@JsonProperty("newspaper_publication_id")
	private String newspaperPublicationId;
	
	// Author ID
	private String authorId;
	
	// Authors ID
	@JsonProperty("authors")
	private List<String> authorsId;
	
	// Authors Role
	@JsonProperty("authors_role")
	private List<AuthorRole> authorsRole;
	
	// Main Photo Gallery
	@JsonProperty("main_photo_gallery")
	private String mainPhotoGalleryId;
	
	// Photo Gallery ID
	private String photoGalleryId;
	
	// Show All Photos
	private boolean showAllPhotos = false;
			
	// Video Gallery
	@JsonProperty("video_gallery")
	private String videoGalleryId;
	
	// Videos
	private List<Video> videos;
	
	// Code
	private String code;
	
	// District
	private CanaisAPI district;
	
	// Districts
	private List<CanaisAPI> districts;
	
	// Countys Ids
	@JsonProperty("countys_ids")
	private List<String> countysIds;
	
	// Districts Ids
	@JsonProperty("districts_ids")
	private List<String> districtsIds;
	
	// County Id
	@JsonProperty("county_id")
	private String countyId;
	
	// Countys
	private List<CanaisAPI> countys;
	
	// County
	private CanaisAPI county;
	
	// Entities
	private List<CanaisAPI> entities;
	
	// Entity
	private CanaisAPI entity;
	
	// Entity Role
	@JsonProperty("entity_role")
	private String entityRole;
	
	// Evaluation
	private CanaisAPI evaluationObj;
	
	/**
	 * Not touched by setEvaluation. It is filled only through setEvaluationStats.
	 */
	private Map<String,Integer> evaluationStats;
	
	/**
	 * Filled by setEvaluation when evaluation arrives as text.
	 */
	private String evaluationId;
	
	/**
	 * Text becomes evaluationId. Every other node type, including objects, arrays and numbers,
	 * goes to the CanaisAPI converter and lands in evaluationObj. Neither branch clears the other
	 * field, so two calls can leave both set.
	 */
	@JsonProperty("evaluation")
	public void setEvaluation(JsonNode evaluation){
		
		if(evaluation==null) return;
		
		if(evaluation.isTextual()){
			evaluationId=evaluation.asText();
		}else{
			
			JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
			this.evaluationObj = mapper.convertValue(evaluation);				
		}
	}
	
	// Quote
	private String quote;
	
	// Extra Class
	private String extraClass = "";
	
	// Popular
	private boolean isPopular = false;
	
	// External Author
	private String externalAutor;
	
	// Podcast
	@JsonProperty("podcast") 
	private String podcastId;
	
	// Article Type
	@JsonProperty("article_type") 
	private String articleType;
	
	// Backoffice ID
	@JsonProperty("backoffice_live_id")
	private String backofficeLiveId;
	
	// Stand Out
	@JsonProperty("stand_out")
	private boolean standOut = false;  
	
	// On Going
	@JsonProperty("ongoing")
	private boolean onGoing = false;
	
	// Hide In-content video
	@JsonProperty("hide_incontent_video")
	private boolean hideIncontentVideo = false; 
	
	// Hide Pub
	@JsonProperty("hide_pub")
	private boolean hidePub = false;
	
	// Show Title
	@JsonProperty("show_title")
	private boolean showTitle = false;
	
	// Podcast Author
	@JsonProperty("podcast_author")
	private String podcastAuthor;
	
	// Orig URL
	private String origUrl;
	
	// Fonte
	private String fonte;
	
	// Full Content Allowed
	private boolean fullContentAllowed = true;
	
	// Hide Image
	@JsonProperty("hide_image")
	private boolean hideImage = false;
	
	/**
	 * Raw hide_thumbnail text. Setting it also derives hideImage, see setHideThumbnail.
	 */
	@JsonProperty("hide_thumbnail")
	private String hideThumbnail;
	
	// Hide Comments
	@JsonProperty("hide_comments")
	private boolean hideComments = false;
	
	// Imported Link
	@JsonProperty("imported_link")
	private String importedLink;
	
	// Redirect To
	@JsonProperty("redirect_to_url")
	private String redirectTo;
	
	// Blockpage Background Image
	@JsonProperty("blockpage_background_image")
	private Image blockpageBackgroundImage;
	
	// Blockpage Logo
	@JsonProperty("blockpage_logo")
	private Image blockpageLogo;
	
	// Email
	private String email;
	
	// Biography
	private String biography;
	
	// Agenda
	private String agenda;
	
	// Appointments
	private String appointments;
	
	// SMS Horoscope
	@JsonProperty("sms_horoscope")
	private String smsHoroscope;
	
	// Background Color 
	@JsonProperty("background_color")
	private String backgroundColor;
	
	// Monocromatic Image
	@JsonProperty("monocromatic_image")
	private Image monocromaticImage;
	
	// logo_light
	@JsonProperty("logo_light")
	private Image logoLight;
	
	// Logo dark
	@JsonProperty("logo_dark")
	private Image logoDark;
	
	// Background Image
	@JsonProperty("background_image")
	private Image backgroundImage;
	
	// Text Color 
	@JsonProperty("text_color")
	private String textColor;
	
	// Blogger
	private String blogger;
		
	// Blog url
	@JsonProperty("blog_url")
	private String blogUrl;
	
	// Compatibility
	private String compatibility;
	
	// Birth Group
	@JsonProperty("birth_group")
	private String birthGroup;
	
	// Tips
	private String tips;
	
	// Calories
	private String calories;
	
	// Servings
	private String servings;
	
	// Related Recipes
	@JsonProperty("related_recipes")
	private List<String> relatedRecipesIds;
	
	// Related Recipes Object
	@JsonProperty("related_fullrecipes")
	private List<CanaisAPI> relatedRecipes;
	
	// Author Name
	@JsonProperty("author_name")
	private String authorName;
	
	// Author Email
	@JsonProperty("author_email")
	private String authorEmail;
	
	// Suggested Photos
	@JsonProperty("suggested_photos")
	private String suggestedPhotos;
	
	// hideSponsor 
	@JsonProperty("hide_sponsor")
	private boolean hideSponsor = false;
	
	// Components
	private List<RecipesComponent> components;
	
	// Schedules
	private List<CanaisAPI> schedules;
	
	// Identifier
	private String identifier;
	
	// Active
	private boolean active;
	
	// ANF Situation
	@JsonProperty("anf_situation")
	private int anfSituation;
	
	// Parish
	private String parish;
	
	/**
	 * Filled only from text nodes by setLocale.
	 */
	private String locale;
	
	// PFP Subscriber 
	@JsonProperty("pfp_subscriber")
	private boolean pfpSubscriber;
	
	// Updated on
	@JsonProperty("updated_on")
	private String updatedOn;
	
	// Pharmacy Type
	@JsonProperty("pharmacy_type")
	private int pharmacyType;
	
	// e-commerce
	private boolean ecommerce;
	
	// Shift
	private List<CanaisAPI> shifts;
	
	public List<CanaisAPI> getShifts() {
		return shifts;
	}
	
	/**
	 * Same shape handling as setSnippets: one non-array node yields a one-element list, and nested
	 * arrays inside an array are skipped. Every non-null node replaces shifts.
	 */
	@JsonProperty("shifts")
	public void setShifts(JsonNode shifts){
		if(shifts!=null){
			
			List<CanaisAPI> lstShifts = new ArrayList<>();
			
			JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
						
			if(shifts.isArray()){				
				for(JsonNode shift : shifts){
					if(!shift.isArray()){
						lstShifts.add(mapper.convertValue(shift));						
					}					
				}
			}else{
				lstShifts.add(mapper.convertValue(shifts));				
			}
			this.shifts = lstShifts;
		}		
	}

	// Shift Type
	@JsonProperty("shift_type")
	private String shiftType;
	
	// Period type
	@JsonProperty("period_type")
	private String periodType;

	// Pharmacy ID
	@JsonProperty("pharmacy_id")
	private String pharmacyId;

	@JsonProperty("schedule_type")
	private String scheduleType;
	private String daySchedule;
	
	// Start and end time
	@JsonProperty("start_hour")
	private int startHour;
	
	/**
	 * A primitive int like startHour, so an absent value reads as 0 and cannot be told apart from
	 * a real minute 0.
	 */
	@JsonProperty("start_minute")
	private int startMinute;
	
	@JsonProperty("end_hour")
	private int endHour;
		
	@JsonProperty("end_minute")
	private int endMinute;
	
	// Duration
	private String duration;
	
	// Original Title
	@JsonProperty("original_title")
	private String originalTitle;
	
	// Year
	private String year;
	
	// Countries
	private List<String> countries;
	
	// IMdb ID
	@JsonProperty("imdb_id")
	private String imdbId;
	
	// Crew
	private List<Crew> crew;
	
	// Posters
	private List<String> posters;
	
	// Links
	private List<CanaisAPI> links;

	
	// Movie Showing
	private CanaisAPI movieShowing;
		
	// Relased Date
	@JsonProperty("release_date")
	private String releaseDate;
	
	/**
	 * Starts true and stays true when no release date is given or the date fails to parse. Only
	 * setReleaseDate and setHasPremiered change it.
	 */
	private boolean hasPremiered = true;  
	
	// Birth name
	@JsonProperty("birth_name")
	private String birthName;
	
	// Role
	private CanaisAPI role;
	
	// List Roles
	private List<CanaisAPI> listRoles;
	
	/**
	 * Creates both lists anew before parseExpands, so, unlike dossiers, each related_movies
	 * property replaces the previous result. ["12",{…}] gives relatedMoviesIds ["12"] and one
	 * object in relatedMovies.
	 */
	@JsonProperty("related_movies")
	public void setRelatedMoviesInternal(JsonNode jsonNode){
		relatedMovies = new ArrayList<>();
		relatedMoviesIds = new ArrayList<>();
		this.parseExpands(jsonNode,relatedMoviesIds,relatedMovies);
	}
	
	/**
	 * Same reset-then-split as related_movies, filling relatedPeopleIds and relatedPeople.
	 */
	@JsonProperty("related_people")
	public void setRelatedPeopleInternal(JsonNode jsonNode){
		relatedPeople = new ArrayList<>();
		relatedPeopleIds = new ArrayList<>();
		this.parseExpands(jsonNode,relatedPeopleIds,relatedPeople);
	}
	
	public List<CanaisAPI> getRelated() {
		return related;
	}

	/**
	 * Stores the same list instance in related and in fullRelatedArticles. A change made through
	 * one getter shows through the other until either field is reassigned.
	 */
	public void setRelated(List<CanaisAPI> related) {
		this.related = related;
		this.fullRelatedArticles = related;
	}

	@JsonProperty("related_articles")
	public void setRelatedArticlesInternal(JsonNode jsonNode){
		fullRelatedArticles = new ArrayList<>();
		relatedArticlesIds = new ArrayList<>();
		this.parseExpands(jsonNode,relatedArticlesIds,fullRelatedArticles);
	}
	
	@JsonProperty("related_galleries")
	public void setRelatedGalleriesInternal(JsonNode jsonNode){
		fullRelatedArticles = new ArrayList<>();
		relatedGalleriesIds = new ArrayList<>();
		this.parseExpands(jsonNode,relatedGalleriesIds,fullRelatedArticles);
	}
	
	@JsonSetter("airport")
	public void setAirport(JsonNode airportRaw){
		if(airportRaw!=null){
			
			if(airportRaw.isTextual()){
				
				this.airport = new ArrayList<>();
				
				this.airport.add(airportRaw.asText());
			}
			if(airportRaw.isArray()){
	
				ObjectMapper mapper = new ObjectMapper();
				
				this.airport = new ArrayList<>();
				
				for(JsonNode relatedElmInternal : airportRaw){
					
					if(!relatedElmInternal.isArray()){
					
						this.airport.add(mapper.convertValue(relatedElmInternal,String.class));
					}
				}
			}
		}
	}
	
	@JsonSetter("tap_destination")
	public void setTapDestinationsInternal(JsonNode tapDestinationRaw){
		if(tapDestinationRaw!=null){
			
			if(tapDestinationRaw.isTextual()){
				
				this.tapDestinations = new ArrayList<>();
				
				this.tapDestinations.add(tapDestinationRaw.asText());
			}
			if(tapDestinationRaw.isArray()){
	
				ObjectMapper mapper = new ObjectMapper();
				
				this.tapDestinations = new ArrayList<>();
				
				for(JsonNode relatedElmInternal : tapDestinationRaw){
					
					if(!relatedElmInternal.isArray()){
					
						this.tapDestinations.add(mapper.convertValue(relatedElmInternal,String.class));
					}
				}
			}
		}
	}
	
	// Tap Category
	@JsonProperty("tap_category")
	private String tapCategory;
	
	// Review Rating
	@JsonProperty("review_rating")
	private String reviewRating;
	
	// SB SB TV
	@JsonProperty("sb_sbtv")
	private String sbSBTV;
	
	// SB Valores da marca
	@JsonProperty("sb_valoresdamarca")
	private String sbValoresdamarca;
	
	// SB Produtos
	@JsonProperty("sb_produtos")
	private String sbProdutos;
	
	// SB Mercado
	@JsonProperty("sb_mercado")
	private String sbMercado;
	
	// SB comunicacao
	@JsonProperty("sb_comunicao")
	private String sbComunicao;
	
	// SB vantagenscompetitivas
	@JsonProperty("sb_vantagenscompetitivas")
	private String sbVantagenscompetitivas;
	
	// SB Cover
	@JsonProperty("sb_cover")
	private Image sbCover;
	
	// SB Sabia que
	@JsonProperty("sb_sabiaque")
	private String sbSabiaque;
	
	// Cor
	@JsonProperty("sb_cor")
	private String sbCor;
	
	// Video
	@JsonProperty("sb_video")
	private String sbVideo;
	
	// Brand manager
	@JsonProperty("sb_brandmanager")
	private String sbBrandManager;
	
	// Brand manager image
	@JsonProperty("sb_brandmanagerimage")
	private List<Image> sbBrandManagerImage;
	
	// Brand manager description
	@JsonProperty("sb_brandmanagerdesc")
	private String sbBrandManagerDesc;
	
	// Brand manager linkedin
	@JsonProperty("sb_brandmanagerlinkedin")
	private String sbBrandManagerLinkedin;
	
	// Brand manager facebook
	@JsonProperty("sb_brandmanagerfacebook")
	private String sbBrandManagerFacebook;
	
	// SB Empresa
	@JsonProperty("sb_empresa")
	private String sbEmpresa;
	
	// SB Imagem 1
	@JsonProperty("sb_imagem_1")
	private Image sbImagem1;
	
	// SB Imagem 2
	@JsonProperty("sb_imagem_2")
	private Image sbImagem2;
	
	// Sapo Video Random
	@JsonProperty("sapo_videos_randname")
	private String sapoVideosRandname;
	
	// Brand
	@JsonProperty("brand")
	private CanaisAPI brand;
	
	public String getTapCategory() {
		return tapCategory;
	}

	public void setTapCategory(String tapCategory) {
		this.tapCategory = tapCategory;
	}
	
	// SB Brand logo
	@JsonProperty("sb_brandlogo")
	private Image sbBrandLogo;
	
	public CanaisAPI getBrand() {
		return brand;
	}

	public void setBrand(CanaisAPI brand) {
		this.brand = brand;
	}

	// Sponsor Name
	@JsonProperty("sponsor_name")
	private String sponsorName;
	
	// Competition ID
	@JsonProperty("competition_id")
	private String competitionId;
	
	// Category ID
	@JsonProperty("category_id")
	private String categoryId;
		
	// Match ID
	@JsonProperty("match_id")
	private String matchId;
	
	// Match Object
	private RecordItem match;
	
	// Chronic ID
	@JsonProperty("chronic_id")
	private String chronicId;
	
	// Team ID's
	private String teamsIds;
	
	/**
	 * Parsed form of teamsIds, built by setTeamsIdsInternal.
	 */
	private List<Integer> teamIdsLst;
	
	// Full team List
	private List<SportStatisticsApi> teams;
	
	// Player ID's
	private String playersIds;
	
	/**
	 * Parsed form of playersIds, built by setPlayersIdsInternal.
	 */
	private List<Integer> playerIdsLst; 
	
	// Full player List
	private List<SportStatisticsApi> players;
	
	@JsonProperty("teams_ids")
	public void setTeamsIdsInternal(JsonNode teamsIdsRaw){
		if(teamsIdsRaw != null){
			if(teamsIdsRaw.isTextual()){
				this.teamsIds = teamsIdsRaw.asText();					
			}
			
			if(!StringUtils.isEmpty(teamsIds)){
				// StringUtils.split merges adjacent separators, so "12;;abc;7" yields the pieces
				// "12", "abc" and "7".
				String[] lstTeams = StringUtils.split(teamsIds,";");
				List<Integer> teams = new ArrayList<>();
				for(String teamId : lstTeams){
					try{
						// Pieces that do not parse are skipped, so the example gives [12, 7]. " 7"
						// with a space is dropped because parseInt does not trim, "-3" is kept,
						// and "99999999999" overflows int and is dropped.
						teams.add(Integer.parseInt(teamId));
					}catch(Exception e){}
				}
				this.teamIdsLst = teams;
			}
		}
	}
	
	@JsonProperty("players_ids")
	public void setPlayersIdsInternal(JsonNode playersIdsRaw){
		if(playersIdsRaw != null){
			if(playersIdsRaw.isTextual()){
				this.playersIds = playersIdsRaw.asText();					
			}
			
			if(!StringUtils.isEmpty(playersIds)){
				String[] lstPlayers = StringUtils.split(playersIds,";");
				List<Integer> players = new ArrayList<>();
				for(String playerId : lstPlayers){
					try{
						players.add(Integer.parseInt(playerId));
					}catch(Exception e){}
				}
				this.playerIdsLst = players;
			}
							
		}
	}
	
	// Sapo Videos Url
	@JsonProperty("sapo_videos_url") 
	private String sapoVideosUrl;
	
	// Sapo Video Live URL
	@JsonProperty("sapo_videos_live_url")
	private String sapoVideosLiveUrl;
	
	// Rating
	private int rating;
	
	// Source
	private String source;
	
	// Paid Content
	@JsonProperty("paid_content_prime")
	private boolean paidContent = false;
	
	// Price
	private String price;
	
	// Token
	private String token;
	
	// Schedule
	private String schedule;
	
	private MovieSchedule movieSchedule;
	
	// Version 
	private String version;
	
	// Movie Theater 
	@JsonProperty("movie_theater")
	private CanaisAPI movieTheater;
	
	// Channel
	private String channel;
	
	// Chanel Image Url
	private String chanelImageUrl;
	
	// ZIP Code
	@JsonProperty("zip_code")
	private String zipCode;
	
	private String city;
	
	// Phone Number
	@JsonProperty("phone_number")
	private String phoneNumber;
	
	// List of Phone Number
	private String[] listPhoneNumber;
	
	private String phone;
	
	// Latitude
	private String latitude;
	
	// Longitude
	private String longitude;
	
	// Municipality Id
	@JsonProperty("municipality_id")
	private String municipalityId;
	
	// Distric Id
	@JsonProperty("district_id")
	private String districtId;
	
	// Movie Sessions
	@JsonProperty("movie_sessions")
	private List<CanaisAPI> movieSessions;
	
	// Trailer
	private List<CanaisAPI> trailers;
	
	// Schedule Hours
	@JsonProperty("schedule_hours")
	private Map<String,List<String>> scheduleHours;
	
	// Oscar Movie
	@JsonProperty("oscar_movie")
	private CanaisAPI oscarMovie;
	
	// Oscar Person
	@JsonProperty("oscar_person")
	private CanaisAPI oscarPerson;
	
	// Oscar Year
	@JsonProperty("oscar_year")
	private String oscarYear;
	
	// Oscar Winner
	@JsonProperty("oscar_winner")
	private String oscarWinner;
	
	// Oscar Movie Title
	@JsonProperty("oscar_movie_title") 
	private String oscarMovieTitle;
	
	// Oscar Person Title
	@JsonProperty("oscar_person_title")
	private String oscarPersonTitle;
	
	// Oscar highlight field
	@JsonProperty("oscar_highlight_field")
	private String oscarHighlightField;
	
	// Oscar Title Note
	@JsonProperty("oscar_title_note")
	private String oscarTitleNote;
	
	// Event Date
	@JsonProperty("event_date") 
	private String eventDate;
	
	// Event End Date
	@JsonProperty("event_end_date")
	private String eventEndDate;
	
	// Local
	private CanaisAPI local;
	
	// Country
	private String country;
	
	// Address
	private String address;
	
	// Contacts
	private String contacts;
	
	// Contact name
	@JsonProperty("contact_name")
	private String contactName;
	
	// Contact E-mail
	@JsonProperty("contact_email")
	private String contactEmail;
	
	// Radio Link
	@JsonProperty("radio_link")
	private String radioLink;
	
	// Start Date
	@JsonProperty("start_date") 
	private String startDate;
	
	// End Date
	@JsonProperty("end_date")
	private String endDate;
	
	// Contest End Date
	@JsonProperty("contest_end_date")
	private String contestEndDate;
	
	// Contest Finished
	private boolean contestFinished = false;
	
	// Nationality
	private String nationality;
	
	// Birth Place
	@JsonProperty("birth_place")
	private String birthPlace;
	
	// Birth Date 
	@JsonProperty("birth_date") 
	private String birthDate;
	
	// Death Date
	@JsonProperty("death_date")
	private String deathDate;
	
	// Hide Partner in Articles
	@JsonProperty("hide_partner_in_articles")
	private boolean hidePartnerInArticles = false;
	
	// Hide Partner 
	@JsonProperty("hide_partner")
	private boolean hidePartner = false;
	
	// Movie
	private CanaisAPI movie;
	
	// movie ID
	private String movieId;
	
	// Related People with Ids
	private List<String> relatedPeopleIds;
	
	// Related People object
	private List<CanaisAPI> relatedPeople;
	
	// Related Movies with Ids 
	private List<String> relatedMoviesIds;
	
	// Related Movies object
	private List<CanaisAPI> relatedMovies;
	
	// Service
	private String service;
	
	// Video Article
	@JsonProperty("video_article")
	private String videoArticle;
	
	// Video Live
	@JsonProperty("video_live")
	private String videoLive;
	
	// Related Articles with Ids
	private List<String> relatedArticlesIds;
	
	// Related Galleries with Ids
	private List<String> relatedGalleriesIds;
	
	// Simital article
	private List<CanaisAPI> simitalArticle;
	
	// Related Article Object
	private List<CanaisAPI> related;
	
	// Sponsor
	private String sponsorId;
	
	// Sponsors
	@JsonProperty("sponsors")
	private List<String> lstSponsorIds;
	
	// Sponsor color
	@JsonProperty("sponsor_color")
	private String sponsorColor;
	
	// Sponsor background color
	@JsonProperty("sponsor_background_color")
	private String sponsorBackgroundColor;
	
	// Sponsor URL
	@JsonProperty("sponsor_url")
	private String sponsorUrl;
	
	// Sponsor background image
	@JsonProperty("sponsor_background_image")
	private Image sponsorBackgroundImage;
	
	// Sponsor CSS
	@JsonProperty("sponsor_css")
	private String sponsorCss;
	
	// Sponsor CPID
	@JsonProperty("sponsorid")
	private String sponsorCpid;
	
	// Sponsor Imptr Pixel URL
	@JsonProperty("sponsor_imptr_pixel_url")
	private String sponsorImptrPixelUrl;
	
	// Logo
	private Image logo;
	
	// Logo Width
	@JsonProperty("logo_width")
	private String logoWidth;
	
	// Randname taken from the video URL
	private String randname;
	
	// partner object
	private CanaisAPI fullPartner;
	
	// sponsor object
	private CanaisAPI fullSponsor;
	
	// lst full sponsors
	private List<CanaisAPI> lstFullSponsors;
	
	// Full Author
	private CanaisAPI fullAuthor;

	// Full Authors
	private List<CanaisAPI> fullAuthors;
		
	// Full Photo Gallery
	private CanaisAPI fullPhotoGallery;
	
	// Full Video Gallery
	private List<Video> fullVideoGallery;
	
	// Full Related Articles
	private List<CanaisAPI> fullRelatedArticles;
	
	// Full Partener   Last Articles
	private List<CanaisAPI> fullPartenerLastArticles;
	
	// Full Especial Articles
	private List<CanaisAPI> fullEspecialArticles;
	
	// Full Podcast
	private CanaisAPI fullPodcast;
	
	// Full Trailer 
	private List<CanaisAPI> fullMovieTrailers;
	
	// Full Session 
	private List<CanaisAPI> fullMovieSessions;
	
	// Full session By Theater
	private Map<String,List<CanaisAPI>> fullMovieSessionsByTheater;
	
	// Full Movie Reviews
	private List<CanaisAPI> fullMovieReviews;
	
	// Full Movie Crew
	private Map<String,List<CanaisAPI>> fullMovieCrew;
	
	// Header Image
	@JsonProperty("header_image")
	private Image headerImage;
	
	// Header text
	@JsonProperty("header_text")
	private String headerText;
	
	// Link To URL
	@JsonProperty("link_to")
	private String linkTo;
	
	// Link to text
	@JsonProperty("link_text")
	private String linkText;
	
	// Destination  type
	@JsonProperty("destination_type")
	private String destinationType;
	
	// Experience category
	@JsonProperty("experience_category") 
	private String experienceCategory;
	
	// Experience City
	@JsonProperty("experience_city") 
	private String experienceCity;
	
	// Full experience campaigns
	private List<Campaign> fullExperienceCampaigns;
	
	// Fight time
	@JsonProperty("fight_time") 
	private String fightTime;

	// Population
	private String population;

	// Coordinates
	private String coordinates;

	// Visitor
	private String visitors;

	// Continent
	private String continent;

	// Video
	private String video;

	// Location ID
	@JsonProperty("location_id")
	private String locationID;

	// Currency
	private String currency;

	// Recommended period
	@JsonProperty("recommended_period") 
	private String recommendedPeriod;

	// Flight time
	@JsonProperty("flight_time") 
	private String flightTime;

	// Airport
	private List<String> airport;
	
	@JsonProperty("video_podcast")
	private String videoPodcast;
	
	@JsonProperty("video_infographic")
	private String videoInfographic;
	
	private Promotion tapPromotion;
	
	private List<String> tapDestinations;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public CanaisAPI getContent() {
		return content;
	}

	public void setContent(CanaisAPI content) {
		this.content = content;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public boolean isListable() {
		return isListable;
	}

	/**
	 * "True" and "1" set the flag. "yes" and "on" clear it. A null argument throws.
	 */
	@JsonProperty("is_listable")
	public void setListable(String isListable) {
		this.isListable = (isListable.equals("1") || isListable.equalsIgnoreCase("true"));
	}

	public boolean isContentMarketing() {
		return isContentMarketing;
	}

	@JsonProperty("is_content_marketing")
	public void setContentMarketing(String isContentMarketing) {
		this.isContentMarketing = (isContentMarketing.equals("1") || isContentMarketing.equalsIgnoreCase("true"));
	}

	public CanaisAPI getHighlightedPost() {
		return highlightedPost;
	}

	public void setHighlightedPost(CanaisAPI highlightedPost) {
		this.highlightedPost = highlightedPost;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getHighlightedDate() {
		return highlightedDate;
	}

	public void setHighlightedDate(String highlightedDate) {
		this.highlightedDate = highlightedDate;
	}

	public List<Image> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Image> photos) {
		this.photos = photos;
	}

	/**
	 * For an array, photos is replaced by a new list holding only the object elements, each
	 * converted to Image. Text ids and nested arrays are skipped, so ["5",{…}] gives one photo and
	 * [] gives an empty list. A non-array node leaves photos as it was.
	 */
	@JsonProperty("photos")
	public void setPhotosInternal(JsonNode photosInternal){
		if(photosInternal!=null && photosInternal.isArray()){
			photos = new ArrayList<>();
			JsonConverter<Image> mapper = new JsonConverter<>(Image.class);
			for(JsonNode photoInternal : photosInternal){
				if(photoInternal.isObject()){
					Image photo = mapper.convertValue(photoInternal);
					photos.add(photo);
				}
			}
		}
	}

	public boolean isShowAllPhotos() {
		return showAllPhotos;
	}

	public void setShowAllPhotos(boolean showAllPhotos) {
		this.showAllPhotos = showAllPhotos;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisqusUrl() {
		return disqusUrl;
	}

	public void setDisqusUrl(String disqusUrl) {
		this.disqusUrl = disqusUrl;
	}

	public String getWidget() {
		return widget;
	}

	public void setWidget(String widget) {
		this.widget = widget;
	}

	public List<CanaisAPI> getSnippets() {
		return snippets;
	}

	public void setSnippets(List<CanaisAPI> snippets) {
		this.snippets = snippets;
	}

	public String getSapoVideosAccount() {
		return sapoVideosAcount;
	}

	public void setSapoVideosAcount(String sapoVideosAcount) {
		this.sapoVideosAcount = sapoVideosAcount;
	}

	public String getFacebookAccount() {
		return facebookAccount;
	}

	public void setFacebookAccount(String facebookAccount) {
		this.facebookAccount = facebookAccount;
	}

	public String getFacebook() {
		return facebook;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public String getTwitterAccount() {
		return twitterAccount;
	}

	public void setTwitterAccount(String twitterAccount) {
		this.twitterAccount = twitterAccount;
	}

	public String getTwitter() {
		return twitter;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public String getSkype() {
		return skype;
	}

	public void setSkype(String skype) {
		this.skype = skype;
	}

	public String getInstagram() {
		return instagram;
	}

	public void setInstagram(String instagram) {
		this.instagram = instagram;
	}

	public String getPinterest() {
		return pinterest;
	}

	public void setPinterest(String pinterest) {
		this.pinterest = pinterest;
	}

	public String getSocialTitle() {
		return socialTitle;
	}

	public void setSocialTitle(String socialTitle) {
		this.socialTitle = socialTitle;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getCpid() {
		return cpid;
	}

	public void setCpid(String cpid) {
		this.cpid = cpid;
	}

	public OpenGraph getOpenGraph() {
		return openGraph;
	}

	public void setOpenGraph(OpenGraph openGraph) {
		this.openGraph = openGraph;
	}

	public List<String> getDossiers() {
		return dossiers;
	}

	/**
	 * Replaces the list that setDossierInternal appends to, so objects bound afterwards are added
	 * to the list passed here.
	 */
	public void setDossiersObject(List<CanaisAPI> dossiersObject) {
		this.dossiersObject = dossiersObject;
	}

	public List<CanaisAPI> getDossiersObject() {
		return dossiersObject;
	}

	/**
	 * Replaces the id list that setDossierInternal appends to.
	 */
	public void setDossiers(List<String> dossiers) {
		this.dossiers = dossiers;
	}

	public String getColor() {
		return color;
	}

	/**
	 * Also seeds sponsorColor while that is null or empty, so an item with only color reports the
	 * same value as its sponsor colour. A non-empty sponsor colour set earlier is kept, and a
	 * sponsor_color bound later replaces the seeded value.
	 */
	public void setColor(String color) {
		if(StringUtils.isEmpty(this.sponsorColor)){
			this.sponsorColor = color;
		}
		this.color = color;
	}

	public String getCss() {
		return css;
	}

	public void setCss(String css) {
		this.css = css;
	}

	public boolean isHideTitle() {
		return hideTitle;
	}

	/**
	 * Bound to hide_title. Only "1" or "true" in any case set it, and a null argument throws.
	 */
	@JsonSetter("hide_title")
	public void setHideTitle(String hideTitle) {
		this.hideTitle = (hideTitle.equals("1") || hideTitle.equalsIgnoreCase("true"));
	}

	public String getPartnerId() {
		return partnerId;
	}

	/**
	 * Integer.parseInt serves only as a check and its result is thrown away. "42" is stored.
	 * "abc", "" and "3000000000", which overflows int, are rejected silently and the previous
	 * partnerId stays. Unlike setPartnerInternal, "-5" passes this check.
	 */
	public void setPartnerId(String partnerId) {
		try{
			Integer.parseInt(partnerId);
			this.partnerId = partnerId;
		}catch(Exception e){}
	}

	public String getNewspaperPublicationId() {
		return newspaperPublicationId;
	}

	public void setNewspaperPublicationId(String newspaperPublicationId) {
		this.newspaperPublicationId = newspaperPublicationId;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public List<String> getAuthorsId() {
		return authorsId;
	}

	public void setAuthorsId(List<String> authorsId) {
		this.authorsId = authorsId;
	}

	public List<AuthorRole> getAuthorsRole() {
		return authorsRole;
	}

	public void setAuthorsRole(List<AuthorRole> authorsRole) {
		this.authorsRole = authorsRole;
	}

	public String getSponsorName() {
		return sponsorName;
	}

	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}

	public String getSponsorId() {
		return sponsorId;
	}

	public void setSponsorId(String sponsorId) {
		this.sponsorId = sponsorId;
	}

	public List<String> getLstSponsorIds() {
		return lstSponsorIds;
	}

	public void setLstSponsorIds(List<String> lstSponsorIds) {
		this.lstSponsorIds = lstSponsorIds;
	}

	public String getSponsorCpid() {
		return sponsorCpid;
	}

	public void setSponsorCpid(String sponsorCpid) {
		// Also overwrites cpid, so a sponsor cpid replaces the item cpid. A plain cpid property
		// bound after this replaces it again.
		this.cpid = sponsorCpid;
		this.sponsorCpid = sponsorCpid;
	}

	public String getSponsorImptrPixelUrl() {
		return sponsorImptrPixelUrl;
	}

	public void setSponsorImptrPixelUrl(String sponsorImptrPixelUrl) {
		this.sponsorImptrPixelUrl = sponsorImptrPixelUrl;
	}

	public String getMainPhotoGalleryId() {
		return mainPhotoGalleryId;
	}

	public void setMainPhotoGalleryId(String mainPhotoGalleryId) {
		this.mainPhotoGalleryId = mainPhotoGalleryId;
	}

	public String getPhotoGalleryId() {
		return photoGalleryId;
	}

	public void setPhotoGalleryId(String photoGalleryId) {
		this.photoGalleryId = photoGalleryId;
	}

	public String getVideoGalleryId() {
		return videoGalleryId;
	}

	public void setVideoGalleryId(String videoGalleryId) {
		this.videoGalleryId = videoGalleryId;
	}

	public List<Video> getVideos() {
		return videos;
	}

	@JsonSetter("videos")
	public void setVideos(JsonNode videos){
		if(videos!=null && videos.isArray()){
			List<Video> videosLst = new ArrayList<>();
			for(JsonNode jsonElmNode : videos){
				JsonConverter<Video> mapper = new JsonConverter<>(Video.class);
				Video obj = mapper.convertValue(jsonElmNode);
				videosLst.add(obj);
			}
			this.videos = videosLst;
		}
	}

	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public CanaisAPI getDistrict() {
		return district;
	}

	public void setDistrict(CanaisAPI district) {
		this.district = district;
	}

	public List<CanaisAPI> getDistricts() {
		return districts;
	}

	public void setDistricts(List<CanaisAPI> districts) {
		this.districts = districts;
	}

	public List<String> getCountysIds() {
		return countysIds;
	}

	public void setCountysIds(List<String> countysIds) {
		this.countysIds = countysIds;
	}

	public List<String> getDistrictsIds() {
		return districtsIds;
	}

	public void setDistrictsIds(List<String> districtsIds) {
		this.districtsIds = districtsIds;
	}

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public List<CanaisAPI> getCountys() {
		return countys;
	}

	public void setCountys(List<CanaisAPI> countys) {
		this.countys = countys;
	}

	public CanaisAPI getCounty() {
		return county;
	}

	public void setCounty(CanaisAPI county) {
		this.county = county;
	}

	public String getExperienceCategory() {
		return experienceCategory;
	}

	public void setExperienceCategory(String experienceCategory) {
		this.experienceCategory = experienceCategory;
	}

	public String getExperienceCity() {
		return experienceCity;
	}

	public void setExperienceCity(String experienceCity) {
		this.experienceCity = experienceCity;
	}

	public List<Campaign> getFullExperienceCampaigns() {
		return fullExperienceCampaigns;
	}

	public void setFullExperienceCampaigns(List<Campaign> fullExperienceCampaigns) {
		this.fullExperienceCampaigns = fullExperienceCampaigns;
	}

	public List<CanaisAPI> getEntities() {
		return entities;
	}

	public void setEntities(List<CanaisAPI> entities) {
		this.entities = entities;
	}

	public CanaisAPI getentity() {
		return entity;
	}

	public void setEntity(CanaisAPI entity) {
		this.entity = entity;
	}

	public String getEntityRole() {
		return entityRole;
	}

	public void setEntityRole(String entityRole) {
		this.entityRole = entityRole;
	}

	public String getEvaluationId() {
		return evaluationId;
	}

	public void setEvaluationId(String evaluationId) {
		this.evaluationId = evaluationId;
	}

	public CanaisAPI getEvaluationObj() {
		return evaluationObj;
	}

	public void setEvaluationObj(CanaisAPI evaluationObj) {
		this.evaluationObj = evaluationObj;
	}

	public Map<String, Integer> getEvaluationStats() {
		return evaluationStats;
	}

	public void setEvaluationStats(Map<String, Integer> evaluationStats) {
		this.evaluationStats = evaluationStats;
	}

	public String getQuote() {
		return quote;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public String getExtraClass() {
		return extraClass;
	}

	public void setExtraClass(String extraClass) {
		this.extraClass = extraClass;
	}

	public String getExternalAutor() {
		return externalAutor;
	}

	public void setExternalAutor(String externalAutor) {
		this.externalAutor = externalAutor;
	}

	public String getPodcastId() {
		return podcastId;
	}

	public void setPodcastId(String podcastId) {
		this.podcastId = podcastId;
	}

	public String getArticleType() {
		return articleType;
	}

	public void setArticleTypeString(String articleType) {
		this.articleType = articleType;
	}

	/**
	 * Arrays are ignored. Any other node is stored as its asText form, so a number 3 becomes "3"
	 * and an object becomes "". setArticleTypeString stores a string as given.
	 */
	public void setArticleType(JsonNode articleType) {
		if(articleType!=null && !articleType.isArray()){
			this.articleType = articleType.asText();
		}
	}

	public String getBackofficeLiveId() {
		return backofficeLiveId;
	}

	public void setBackofficeLiveId(String backofficeLiveId) {
		this.backofficeLiveId = backofficeLiveId;
	}

	public boolean isStandOut() {
		return standOut;
	}

	public void setStandOut(String standOut) {
		this.standOut = (standOut.equals("1") || standOut.equalsIgnoreCase("true"));
	}

	public boolean isOnGoing() {
		return onGoing;
	}

	public void setOnGoing(String onGoing) {
		this.onGoing = (onGoing.equals("1") || onGoing.equalsIgnoreCase("true"));
	}

	public boolean isHideIncontentVideo() {
		return hideIncontentVideo;
	}

	/**
	 * Also copies the result into hidePub, so whichever of this setter and setHidePub runs last
	 * decides hidePub.
	 */
	public void setHideIncontentVideo(String hideIncontentVideo) {
		this.hideIncontentVideo = (hideIncontentVideo.equals("1") || hideIncontentVideo.equalsIgnoreCase("true"));
		this.hidePub = this.hideIncontentVideo;
	}

	public boolean isHidePub() {
		return hidePub;
	}

	/**
	 * Overwrites any value copied in by setHideIncontentVideo.
	 */
	public void setHidePub(String hidePub) {
		this.hidePub = (hidePub.equals("1") || hidePub.equalsIgnoreCase("true"));
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(String showTitle) {
		this.showTitle = (showTitle.equals("1") || showTitle.equalsIgnoreCase("true"));
	}

	public String getPodcastAuthor() {
		return podcastAuthor;
	}

	public void setPodcastAuthor(String podcastAuthor) {
		this.podcastAuthor = podcastAuthor;
	}

	public String getOrigUrl() {
		return origUrl;
	}

	public void setOrigUrl(String origUrl) {
		this.origUrl = origUrl;
	}

	public String getFonte() {
		return fonte;
	}

	public void setFonte(String fonte) {
		this.fonte = fonte;
	}

	public boolean isFullContentAllowed() {
		return fullContentAllowed;
	}

	public void setFullContentAllowed(boolean fullContentAllowed) {
		this.fullContentAllowed = fullContentAllowed;
	}

	public boolean isHideImage() {
		return hideImage;
	}

	/**
	 * Uses the "1"/"true" rule. setHideThumbnail also writes hideImage, so the later of the two
	 * calls wins.
	 */
	public void setHideImage(String hideImage) {
		this.hideImage = (hideImage.equals("1") || hideImage.equalsIgnoreCase("true"));
	}

	public boolean isHideComments() {
		return hideComments;
	}

	public void setHideComments(String hideComments) {
		this.hideComments = (hideComments.equals("1") || hideComments.equalsIgnoreCase("true"));
	}

	public List<String> getRelatedArticlesIds() {
		return relatedArticlesIds;
	}

	public void setRelatedArticlesIds(List<String> relatedArticlesIds) {
		this.relatedArticlesIds = relatedArticlesIds;
	}

	public List<String> getRelatedGalleriesIds() {
		return relatedGalleriesIds;
	}

	public void setRelatedGalleriesIds(List<String> relatedGalleriesIds) {
		this.relatedGalleriesIds = relatedGalleriesIds;
	}

	public String getSponsorColor() {
		return sponsorColor;
	}

	public void setSponsorColor(String sponsorColor) {
		this.sponsorColor = sponsorColor;
	}

	public String getSponsorBackgroundColor() {
		return sponsorBackgroundColor;
	}

	public void setSponsorBackgroundColor(String sponsorBackgroundColor) {
		this.sponsorBackgroundColor = sponsorBackgroundColor;
	}

	public Image getSponsorBackgroundImage() {
		return sponsorBackgroundImage;
	}

	public void setSponsorBackgroundImage(Image sponsorBackgroundImage) {
		this.sponsorBackgroundImage = sponsorBackgroundImage;
	}

	public String getSponsorUrl() {
		return sponsorUrl;
	}

	public void setSponsorUrl(String sponsorUrl) {
		this.sponsorUrl = sponsorUrl;
	}

	public String getSponsorCss() {
		return sponsorCss;
	}

	public void setSponsorCss(String sponsorCss) {
		this.sponsorCss = sponsorCss;
	}

	public Image getLogo() {
		return logo;
	}

	public void setLogo(Image logo) {
		this.logo = logo;
	}

	public String getRandname() {
		return randname;
	}

	public void setRandname(String randname) {
		this.randname = randname;
	}

	public CanaisAPI getFullPartner() {
		return fullPartner;
	}

	public void setFullPartner(CanaisAPI fullPartner) {
		this.fullPartner = fullPartner;
	}

	public CanaisAPI getFullSponsor() {
		return fullSponsor;
	}

	public void setFullSponsor(CanaisAPI fullSponsor) {
		this.fullSponsor = fullSponsor;
	}

	public List<CanaisAPI> getLstFullSponsors() {
		return lstFullSponsors;
	}

	public void setLstFullSponsors(List<CanaisAPI> lstFullSponsors) {
		this.lstFullSponsors = lstFullSponsors;
	}

	public CanaisAPI getFullAuthor() {
		return fullAuthor;
	}

	public void setFullAuthor(CanaisAPI fullAuthor) {
		this.fullAuthor = fullAuthor;
	}

	public List<CanaisAPI> getFullAuthors() {
		return fullAuthors;
	}

	public void setFullAuthors(List<CanaisAPI> fullAuthors) {
		this.fullAuthors = fullAuthors;
	}

	public CanaisAPI getFullPhotoGallery() {
		return fullPhotoGallery;
	}

	public void setFullPhotoGallery(CanaisAPI fullPhotoGallery) {
		this.fullPhotoGallery = fullPhotoGallery;
	}

	public List<Video> getFullVideoGallery() {
		return fullVideoGallery;
	}

	public void setFullVideoGallery(List<Video> fullVideoGallery) {
		this.fullVideoGallery = fullVideoGallery;
	}

	public List<CanaisAPI> getFullRelatedArticles() {
		return fullRelatedArticles;
	}

	public void setFullRelatedArticles(List<CanaisAPI> fullRelatedArticles) {
		this.fullRelatedArticles = fullRelatedArticles;
	}

	public List<CanaisAPI> getFullPartenerLastArticles() {
		return fullPartenerLastArticles;
	}

	public void setFullPartenerLastArticles(List<CanaisAPI> fullPartenerLastArticles) {
		this.fullPartenerLastArticles = fullPartenerLastArticles;
	}

	public List<CanaisAPI> getFullEspecialArticles() {
		return fullEspecialArticles;
	}

	public void setFullEspecialArticles(List<CanaisAPI> fullEspecialArticles) {
		this.fullEspecialArticles = fullEspecialArticles;
	}

	public CanaisAPI getFullPodcast() {
		return fullPodcast;
	}

	public void setFullPodcast(CanaisAPI fullPodcast) {
		this.fullPodcast = fullPodcast;
	}

	public List<CanaisAPI> getFullMovieTrailers() {
		return fullMovieTrailers;
	}

	public void setFullMovieTrailers(List<CanaisAPI> fullMovieTrailers) {
		this.fullMovieTrailers = fullMovieTrailers;
	}

	public List<CanaisAPI> getFullMovieSessions() {
		return fullMovieSessions;
	}

	public void setFullMovieSessions(List<CanaisAPI> fullMovieSessions) {
		this.fullMovieSessions = fullMovieSessions;
	}

	public Map<String, List<CanaisAPI>> getFullMovieSessionsByTheater() {
		return fullMovieSessionsByTheater;
	}

	public void setFullMovieSessionsByTheater(Map<String, List<CanaisAPI>> fullMovieSessionsByTheater) {
		this.fullMovieSessionsByTheater = fullMovieSessionsByTheater;
	}

	public List<CanaisAPI> getFullMovieReviews() {
		return fullMovieReviews;
	}

	public void setFullMovieReviews(List<CanaisAPI> fullMovieReviews) {
		this.fullMovieReviews = fullMovieReviews;
	}

	public Map<String, List<CanaisAPI>> getFullMovieCrew() {
		return fullMovieCrew;
	}

	public void setFullMovieCrew(Map<String, List<CanaisAPI>> fullMovieCrew) {
		this.fullMovieCrew = fullMovieCrew;
	}

	public Image getHeaderImage() {
		return headerImage;
	}

	public void setHeaderImage(Image headerImage) {
		this.headerImage = headerImage;
	}

	public String getHeaderText() {
		return headerText;
	}

	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	public String getLinkTo() {
		return linkTo;
	}

	public void setLinkTo(String linkTo) {
		this.linkTo = linkTo;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}
	
	public List<String> getTapDestinations() {
		return tapDestinations;
	}

	public void setTapDestinations(List<String> tapDestinations) {
		this.tapDestinations = tapDestinations;
	}

	public Promotion getTapPromotion() {
		return tapPromotion;
	}

	public void setTapPromotion(Promotion tapPromotion) {
		this.tapPromotion = tapPromotion;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getVideoArticle() {
		return videoArticle;
	}

	public void setVideoArticle(String videoArticle) {
		this.videoArticle = videoArticle;
	}

	public String getDuration() {
		return duration;
	}
	
	public String getOriginalTitle() {
		return originalTitle;
	}
	
	public String getYear() {
		return year;
	}

	public List<String> getCountries() {
		return countries;
	}

	public String getImdbId() {
		return imdbId;
	}

	public List<Crew> getCrew() {
		return crew;
	}

	public List<String> getPosters() {
		return posters;
	}

	public List<CanaisAPI> getLinks() {
		return links;
	}

	public CanaisAPI getMovieShowing() {
		return movieShowing;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public String getBirthName() {
		return birthName;
	}

	public void setBirthName(String birthName) {
		this.birthName = birthName;
	}

	public List<String> getContents() {
		return contents;
	}
	
	public void setContents(List<String> contents) {
		this.contents = contents;
	}
	
	public List<CanaisAPI> getContentsObject() {
		return contentsObject;
	}

	public void setContentsObject(List<CanaisAPI> contentsObject) {
		this.contentsObject = contentsObject;
	}

	public CanaisAPI getRole() {
		return role;
	}

	public void setRole(CanaisAPI role) {
		this.role = role;
	}

	public List<CanaisAPI> getListRoles() {
		return listRoles;
	}

	public void setListRoles(List<CanaisAPI> listRoles) {
		this.listRoles = listRoles;
	}

	public String getSapoVideosUrl() {
		return sapoVideosUrl;
	}

	/**
	 * randname is the last 20 characters of the URL, or the whole string when it is shorter. A
	 * 35-character URL yields characters 15 to 34, and a null URL gives a null randname.
	 */
	public void setSapoVideosUrl(String sapoVideosUrl) {
		
		this.randname = StringUtils.substring(sapoVideosUrl, -20);
		
		this.sapoVideosUrl = sapoVideosUrl;
		
	}

	public String getSapoVideosLiveUrl() {
		return sapoVideosLiveUrl;
	}

	public void setSapoVideosLiveUrl(String sapoVideosLiveUrl) {
		this.sapoVideosLiveUrl = sapoVideosLiveUrl;
	}

	public String getSchedule() {
		return schedule;
	}

	public String getVersion() {
		return version;
	}

	public CanaisAPI getMovieTheater() {
		return movieTheater;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isPaidContent() {
		return paidContent;
	}

	/**
	 * Bound to paid_content_prime through the field name. Uses the same "1"/"true" rule, and null
	 * throws.
	 */
	public void setPaidContent(String paidContent) {
		this.paidContent = (paidContent.equals("1") || paidContent.equalsIgnoreCase("true"));
	}

	/**
	 * Rewrites a free-text schedule in a fixed order: letter-case changes first, then a default
	 * prefix, then time rewrites, then punctuation. The order matters because the later patterns
	 * match only the two-digits, h, two-digits form that the early steps produce. The argument
	 * must be non-null.
	 */
	public void setSchedule(String schedule) {
		
		// Upper-case H becomes h before any pattern runs, since every later pattern matches only a
		// lower-case h: "21H30" becomes "21h30".
		schedule = schedule.replace("H", "h");
		schedule = schedule.replace("sab", "Sab");
		schedule = schedule.replace("dom", "Dom");
		// Runs after the sab-to-Sab replacement, so both "sab." and "Sab." lose the dot and then
		// match the Sab prefix check below.
		schedule = schedule.replace("Sab.", "Sab");

		// Text that starts with none of these seven prefixes gets the fixed prefix on the next
		// line prepended, followed by a colon and a space. "21h30" becomes that prefix plus ":
		// 21h30".
		if(!StringUtils.startsWith(schedule, "2\u00aa")
				&& !StringUtils.startsWith(schedule, "3\u00aa")
				&& !StringUtils.startsWith(schedule, "4\u00aa")
				&& !StringUtils.startsWith(schedule, "5\u00aa")
				&& !StringUtils.startsWith(schedule, "6\u00aa")
				&& !StringUtils.startsWith(schedule, "Sab")
				&& !StringUtils.startsWith(schedule, "Dom")){
				
				schedule = "5\u00aa-4\u00aa: " + schedule;
	    	}
		
		
		// Fix horarios
		
		schedule = schedule.replaceAll("([0-9]{2})()([0-6]{2})", "$1h$3");
		// The line above already turned four-digit times such as "1245" into "12h45", with both
		// minute digits limited to 0 to 6. This line turns "21/30" into "21h30".
		schedule = schedule.replaceAll("([0-9]{2})(/)([0-9]{2})", "$1h$3");
		// A time followed by spaces and a day start (a digit from 2 to 6, S or D) gets "; "
		// inserted, and the matched spaces are kept: "21h30 Sab" becomes "21h30;  Sab".
		schedule = schedule.replaceAll("([0-9]{2}h[0-6]{2})( +[2-6SD])", "$1; $2");
		// A semicolon directly before a day start gets a space: "21h30;Dom" becomes "21h30; Dom".
		schedule = schedule.replaceAll("([0-9]{2}h[0-6]{2})(;)([2-6SD])", "$1; $3");
		
		// An hour without minutes before " /" gets "00". In "$100", group 1 is followed by a
		// literal 00 because only two groups exist, so "21h /" becomes "21h00 /".
		schedule = schedule.replaceAll("([0-9]{2}h)(\\s\\/)", "$100$2");
		// This and the next two rewrites put one " / " between two times: "21h30/ 23h00", "21h30
		// /23h00" and "21h30 23h00" all become "21h30 / 23h00". Times already separated by the
		// semicolon rewrite above no longer match.
		schedule = schedule.replaceAll("([0-9]{2}h[0-6]{2})(\\/\\s+)([0-9]{2}h[0-6]{2})", "$1 / $3");
		schedule = schedule.replaceAll("([0-9]{2}h[0-6]{2})(\\s+\\/)([0-9]{2}h[0-6]{2})", "$1 / $3");
		schedule = schedule.replaceAll("([0-9]{2}h[0-6]{2})(\\s)([0-9]{2}h[0-6]{2})", "$1 / $3");
		
		// A dot followed by a space and a time becomes a colon, and the space of the time group is
		// kept: "Dom. 15h00" becomes "Dom:  15h00". This must run before the next line, which
		// would otherwise turn that dot into the entity.
		schedule = schedule.replaceAll("(\\.)(\\s[0-9]{2}h[0-6]{2})", ": $2");
		// Every remaining dot-space pair becomes the HTML entity &middot;, so the stored text
		// carries markup.
		schedule = schedule.replace(". ", "&middot;");
		schedule = schedule.replaceAll("\t", " ");		
		// Only one trailing semicolon is removed.
		schedule = StringUtils.removeEnd(schedule, ";");
		
		this.schedule = schedule;
	}

	public void setVersion(String version) {
		this.version = version;
	}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getChannel() {
		return channel;
	}

	/**
	 * Also builds chanelImageUrl from a fixed URL template with the channel in place of %s.
	 * String.format writes a null channel as the text "null", and a later setChanelImageUrl call
	 * replaces the built value.
	 */
	public void setChannel(String channel) {
		this.channel = channel;
		this.chanelImageUrl = String.format("https://services.example/EPG/GetChannelImageUrl?imageID=chn_%s&style=basewhite&size=big&ESBToken=ESB_TOKEN_PLACEHOLDER",channel);
	}

	public String getChanelImageUrl() {
		return chanelImageUrl;
	}

	public void setChanelImageUrl(String chanelImageUrl) {
		this.chanelImageUrl = chanelImageUrl;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * listPhoneNumber comes from splitting on '/', which drops empty pieces and keeps spaces: "111
	 * / 222" gives ["111 ", " 222"]. A null number gives a null array.
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.listPhoneNumber = StringUtils.split(phoneNumber,"/");
		this.phoneNumber = phoneNumber;
	}

	public String[] getListPhoneNumber() {
		return listPhoneNumber;
	}

	public void setListPhoneNumber(String[] listPhoneNumber) {
		this.listPhoneNumber = listPhoneNumber;
	}

	/**
	 * Returns phoneNumber, not the phone field, so getPhone and getPhoneNumber always return the
	 * same value.
	 */
	public String getPhone() {
		return phoneNumber;
	}

	/**
	 * Writes phoneNumber but leaves listPhoneNumber as it was, so the array keeps the pieces of
	 * the number set through setPhoneNumber.
	 */
	public void setPhone(String phone) {
		this.phoneNumber = phone;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getMunicipalityId() {
		return municipalityId;
	}

	/**
	 * districtId becomes the first two characters of the municipality id when it has at least two:
	 * "1106" gives "11", while "7" leaves districtId unchanged. The argument must be non-null. A
	 * district_id bound later through setDistrictId replaces the derived value.
	 */
	public void setMunicipalityId(String municipalityId) {
		this.municipalityId = municipalityId;
		if(municipalityId.length()>1){
			this.districtId = municipalityId.substring(0,2);
		}		
	}

	public String getDistrictId() {
		return districtId;
	}

	/**
	 * A null is ignored, so it cannot clear a districtId derived from the municipality id.
	 */
	public void setDistrictId(String districtId) {
		if(districtId!=null){
			this.districtId = districtId;
		}
	}

	public void setMovieTheater(CanaisAPI movieTheater) {
		this.movieTheater = movieTheater;
	}

	public List<CanaisAPI> getMovieSessions() {
		return movieSessions;
	}

	public void setMovieSessions(List<CanaisAPI> movieSessions) {
		this.movieSessions = movieSessions;
	}

	public List<CanaisAPI> getTrailers() {
		return trailers;
	}

	public void setTrailers(List<CanaisAPI> trailers) {
		this.trailers = trailers;
	}

	public Map<String, List<String>> getScheduleHours() {
		return scheduleHours;
	}

	public void setScheduleHours(Map<String, List<String>> scheduleHours) {
		this.scheduleHours = scheduleHours;
	}

	public CanaisAPI getOscarMovie() {
		return oscarMovie;
	}

	public void setOscarMovie(CanaisAPI oscarMovie) {
		this.oscarMovie = oscarMovie;
	}

	public CanaisAPI getOscarPerson() {
		return oscarPerson;
	}

	public void setOscarPerson(CanaisAPI oscarPerson) {
		this.oscarPerson = oscarPerson;
	}

	public String getOscarYear() {
		return oscarYear;
	}

	public void setOscarYear(String oscarYear) {
		this.oscarYear = oscarYear;
	}

	public String getOscarWinner() {
		return oscarWinner;
	}

	public void setOscarWinner(String oscarWinner) {
		this.oscarWinner = oscarWinner;
	}

	public String getOscarMovieTitle() {
		return oscarMovieTitle;
	}

	public void setOscarMovieTitle(String oscarMovieTitle) {
		this.oscarMovieTitle = oscarMovieTitle;
	}

	public String getOscarPersonTitle() {
		return oscarPersonTitle;
	}

	public void setOscarPersonTitle(String oscarPersonTitle) {
		this.oscarPersonTitle = oscarPersonTitle;
	}

	public String getOscarHighlightField() {
		return oscarHighlightField;
	}

	public void setOscarHighlightField(String oscarHighlightField) {
		this.oscarHighlightField = oscarHighlightField;
	}

	public String getOscarTitleNote() {
		return oscarTitleNote;
	}

	public void setOscarTitleNote(String oscarTitleNote) {
		this.oscarTitleNote = oscarTitleNote;
	}

	public String getEventDate() {
		return eventDate;
	}

	/**
	 * T and Z are removed only when the value contains a T: "2020-05-01T10:00:00Z" becomes
	 * "2020-05-01 10:00:00", while "2020-05-01 10:00:00Z" keeps its Z. The two literal values
	 * compared below are then mapped to null. The argument must be non-null because equals is
	 * called on it.
	 */
	public void setEventDate(String eventDate) {
		
		this.eventDate = eventDate;
		
		if(StringUtils.contains(eventDate,"T")){
			eventDate = StringUtils.replace(eventDate,"T"," ");
			eventDate = StringUtils.replace(eventDate,"Z","");
			this.eventDate = eventDate;
		}
		
		if(eventDate.equals("0000-00-00 00:00:00") || eventDate.equals("2-11-30 00:00:00") ){
			this.eventDate=null;
		}
	}

	public String getEventEndDate() {
		return eventEndDate;
	}

	/**
	 * Same conversion and literal checks as setEventDate. In addition, any value starting with '-'
	 * is mapped to null, after the T and Z removal.
	 */
	public void setEventEndDate(String eventEndDate) {
		
		this.eventEndDate = eventEndDate;
		
		if(StringUtils.contains(eventEndDate,"T")){
			eventEndDate = StringUtils.replace(eventEndDate,"T"," ");
			eventEndDate = StringUtils.replace(eventEndDate,"Z","");
			this.eventEndDate=eventEndDate;
		}		
		
		if(eventEndDate.equals("0000-00-00 00:00:00") || eventEndDate.equals("2-11-30 00:00:00")  || eventEndDate.startsWith("-") ){
			this.eventEndDate=null;
		}
	}

	public CanaisAPI getLocal() {
		return local;
	}

	public void setLocal(CanaisAPI local) {
		this.local = local;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getRadioLink() {
		return radioLink;
	}

	public void setRadioLink(String radioLink) {
		this.radioLink = radioLink;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		// A date-only value gets a midnight time appended. "2020-05-01" becomes "2020-05-01
		// 00:00:00"; "2020-05-01T10:00:00Z" becomes "2020-05-01 10:00:00".
		startDate = StringUtils.replace(startDate,"T"," ");
		startDate = StringUtils.replace(startDate,"Z","");
		this.startDate = StringUtils.contains(startDate," ") ? startDate : startDate + " 00:00:00";
	}

	public String getEndDate() {
		return endDate;
	}

	/**
	 * Same rule as setStartDate: "2020-05-31" becomes "2020-05-31 00:00:00", and
	 * "2020-05-31T18:00:00Z" becomes "2020-05-31 18:00:00".
	 */
	public void setEndDate(String endDate) {
		endDate = StringUtils.replace(endDate,"T"," ");
		endDate = StringUtils.replace(endDate,"Z","");
		this.endDate = StringUtils.contains(endDate," ") ? endDate : endDate + " 00:00:00";
	}

	public String getContestEndDate() {
		return contestEndDate;
	}

	/**
	 * Parses with a lenient SimpleDateFormat and stores the re-formatted text. "2020-5-1 9:00:00"
	 * is stored as "2020-05-01 09:00:00", and month 13 rolls into January of the next year. When
	 * parsing fails, contestEndDate and contestFinished both keep their previous values.
	 */
	public void setContestEndDate(String contestEndDate) {
		
		try {
			
			Date _contestEndDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(contestEndDate);
			
			// The contest counts as finished when its end is before the current time of the call.
			if(_contestEndDate.before(new Date())){
				// This setter only ever sets the flag. A later date in the future does not clear
				// it, and only setContestFinished does.
				this.contestFinished = true;
			}
			
			this.contestEndDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(_contestEndDate);
			
		} catch (ParseException e) {}
		
	}

	public boolean isContestFinished() {
		return contestFinished;
	}

	public void setContestFinished(boolean contestFinished) {
		this.contestFinished = contestFinished;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getDeathDate() {
		return deathDate;
	}

	public void setDeathDate(String deathDate) {
		this.deathDate = deathDate;
	}

	public boolean isHidePartnerInArticles() {
		return hidePartnerInArticles;
	}

	public void setHidePartnerInArticles(String hidePartnerInArticles) {		
		this.hidePartnerInArticles = (hidePartnerInArticles.equals("1") || hidePartnerInArticles.equalsIgnoreCase("true"));
	}

	public boolean isHidePartner() {
		return hidePartner;
	}

	public void setHidePartner(String hidePartner) {
		this.hidePartner = (hidePartner.equals("1") || hidePartner.equalsIgnoreCase("true"));		
	}

	public int getRating() {
		return rating;
	}

	/**
	 * Integer.valueOf throws NumberFormatException for text such as "4.5", "" or null, so such a
	 * rating fails the call instead of being skipped.
	 */
	public void setRating(String rating) {
		this.rating = Integer.valueOf(rating);
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Text becomes movieId. An array is ignored. Any other node, an object or a number, goes to
	 * the converter and replaces movie.
	 */
	@JsonProperty("movie")
	public void setMovieInternal(JsonNode movieRaw){
		if(movieRaw!=null){
			
			if(movieRaw.isTextual()){
				movieId = movieRaw.asText();				
			}else if(!movieRaw.isArray()){
				JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
				this.movie = mapper.convertValue(movieRaw);				
			}
		}
	}
	
	public CanaisAPI getMovie() {
		return movie;
	}

	public void setMovie(CanaisAPI movie) {
		this.movie = movie;
	}

	public String getMovieId() {
		return movieId;
	}

	public void setMovieId(String movieId) {
		this.movieId = movieId;
	}

	
	public List<CanaisAPI> getRelatedPeople() {
		return relatedPeople;
	}

	public void setRelatedPeople(List<CanaisAPI> relatedPeople) {
		this.relatedPeople = relatedPeople;
	}

	public List<CanaisAPI> getRelatedMovies() {
		return relatedMovies;
	}

	public void setRelatedMovies(List<CanaisAPI> relatedMovies) {
		this.relatedMovies = relatedMovies;
	}

	public List<CanaisAPI> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<CanaisAPI> schedules) {
		this.schedules = schedules;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Bound to active. Uses the "1"/"true" rule, and null throws.
	 */
	public void setActive(String active) {
		this.active = (active.equals("1") || active.equalsIgnoreCase("true"));		
	}

	public int getAnfSituation() {
		return anfSituation;
	}

	public void setAnfSituation(int anfSituation) {
		this.anfSituation = anfSituation;
	}

	public String getParish() {
		return parish;
	}

	public void setParish(String parish) {
		this.parish = parish;
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * Only text nodes set locale. Numbers and objects leave it unchanged, and the node itself must
	 * be non-null.
	 */
	public void setLocale(JsonNode locale) {
		if(locale.isTextual()){
			this.locale = locale.asText();
		}		
	}

	public boolean isPfpSubscriber() {
		return pfpSubscriber;
	}

	public void setPfpSubscriber(String pfpSubscriber) {
		this.pfpSubscriber = (pfpSubscriber.equals("1") || pfpSubscriber.equalsIgnoreCase("true"));
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public int getPharmacyType() {
		return pharmacyType;
	}

	public void setPharmacyType(int pharmacyType) {
		this.pharmacyType = pharmacyType;
	}

	public boolean isEcommerce() {
		return ecommerce;
	}

	public void setEcommerce(String ecommerce) {
		this.ecommerce = (ecommerce.equals("1") || ecommerce.equalsIgnoreCase("true"));
	}

	public void setShiftType(String shiftType) {
		this.shiftType = shiftType;
	}

	public String getShiftType(){
		return this.shiftType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public String getPeriodType(){
		return this.periodType;
	}

	public void setPharmacyId(String pharmacyId) {
		this.pharmacyId = pharmacyId;
	}

	public String getPharmacyId(){
		return this.pharmacyId;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public String getDaySchedule() {
		return daySchedule;
	}

	public void setDaySchedule(String daySchedule) {
		this.daySchedule = daySchedule;
	}

	public int getStartHour() {
		return startHour;
	}

	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	public int getStartMinute() {
		return startMinute;
	}

	public void setStartMinute(int startMinute) {
		this.startMinute = startMinute;
	}

	public int getEndHour() {
		return endHour;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public int getEndMinute() {
		return endMinute;
	}

	public void setEndMinute(int endMinute) {
		this.endMinute = endMinute;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setOriginalTitle(String originalTitle) {
		this.originalTitle = originalTitle;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setCountries(List<String> countries) {
		this.countries = countries;
	}

	public void setImdbId(String imdbId) {
		this.imdbId = imdbId;
	}

	/**
	 * Serializes the node to a string and reads it back as a List of Crew. crew is set to an empty
	 * list first, so a mapping failure, caught because Jackson's exceptions extend IOException,
	 * leaves an empty list instead of the old value. A single object instead of an array also ends
	 * up empty, since this mapper does not accept single values as arrays. A null node raises
	 * NullPointerException, which is not caught.
	 */
	public void setCrew(JsonNode crew) {
		ObjectMapper objectMapper = new ObjectMapper();
		
		this.crew = new ArrayList<>();
		
		try {
			this.crew =  objectMapper.readValue(crew.toString(), new TypeReference<List<Crew>>() {});
		} catch (IOException e) {}
	}

	public void setPosters(List<String> posters) {
		this.posters = posters;
	}

	public void setLinks(List<CanaisAPI> links) {
		this.links = links;
	}

	public void setMovieShowing(CanaisAPI movieShowing) {
		this.movieShowing = movieShowing;
	}

	/**
	 * A null node or an array is ignored. Any other node replaces movieShowing through the
	 * converter.
	 */
	@JsonSetter("movie_showing")
	public void setMovieShowingInternal(JsonNode movieShowing){
		
		if(movieShowing!=null && !movieShowing.isArray()){
			JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
			this.movieShowing =mapper.convertValue(movieShowing);			
		}		
	}
	
	/**
	 * A null or empty date changes nothing, so hasPremiered keeps its default of true.
	 */
	public void setReleaseDate(String releaseDate) {
		
		if(!StringUtils.isEmpty(releaseDate)){
			// "2021-03-04T00:00:00Z" and "2021-03-04" both become "2021-03-04 00:00:00". Any other
			// time, as in "2021-03-04T10:00:00Z", keeps its T and gets " 00:00:00" appended.
			releaseDate = StringUtils.remove(releaseDate,"T00:00:00Z") + " 00:00:00";
			
			try {
				// The 00:00:00 in the pattern is literal text, not hour fields, so only the
				// midnight form parses. When parsing fails, the stack trace is printed,
				// hasPremiered keeps its previous value, and the converted string is still stored.
				Date dateRelease =  new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(releaseDate);
				// 86400000 ms is 24 hours. A release counts as premiered if it falls before the time
				// of the call plus 24 hours. At 10:00 on day D, a release dated D+1 (midnight) counts
				// as premiered, while D+2 does not.
				if(dateRelease.before(new Date(System.currentTimeMillis() + 86400000))){
					this.hasPremiered = true;
				}else{
					this.hasPremiered = false;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			this.releaseDate = releaseDate;
		}
		
	}

	public boolean isHasPremiered() {
		return hasPremiered;
	}

	public void setHasPremiered(boolean hasPremiered) {
		this.hasPremiered = hasPremiered;
	}

	public String getVideoLive() {
		return videoLive;
	}

	public void setVideoLive(String videoLive) {
		this.videoLive = videoLive;
	}

	public String getHideThumbnail() {
		return hideThumbnail;
	}

	/**
	 * Any non-empty value, "0" included, sets hideImage to true, and null or "" sets it to false.
	 * Whichever of this setter and setHideImage runs last decides hideImage.
	 */
	public void setHideThumbnail(String hideThumbnail) {
		this.hideImage = !StringUtils.isEmpty(hideThumbnail);
		this.hideThumbnail = hideThumbnail;
	}  

	public String getImportedLink() {
		return importedLink;
	}

	public void setImportedLink(String importedLink) {
		this.importedLink = importedLink;
	}

	public String getRedirectTo() {
		return redirectTo;
	}

	public void setRedirectTo(String redirectTo) {
		this.redirectTo = redirectTo;
	}

	public Image getBlockpageBackgroundImage() {
		return blockpageBackgroundImage;
	}

	public void setBlockpageBackgroundImage(Image blockpageBackgroundImage) {
		this.blockpageBackgroundImage = blockpageBackgroundImage;
	}

	public Image getBlockpageLogo() {
		return blockpageLogo;
	}

	public void setBlockpageLogo(Image blockpageLogo) {
		this.blockpageLogo = blockpageLogo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBiography() {
		return biography;
	}

	public void setBiography(String biography) {
		this.biography = biography;
	}

	public String getAgenda() {
		return agenda;
	}

	public void setAgenda(String agenda) {
		this.agenda = agenda;
	}

	public String getAppointments() {
		return appointments;
	}

	public void setAppointments(String appointments) {
		this.appointments = appointments;
	}

	public String getSmsHoroscope() {
		return smsHoroscope;
	}

	public void setSmsHoroscope(String smsHoroscope) {
		this.smsHoroscope = smsHoroscope;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Seeds sponsorBackgroundColor the way setColor seeds sponsorColor. A sponsor_background_color
	 * bound later replaces the seeded value.
	 */
	public void setBackgroundColor(String backgroundColor) {
		if(StringUtils.isEmpty(this.sponsorBackgroundColor)){
			this.sponsorBackgroundColor = backgroundColor;
		}		
		this.backgroundColor = backgroundColor;
	}

	public Image getLogoLight() {
		return logoLight;
	}

	public void setLogoLight(Image logoLight) {
		this.logoLight = logoLight;
	}

	public Image getLogoDark() {
		return logoDark;
	}

	public void setLogoDark(Image logoDark) {
		this.logoDark = logoDark;
	}

	public Image getMonocromaticImage() {
		return monocromaticImage;
	}

	public void setMonocromaticImage(Image monocromaticImage) {
		this.monocromaticImage = monocromaticImage;
	}

	public Image getBackgroundImage() {
		return backgroundImage;
	}

	public void setBackgroundImage(Image backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public String getBlogger() {
		return blogger;
	}

	public void setBlogger(String blogger) {
		this.blogger = blogger;
	}

	public String getBlogUrl() {
		return blogUrl;
	}

	public void setBlogUrl(String blogUrl) {
		this.blogUrl = blogUrl;
	}

	public String getCompatibility() {
		return compatibility;
	}

	public void setCompatibility(String compatibility) {
		this.compatibility = compatibility;
	}

	public String getBirthGroup() {
		return birthGroup;
	}

	public void setBirthGroup(String birthGroup) {
		this.birthGroup = birthGroup;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getCalories() {
		return calories;
	}

	public void setCalories(String calories) {
		this.calories = calories;
	}

	public String getServings() {
		return servings;
	}

	public void setServings(String servings) {
		this.servings = servings;
	}

	public List<String> getRelatedRecipesIds() {
		return relatedRecipesIds;
	}

	public void setRelatedRecipesIds(List<String> relatedRecipesIds) {
		this.relatedRecipesIds = relatedRecipesIds;
	}

	public List<CanaisAPI> getRelatedRecipes() {
		return relatedRecipes;
	}

	public void setRelatedRecipes(List<CanaisAPI> relatedRecipes) {
		this.relatedRecipes = relatedRecipes;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getAuthorEmail() {
		return authorEmail;
	}

	public void setAuthorEmail(String authorEmail) {
		this.authorEmail = authorEmail;
	}

	public String getSuggestedPhotos() {
		return suggestedPhotos;
	}

	public void setSuggestedPhotos(String suggestedPhotos) {
		this.suggestedPhotos = suggestedPhotos;
	}

	public boolean isHideSponsor() {
		return hideSponsor;
	}

	/**
	 * Bound to hide_sponsor. Uses the "1"/"true" rule, and null throws.
	 */
	public void setHideSponsor(String hideSponsor) {
		this.hideSponsor = (hideSponsor.equals("1") || hideSponsor.equalsIgnoreCase("true"));
	}

	public List<RecipesComponent> getComponents() {
		return components;
	}

	public void setComponents(List<RecipesComponent> components) {
		this.components = components;
	}
	
	public List<CanaisAPI> getSimitalArticle() {
		return simitalArticle;
	}

	public void setSimitalArticle(List<CanaisAPI> simitalArticle) {
		this.simitalArticle = simitalArticle;
	}

	public String getReviewRating() {
		return reviewRating;
	}

	public void setReviewRating(String reviewRating) {
		this.reviewRating = reviewRating;
	}

	public String getSbBrandManager() {
		return sbBrandManager;
	}

	public void setSbBrandManager(String sbBrandManager) {
		this.sbBrandManager = sbBrandManager;
	}

	public List<Image> getSbBrandManagerImage() {
		return sbBrandManagerImage;
	}

	public void setSbBrandManagerImage(List<Image> sbBrandManagerImage) {
		this.sbBrandManagerImage = sbBrandManagerImage;
	}

	public String getSbBrandManagerDesc() {
		return sbBrandManagerDesc;
	}

	public void setSbBrandManagerDesc(String sbBrandManagerDesc) {
		this.sbBrandManagerDesc = sbBrandManagerDesc;
	}

	public String getSbBrandManagerLinkedin() {
		return sbBrandManagerLinkedin;
	}

	public void setSbBrandManagerLinkedin(String sbBrandManagerLinkedin) {
		this.sbBrandManagerLinkedin = sbBrandManagerLinkedin;
	}

	public String getSbBrandManagerFacebook() {
		return sbBrandManagerFacebook;
	}

	public void setSbBrandManagerFacebook(String sbBrandManagerFacebook) {
		this.sbBrandManagerFacebook = sbBrandManagerFacebook;
	}

	public Image getSbBrandLogo() {
		return sbBrandLogo;
	}

	public void setSbBrandLogo(Image sbBrandLogo) {
		this.sbBrandLogo = sbBrandLogo;
	}

	public String getSbValoresdamarca() {
		return sbValoresdamarca;
	}

	/**
	 * Removes [caption …] opening tags and [/caption] closing tags, keeping what lies between
	 * them, then removes width="N" and height="N" attributes. [caption id="1"]<img width="300"
	 * height="200">[/caption] becomes <img  >. The lazy .*? does not cross line breaks, so a
	 * caption tag split over two lines stays. A null argument throws.
	 */
	public void setSbValoresdamarca(String sbValoresdamarca) {
		
		sbValoresdamarca = sbValoresdamarca.replaceAll("(\\[caption.*?\\])|(\\[\\/caption\\])","");
		sbValoresdamarca = sbValoresdamarca.replaceAll("(width\\=\\\"\\d+\\\")","");
		sbValoresdamarca = sbValoresdamarca.replaceAll("(height\\=\\\"\\d+\\\")","");		
		
		this.sbValoresdamarca = sbValoresdamarca;
	}

	public String getSbProdutos() {
		return sbProdutos;
	}

	/**
	 * Same caption and size stripping as setSbValoresdamarca.
	 */
	public void setSbProdutos(String sbProdutos) {
		
		sbProdutos = sbProdutos.replaceAll("(\\[caption.*?\\])|(\\[\\/caption\\])","");
		sbProdutos = sbProdutos.replaceAll("(width\\=\\\"\\d+\\\")","");
		sbProdutos = sbProdutos.replaceAll("(height\\=\\\"\\d+\\\")","");
		
		this.sbProdutos = sbProdutos;
	}

	public String getSbMercado() {
		return sbMercado;
	}

	/**
	 * Same caption and size stripping as setSbValoresdamarca.
	 */
	public void setSbMercado(String sbMercado) {
		
		sbMercado = sbMercado.replaceAll("(\\[caption.*?\\])|(\\[\\/caption\\])","");
		sbMercado = sbMercado.replaceAll("(width\\=\\\"\\d+\\\")","");
		sbMercado = sbMercado.replaceAll("(height\\=\\\"\\d+\\\")","");
		
		this.sbMercado = sbMercado;
	}

	public String getSbComunicao() {
		return sbComunicao;
	}

	/**
	 * Same caption and size stripping as setSbValoresdamarca.
	 */
	public void setSbComunicao(String sbComunicao) {
		
		sbComunicao = sbComunicao.replaceAll("(\\[caption.*?\\])|(\\[\\/caption\\])","");
		sbComunicao = sbComunicao.replaceAll("(width\\=\\\"\\d+\\\")","");
		sbComunicao = sbComunicao.replaceAll("(height\\=\\\"\\d+\\\")","");
		
		this.sbComunicao = sbComunicao;
	}

	public String getSbVantagenscompetitivas() {
		return sbVantagenscompetitivas;
	}

	/**
	 * Same caption and size stripping as setSbValoresdamarca.
	 */
	public void setSbVantagenscompetitivas(String sbVantagenscompetitivas) {
		
		sbVantagenscompetitivas = sbVantagenscompetitivas.replaceAll("(\\[caption.*?\\])|(\\[\\/caption\\])","");
		sbVantagenscompetitivas = sbVantagenscompetitivas.replaceAll("(width\\=\\\"\\d+\\\")","");
		sbVantagenscompetitivas = sbVantagenscompetitivas.replaceAll("(height\\=\\\"\\d+\\\")","");
		
		this.sbVantagenscompetitivas = sbVantagenscompetitivas;
	}

	public Image getSbCover() {
		return sbCover;
	}

	public void setSbCover(Image sbCover) {
		this.sbCover = sbCover;
	}

	public String getSbSabiaque() {
		return sbSabiaque;
	}

	public void setSbSabiaque(String sbSabiaque) {
		this.sbSabiaque = sbSabiaque;
	}

	public String getSbCor() {
		return sbCor;
	}

	public void setSbCor(String sbCor) {
		this.sbCor = sbCor;
	}

	public String getSbVideo() {
		return sbVideo;
	}

	public void setSbVideo(String sbVideo) {
		this.sbVideo = sbVideo;
	}

	public String getSbEmpresa() {
		return sbEmpresa;
	}

	public void setSbEmpresa(String sbEmpresa) {
		this.sbEmpresa = sbEmpresa;
	}

	public Image getSbImagem1() {
		return sbImagem1;
	}

	public void setSbImagem1(Image sbImagem1) {
		this.sbImagem1 = sbImagem1;
	}

	public Image getSbImagem2() {
		return sbImagem2;
	}

	public void setSbImagem2(Image sbImagem2) {
		this.sbImagem2 = sbImagem2;
	}

	public String getSapoVideosRandname() {
		return sapoVideosRandname;
	}

	public void setSapoVideosRandname(String sapoVideosRandname) {
		this.sapoVideosRandname = sapoVideosRandname;
	}

	public String getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getMatchId() {
		return matchId;
	}

	/**
	 * Values that do not start with "http", such as "991", are stored unchanged. The argument must
	 * be non-null.
	 */
	public void setMatchId(String matchId) {
		
		if(matchId.startsWith("http")){
			
			String[] matchIdLst = StringUtils.split(matchId,"/");
			
			if(matchIdLst!=null && matchIdLst.length>0){
				// Keeps the last path segment. A trailing slash makes no difference, because split
				// drops empty pieces.
				matchId = matchIdLst[matchIdLst.length-1];
			}
			
			// Inside that segment, the text after the last '-' is taken as the id: "home-away-991"
			// gives "991", and a segment without '-' is kept whole.
			if(matchId.contains("-")){
				
				matchIdLst = StringUtils.split(matchId,"-");
				
				if(matchIdLst!=null && matchIdLst.length>0){
					matchId = matchIdLst[matchIdLst.length-1];
				}				
			}				
		}		
		this.matchId = matchId;
	}

	public RecordItem getMatch() {
		return match;
	}

	public void setMatch(RecordItem match) {
		this.match = match;
	}

	public String getChronicId() {
		return chronicId;
	}

	public void setChronicId(String chronicId) {
		this.chronicId = chronicId;
	}

	public String getTeamsIds() {
		return teamsIds;
	}

	public void setTeamsIds(String teamsIds) {
		this.teamsIds = teamsIds;
	}

	public List<Integer> getTeamIdsLst() {
		return teamIdsLst;
	}

	public void setTeamIdsLst(List<Integer> teamIdsLst) {
		this.teamIdsLst = teamIdsLst;
	}

	public List<SportStatisticsApi> getTeams() {
		return teams;
	}

	public void setTeams(List<SportStatisticsApi> teams) {
		this.teams = teams;
	}

	public String getPlayersIds() {
		return playersIds;
	}

	public void setPlayersIds(String playersIds) {
		this.playersIds = playersIds;
	}

	public List<Integer> getPlayerIdsLst() {
		return playerIdsLst;
	}

	public void setPlayerIdsLst(List<Integer> playerIdsLst) {
		this.playerIdsLst = playerIdsLst;
	}

	public List<SportStatisticsApi> getPlayers() {
		return players;
	}

	public void setPlayers(List<SportStatisticsApi> players) {
		this.players = players;
	}

	public String getLinkedinAccount() {
		return linkedinAccount;
	}

	public void setLinkedinAccount(String linkedinAccount) {
		this.linkedinAccount = linkedinAccount;
	}

	public String getYoutubeAccount() {
		return youtubeAccount;
	}

	public void setYoutubeAccount(String youtubeAccount) {
		this.youtubeAccount = youtubeAccount;
	}

	public String getSbSBTV() {
		return sbSBTV;
	}

	public void setSbSBTV(String sbSBTV) {
		this.sbSBTV = sbSBTV;
	}

	public String getExternalLink() {
		return externalLink;
	}

	public void setExternalLink(String externalLink) {
		this.externalLink = externalLink;
	}

	public MediabankAlbum getMediabankAlbum() {
		return mediabankAlbum;
	}

	public void setMediabankAlbum(MediabankAlbum mediabankAlbum) {
		
		this.mediabankAlbum = mediabankAlbum;
		
		if(mediabankAlbum!=null){
			mediabankAlbum.getPhotos();
		}
		
	}

	public String getStamp() {
		return stamp;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public CanaisAPI getNewsletterType() {
		return newsletterType;
	}

	public void setNewsletterType(CanaisAPI newsletterType) {
		this.newsletterType = newsletterType;
	}

	public List<CanaisAPI> getLstArticlesMagazine() {
		return lstArticlesMagazine;
	}

	/**
	 * Replaces the list that the list_articles_N setters append to, so slots bound afterwards are
	 * added to the list passed here.
	 */
	public void setLstArticlesMagazine(List<CanaisAPI> lstArticlesMagazine) {
		this.lstArticlesMagazine = lstArticlesMagazine;
	}

	public String getLogoWidth() {
		return logoWidth;
	}

	public void setLogoWidth(String logoWidth) {
		this.logoWidth = logoWidth;
	}

	public MovieSchedule getMovieSchedule() {
		return movieSchedule;
	}

	public void setMovieSchedule(MovieSchedule movieSchedule) {
		this.movieSchedule = movieSchedule;
	}

	// Popular
	public boolean isPopular() {
		return isPopular;
	}

	public void setPopular(boolean isPopular) {
		this.isPopular = isPopular;
	}
	
	// Newsletter Type
	@JsonProperty("newsletter_type")
	private CanaisAPI newsletterType;
	
	public String getContinent() {
		return continent;
	}

	public void setContinent(String continent) {
		this.continent = continent;
	}

	public List<String> getAirport() {
		return airport;
	}

	public void setAirport(List<String> airport) {
		this.airport = airport;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public String getLocationID() {
		return locationID;
	}

	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getRecommendedPeriod() {
		return recommendedPeriod;
	}

	public void setRecommendedPeriod(String recommendedPeriod) {
		this.recommendedPeriod = recommendedPeriod;
	}

	public String getFightTime() {
		return fightTime;
	}

	public void setFightTime(String fightTime) {
		this.fightTime = fightTime;
	}

	public String getPopulation() {
		return population;
	}

	public void setPopulation(String population) {
		this.population = population;
	}
	
	public String getVisitors() {
		return visitors;
	}

	public void setVisitors(String visitors) {
		this.visitors = visitors;
	}

	public String getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public String getVideoPodcast() {
		return videoPodcast;
	}

	public void setVideoPodcast(String videoPodcast) {
		this.videoPodcast = videoPodcast;
	}

	public String getVideoInfographic() {
		return videoInfographic;
	}

	public void setVideoInfographic(String videoInfographic) {
		this.videoInfographic = videoInfographic;
	}

	public String getDestinationType() {
		return destinationType;
	}

	public void setDestinationType(String destinationType) {
		this.destinationType = destinationType;
	}

	public List<CanaisAPI> getItems() {
		return items;
	}

	public void setItems(List<CanaisAPI> items) {
		this.items = items;
	}

	public Map<String, List<CanaisAPI>> getMapItems() {
		return mapItems;
	}

	public void setMapItems(Map<String, List<CanaisAPI>> mapItems) {
		this.mapItems = mapItems;
	}
	
	// Other info
	private Map<String,Object> otherInfo = new HashMap<>();
	
	// Dynamic datalayer
	private DynamicData dynamicData = new DynamicData();

	public Map<String,Object> getOtherInfo() {
		return otherInfo;
	}

	public DynamicData getDynamicData() {
		return dynamicData;
	}

	public void setDynamicData(DynamicData dynamicData) {
		
		this.dynamicData = dynamicData;
	}

	// Collects every unmapped property into the dynamic data maps
	@JsonAnySetter
    public void addOtherInfo(String name, JsonNode value) {
		
        // One try covers the whole property. Any exception prints a fixed message and drops the
        // rest of this value, but map entries already written for it stay.
        try{
        	if(value!=null){
        	
		        ObjectMapper mapper = new ObjectMapper();
		        // With ACCEPT_SINGLE_VALUE_AS_ARRAY, a single value found where Image or CanaisAPI
		        // expects a list is read as a one-element list during the conversions below.
		        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        	
	        	// Text goes into several maps at once. "1" under a name gives mapString "1",
	        	// mapListString ["1"], otherInfo "1" and mapBoolean true. "abc" fills the first
	        	// three maps and skips mapBoolean.
	        	if(value.isTextual()){
	        		
	        		this.dynamicData.getMapString().put(name, value.asText());
	        		
	        		List<String> listStrings = new ArrayList<>();
	        		listStrings.add(value.asText());
	        		this.dynamicData.getMapListString().put(name, listStrings);
	        		
	        		this.otherInfo.put(name,value.asText());
	        		
	        		if(value.asText().equals("1") || value.asText().equals("0")){
	        			this.dynamicData.getMapBoolean().put(name, value.asText().equals("1"));
	        		}
	        		
	        	}else if(value.isInt()){
	        		
	        		// Only values that fit in an int land here, and otherInfo gets them as text.
	        		// 3000000000 is read as a long node and 2.5 as a double, so neither is stored
	        		// anywhere, and booleans are not stored either.
	        		this.dynamicData.getMapInteger().put(name, value.asInt());
	        		
	        		this.otherInfo.put(name,value.asText());
	        		
	        	}else if(value.isObject()){
	        		
	        		// Objects whose property name ends in "_image", for example "cover_image",
	        		// become Image entries. Every other object becomes a CanaisAPI, stored both
	        		// alone and as a one-element list.
	        		if(StringUtils.endsWith(name,"_image")){
	        			
	        			Image image = mapper.convertValue(value,Image.class);
	        			this.dynamicData.getMapImage().put(name, image);
	        			
	        		}else{
	        			
	        			CanaisAPI obj = mapper.convertValue(value,CanaisAPI.class);
	        			this.dynamicData.getMapObject().put(name, obj);
	        			
	        			List<CanaisAPI> listObjects = new ArrayList<>();
	        			listObjects.add(obj);
	        			this.dynamicData.getMapListObject().put(name, listObjects);	        			
	        			
	        		}	        		
	        	}else if(value.isArray()){
	        		
	        		// Array items are sorted by type: text goes to the string list, objects go to
	        		// CanaisAPI, and numbers or nested arrays are dropped. ["a",{…},3] stores
	        		// ["a"] and one object. A list is stored only when it is non-empty, so an
	        		// empty array leaves no entry.
	        		List<String> listStrings = new ArrayList<>();
	        		List<CanaisAPI> listObjects = new ArrayList<>();
	        		
	        		for(JsonNode valueItem : value){
	        			if(valueItem.isTextual()){
	        				listStrings.add(valueItem.asText());
	        			}else if(valueItem.isObject()){
	        				listObjects.add(mapper.convertValue(valueItem, CanaisAPI.class));
	        			}
	        		}
	        		
	        		if(!listStrings.isEmpty()){
	        			this.dynamicData.getMapListString().put(name, listStrings);
	        		}
	        		
	        		if(!listObjects.isEmpty()){
	        			this.dynamicData.getMapListObject().put(name, listObjects);
	        		}
	        	}
		    }
        }catch(Exception e){
			System.out.println("ERROR ON DYNAMIC DATA");
		}
    }
	
	// Splits a node into plain ids (text) and expanded objects
	private void parseExpands(JsonNode jsonNode,List<String> lstString,List<CanaisAPI> lstObj){
		
		// Appends to the caller's lists and never clears them, so callers that want a replacement
		// pass new lists, as the related setters do. Both lists must be non-null.
		JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
		
		if(jsonNode==null) return;
		
		if(jsonNode.isArray()){
			
			for(JsonNode jsonElmNode : jsonNode){
				
				if(jsonElmNode.isTextual()){
					
					// Empty id strings are skipped, so ["", "5"] yields only "5". An unquoted 5 is
					// neither text nor object and is dropped.
					if(!StringUtils.isEmpty(jsonElmNode.asText())){
						
						lstString.add(jsonElmNode.asText());
					}
					
				}else if(jsonElmNode.isObject()){
					
					CanaisAPI obj = mapper.convertValue(jsonElmNode);
					
					lstObj.add(obj);
				}
			}
			
		}else{
			
			// A single value is handled like a one-element array: "5" adds an id, an object adds
			// one CanaisAPI, and anything else adds nothing.
			if(jsonNode.isTextual()){
				
				if(!StringUtils.isEmpty(jsonNode.asText())){
					lstString.add(jsonNode.asText());
				}
				
			}else if(jsonNode.isObject()){
				
				lstObj.add(mapper.convertValue(jsonNode));
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Lists the fields in name=value form. listPhoneNumber goes through Arrays.toString,
		// because appending the array directly would print only its type and hash.
		builder.append("Metadata [items=").append(items).append(", mapItems=").append(mapItems)
				.append(", speakers=").append(speakers).append(", moderator=").append(moderator)
				.append(", fullSpeakers=").append(fullSpeakers).append(", fullModerators=").append(fullModerators)
				.append(", rgpd=").append(rgpd).append(", infoSAPO=").append(infoSAPO).append(", internalPartner=")
				.append(internalPartner).append(", isInstantArticle=").append(isInstantArticle)
				.append(", isPartnerVoz=").append(isPartnerVoz).append(", livechatStatus=").append(livechatStatus)
				.append(", footerMenu=").append(footerMenu).append(", footerText=").append(footerText)
				.append(", questionTip=").append(questionTip).append(", csvTable=").append(csvTable)
				.append(", csvTableTemplate=").append(csvTableTemplate).append(", url=").append(url)
				.append(", logoWhiteLink=").append(logoWhiteLink).append(", logoBlackLink=").append(logoBlackLink)
				.append(", availability=").append(availability).append(", descriptionShort=")
				.append(descriptionShort).append(", appFamily=").append(appFamily).append(", developer=")
				.append(developer).append(", preTitle=").append(preTitle).append(", titleShort=").append(titleShort)
				.append(", linkAndroid=").append(linkAndroid).append(", linkIos=").append(linkIos)
				.append(", linkWindows=").append(linkWindows).append(", linkMeo=").append(linkMeo)
				.append(", iconAndroid=").append(iconAndroid).append(", iconIos=").append(iconIos)
				.append(", iconWindow=").append(iconWindow).append(", iconMeo=").append(iconMeo)
				.append(", screenshotsAndroid=").append(screenshotsAndroid).append(", screenshotsIos=")
				.append(screenshotsIos).append(", screenshotsWindows=").append(screenshotsWindows)
				.append(", screenshotsMeo=").append(screenshotsMeo).append(", descriptionAndroid=")
				.append(descriptionAndroid).append(", descriptionIos=").append(descriptionIos)
				.append(", descriptionWindows=").append(descriptionWindows).append(", descriptionMeo=")
				.append(descriptionMeo).append(", link=").append(link).append(", contentType=").append(contentType)
				.append(", total=").append(total).append(", content=").append(content).append(", multimedia=")
				.append(multimedia).append(", fullMultimedia=").append(fullMultimedia).append(", multimediaNotes=")
				.append(multimediaNotes).append(", isListable=").append(isListable).append(", isContentMarketing=")
				.append(isContentMarketing).append(", priority=").append(priority).append(", highlightedPost=")
				.append(highlightedPost).append(", subject=").append(subject).append(", highlightedDate=")
				.append(highlightedDate).append(", photos=").append(photos).append(", image=").append(image)
				.append(", website=").append(website).append(", description=").append(description)
				.append(", disqusUrl=").append(disqusUrl).append(", widget=").append(widget).append(", snippets=")
				.append(snippets).append(", sapoVideosAcount=").append(sapoVideosAcount).append(", facebookAccount=")
				.append(facebookAccount).append(", facebook=").append(facebook).append(", twitterAccount=")
				.append(twitterAccount).append(", twitter=").append(twitter).append(", skype=").append(skype)
				.append(", userEmail=").append(userEmail).append(", linkedinAccount=").append(linkedinAccount)
				.append(", youtubeAccount=").append(youtubeAccount).append(", instagram=").append(instagram)
				.append(", pinterest=").append(pinterest).append(", socialTitle=").append(socialTitle)
				.append(", externalLink=").append(externalLink).append(", mediabankAlbum=").append(mediabankAlbum)
				.append(", stamp=").append(stamp).append(", cpid=").append(cpid).append(", openGraph=")
				.append(openGraph).append(", dossiers=").append(dossiers).append(", dossiersObject=")
				.append(dossiersObject).append(", lstArticlesMagazine=").append(lstArticlesMagazine)
				.append(", contents=").append(contents).append(", contentsObject=").append(contentsObject)
				.append(", color=").append(color).append(", css=").append(css).append(", hideTitle=")
				.append(hideTitle).append(", partnerId=").append(partnerId).append(", newspaperPublicationId=")
				.append(newspaperPublicationId).append(", authorId=").append(authorId).append(", authorsId=")
				.append(authorsId).append(", authorsRole=").append(authorsRole).append(", mainPhotoGalleryId=")
				.append(mainPhotoGalleryId).append(", photoGalleryId=").append(photoGalleryId)
				.append(", showAllPhotos=").append(showAllPhotos).append(", videoGalleryId=").append(videoGalleryId)
				.append(", videos=").append(videos).append(", code=").append(code).append(", district=")
				.append(district).append(", districts=").append(districts).append(", countysIds=")
				.append(countysIds).append(", districtsIds=").append(districtsIds).append(", countyId=")
				.append(countyId).append(", countys=").append(countys).append(", county=").append(county)
				.append(", entities=").append(entities).append(", entity=").append(entity).append(", entityRole=")
				.append(entityRole).append(", evaluationObj=").append(evaluationObj).append(", evaluationStats=")
				.append(evaluationStats).append(", evaluationId=").append(evaluationId).append(", quote=")
				.append(quote).append(", extraClass=").append(extraClass).append(", isPopular=").append(isPopular)
				.append(", externalAutor=").append(externalAutor).append(", podcastId=").append(podcastId)
				.append(", articleType=").append(articleType).append(", backofficeLiveId=").append(backofficeLiveId)
				.append(", standOut=").append(standOut).append(", onGoing=").append(onGoing)
				.append(", hideIncontentVideo=").append(hideIncontentVideo).append(", hidePub=").append(hidePub)
				.append(", showTitle=").append(showTitle).append(", podcastAuthor=").append(podcastAuthor)
				.append(", origUrl=").append(origUrl).append(", fonte=").append(fonte)
				.append(", fullContentAllowed=").append(fullContentAllowed).append(", hideImage=").append(hideImage)
				.append(", hideThumbnail=").append(hideThumbnail).append(", hideComments=").append(hideComments)
				.append(", importedLink=").append(importedLink).append(", redirectTo=").append(redirectTo)
				.append(", blockpageBackgroundImage=").append(blockpageBackgroundImage).append(", blockpageLogo=")
				.append(blockpageLogo).append(", email=").append(email).append(", biography=").append(biography)
				.append(", agenda=").append(agenda).append(", appointments=").append(appointments)
				.append(", smsHoroscope=").append(smsHoroscope).append(", backgroundColor=")
				.append(backgroundColor).append(", monocromaticImage=").append(monocromaticImage)
				.append(", logoLight=").append(logoLight).append(", logoDark=").append(logoDark)
				.append(", backgroundImage=").append(backgroundImage).append(", textColor=").append(textColor)
				.append(", blogger=").append(blogger).append(", blogUrl=").append(blogUrl)
				.append(", compatibility=").append(compatibility).append(", birthGroup=").append(birthGroup)
				.append(", tips=").append(tips).append(", calories=").append(calories).append(", servings=")
				.append(servings).append(", relatedRecipesIds=").append(relatedRecipesIds)
				.append(", relatedRecipes=").append(relatedRecipes).append(", authorName=").append(authorName)
				.append(", authorEmail=").append(authorEmail).append(", suggestedPhotos=").append(suggestedPhotos)
				.append(", hideSponsor=").append(hideSponsor).append(", components=").append(components)
				.append(", schedules=").append(schedules).append(", identifier=").append(identifier)
				.append(", active=").append(active).append(", anfSituation=").append(anfSituation)
				.append(", parish=").append(parish).append(", locale=").append(locale).append(", pfpSubscriber=")
				.append(pfpSubscriber).append(", updatedOn=").append(updatedOn).append(", pharmacyType=")
				.append(pharmacyType).append(", ecommerce=").append(ecommerce).append(", shifts=").append(shifts)
				.append(", shiftType=").append(shiftType).append(", periodType=").append(periodType)
				.append(", pharmacyId=").append(pharmacyId).append(", scheduleType=").append(scheduleType)
				.append(", daySchedule=").append(daySchedule).append(", startHour=").append(startHour)
				.append(", startMinute=").append(startMinute).append(", endHour=").append(endHour)
				.append(", endMinute=").append(endMinute).append(", duration=").append(duration)
				.append(", originalTitle=").append(originalTitle).append(", year=").append(year)
				.append(", countries=").append(countries).append(", imdbId=").append(imdbId).append(", crew=")
				.append(crew).append(", posters=").append(posters).append(", links=").append(links)
				.append(", movieShowing=").append(movieShowing).append(", releaseDate=").append(releaseDate)
				.append(", hasPremiered=").append(hasPremiered).append(", birthName=").append(birthName)
				.append(", role=").append(role);
		// Second append chain on the same builder; splitting the chain leaves the output
		// unchanged.
		builder.append(", listRoles=").append(listRoles).append(", sapoVideosUrl=").append(sapoVideosUrl)
				.append(", sapoVideosLiveUrl=").append(sapoVideosLiveUrl).append(", rating=").append(rating)
				.append(", source=").append(source).append(", paidContent=").append(paidContent).append(", price=")
				.append(price).append(", token=").append(token).append(", schedule=").append(schedule)
				.append(", movieSchedule=").append(movieSchedule).append(", version=").append(version)
				.append(", channel=").append(channel).append(", chanelImageUrl=").append(chanelImageUrl)
				.append(", zipCode=").append(zipCode).append(", city=").append(city).append(", phoneNumber=")
				.append(phoneNumber).append(", listPhoneNumber=").append(Arrays.toString(listPhoneNumber))
				.append(", phone=").append(phone).append(", latitude=").append(latitude).append(", longitude=")
				.append(longitude).append(", municipalityId=").append(municipalityId).append(", districtId=")
				.append(districtId).append(", movieTheater=").append(movieTheater).append(", movieSessions=")
				.append(movieSessions).append(", trailers=").append(trailers).append(", scheduleHours=")
				.append(scheduleHours).append(", oscarMovie=").append(oscarMovie).append(", oscarPerson=")
				.append(oscarPerson).append(", oscarYear=").append(oscarYear).append(", oscarWinner=")
				.append(oscarWinner).append(", oscarMovieTitle=").append(oscarMovieTitle)
				.append(", oscarPersonTitle=").append(oscarPersonTitle).append(", oscarHighlightField=")
				.append(oscarHighlightField).append(", oscarTitleNote=").append(oscarTitleNote)
				.append(", eventDate=").append(eventDate).append(", eventEndDate=").append(eventEndDate)
				.append(", local=").append(local).append(", country=").append(country).append(", address=")
				.append(address).append(", contacts=").append(contacts).append(", contactName=")
				.append(contactName).append(", contactEmail=").append(contactEmail).append(", radioLink=")
				.append(radioLink).append(", startDate=").append(startDate).append(", endDate=").append(endDate)
				.append(", contestEndDate=").append(contestEndDate).append(", contestFinished=")
				.append(contestFinished).append(", nationality=").append(nationality).append(", birthPlace=")
				.append(birthPlace).append(", birthDate=").append(birthDate).append(", deathDate=")
				.append(deathDate).append(", hidePartnerInArticles=").append(hidePartnerInArticles)
				.append(", hidePartner=").append(hidePartner).append(", movie=").append(movie)
				.append(", movieId=").append(movieId).append(", relatedPeopleIds=").append(relatedPeopleIds)
				.append(", relatedPeople=").append(relatedPeople).append(", relatedMoviesIds=")
				.append(relatedMoviesIds).append(", relatedMovies=").append(relatedMovies).append(", service=")
				.append(service).append(", videoArticle=").append(videoArticle).append(", videoLive=")
				.append(videoLive).append(", relatedArticlesIds=").append(relatedArticlesIds)
				.append(", relatedGalleriesIds=").append(relatedGalleriesIds).append(", simitalArticle=")
				.append(simitalArticle).append(", related=").append(related).append(", sponsorId=")
				.append(sponsorId).append(", lstSponsorIds=").append(lstSponsorIds).append(", sponsorName=")
				.append(sponsorName).append(", sponsorColor=").append(sponsorColor).append(", sponsorBackgroundColor=")
				.append(sponsorBackgroundColor).append(", sponsorUrl=").append(sponsorUrl)
				.append(", sponsorBackgroundImage=").append(sponsorBackgroundImage).append(", sponsorCss=")
				.append(sponsorCss).append(", sponsorCpid=").append(sponsorCpid).append(", sponsorImptrPixelUrl=")
				.append(sponsorImptrPixelUrl).append(", logo=").append(logo).append(", logoWidth=")
				.append(logoWidth).append(", randname=").append(randname).append(", fullPartner=")
				.append(fullPartner).append(", fullSponsor=").append(fullSponsor).append(", lstFullSponsors=")
				.append(lstFullSponsors).append(", fullAuthor=").append(fullAuthor).append(", fullAuthors=")
				.append(fullAuthors).append(", fullPhotoGallery=").append(fullPhotoGallery)
				.append(", fullVideoGallery=").append(fullVideoGallery).append(", fullRelatedArticles=")
				.append(fullRelatedArticles).append(", fullPartenerLastArticles=")
				.append(fullPartenerLastArticles).append(", fullEspecialArticles=").append(fullEspecialArticles)
				.append(", fullPodcast=").append(fullPodcast).append(", fullMovieTrailers=")
				.append(fullMovieTrailers).append(", fullMovieSessions=").append(fullMovieSessions)
				.append(", fullMovieSessionsByTheater=").append(fullMovieSessionsByTheater)
				.append(", fullMovieReviews=").append(fullMovieReviews).append(", fullMovieCrew=")
				.append(fullMovieCrew).append(", headerImage=").append(headerImage).append(", headerText=")
				.append(headerText).append(", linkTo=").append(linkTo).append(", linkText=").append(linkText)
				.append(", destinationType=").append(destinationType).append(", experienceCategory=")
				.append(experienceCategory).append(", experienceCity=").append(experienceCity)
				.append(", fullExperienceCampaigns=").append(fullExperienceCampaigns).append(", fightTime=")
				.append(fightTime).append(", population=").append(population).append(", coordinates=")
				.append(coordinates).append(", visitors=").append(visitors).append(", continent=")
				.append(continent).append(", video=").append(video).append(", locationID=").append(locationID)
				.append(", currency=").append(currency).append(", recommendedPeriod=").append(recommendedPeriod)
				.append(", flightTime=").append(flightTime).append(", airport=").append(airport)
				.append(", videoPodcast=").append(videoPodcast).append(", videoInfographic=")
				.append(videoInfographic).append(", tapPromotion=").append(tapPromotion)
				.append(", tapDestinations=").append(tapDestinations).append(", tapCategory=").append(tapCategory)
				.append(", reviewRating=").append(reviewRating).append(", sbSBTV=").append(sbSBTV)
				.append(", sbValoresdamarca=").append(sbValoresdamarca).append(", sbProdutos=").append(sbProdutos)
				.append(", sbMercado=").append(sbMercado).append(", sbComunicao=").append(sbComunicao)
				.append(", sbVantagenscompetitivas=").append(sbVantagenscompetitivas).append(", sbCover=")
				.append(sbCover).append(", sbSabiaque=").append(sbSabiaque).append(", sbCor=").append(sbCor)
				.append(", sbVideo=").append(sbVideo).append(", sbBrandManager=").append(sbBrandManager)
				.append(", sbBrandManagerImage=").append(sbBrandManagerImage).append(", sbBrandManagerDesc=")
				.append(sbBrandManagerDesc).append(", sbBrandManagerLinkedin=").append(sbBrandManagerLinkedin)
				.append(", sbBrandManagerFacebook=").append(sbBrandManagerFacebook).append(", sbEmpresa=")
				.append(sbEmpresa).append(", sbImagem1=").append(sbImagem1).append(", sbImagem2=")
				.append(sbImagem2).append(", sapoVideosRandname=").append(sapoVideosRandname).append(", brand=")
				.append(brand).append(", sbBrandLogo=").append(sbBrandLogo).append(", competitionId=")
				.append(competitionId).append(", categoryId=").append(categoryId).append(", matchId=")
				.append(matchId).append(", match=").append(match).append(", chronicId=").append(chronicId)
				.append(", teamsIds=").append(teamsIds).append(", teamIdsLst=").append(teamIdsLst)
				.append(", teams=").append(teams).append(", playersIds=").append(playersIds)
				.append(", playerIdsLst=").append(playerIdsLst).append(", players=").append(players)
				.append(", newsletterType=").append(newsletterType).append(", otherInfo=").append(otherInfo)
				.append(", dynamicData=").append(dynamicData).append("]");
		return builder.toString();
	}
}
