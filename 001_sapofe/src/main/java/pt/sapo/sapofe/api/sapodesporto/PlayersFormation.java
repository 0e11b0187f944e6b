/*
 * Splits a team's players into those on the field and those on the bench. Each group is a list of
 * generic statistics entries read from the Field and Bench JSON keys.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * Classe para a generalização dos PlayersFormation.
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlayersFormation implements Serializable{

	
	private static final long serialVersionUID = 3071442160487463112L;
	
	@JsonProperty("Field")
	private List<SportStatisticsApi> field;
	
	@JsonProperty("Bench")
	private List<SportStatisticsApi> bench;

	/**
	 * Returns the held list itself, so a caller's changes show in this object; it is null if the
	 * key was absent.
	 */
	public List<SportStatisticsApi> getField() {
		return field;
	}

	public void setField(List<SportStatisticsApi> field) {
		this.field = field;
	}

	public List<SportStatisticsApi> getBench() {
		return bench;
	}

	public void setBench(List<SportStatisticsApi> bench) {
		this.bench = bench;
	}

	@Override
	public String toString() {
		return "PlayersFormation [field=" + field + ", bench=" + bench + "]";
	}



	

	
}
