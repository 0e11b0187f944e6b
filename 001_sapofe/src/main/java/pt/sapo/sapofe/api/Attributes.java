/*
 * Holds the settings of one block as read from JSON, plus content attached to the block once it is
 * prepared. Jackson binds the snake_case keys through @JsonProperty on the fields, and plain keys
 * through their setters or fields. The four positional keys "first" to "fourth" go through their
 * setters. Each setter keeps its own slot and also passes the attribute to setAttrib. setAttrib
 * tags it with the slot name and appends it to lstRet. So one parse gives both named access
 * (getFirst to getFourth) and a list in arrival order. The types held here for prepared content
 * only have setters in this class.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;
import pt.sapo.sapofe.api.sapovideos.Video;
import pt.sapo.sapofe.api.sapovoucher.Campaign;
import pt.sapo.sapofe.api.shopk.ProductShopkAPI;
import pt.sapo.sapofe.api.social.InstagramMedia;
import pt.sapo.sapofe.api.tap.TapAPI;

/**
 * Keys without a matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attributes implements Serializable{

	/**
	 * Keep fixed so previously serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -2552078452872360811L;


	private String title;

	@JsonProperty(value = "highlights_group") 
	private String highlightsGroup;

	
	/**
	 * Stays 0 when num_items is absent.
	 */
	@JsonProperty(value = "num_items") 
	private int numItems;
	
	@JsonProperty(value = "post_type")
	private String postType;
	
	@JsonProperty(value = "link_to") 
	private String linkTo;

	@JsonProperty(value = "link_text")
	private String linkText;
	
	/**
	 * The single "category" key; the "categories" key fills the separate list further down.
	 */
	private String category;
	
	@JsonProperty(value = "postcard_user")
	private String postcardUser;
	
	
	/**
	 * Bound as an Image, so only its url and origUrl keys are read and any other keys inside it
	 * are ignored.
	 */
	@JsonProperty(value = "postcard_user_img")
	private Image postcardUserImg;
	
	private String gender;
	
	private List<CanaisAPI> highlights;
	
	/**
	 * Each slot keeps its own field even after it is copied into lstRet. Both routes therefore
	 * reach the same Attribute object.
	 */
	private Attribute first, second, third, fourth;
	
	/**
	 * Each element carries the slot key as its _name, which is how a consumer of the list can
	 * still tell which slot it came from.
	 */
	private ArrayList<Attribute> lstRet;
	
	@JsonProperty(value = "placeholder_type")
	private String placeholderType;
	
	@JsonProperty(value = "sponsor_id")
	private String sponsorId;
	
	/**
	 * Paired with sponsorId. Only setFullSponsor writes it, and this class has no getter for it.
	 */
	private CanaisAPI fullSponsor;
	
	/**
	 * Read as given; first..fourth also go to lstRet.
	 */
	private Attribute main, fifth;
	
	@JsonProperty(value = "special_id")
	private String specialId;
	
	/**
	 * Paired with specialId in the same way. Only setFullSpecial writes it.
	 */
	private CanaisAPI fullSpecial;
	
	private String tag;
	
	private List<String> categories;
	
	@JsonProperty(value = "entity_list")
	private List<String> entityList;
	
	/**
	 * Playlist ids.
	 */
	private List<String> columns;
	
	private List<CanaisAPI> bloggers;
	
	@JsonProperty(value = "sapo_videos_randname")
	private String sapoVideosRandname;
	
	/**
	 * A user name, or a playlist address when longer than 19 characters.
	 */
	@JsonProperty(value = "sapo_videos_user")
	private String sapoVideosUser;
	
	/**
	 * Each entry is an Attribute, which can carry a newspaper source id and date.
	 */
	@JsonProperty(value = "newspapers_list")
	private List<Attribute> newspapersList;
	
	@JsonProperty(value = "content_type")
	private String contentType;
	
	@JsonProperty(value = "content_value")
	private String contentValue;
	
	@JsonProperty(value = "livechat_post_id")
	private String liveChatPostId;
	
	// Filled while preparing the block
	private Map<String, List<CanaisAPI>> highlightsCategory;
	
	private List<Newspaper> newspapers;
	
	private List<Video> videos;
	
	private Map<String, List<Video>> videosByType;
	
	private TapAPI widgetTap;
	
	private List<Campaign> fullExperienceCampaigns;
	
	private List<ProductShopkAPI> shopkProductList;
	
	private List<InstagramMedia> instagramFeed;
	
	private Map<String, List<CanaisAPI>> genericMapCanaisApi;
	
	private CanaisAPI genericCanaisApi;
	
	private List<CanaisAPI> items;
	
	private List<SportStatisticsApi> rankingsTable;
	
	private List<CanaisAPI> events;
	
	private String contentTitle;
	
	private String contentLink;
	
	/**
	 * Stays false until setShowTodayBlock is called.
	 */
	private boolean showTodayBlock;
	
	private String text;
	
	private CanaisAPI liveChat;
	
	private CanaisAPI article;
	
	/**
	 * Keeps the slot and also routes it into lstRet via setAttrib.
	 */
	@JsonProperty(value = "first") 
	public void setFirst(Attribute first) { this.first = first; setAttrib(first, "first"); }

	@JsonProperty(value = "second")
	public void setSecond(Attribute second) { this.second = second; setAttrib(second, "second"); }

	@JsonProperty(value = "third") 
	public void setThird(Attribute third) { this.third = third; setAttrib(third, "third"); }

	/**
	 * Because all four setters append, one parse puts at most four entries in lstRet. Calling any
	 * setter again adds a further entry rather than replacing the old one.
	 */
	@JsonProperty(value = "fourth") 
	public void setFourth(Attribute fourth) { this.fourth = fourth; setAttrib(fourth, "fourth"); }
	
	/**
	 * 
	 * @param attr - Atributo random que pode vir como primeiro, segundo, terceiro ou quarto aleatoriamente
	 */
	public void setAttrib(Attribute attr, String name){
		// Created lazily, so lstRet stays null when none of the four keys is present. A null
		// attribute is not added.
		if(attr == null)
			return;
		if(lstRet == null)
			lstRet = new ArrayList<Attribute>();
		// The name is written on the caller's Attribute object itself. If the same object is set
		// into two slots, it appears twice in lstRet and both entries show the later name.
		attr.set_name(name);
		// Appending rather than indexing by slot matters. For input {"third":{…},"first":{…}},
		// lstRet becomes [third, first] with _name "third" then "first", so getFirst() is
		// lstRet.get(1), not get(0).
		lstRet.add(attr);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHighlightsGroup() {
		return highlightsGroup;
	}

	public void setHighlightsGroup(String highlightsGroup) {
		this.highlightsGroup = highlightsGroup;
	}

	/**
	 * Returns 0 both when num_items is absent and when it is an explicit 0, so the two cases
	 * cannot be told apart here.
	 */
	public int getNumItems() {
		return numItems;
	}

	public void setNumItems(int numItems) {
		this.numItems = numItems;
	}

	public String getPostType() {
		return postType;
	}

	public void setPostType(String postType) {
		this.postType = postType;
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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPostcardUser() {
		return postcardUser;
	}

	public Image getPostcardUserImg() {
		return postcardUserImg;
	}

	public String getGender() {
		return gender;
	}

	public void setPostcardUser(String postcardUser) {
		this.postcardUser = postcardUser;
	}

	public void setPostcardUserImg(Image postcardUserImg) {
		this.postcardUserImg = postcardUserImg;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
 
	public List<CanaisAPI> getHighlights() {
		return highlights;
	}

	public void setHighlights(List<CanaisAPI> highlights) {
		this.highlights = highlights;
	}

	/**
	 * Null when no positional attribute was set; otherwise ordered by arrival, not by
	 * first..fourth.
	 */
	public ArrayList<Attribute> getLstRet() {
		return lstRet;
	}

	/**
	 * Later setAttrib calls append to the list passed in here.
	 */
	public void setLstRet(ArrayList<Attribute> lstRet) {
		this.lstRet = lstRet;
	}

	/**
	 * Static, so Jackson does not treat it as a bean property and it never appears in serialized
	 * output.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public Attribute getFirst() {
		return first;
	}

	public Attribute getSecond() {
		return second;
	}

	public Attribute getThird() {
		return third;
	}

	public Attribute getFourth() {
		return fourth;
	}

	public String getPlaceholderType() {
		return placeholderType;
	}

	public String getSponsorId() {
		return sponsorId;
	}

	public void setFullSponsor(CanaisAPI fullSponsor) {
		this.fullSponsor = fullSponsor;
	}

	public Attribute getMain() {
		return main;
	}

	public Attribute getFifth() {
		return fifth;
	}

	public String getSpecialId() {
		return specialId;
	}

	public void setFullSpecial(CanaisAPI fullSpecial) {
		this.fullSpecial = fullSpecial;
	}

	public String getTag() {
		return tag;
	}

	public List<String> getCategories() {
		return categories;
	}

	public List<String> getEntityList() {
		return entityList;
	}

	public List<String> getColumns() {
		return columns;
	}

	public List<CanaisAPI> getBloggers() {
		return bloggers;
	}

	public String getSapoVideosRandname() {
		return sapoVideosRandname;
	}

	public String getSapoVideosUser() {
		return sapoVideosUser;
	}

	public List<Attribute> getNewspapersList() {
		return newspapersList;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContentValue() {
		return contentValue;
	}

	public String getLiveChatPostId() {
		return liveChatPostId;
	}

	public void setHighlightsCategory(Map<String, List<CanaisAPI>> highlightsCategory) {
		this.highlightsCategory = highlightsCategory;
	}

	public void setNewspapers(List<Newspaper> newspapers) {
		this.newspapers = newspapers;
	}

	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	public void setVideosByType(Map<String, List<Video>> videosByType) {
		this.videosByType = videosByType;
	}

	public void setWidgetTap(TapAPI widgetTap) {
		this.widgetTap = widgetTap;
	}

	public void setFullExperienceCampaigns(List<Campaign> fullExperienceCampaigns) {
		this.fullExperienceCampaigns = fullExperienceCampaigns;
	}

	public void setShopkProductList(List<ProductShopkAPI> shopkProductList) {
		this.shopkProductList = shopkProductList;
	}

	public void setInstagramFeed(List<InstagramMedia> instagramFeed) {
		this.instagramFeed = instagramFeed;
	}

	public void setGenericMapCanaisApi(Map<String, List<CanaisAPI>> genericMapCanaisApi) {
		this.genericMapCanaisApi = genericMapCanaisApi;
	}

	public void setGenericCanaisApi(CanaisAPI genericCanaisApi) {
		this.genericCanaisApi = genericCanaisApi;
	}

	public List<CanaisAPI> getItems() {
		return items;
	}

	public void setItems(List<CanaisAPI> items) {
		this.items = items;
	}

	public void setRankingsTable(List<SportStatisticsApi> rankingsTable) {
		this.rankingsTable = rankingsTable;
	}

	public void setEvents(List<CanaisAPI> events) {
		this.events = events;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public void setContentLink(String contentLink) {
		this.contentLink = contentLink;
	}

	public void setShowTodayBlock(boolean showTodayBlock) {
		this.showTodayBlock = showTodayBlock;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLiveChat(CanaisAPI liveChat) {
		this.liveChat = liveChat;
	}

	public void setArticle(CanaisAPI article) {
		this.article = article;
	}

	@Override
	public String toString() {
		// Lists only the fields from title to lstRet. The later JSON keys and all prepared content
		// are left out. Each slot Attribute appears twice, once in its own field and once inside
		// lstRet, through Attribute's own toString.
		return "Attributes [title=" + title + ", highlightsGroup="
				+ highlightsGroup + ", numItems=" + numItems + ", postType="
				+ postType + ", linkTo=" + linkTo + ", linkText=" + linkText
				+ ", category=" + category + ", postcardUser=" + postcardUser
				+ ", postcardUserImg=" + postcardUserImg + ", gender=" + gender
				+ ", highlights="+highlights+", first=" + first + ", second="+ second + ", third="+ third + ", fourth="+ fourth +", lstRet="+lstRet+"]";
	}

}
