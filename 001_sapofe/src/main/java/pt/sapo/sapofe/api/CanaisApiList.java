/*
 * Named ArrayList of CanaisAPI that gives Jackson a concrete, non-generic type to bind a JSON
 * array to. Each constructor only forwards to the matching ArrayList constructor.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisApiList extends ArrayList<CanaisAPI> {

	private static final long serialVersionUID = 3683810039835915253L;

	public CanaisApiList() {
	}

	public CanaisApiList(Collection<? extends CanaisAPI> c) {
		super(c);
	}

	public CanaisApiList(int initialCapacity) {
		super(initialCapacity);
	}
}
