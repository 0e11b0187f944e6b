package pt.sapo.sapofe.api.saponoticias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class NewsList.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsList extends ArrayList<News> {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5218272020684925775L;

	/**
	 * Instantiates a new news list.
	 */
	public NewsList() {
		// Extending ArrayList lets a top-level JSON array of news bind straight to this type.
		super();
	}

	/**
	 * Instantiates a new news list.
	 * 
	 * @param c
	 *            the c
	 */
	public NewsList(Collection<? extends News> c) {
		// Copies the elements of the given collection, keeping their order.
		super(c);
	}

	/**
	 * Instantiates a new news list.
	 * 
	 * @param initialCapacity
	 *            the initial capacity
	 */
	public NewsList(int initialCapacity) {
		// Only presizes the backing array; the list starts empty.
		super(initialCapacity);
	}

}
