/*
 * Holds one photo address bound by Jackson; unknown keys are ignored, and a null url is left out
 * when written back to JSON.
 */
package pt.sapo.sapofe.api.saponoticias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of the capitalised "Photos" list of a news item.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Photos implements Serializable {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = 7260998622520019968L;

	/**
	 * The rename also covers the getter and setter, so JSON is read and written under "URL", never
	 * "url".
	 */
	@JsonProperty("URL")
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "Photos [url=" + url + "]";
	}

}
