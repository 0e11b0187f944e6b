package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Classe para a generalização das entidades das estatisticas (competições, épocas, rondas,
 * equipas, jogadores).
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SportStatisticsApi implements Serializable{

	private static final long serialVersionUID = -756464007508998449L;

	/**
	 * Ids are int, so an absent Id reads as 0. Callers take 0 as "not found".
	 */
	@JsonProperty("Id")
	private int id;

	/**
	 * Only round types 1, 2 and 8 are used for league tables; type 8 groups child rounds.
	 */
	@JsonProperty("RoundTypeId")
	private int roundTypeId;

	@JsonProperty("Children")
	private List<SportStatisticsApi> children;

	@JsonProperty("LeagueTable")
	private List<LeagueTable> leagueTable;

	/**
	 * Not read from the JSON: set in code when the team plays in one of the given matches.
	 */
	private boolean active;

	public int getId() {
		return id;
	}

	public int getRoundTypeId() {
		return roundTypeId;
	}

	public List<SportStatisticsApi> getChildren() {
		return children;
	}

	public List<LeagueTable> getLeagueTable() {
		return leagueTable;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

}
