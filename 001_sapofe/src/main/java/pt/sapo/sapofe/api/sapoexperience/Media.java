/*
 * Carries the pair of MediaUrl values, highlight and thumbnail, that a Campaign holds under media.
 * Either may be absent and is then null, and a null is left out when Jackson writes the object.
 */
package pt.sapo.sapofe.api.sapoexperience;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Media implements Serializable {
	private static final long serialVersionUID = 2339592983526634604L;
	private MediaUrl highlight;
	private MediaUrl thumbnail;
	public MediaUrl getHighlight() {
		return highlight;
	}
	public void setHighlight(MediaUrl highlight) {
		this.highlight = highlight;
	}
	public MediaUrl getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(MediaUrl thumbnail) {
		this.thumbnail = thumbnail;
	}
	@Override
	public String toString() {
		// Each value prints through MediaUrl's toString, or as null.
		return new StringBuilder("Media [highlight=").append(highlight)
				.append(", thumbnail=").append(thumbnail).append("]").toString();
	}
}
