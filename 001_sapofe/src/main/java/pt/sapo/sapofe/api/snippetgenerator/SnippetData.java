/*
 * Jackson bean holding a share app name and URL; it is built either empty and filled by setters
 * during deserialization, or directly through the two-argument constructor.
 */
package pt.sapo.sapofe.api.snippetgenerator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
public class SnippetData {
	private static final long serialVersionUID = 8222294735711640092L;

	private String shareAppName;
	private String shareAppUrl;

	/**
	 * Jackson needs this no-argument constructor to create the object before it calls the setters.
	 */
	public SnippetData() {

	}

	public SnippetData(String shareAppName, String shareAppUrl) {
		this.shareAppName = shareAppName;
		this.shareAppUrl = shareAppUrl;
	}

	public String getShareAppName() {
		return shareAppName;
	}
	public void setShareAppName(String shareAppName) {
		this.shareAppName = shareAppName;
	}
	public String getShareAppUrl() {
		return shareAppUrl;
	}
	public void setShareAppUrl(String shareAppUrl) {
		this.shareAppUrl = shareAppUrl;
	}

}
