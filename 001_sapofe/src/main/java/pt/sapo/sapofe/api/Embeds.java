/*
 * Serializable Jackson wrapper around one string-keyed HashMap of Embed values, exposed as
 * property lstEmbed. Null fields are omitted on output and unknown keys are ignored on input.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Embeds implements Serializable {

	private static final long serialVersionUID = -9210898948840308221L;

	/**
	 * Declared as HashMap, so the setter accepts only HashMap instances. It is null until set.
	 */
	private HashMap<String, Embed> lstEmbed;

	public HashMap<String, Embed> getLstEmbed() {
		return lstEmbed;
	}

	public void setLstEmbed(HashMap<String, Embed> lstEmbed) {
		this.lstEmbed = lstEmbed;
	}

	@Override
	public String toString() {
		return "Embeds [lstEmbed=" + lstEmbed + "]";
	}
}
