package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Classe para um registo de jogo (as equipas da casa e de fora).
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordItem implements Serializable{

	private static final long serialVersionUID = -8480115905531726703L;

	@JsonProperty("HomeTeam")
	private SportStatisticsApi homeTeam;

	@JsonProperty("AwayTeam")
	private SportStatisticsApi awayTeam;

	public SportStatisticsApi getHomeTeam() {
		return homeTeam;
	}

	public SportStatisticsApi getAwayTeam() {
		return awayTeam;
	}

}
