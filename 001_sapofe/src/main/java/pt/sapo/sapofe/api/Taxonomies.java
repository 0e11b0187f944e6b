package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * The "taxonomies" of an item. Only its tags are read; a non-empty tag list replaces the item's
 * tags.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Taxonomies implements Serializable {

	private static final long serialVersionUID = -3592004655854899698L;

	private List<Tag> tag;

	public List<Tag> getTag() {
		return tag;
	}

	@Override
	public String toString() {
		return "Taxonomies [tag=" + tag + "]";
	}

}
