/*
 * Holds one campaign as read from JSON by Jackson: a link, end and expiry strings, texts, a star
 * rating, and nested Media and PurchaseOptions objects. Two setters change input as it arrives.
 * The link is moved to https, and the rating is parsed from text.
 */
package pt.sapo.sapofe.api.sapoexperience;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * Null fields are left out when written, while the two int fields are always written, as 0 if
 * never set. Unknown JSON keys are skipped instead of failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Campaign implements Serializable {
	private static final long serialVersionUID = 8890155500615589148L;
	/**
	 * Only this field is mapped to a snake_case key; the others use their field names as the JSON
	 * keys.
	 */
	@JsonProperty("campaign_id")
	private int campaignId;
	private String campaignUrl;
	private String endAt;
	private String expiresAt;
	private String title;
	private String subTitle;	
	private String description;
	private int starRating;
	private Media media;
	private PurchaseOptions purchaseOptions;

	public int getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(int campaignId) {
		this.campaignId = campaignId;
	}

	public String getCampaignUrl() {
		return campaignUrl;
	}

	public void setCampaignUrl(String campaignUrl) {
		this.campaignUrl = StringUtils.startsWith(campaignUrl, "http://") ? StringUtils.replace(campaignUrl, "http://", "https://") : campaignUrl;
	}
	
	public String getEndAt() {
		return endAt;
	}

	public void setEndAt(String endAt) {
		this.endAt = endAt;
	}

	public String getExpiresAt() {
		return expiresAt;
	}

	public void setExpiresAt(String expiresAt) {
		this.expiresAt = expiresAt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStarRating() {
		return starRating;
	}

	/**
	 * Accepts text and keeps it only if every character is a digit. So "4" sets 4, while "4.5",
	 * "-1", empty or null leave the previous value, which is 0 by default. A digit string beyond
	 * int range makes parseInt throw.
	 */
	public void setStarRating(String starRating) {
		if (StringUtils.isNumeric(starRating))
			this.starRating = Integer.parseInt(starRating);
	}

	public Media getMedia() {
		return media;
	}

	public void setMedia(Media media) {
		this.media = media;
	}

	public PurchaseOptions getPurchaseOptions() {
		return purchaseOptions;
	}

	public void setPurchaseOptions(PurchaseOptions purchaseOptions) {
		this.purchaseOptions = purchaseOptions;
	}

	@Override
	public String toString() {
		// Nested Media and PurchaseOptions print through their own toString, or as null when
		// unset.
		return new StringBuilder("Campaign [campaignId=").append(campaignId)
				.append(", campaignUrl=").append(campaignUrl).append(", endAt=")
				.append(endAt).append(", expiresAt=").append(expiresAt)
				.append(", title=").append(title)
				.append(", subTitle=").append(subTitle)
				.append(", description=")
				.append(description).append(", starRating=").append(starRating)
				.append(", media=").append(media).append(", purchaseOptions=")
				.append(purchaseOptions).append("]").toString();
	}
	
	
}
