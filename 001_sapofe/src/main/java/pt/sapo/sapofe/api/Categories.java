package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the category tree. The builder flattens the tree by slug, and fills classSlug and
 * parent itself, so neither is read from the input.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Categories implements Serializable {

	private static final long serialVersionUID = -2045841945641062550L;

	private String slug;

	private String name;

	/**
	 * Starts empty, because the builder reads its size without a null check. Only an explicit
	 * null in the input or setChildren(null) makes it null.
	 */
	private List<Categories> children = new ArrayList<Categories>();

	private Categories parent;

	private String classSlug;

	public String getSlug() {
		return slug;
	}

	public String getName() {
		return name;
	}

	public List<Categories> getChildren() {
		return children;
	}

	public void setChildren(List<Categories> children) {
		this.children = children;
	}

	/**
	 * Ignored on input: the parent is a copy the builder sets, not the "parent" key of the input.
	 */
	@JsonIgnore
	public void setParent(Categories parent) {
		this.parent = parent;
	}

	public void setClassSlug(String classSlug) {
		this.classSlug = classSlug;
	}

	@Override
	public String toString() {
		return "Categories [slug=" + slug + ", name=" + name + ", classSlug=" + classSlug + ", parent=" + parent + ", children=" + children + "]";
	}

}
