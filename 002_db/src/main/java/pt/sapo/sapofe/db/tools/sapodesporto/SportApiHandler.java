package pt.sapo.sapofe.db.tools.sapodesporto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApiList;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsStructuredApi;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.sapodesporto.SportHttpClient;

/**
 * Sports statistics lookups. Every method returns null when the request or its parsing fails.
 */
public class SportApiHandler {
	protected static Logger log = LoggerFactory.getLogger(SportApiHandler.class);
	/**
	 * Base address from the setting api.sports.host, e.g. "http://127.0.0.1:8080/sports", without a
	 * trailing slash: request paths are appended with one.
	 */
	public static final String SPORTS_API = Constants.properties.getProperty("api.sports.host");
	private static SportHttpClient httpClient = new SportHttpClient();

	/**
	 * GET {@code <api.sports.host>/competitions/<id>}
	 */
	public static SportStatisticsApi getCompetitionsById(int id) {
		String urlRequest = SPORTS_API + "/competitions/" + id;
		log.info("GET SPORTS API: " + urlRequest);
		return httpClient.doGetSportStatistics(urlRequest);
	}

	/**
	 * GET {@code <api.sports.host>/competitions/<id>/seasons/active}: the active season of a competition.
	 */
	public static SportStatisticsApi getCompetitionsActiveSeasonsById(int id) {
		String urlRequest = SPORTS_API + "/competitions/" + id + "/seasons/active";
		log.info("GET SPORTS API: " + urlRequest);
		return httpClient.doGetSportStatistics(urlRequest);
	}

	/**
	 * GET {@code <api.sports.host>/seasons/<seasonId>/rounds}: the rounds of a season as a structure.
	 */
	public static SportStatisticsStructuredApi getRoundsBySeasonId(int seasonId) {
		String urlRequest = SPORTS_API + "/seasons/" + seasonId + "/rounds";
		log.info("GET SPORTS API: " + urlRequest);
		return httpClient.doGetSportStatisticsStructured(urlRequest);
	}

	/**
	 * GET {@code <api.sports.host>/rounds/<roundId>/leaguetable}: a JSON array of league tables.
	 */
	public static SportStatisticsApiList getRoundLeagueTableById(int roundId) {
		String urlRequest = SPORTS_API + "/rounds/" + roundId + "/leaguetable";
		log.info("GET SPORTS API: " + urlRequest);
		return httpClient.doGetSportStatisticsList(urlRequest);
	}

}
