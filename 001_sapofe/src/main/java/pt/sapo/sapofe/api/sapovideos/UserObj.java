/*
 * Serializable Jackson holder for a video user: identity fields, advertising (sas) settings, an
 * ExtraInfoObj, and lists of videos and playlists with their totals. The sas text arrives under
 * the key sasFormatId and is routed to setSasValue, which stores it whole and splits it into site,
 * page and format ids; the getter for the format id writes the third part back under the same key.
 * Unknown keys are skipped and null references are omitted on output.
 */
package pt.sapo.sapofe.api.sapovideos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The Class UserObj.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserObj implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4079750171268863539L;

	/**
	 * Primitive, so an absent key leaves 0 and the value is always written.
	 */
	private int userId;

	private String ssoId;

	private String username;

	private String creationDate;

	private boolean partner;

	private boolean sasActive;

	private String sasValue;

	private String sasSiteId;

	private String sasPageId;

	private String sasFormatId;

	private ExtraInfoObj extraInfo;

	private List<VideoObj> videos;

	private List<PlaylistObj> playlists;

	/**
	 * Set directly from input, not counted from videos, so it can differ from that list's size.
	 */
	private int totalVideos;

	private int totalPlaylists;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getSsoId() {
		return ssoId;
	}

	public void setSsoId(String ssoId) {
		this.ssoId = ssoId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public boolean isPartner() {
		return partner;
	}

	public void setPartner(boolean partner) {
		this.partner = partner;
	}

	public boolean isSasActive() {
		return sasActive;
	}

	public void setSasActive(boolean sasActive) {
		this.sasActive = sasActive;
	}

	public String getSasValue() {
		return sasValue;
	}

	/**
	 * Bound to the JSON key sasFormatId rather than sasValue, so the whole pipe-separated string
	 * comes in through this setter.
	 */
	@JsonProperty("sasFormatId")
	public void setSasValue(String sasValue) {
		this.sasValue = sasValue;

		// value has the form "siteId|pageId|formatId"
		if (!StringUtils.isEmpty(sasValue)) {
			// StringUtils.split merges adjacent separators and drops empty tokens, so 1||3 gives
			// only two parts and nothing is split out.
			String[] sasValueAux = StringUtils.split(sasValue, "|");

			// With 12|34|56 the ids become 12, 34 and 56, parts past the third are ignored, and
			// fewer than three parts leave the ids untouched; these writes overwrite sasSiteId or
			// sasPageId values set before.
			if (sasValueAux.length > 2) {
				this.sasSiteId = sasValueAux[0];
				this.sasPageId = sasValueAux[1];
				this.sasFormatId = sasValueAux[2];
			}
		}
	}

	public String getSasSiteId() {
		return sasSiteId;
	}

	public void setSasSiteId(String sasSiteId) {
		this.sasSiteId = sasSiteId;
	}

	public String getSasPageId() {
		return sasPageId;
	}

	public void setSasPageId(String sasPageId) {
		this.sasPageId = sasPageId;
	}

	@JsonProperty("sasFormatId")
	public String getSasFormatId() {
		return sasFormatId;
	}

	public void setSasFormatId(String sasFormatId) {
		this.sasFormatId = sasFormatId;
	}

	public ExtraInfoObj getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(ExtraInfoObj extraInfo) {
		this.extraInfo = extraInfo;
	}

	public List<VideoObj> getVideos() {
		return videos;
	}

	public void setVideos(List<VideoObj> videos) {
		this.videos = videos;
	}

	public List<PlaylistObj> getPlaylists() {
		return playlists;
	}

	public void setPlaylists(List<PlaylistObj> playlists) {
		this.playlists = playlists;
	}

	public int getTotalVideos() {
		return totalVideos;
	}

	public void setTotalVideos(int totalVideos) {
		this.totalVideos = totalVideos;
	}

	public int getTotalPlaylists() {
		return totalPlaylists;
	}

	public void setTotalPlaylists(int totalPlaylists) {
		this.totalPlaylists = totalPlaylists;
	}

	@Override
	public String toString() {
		return "UserObj [userId=" + userId + ", ssoId=" + ssoId + ", username=" + username + ", creationDate=" + creationDate + ", partner=" + partner + ", sasActive="
				+ sasActive + ", sasValue=" + sasValue + ", sasSiteId=" + sasSiteId + ", sasPageId=" + sasPageId + ", sasFormatId=" + sasFormatId + ", extraInfo="
				+ extraInfo + ", videos=" + videos + ", playlists=" + playlists + ", totalVideos=" + totalVideos + ", totalPlaylists=" + totalPlaylists + "]";
	}

}
