/*
 * Serializable Jackson wrapper holding a list of EmpregoObject entries; unknown keys are skipped
 * on input and null fields are left out on output.
 */
package pt.sapo.sapofe.api.sapoemprego;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * The Class EmpregoApi.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmpregoApi implements Serializable {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = -6410272169780923470L;
	/**
	 * Stays null when the JSON has no data key, so callers must check it before iterating.
	 */
	private List<EmpregoObject> data;

	public List<EmpregoObject> getData() {
		return data;
	}

	public void setData(List<EmpregoObject> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "EmpregoApi [data=" + data + "]";
	}

}
