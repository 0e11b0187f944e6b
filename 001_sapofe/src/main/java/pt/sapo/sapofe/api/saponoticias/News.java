package pt.sapo.sapofe.api.saponoticias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pt.sapo.sapofe.api.Producer;

/**
 * One news item of the news backend. The source uses PascalCase keys, so each field needs an
 * explicit name to bind.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class News implements Serializable {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = 3247095038042165398L;

	@JsonProperty("_id")
	private String id;

	@JsonProperty("Title")
	private String title;

	@JsonProperty("Lead")
	private String lead;

	@JsonProperty("Description")
	private String description;

	@JsonProperty("Body")
	private String body;

	@JsonProperty("URL")
	private String url;

	/**
	 * Kept as the raw string; callers parse it as "yyyy-MM-dd'T'k:m:sss".
	 */
	@JsonProperty("DateTime")
	private String dateTime;

	@JsonProperty("Sponsor")
	private String sponsor;

	/**
	 * Null when the key is absent.
	 */
	@JsonProperty("Photos")
	private List<Photos> photos;

	@JsonProperty("Producer")
	private Producer producer;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getLead() {
		return lead;
	}

	public String getDescription() {
		return description;
	}

	public String getBody() {
		return body;
	}

	public String getUrl() {
		return url;
	}

	public String getDateTime() {
		return dateTime;
	}

	public String getSponsor() {
		return sponsor;
	}

	public List<Photos> getPhotos() {
		return photos;
	}

	public Producer getProducer() {
		return producer;
	}

	@Override
	public String toString() {
		return "News [id=" + id + ", title=" + title + ", lead=" + lead + ", description=" + description + ", body=" + body + ", url=" + url
				+ ", dateTime=" + dateTime + ", sponsor=" + sponsor + ", photos=" + photos + ", producer=" + producer + "]";
	}

}
