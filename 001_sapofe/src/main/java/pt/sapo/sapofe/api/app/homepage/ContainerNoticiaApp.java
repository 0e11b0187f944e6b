/*
 * Wraps a single NoticiaApp under the "highlight" key for JSON binding; unknown input keys are
 * ignored and a null highlight is left out of the output.
 */
package pt.sapo.sapofe.api.app.homepage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContainerNoticiaApp implements Serializable {

	private static final long serialVersionUID = -819174113529379698L;
	
	
	private NoticiaApp highlight;

	public NoticiaApp getHighlight() {
		return highlight;
	}

	public void setHighlight(NoticiaApp highlight) {
		this.highlight = highlight;
	}

	@Override
	public String toString() {
		return "ContainerNoticiaApp [highlight=" + highlight + "]";
	}
	

}
