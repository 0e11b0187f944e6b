/*
 * Carries two display settings read from the JSON keys "css_class" and "link_style". Both are
 * plain strings, null fields are omitted on output and any other key is ignored.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Options implements Serializable {

	private static final long serialVersionUID = 4275195010074048699L;

	@JsonProperty("css_class")
	private String cssClass;
	
	@JsonProperty("link_style")
	private String linkStyle;

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public String getLinkStyle() {
		return linkStyle;
	}

	public void setLinkStyle(String linkStyle) {
		this.linkStyle = linkStyle;
	}
	
	@Override
	public String toString() {
		return "Options [cssClass=" + cssClass + ", linkStyle=" + linkStyle + "]";
	}
		
}
