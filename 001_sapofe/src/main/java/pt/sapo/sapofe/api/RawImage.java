/*
 * Holds the raw image of a page: its URL, publish date and dimensions, read from the keys URL,
 * PublishDate and Dimension.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RawImage implements Serializable {

	private static final long serialVersionUID = 798210125975005388L;

	@JsonProperty("URL")
	private String url;

	@JsonProperty("PublishDate")
	private String publishDate;

	@JsonProperty("Dimension")
	private Dimensions dimensions;
	
	public String getUrl() {
		return url;
	}
	
	public String getPublishDate() {
		return publishDate;
	}
	
	public Dimensions getDimensions() {
		return dimensions;
	}

	public void setUrl(String url) {
		if(url.startsWith("http://")){
			url = StringUtils.replace(url, "http://", "https://");
		}
		this.url = url;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public void setDimensions(Dimensions dimensions) {
		this.dimensions = dimensions;
	}

	@Override
	public String toString() {
		return "RawImage [url=" + url + ", publishDate=" + publishDate + ", dimensions=" + dimensions + "]";
	}
}
