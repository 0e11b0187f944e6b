package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One image, read from the "thumbnail", icon, logo and photo keys of the items. Null values are
 * left out on output and unknown keys are ignored on input.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Image implements Serializable {

	private static final long serialVersionUID = -4385242617414662368L;

	private String url;

	/**
	 * Binds the plain "origUrl" key, as Metadata's origUrl does.
	 */
	private String origUrl;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setOrigUrl(String origUrl) {
		this.origUrl = origUrl;
	}

	@Override
	public String toString() {
		return "Image [url=" + url + ", origUrl=" + origUrl + "]";
	}

}
