/*
 * Named ArrayList of Embeds that gives Jackson a concrete, non-generic type to bind a JSON array
 * to. Each constructor only forwards to ArrayList's.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmbedsList extends ArrayList<Embeds> {

	private static final long serialVersionUID = -7838965299862742708L;

	public EmbedsList() {

	}

	public EmbedsList(Collection<? extends Embeds> c) {
		super(c);
	}

	public EmbedsList(int initialCapacity) {
		super(initialCapacity);

	}

}
