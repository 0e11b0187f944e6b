/*
 * Bundles the parts of one competition lookup into one Serializable holder that ignores unknown
 * JSON keys. The competition and its season are flat statistics objects. The per-country
 * competitions and the rounds are structured ones.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *
 * Classe que representa os dados relativos a resposta de informações sobre a uma competição
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelperCompetition implements Serializable{
	
	
	
	/**
	 * Must stay fixed for previously serialized instances of this class to deserialize.
	 */
	private static final long serialVersionUID = -8656018693887733046L;
	private SportStatisticsApi competition;
	private SportStatisticsStructuredApi competitionsCountry;
	private SportStatisticsApi competitionSeason;
	private SportStatisticsStructuredApi rounds;
	
	public SportStatisticsApi getCompetition() {
		return competition;
	}
	public void setCompetition(SportStatisticsApi competition) {
		this.competition = competition;
	}
	public SportStatisticsStructuredApi getCompetitionsCountry() {
		return competitionsCountry;
	}
	public void setCompetitionsCountry(
			SportStatisticsStructuredApi competitionsCountry) {
		this.competitionsCountry = competitionsCountry;
	}
	public SportStatisticsApi getCompetitionSeason() {
		return competitionSeason;
	}
	public void setCompetitionSeason(SportStatisticsApi competitionSeason) {
		this.competitionSeason = competitionSeason;
	}
	public SportStatisticsStructuredApi getRounds() {
		return rounds;
	}
	public void setRounds(SportStatisticsStructuredApi rounds) {
		this.rounds = rounds;
	}
	@Override
	public String toString() {
		return "HelperCompetition [competition=" + competition
				+ ", competitionsCountry=" + competitionsCountry
				+ ", competitionSeason=" + competitionSeason + ", rounds="
				+ rounds + "]";
	}
	
	
	
	
	
}
