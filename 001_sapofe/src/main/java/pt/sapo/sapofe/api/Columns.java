/*
 * Serializable Jackson model pairing one category Tag with a list of CanaisAPI nominations. Null
 * fields are omitted on output and unknown JSON keys are ignored on input.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Columns implements Serializable {

	private static final long serialVersionUID = -2905836032471826850L;

	private Tag category;

	/**
	 * Stays null rather than empty when the JSON has no "nominations" key.
	 */
	private List<CanaisAPI> nominations;

	public Tag getCategory() {
		return category;
	}

	public void setCategory(Tag category) {
		this.category = category;
	}

	public List<CanaisAPI> getNominations() {
		return nominations;
	}

	public void setNominations(List<CanaisAPI> nominations) {
		this.nominations = nominations;
	}

	@Override
	public String toString() {
		return "Columns [category=" + category + ", nominations=" + nominations + "]";
	}
}
