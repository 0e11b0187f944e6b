/*
 * Holds one voucher campaign as read from JSON by Jackson: an id, a link, end and expiry strings,
 * display text, a star rating, and nested Media and PurchaseOptions objects. Unknown JSON keys are
 * ignored, and null fields are left out when the object is written. Only the URL and rating
 * setters change their input; every other accessor stores or returns the value as is.
 */
package pt.sapo.sapofe.api.sapovoucher;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Campaign implements Serializable {

	private static final long serialVersionUID = 8890155500615589148L;

	/**
	 * Only the id has an explicit JSON key, so input must name it "campaign_id"; the other fields
	 * bind under their Java property names.
	 */
	@JsonProperty("campaign_id")
	private int campaignId;
	private String campaignUrl;
	/**
	 * Both dates stay as the raw strings received; nothing here parses them or checks their
	 * format.
	 */
	private String endAt;
	private String expiresAt;

	private String title;
	private String subTitle;
	private String description;
	/**
	 * A primitive, so the rating reads 0 until a numeric value is set.
	 */
	private int starRating;

	private Media media;
	private PurchaseOptions purchaseOptions;

	public int getCampaignId() {
		return this.campaignId;
	}

	public void setCampaignId(int campaignId) {
		this.campaignId = campaignId;
	}

	public String getCampaignUrl() {
		return this.campaignUrl;
	}

	public void setCampaignUrl(String campaignUrl) {
		this.campaignUrl = StringUtils.startsWith(campaignUrl, "http://") ? StringUtils.replace(campaignUrl, "http://", "https://") : campaignUrl;
	}

	public String getEndAt() {
		return this.endAt;
	}

	public void setEndAt(String endAt) {
		this.endAt = endAt;
	}

	public String getExpiresAt() {
		return this.expiresAt;
	}

	public void setExpiresAt(String expiresAt) {
		this.expiresAt = expiresAt;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return this.subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStarRating() {
		return this.starRating;
	}

	/**
	 * isNumeric accepts only digits, so "4" sets 4, while null, "", "-1" or "4.5" keep the
	 * previous value. A digit string beyond int range, such as "99999999999", makes parseInt throw
	 * NumberFormatException.
	 */
	public void setStarRating(String starRating) {
		if (StringUtils.isNumeric(starRating)) {
			this.starRating = Integer.parseInt(starRating);
		}
	}

	public Media getMedia() {
		return this.media;
	}

	public void setMedia(Media media) {
		this.media = media;
	}

	public PurchaseOptions getPurchaseOptions() {
		return this.purchaseOptions;
	}

	public void setPurchaseOptions(PurchaseOptions purchaseOptions) {
		this.purchaseOptions = purchaseOptions;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("Campaign [").append("campaignId=").append(this.campaignId).append(", ").append("campaignUrl=").append(this.campaignUrl).append(", ").append("endAt=").append(this.endAt).append(", ")
				.append("expiresAt=").append(this.expiresAt).append(", ").append("title=").append(this.title).append(", ").append("subTitle=").append(this.subTitle).append(", ").append("description=").append(this.description)
				.append(", ").append("starRating=").append(this.starRating).append(", ").append("media=").append(this.media).append(", ").append("purchaseOptions=").append(this.purchaseOptions).append("]").toString();
	}

}
