/*
 * Pairs two parsed sports responses, live ticker and live scores, in one Serializable holder that
 * skips unknown JSON keys.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *
 * Classe que representa os dados relativos a resposta dos jogos em direto
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiLiveTicker implements Serializable{
	
	private static final long serialVersionUID = 2112310279742220509L;
	private ApiSportResponse liveTicker;
	private ApiSportResponse liveScores;

	public ApiSportResponse getLiveTicker() {
		return liveTicker;
	}
	public void setLiveTicker(ApiSportResponse liveTicker) {
		this.liveTicker = liveTicker;
	}
	public ApiSportResponse getLiveScores() {
		return liveScores;
	}
	public void setLiveScores(ApiSportResponse liveScores) {
		this.liveScores = liveScores;
	}
	@Override
	public String toString() {
		return "ApiLiveTicker [liveTicker=" + liveTicker + ", liveScores="
				+ liveScores + "]";
	}


	
	
}
