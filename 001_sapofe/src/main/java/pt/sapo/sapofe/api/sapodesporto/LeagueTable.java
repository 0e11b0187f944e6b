package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Classe para uma linha da tabela classificativa. Home and Away hold the same shape for the home
 * and away games only.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueTable implements Serializable{

	private static final long serialVersionUID = -3256396044389328135L;

	/**
	 * Id of the team on this ranking line.
	 */
	@JsonProperty("Id")
	private int id;

	@JsonProperty("Home")
	private LeagueTable home;

	@JsonProperty("Away")
	private LeagueTable away;

	/**
	 * Null when the key is missing, so check it before iterating.
	 */
	@JsonProperty("LastWinsStreak")
	private List<MatchResume> lastWinsStreak;

	/**
	 * Not read from the JSON: home and away wins joined in code, keyed by the fixture date in
	 * milliseconds.
	 */
	private Map<Long, MatchResume> lastWinsStreakList;

	public int getId() {
		return id;
	}

	public LeagueTable getHome() {
		return home;
	}

	public LeagueTable getAway() {
		return away;
	}

	public List<MatchResume> getLastWinsStreak() {
		return lastWinsStreak;
	}

	public void setLastWinsStreakList(Map<Long, MatchResume> lastWinsStreakList) {
		this.lastWinsStreakList = lastWinsStreakList;
	}

}
