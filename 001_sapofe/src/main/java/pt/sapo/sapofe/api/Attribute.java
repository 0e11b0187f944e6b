package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One attribute entry: a manual highlight or slot of a block (title, link, image, post id), a
 * manual newspaper (source id and date) or an embed attribute (type, data, duration).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attribute implements Serializable {

	private static final long serialVersionUID = -6756381221792712953L;

	/**
	 * The slot it came from ("first" to "fourth"), set by Attributes.
	 */
	private String _name;

	private String title;

	private String link;

	private Image image;

	private String text;

	private String subject;

	private Multimedia multimedia;

	private String partner;

	@JsonProperty("newspaper_source_id")
	private String newspaperSourceId;

	/**
	 * Read as day-month-year, e.g. "25-12-2020".
	 */
	@JsonProperty("newspaper_date")
	private String newspaperDate;

	@JsonProperty("post_id")
	private String postId;

	/**
	 * The article fetched for postId.
	 */
	private CanaisAPI highlight;

	private String type;

	private String data;

	/**
	 * Stays 0 when the key is absent.
	 */
	@JsonProperty("duration_in_seconds")
	private long durationInSeconds;

	public void set_name(String _name) {
		this._name = _name;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public Image getImage() {
		return image;
	}

	public String getText() {
		return text;
	}

	public String getSubject() {
		return subject;
	}

	public Multimedia getMultimedia() {
		return multimedia;
	}

	public String getPartner() {
		return partner;
	}

	public String getNewspaperSourceId() {
		return newspaperSourceId;
	}

	public String getNewspaperDate() {
		return newspaperDate;
	}

	public String getPostId() {
		return postId;
	}

	public void setHighlight(CanaisAPI highlight) {
		this.highlight = highlight;
	}

	public String getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public long getDurationInSeconds() {
		return durationInSeconds;
	}

	@Override
	public String toString() {
		return "Attribute [_name=" + _name + ", title=" + title + ", link=" + link + ", image=" + image + ", text=" + text + ", subject=" + subject
				+ ", multimedia=" + multimedia + ", partner=" + partner + ", newspaperSourceId=" + newspaperSourceId + ", newspaperDate="
				+ newspaperDate + ", postId=" + postId + ", highlight=" + highlight + ", type=" + type + ", data=" + data
				+ ", durationInSeconds=" + durationInSeconds + "]";
	}

}
