/*
 * Serializable Jackson holder for two strings read from capitalised JSON keys, with unknown keys
 * skipped and nulls omitted on output.
 */
package pt.sapo.sapofe.api.saponoticias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class InternalRefs.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class InternalRefs implements Serializable {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = 6587945051686476787L;

	/**
	 * Bound to the exact key GeneratedSlug, so a lower-case generatedSlug key in the input is
	 * ignored as unknown.
	 */
	@JsonProperty("GeneratedSlug")
	private String generatedSlug;

	/**
	 * Kept as the raw text from the key RegisterDate; no date parsing happens here.
	 */
	@JsonProperty("RegisterDate")
	private String registerDate;

	public String getGeneratedSlug() {
		return generatedSlug;
	}

	public void setGeneratedSlug(String generatedSlug) {
		this.generatedSlug = generatedSlug;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	@Override
	public String toString() {
		return "InternalRefs [generatedSlug=" + generatedSlug + ", registerDate=" + registerDate + "]";
	}

}
