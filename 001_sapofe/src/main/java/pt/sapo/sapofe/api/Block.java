package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One block of a block page, read from the "blocks" list of an item. The slug is not read: the
 * item computes it from the position, the title and the type when its blocks are set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Block implements Serializable {

	private static final long serialVersionUID = 91740762750334565L;

	/**
	 * Stays 0 when position is absent.
	 */
	private int position;

	private String type;

	private String name;

	private String slug;

	private Attributes attributes;

	public int getPosition() {
		return position;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	@Override
	public String toString() {
		return "Block [position=" + position + ", type=" + type + ", name=" + name + ", slug=" + slug + ", attributes=" + attributes + "]";
	}

}
