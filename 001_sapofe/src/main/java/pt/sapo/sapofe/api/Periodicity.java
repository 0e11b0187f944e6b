/*
 * Describes how often a newspaper comes out: a day count plus descriptions in three language
 * variants. The mapping sits on the setters, so Days, DescriptionPT and DescriptionEN are read
 * from capitalised keys, while descriptionBR has no annotation and binds only under its own field
 * name.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Periodicity implements Serializable {
	
	private static final long serialVersionUID = 3453799108092151668L;
	
	private String descriptionPT;

	private String descriptionEN;

	private String descriptionBR;

	/**
	 * Stays 0 when the Days key is absent, since an int cannot be null; for the same reason
	 * NON_NULL never drops it from output.
	 */
	private int days;

	public int getDays() {
		return days;
	}

	@JsonProperty("Days")
	public void setDays(int day) {
		this.days = day;
	}

	@Override
	public String toString() {
		return "Periodicity [descriptionPT=" + descriptionPT + ", descriptionEN=" + descriptionEN + ", descriptionBR=" + descriptionBR + ", Days=" + days + "]";
	}

	public String getDescriptionPT() {
		return descriptionPT;
	}

	public String getDescriptionEN() {
		return descriptionEN;
	}

	public String getDescriptionBR() {
		return descriptionBR;
	}

	@JsonProperty("DescriptionPT")
	public void setDescriptionPT(String descriptionPT) {
		this.descriptionPT = descriptionPT;
	}
	
	
	@JsonProperty("DescriptionEN")
	public void setDescriptionEN(String descriptionEN) {
		this.descriptionEN = descriptionEN;
	}

	public void setDescriptionBR(String descriptionBR) {
		this.descriptionBR = descriptionBR;
	}
	
}
