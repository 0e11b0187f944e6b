package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Classe para o jogo de um resumo de jogo.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Match implements Serializable{

	private static final long serialVersionUID = 6138978758164678845L;

	/**
	 * Kept as the raw string sent; callers parse it as "yyyy-MM-dd".
	 */
	@JsonProperty("FixtureDate")
	private String fixtureDate;

	public String getFixtureDate() {
		return fixtureDate;
	}

}
