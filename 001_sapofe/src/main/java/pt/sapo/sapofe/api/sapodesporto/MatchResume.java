/*
 * Holds one team's summary of a single match, read from capitalized JSON keys with unknown keys
 * ignored. It keeps the team id, the winning team's id, a result string and the nested Match.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Classe para o resumo de um jogo de uma equipa
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchResume implements Serializable{
	
	
	private static final long serialVersionUID = -7211940515021388694L;
	
	
	@JsonProperty("TeamId")
	private int teamId;
	
	@JsonProperty("WinnerTeamId")
	private int WinnerTeamId;
	
	/**
	 * Kept as the raw string from the Result key; nothing here parses or checks it.
	 */
	@JsonProperty("Result")
	private String resultChar;
	
	@JsonProperty("Match")
	private Match match;

	public int getTeamId() {
		return teamId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	public int getWinnerTeamId() {
		return WinnerTeamId;
	}

	/**
	 * Assigns the capitalized field directly, since the parameter name differs in case and so
	 * needs no this qualifier.
	 */
	public void setWinnerTeamId(int winnerTeamId) {
		WinnerTeamId = winnerTeamId;
	}

	public String getResultChar() {
		return resultChar;
	}

	public void setResultChar(String resultChar) {
		this.resultChar = resultChar;
	}

	public Match getMatch() {
		return match;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	@Override
	public String toString() {
		return "MatchResume [teamId=" + teamId + ", WinnerTeamId="
				+ WinnerTeamId + ", resultChar=" + resultChar + ", match="
				+ match + "]";
	}
	
	
}
