/*
 * Serializable Jackson holder pairing a competition season with a status type; unknown JSON keys
 * are skipped.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Trophie implements Serializable {

	private static final long serialVersionUID = 8254073008746116130L;

	/**
	 * This annotation does not rename the key; it makes Jackson skip any property named
	 * CompetitionSeason inside the nested object.
	 */
	@JsonIgnoreProperties("CompetitionSeason")
	private SportStatisticsApi competitionSeason;

	/**
	 * Likewise skips a nested property named Type.
	 */
	@JsonIgnoreProperties("Type")
	private Status type;

	public SportStatisticsApi getCompetitionSeason() {
		return competitionSeason;
	}

	public void setCompetitionSeason(SportStatisticsApi competitionSeason) {
		this.competitionSeason = competitionSeason;
	}

	public Status getType() {
		return type;
	}

	public void setType(Status type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Trophie [competitionSeason=" + competitionSeason + ", type=" + type + "]";
	}

}
