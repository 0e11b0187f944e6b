/*
 * Named ArrayList of MainMenuAPI that gives Jackson a concrete, non-generic type to bind a JSON
 * array to. Each constructor only forwards to the matching ArrayList constructor.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMenuApiList extends ArrayList<MainMenuAPI> {

	private static final long serialVersionUID = 7345586038862378794L;

	public MainMenuApiList() {
	}

	public MainMenuApiList(Collection<? extends MainMenuAPI> c) {
		super(c);
	}

	public MainMenuApiList(int initialCapacity) {
		super(initialCapacity);
	}

}
