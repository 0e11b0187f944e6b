/*
 * Named ArrayList of Categories that gives Jackson a concrete, non-generic type to bind a JSON
 * array to. Each constructor only forwards to the matching ArrayList constructor.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoriesList extends ArrayList<Categories> {

	private static final long serialVersionUID = 130752764950879461L;

	public CategoriesList() {

	}

	public CategoriesList(Collection<? extends Categories> c) {
		super(c);
	}

	public CategoriesList(int initialCapacity) {
		super(initialCapacity);
	}
}
