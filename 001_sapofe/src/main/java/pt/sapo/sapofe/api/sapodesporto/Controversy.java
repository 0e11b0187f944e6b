/*
 * Holds one controversy's vote tally as parsed from JSON. The id and the agree and disagree counts
 * come from capitalized keys, while the total and the two percentages are bound by their bean
 * names. Every value is a plain stored number, and nothing here computes one from another.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Classe para a generalização das controversas.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Controversy implements Serializable{


	/**
	 * Changing this value makes Java deserialization reject instances that were serialized under
	 * the old one.
	 */
	private static final long serialVersionUID = 5799939168903129646L;
	
	/**
	 * Identificador da polémica.
	 */
	@JsonProperty("Id")
	private int id;
	
	/**
	 * Total de votos na polémica.
	 */
	private int totalVoteCount;
	
	/**
	 * Número de votos a favor.
	 */
	@JsonProperty("AgreeVoteCount")
	private int agreeVoteCount;
	
	/**
	 * Percentagem de votos a favor.
	 */
	private float agreeVotePrecent;
	
	/**
	 * Número de votos contra.
	 */
	@JsonProperty("DisagreeVoteCount")
	private int disagreeVoteCount;
	
	/**
	 * Percentagem de votos contra.
	 */
	private float disagreeVotePrecent;
	
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Not checked against agree plus disagree, so the two counts need not add up to this total.
	 */
	public int getTotalVoteCount() {
		return totalVoteCount;
	}
	public void setTotalVoteCount(int totalVoteCount) {
		this.totalVoteCount = totalVoteCount;
	}
	public int getAgreeVoteCount() {
		return agreeVoteCount;
	}
	public void setAgreeVoteCount(int agreeVoteCount) {
		this.agreeVoteCount = agreeVoteCount;
	}
	/**
	 * Returns only what was set or parsed. With agreeVoteCount 4 and totalVoteCount 10 this still
	 * reads 0.0 unless a percentage was supplied, because no code here derives it.
	 */
	public float getAgreeVotePrecent() {
		return agreeVotePrecent;
	}
	public void setAgreeVotePrecent(float agreeVotePrecent) {
		this.agreeVotePrecent = agreeVotePrecent;
	}
	public int getDisagreeVoteCount() {
		return disagreeVoteCount;
	}
	public void setDisagreeVoteCount(int disagreeVoteCount) {
		this.disagreeVoteCount = disagreeVoteCount;
	}
	public float getDisagreeVotePrecent() {
		return disagreeVotePrecent;
	}
	public void setDisagreeVotePrecent(float disagreeVotePrecent) {
		this.disagreeVotePrecent = disagreeVotePrecent;
	}
	@Override
	public String toString() {
		return "Controversy [id=" + id + ", totalVoteCount=" + totalVoteCount
				+ ", agreeVoteCount=" + agreeVoteCount + ", agreeVotePrecent="
				+ agreeVotePrecent + ", disagreeVoteCount="
				+ disagreeVoteCount + ", disagreeVotePrecent="
				+ disagreeVotePrecent + "]";
	}
    
    
    
}
