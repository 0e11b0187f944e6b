/*
 * Holds one real estate listing as a Jackson-mapped, serializable bean: a title, a link and an
 * enclosure object exposed as the photo. Only the link is changed on the way in.
 */
package pt.sapo.sapofe.api.sapoclassifieds;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealEstateSimple implements Serializable {

	private static final long serialVersionUID = -2860857303960124311L;
	
	private String title;
	private String link;
	
	/**
	 * Reads the JSON key enclosure into this field.
	 */
	@JsonProperty("enclosure")
	private EnclosureRealEstateSimple photo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		// ensure link is over HTTPS
		this.link = StringUtils.startsWith(link, "http://") ? StringUtils.replace(link, "http://", "https://") : link;
	}

	public EnclosureRealEstateSimple getPhoto() {
		return photo;
	}

	public void setPhoto(EnclosureRealEstateSimple photo) {
		this.photo = photo;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RealEstateSimple [");
		builder.append("title=");
		builder.append(title);
		builder.append(", ");
		builder.append("link=");
		builder.append(link);
		builder.append(", ");
		builder.append("photo=");
		builder.append(photo);
		builder.append("]");
		return builder.toString();
	}
}
