package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pt.sapo.sapofe.api.Metadata;

/**
 * One location record bound from JSON. Annotated fields read snake_case property names, and
 * unannotated fields bind under their exact Java names. Unknown properties are ignored, so new
 * source fields do not break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvResp implements Serializable {

	/**
	 * Keep this fixed while the field layout stays compatible; changing it breaks deserialization
	 * of previously serialized records.
	 */
	private static final long serialVersionUID = 4821539726387382446L;

	private String name;

	@JsonProperty("location_id")
	private String locationId;

	@JsonProperty("location_string")
	private String locationString;

	/**
	 * Coordinates stay as strings exactly as received. Nothing here parses or range-checks them,
	 * so numeric conversion is left to the caller and can fail on blank or malformed text.
	 */
	private String latitude;

	private String longitude;

	private String description;

	private String descriptionSapo;

	/**
	 * rating, percentRecommended, photoCount and priceLevel are also kept as raw text rather than
	 * numbers, so no format is enforced on them.
	 */
	private String rating;

	@JsonProperty("attraction_types")
	private List<TripAttractionType> attractionTypes;

	/**
	 * Cuisine entries reuse TripAttractionType, so they share one shape with attractionTypes.
	 */
	private List<TripAttractionType> cuisine;

	@JsonProperty("wikipedia_info")
	private TripWikiInfo wikipediaInfo;

	@JsonProperty("trip_types")
	private List<TripType> tripTypes;

	private List<TripReview> reviews;

	@JsonProperty("write_review")
	private String writeReview;

	@JsonProperty("percent_recommended")
	private String percentRecommended;

	@JsonProperty("review_rating_count")
	private TripReviewRatingCount reviewRatingCount;

	@JsonProperty("subratings")
	private List<TripSubRating> subRatings;

	@JsonProperty("ranking_data")
	private TripRankingData rankingData;

	@JsonProperty("photo_count")
	private String photoCount;

	@JsonProperty("price_level")
	private String priceLevel;

	@JsonProperty("rating_image_url")
	private String ratingImageUrl;

	/**
	 * Unlike the other counts this is a primitive int. It is filled through setNumReviews(String),
	 * which parses text, and it stays 0 when the property is absent or null.
	 */
	@JsonProperty("num_reviews")
	private int numReviews;

	@JsonProperty("address_obj")
	private AddressObjTripAdv addressObj;

	private String abbrv;

	@JsonProperty("geo_type")
	private String geoType;

	@JsonProperty("category_counts")
	private CategoryTripAdv categoryCounts;

	private List<AwardTripAdv> awards;

	private CategoryCountsTripAdv category;

	private List<CategoryTripAdv> subcategory;

	private List<AncestorTripAdv> ancestors;

	@JsonProperty("web_url")
	private String webUrl;

	@JsonProperty("see_all_restaurants")
	private String seeAllRestaurants;

	@JsonProperty("see_all_hotels")
	private String seeAllHotels;

	@JsonProperty("see_all_photos")
	private String seeAllPhotos;

	@JsonProperty("see_all_attractions")
	private String seeAllAttractions;

	private TripAdvPhotosResp photo;

	private List<PhotoPanoramio> photosPanoramio;

	private List<TripAdvPhotosResp> photosTripAdv;

	/**
	 * The nearby lists nest full TripAdvResp records, so serialization and toString descend into
	 * them. A record reachable from its own nearby lists would recurse without end.
	 */
	private List<TripAdvResp> nearByHotels;

	private List<TripAdvResp> nearByRestaurant;

	private List<TripAdvResp> nearByAttractions;

	private List<Article> articles;

	private String slug;

	private String url;

	private long lastUpdate;

	private Metadata metadata;

	/**
	 * Prints every field, including all nested lists. Records with reviews, photos and nearby
	 * entries can therefore produce very long output. Null fields print as "null".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TripAdvResp [name=").append(name)
				.append(", locationId=").append(locationId)
				.append(", locationString=").append(locationString)
				.append(", latitude=").append(latitude).append(", longitude=")
				.append(longitude).append(", description=").append(description)
				.append(", descriptionSapo=").append(descriptionSapo)
				.append(", rating=").append(rating).append(", attractionTypes=")
				.append(attractionTypes).append(", cuisine=").append(cuisine)
				.append(", wikipediaInfo=").append(wikipediaInfo)
				.append(", tripTypes=").append(tripTypes).append(", reviews=")
				.append(reviews).append(", writeReview=").append(writeReview)
				.append(", percentRecommended=").append(percentRecommended)
				.append(", reviewRatingCount=").append(reviewRatingCount)
				.append(", subRatings=").append(subRatings)
				.append(", rankingData=").append(rankingData)
				.append(", photoCount=").append(photoCount)
				.append(", priceLevel=").append(priceLevel)
				.append(", ratingImageUrl=").append(ratingImageUrl)
				.append(", numReviews=").append(numReviews)
				.append(", addressObj=").append(addressObj).append(", abbrv=")
				.append(abbrv).append(", geoType=").append(geoType)
				.append(", categoryCounts=").append(categoryCounts)
				.append(", awards=").append(awards).append(", category=")
				.append(category).append(", subcategory=").append(subcategory)
				.append(", ancestors=").append(ancestors).append(", webUrl=")
				.append(webUrl).append(", seeAllRestaurants=")
				.append(seeAllRestaurants).append(", seeAllHotels=")
				.append(seeAllHotels).append(", seeAllPhotos=")
				.append(seeAllPhotos).append(", seeAllAttractions=")
				.append(seeAllAttractions).append(", photo=").append(photo)
				.append(", photosPanoramio=").append(photosPanoramio)
				.append(", photosTripAdv=").append(photosTripAdv)
				.append(", nearByHotels=").append(nearByHotels)
				.append(", nearByRestaurant=").append(nearByRestaurant)
				.append(", nearByAttractions=").append(nearByAttractions)
				.append(", articles=").append(articles).append(", slug=")
				.append(slug).append(", url=").append(url)
				.append(", lastUpdate=").append(lastUpdate)
				.append(", metadata=").append(metadata).append("]");
		return builder.toString();
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @return the locationId
	 */
	public String getLocationId() {
		return locationId;
	}

	/**
	 * @param locationId
	 *            the locationId to set
	 */
	public void setLocationId(final String locationId) {
		this.locationId = locationId;
	}

	/**
	 * @return the locationString
	 */
	public String getLocationString() {
		return locationString;
	}

	/**
	 * @param locationString
	 *            the locationString to set
	 */
	public void setLocationString(final String locationString) {
		this.locationString = locationString;
	}

	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude
	 *            the latitude to set
	 */
	public void setLatitude(final String latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude
	 *            the longitude to set
	 */
	public void setLongitude(final String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * @return the descriptionSapo
	 */
	public String getDescriptionSapo() {
		return descriptionSapo;
	}

	/**
	 * @param descriptionSapo
	 *            the descriptionSapo to set
	 */
	public void setDescriptionSapo(final String descriptionSapo) {
		this.descriptionSapo = descriptionSapo;
	}

	/**
	 * @return the rating
	 */
	public String getRating() {
		return rating;
	}

	/**
	 * @param rating
	 *            the rating to set
	 */
	public void setRating(final String rating) {
		this.rating = rating;
	}

	/**
	 * @return the attractionTypes
	 */
	public List<TripAttractionType> getAttractionTypes() {
		// Like every list getter in this class, this returns the stored list itself. Changes made
		// through it show up in this record and in its toString.
		return attractionTypes;
	}

	/**
	 * @param attractionTypes
	 *            the attractionTypes to set
	 */
	public void setAttractionTypes(
			final List<TripAttractionType> attractionTypes) {
		this.attractionTypes = attractionTypes;
	}

	/**
	 * @return the cuisine
	 */
	public List<TripAttractionType> getCuisine() {
		return cuisine;
	}

	/**
	 * @param cuisine
	 *            the cuisine to set
	 */
	public void setCuisine(final List<TripAttractionType> cuisine) {
		this.cuisine = cuisine;
	}

	/**
	 * @return the wikipediaInfo
	 */
	public TripWikiInfo getWikipediaInfo() {
		return wikipediaInfo;
	}

	/**
	 * @param wikipediaInfo
	 *            the wikipediaInfo to set
	 */
	public void setWikipediaInfo(final TripWikiInfo wikipediaInfo) {
		this.wikipediaInfo = wikipediaInfo;
	}

	/**
	 * @return the tripTypes
	 */
	public List<TripType> getTripTypes() {
		return tripTypes;
	}

	/**
	 * @param tripTypes
	 *            the tripTypes to set
	 */
	public void setTripTypes(final List<TripType> tripTypes) {
		this.tripTypes = tripTypes;
	}

	/**
	 * @return the reviews
	 */
	public List<TripReview> getReviews() {
		return reviews;
	}

	/**
	 * @param reviews
	 *            the reviews to set
	 */
	public void setReviews(final List<TripReview> reviews) {
		this.reviews = reviews;
	}

	/**
	 * @return the writeReview
	 */
	public String getWriteReview() {
		return writeReview;
	}

	/**
	 * @param writeReview
	 *            the writeReview to set
	 */
	public void setWriteReview(final String writeReview) {
		this.writeReview = writeReview;
	}

	/**
	 * @return the percentRecommended
	 */
	public String getPercentRecommended() {
		return percentRecommended;
	}

	/**
	 * @param percentRecommended
	 *            the percentRecommended to set
	 */
	public void setPercentRecommended(final String percentRecommended) {
		this.percentRecommended = percentRecommended;
	}

	/**
	 * @return the reviewRatingCount
	 */
	public TripReviewRatingCount getReviewRatingCount() {
		return reviewRatingCount;
	}

	/**
	 * @param reviewRatingCount
	 *            the reviewRatingCount to set
	 */
	public void setReviewRatingCount(
			final TripReviewRatingCount reviewRatingCount) {
		this.reviewRatingCount = reviewRatingCount;
	}

	/**
	 * @return the subRatings
	 */
	public List<TripSubRating> getSubRatings() {
		return subRatings;
	}

	/**
	 * @param subRatings
	 *            the subRatings to set
	 */
	public void setSubRatings(final List<TripSubRating> subRatings) {
		this.subRatings = subRatings;
	}

	/**
	 * @return the rankingData
	 */
	public TripRankingData getRankingData() {
		return rankingData;
	}

	/**
	 * @param rankingData
	 *            the rankingData to set
	 */
	public void setRankingData(final TripRankingData rankingData) {
		this.rankingData = rankingData;
	}

	/**
	 * @return the photoCount
	 */
	public String getPhotoCount() {
		return photoCount;
	}

	/**
	 * @param photoCount
	 *            the photoCount to set
	 */
	public void setPhotoCount(final String photoCount) {
		this.photoCount = photoCount;
	}

	/**
	 * @return the priceLevel
	 */
	public String getPriceLevel() {
		return priceLevel;
	}

	/**
	 * @param priceLevel
	 *            the priceLevel to set
	 */
	public void setPriceLevel(final String priceLevel) {
		this.priceLevel = priceLevel;
	}

	/**
	 * @return the ratingImageUrl
	 */
	public String getRatingImageUrl() {
		return ratingImageUrl;
	}

	/**
	 * @param ratingImageUrl
	 *            the ratingImageUrl to set
	 */
	public void setRatingImageUrl(final String ratingImageUrl) {
		this.ratingImageUrl = ratingImageUrl;
	}

	/**
	 * @return the numReviews
	 */
	public int getNumReviews() {
		return numReviews;
	}

	/**
	 * @param numReviews
	 *            the numReviews to set
	 */
	public void setNumReviews(final String numReviews) {
		// A null argument leaves the current value untouched, which is 0 on a fresh instance. Any
		// other text must be a plain base-10 int: "42" gives 42, while "", "1,024" or "4.5" throw
		// NumberFormatException, which aborts deserialization of the whole record.
		if (numReviews != null)
			this.numReviews = Integer.parseInt(numReviews);
	}

	/**
	 * @return the addressObj
	 */
	public AddressObjTripAdv getAddressObj() {
		return addressObj;
	}

	/**
	 * @param addressObj
	 *            the addressObj to set
	 */
	public void setAddressObj(final AddressObjTripAdv addressObj) {
		this.addressObj = addressObj;
	}

	/**
	 * @return the abbrv
	 */
	public String getAbbrv() {
		return abbrv;
	}

	/**
	 * @param abbrv
	 *            the abbrv to set
	 */
	public void setAbbrv(final String abbrv) {
		this.abbrv = abbrv;
	}

	/**
	 * @return the geoType
	 */
	public String getGeoType() {
		return geoType;
	}

	/**
	 * @param geoType
	 *            the geoType to set
	 */
	public void setGeoType(final String geoType) {
		this.geoType = geoType;
	}

	/**
	 * @return the categoryCounts
	 */
	public CategoryTripAdv getCategoryCounts() {
		return categoryCounts;
	}

	/**
	 * @param categoryCounts
	 *            the categoryCounts to set
	 */
	public void setCategoryCounts(final CategoryTripAdv categoryCounts) {
		this.categoryCounts = categoryCounts;
	}

	/**
	 * @return the awards
	 */
	public List<AwardTripAdv> getAwards() {
		return awards;
	}

	/**
	 * @param awards
	 *            the awards to set
	 */
	public void setAwards(final List<AwardTripAdv> awards) {
		this.awards = awards;
	}

	/**
	 * @return the category
	 */
	public CategoryCountsTripAdv getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(final CategoryCountsTripAdv category) {
		this.category = category;
	}

	/**
	 * @return the subcategory
	 */
	public List<CategoryTripAdv> getSubcategory() {
		return subcategory;
	}

	/**
	 * @param subcategory
	 *            the subcategory to set
	 */
	public void setSubcategory(final List<CategoryTripAdv> subcategory) {
		this.subcategory = subcategory;
	}

	/**
	 * @return the ancestors
	 */
	public List<AncestorTripAdv> getAncestors() {
		return ancestors;
	}

	/**
	 * @param ancestors
	 *            the ancestors to set
	 */
	public void setAncestors(final List<AncestorTripAdv> ancestors) {
		this.ancestors = ancestors;
	}

	/**
	 * @return the webUrl
	 */
	public String getWebUrl() {
		return webUrl;
	}

	/**
	 * @param webUrl
	 *            the webUrl to set
	 */
	public void setWebUrl(final String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * @return the seeAllRestaurants
	 */
	public String getSeeAllRestaurants() {
		return seeAllRestaurants;
	}

	/**
	 * @param seeAllRestaurants
	 *            the seeAllRestaurants to set
	 */
	public void setSeeAllRestaurants(final String seeAllRestaurants) {
		this.seeAllRestaurants = seeAllRestaurants;
	}

	/**
	 * @return the seeAllHotels
	 */
	public String getSeeAllHotels() {
		return seeAllHotels;
	}

	/**
	 * @param seeAllHotels
	 *            the seeAllHotels to set
	 */
	public void setSeeAllHotels(final String seeAllHotels) {
		this.seeAllHotels = seeAllHotels;
	}

	/**
	 * @return the seeAllPhotos
	 */
	public String getSeeAllPhotos() {
		return seeAllPhotos;
	}

	/**
	 * @param seeAllPhotos
	 *            the seeAllPhotos to set
	 */
	public void setSeeAllPhotos(final String seeAllPhotos) {
		this.seeAllPhotos = seeAllPhotos;
	}

	/**
	 * @return the seeAllAttractions
	 */
	public String getSeeAllAttractions() {
		return seeAllAttractions;
	}

	/**
	 * @param seeAllAttractions
	 *            the seeAllAttractions to set
	 */
	public void setSeeAllAttractions(final String seeAllAttractions) {
		this.seeAllAttractions = seeAllAttractions;
	}

	/**
	 * Single photo entry held apart from the photosTripAdv list; neither is derived from the other
	 * here.
	 */
	public TripAdvPhotosResp getPhoto() {
		return photo;
	}

	public void setPhoto(final TripAdvPhotosResp photo) {
		this.photo = photo;
	}

	/**
	 * @return the photosPanoramio
	 */
	public List<PhotoPanoramio> getPhotosPanoramio() {
		return photosPanoramio;
	}

	/**
	 * @param photosPanoramio
	 *            the photosPanoramio to set
	 */
	public void setPhotosPanoramio(final List<PhotoPanoramio> photosPanoramio) {
		this.photosPanoramio = photosPanoramio;
	}

	/**
	 * @return the photosTripAdv
	 */
	public List<TripAdvPhotosResp> getPhotosTripAdv() {
		return photosTripAdv;
	}

	/**
	 * @param photosTripAdv
	 *            the photosTripAdv to set
	 */
	public void setPhotosTripAdv(final List<TripAdvPhotosResp> photosTripAdv) {
		this.photosTripAdv = photosTripAdv;
	}

	/**
	 * @return the nearByHotels
	 */
	public List<TripAdvResp> getNearByHotels() {
		return nearByHotels;
	}

	/**
	 * @param nearByHotels
	 *            the nearByHotels to set
	 */
	public void setNearByHotels(final List<TripAdvResp> nearByHotels) {
		this.nearByHotels = nearByHotels;
	}

	/**
	 * @return the nearByRestaurant
	 */
	public List<TripAdvResp> getNearByRestaurant() {
		return nearByRestaurant;
	}

	/**
	 * @param nearByRestaurant
	 *            the nearByRestaurant to set
	 */
	public void setNearByRestaurant(final List<TripAdvResp> nearByRestaurant) {
		this.nearByRestaurant = nearByRestaurant;
	}

	/**
	 * @return the nearByAttractions
	 */
	public List<TripAdvResp> getNearByAttractions() {
		return nearByAttractions;
	}

	/**
	 * @param nearByAttractions
	 *            the nearByAttractions to set
	 */
	public void setNearByAttractions(final List<TripAdvResp> nearByAttractions) {
		this.nearByAttractions = nearByAttractions;
	}

	/**
	 * @return the articles
	 */
	public List<Article> getArticles() {
		return articles;
	}

	/**
	 * @param articles
	 *            the articles to set
	 */
	public void setArticles(final List<Article> articles) {
		this.articles = articles;
	}

	/**
	 * @return the slug
	 */
	public String getSlug() {
		return slug;
	}

	/**
	 * @param slug
	 *            the slug to set
	 */
	public void setSlug(final String slug) {
		this.slug = slug;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * @return the lastUpdate
	 */
	public long getLastUpdate() {
		// Zero when never set; nothing in this class fills it automatically.
		return lastUpdate;
	}

	/**
	 * @param lastUpdate
	 *            the lastUpdate to set
	 */
	public void setLastUpdate(final long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * @return the metadata
	 */
	public Metadata getMetadata() {
		return metadata;
	}

	/**
	 * @param metadata
	 *            the metadata to set
	 */
	public void setMetadata(final Metadata metadata) {
		this.metadata = metadata;
	}

}
