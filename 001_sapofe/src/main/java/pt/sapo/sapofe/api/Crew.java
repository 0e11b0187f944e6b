/*
 * Serializable Jackson model for a crew entry. Its "content" key may hold either a numeric id or a
 * full CanaisAPI object, and setContentInternal sends each form to its own field. It also carries
 * a Metadata object.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

import pt.sapo.sapofe.tools.JsonConverter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Crew implements Serializable {

	private static final long serialVersionUID = -4459313302673150650L;

	/**
	 * Set only when "content" is an object, so it stays null when the JSON gives a numeric id.
	 */
	private CanaisAPI content;

	/**
	 * Set only when "content" is a number that fits an int, and left at 0 otherwise.
	 */
	private int contentId;

	private Metadata metadata;

	@JsonProperty("content")
	public void setContentInternal(JsonNode content) {
		if (content != null) {
			// For example, "content": 42 sets contentId to 42 and leaves content null, while an
			// object node is converted into CanaisAPI and contentId stays 0.
			if (content.canConvertToInt()) {
				this.setContentId(content.asInt());
			} else {
				JsonConverter<CanaisAPI> mapper = new JsonConverter<>(CanaisAPI.class);
				this.content = mapper.convertValue(content);
			}
		}
	}

	public CanaisAPI getContent() {
		return content;
	}

	public void setContent(CanaisAPI content) {
		this.content = content;
	}

	public int getContentId() {
		return contentId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	@Override
	public String toString() {
		return "Crew [content=" + content + ", contentId=" + contentId + ", metadata=" + metadata + "]";
	}

}
