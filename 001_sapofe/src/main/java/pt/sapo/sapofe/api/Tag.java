/*
 * Holds one tag as a slug and a display name, both bound from keys of the same names. Nulls are
 * dropped on output and extra keys are ignored.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tag implements Serializable {

	private static final long serialVersionUID = 5682635739216491612L;
	
	private String slug;
	
	private String name;
	
	public String getSlug() {
		return slug;
	}
	
	public String getName() {
		return name;
	}
	
	public void setSlug(String slug) {
		this.slug = slug;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	
	@Override
	public String toString() {
		return "Tag [slug=" + slug + ", name=" + name + "]";
	}

}
