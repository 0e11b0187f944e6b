package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * One embed of an item, such as "video" or "related-post". The item reads the type and the first
 * attribute (data, duration, type).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Embed implements Serializable {

	private static final long serialVersionUID = 7882984126932313860L;

	private String type;

	/**
	 * Null when the key is absent.
	 */
	private List<Attribute> attributes;

	public String getType() {
		return type;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	@Override
	public String toString() {
		return "Embed [type=" + type + ", attributes=" + attributes + "]";
	}

}
