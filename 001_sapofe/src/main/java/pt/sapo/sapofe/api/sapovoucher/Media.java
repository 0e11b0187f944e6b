/*
 * Pairs two MediaUrl values for a campaign, a highlight and a thumbnail, bound from JSON by
 * Jackson with unknown keys ignored and nulls omitted on output. Neither field is required: either
 * stays null when the JSON lacks it, and toString then prints "null" for it.
 */
package pt.sapo.sapofe.api.sapovoucher;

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
		return this.highlight;
	}

	public void setHighlight(MediaUrl highlight) {
		this.highlight = highlight;
	}

	public MediaUrl getThumbnail() {
		return this.thumbnail;
	}

	public void setThumbnail(MediaUrl thumbnail) {
		this.thumbnail = thumbnail;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("Media [").append("highlight=").append(this.highlight).append(", ").append("thumbnail=").append(this.thumbnail).append("]").toString();
	}

}
