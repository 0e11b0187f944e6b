/*
 * Holds the structured statistics of a match centre, parsed by Jackson from capitalized keys:
 * lists of entries, records with metadata, referees, and two pairs of team objects. Setting the
 * home or away team, by hand or by Jackson during parsing, calls parceTotalStats. That method adds
 * the team's event counters into a shared totalStats object, which is created on first use. TeamA
 * and TeamB are only stored and never summed, so the order of setter calls matters only for
 * totalStats.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Class para a generalização das estatisticas constituintes de um Match Center.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SportStatisticsStructuredApi implements Serializable {

	private static final long serialVersionUID = -5011786959834567316L;

	
	@JsonProperty("Structure")
	private List<SportStatisticsApi> structure;
	
	@JsonProperty("Active")
	private List<SportStatisticsApi> active;
	
	@JsonProperty("Records")
	private List<RecordItem> records;
	
	@JsonProperty("Metadata")
	private RecordMetadata metadata;
	
	@JsonProperty("HomeTeam")
	private TeamFormation homeTeam;
	
	@JsonProperty("AwayTeam")
	private TeamFormation awayTeam;
	
	private TeamFormation totalStats;
	
	
	@JsonProperty("Referees")
	private List<SportStatisticsApi> referees;
	
	@JsonProperty("TeamA")
	private TeamFormation teamA;
	
	@JsonProperty("TeamB")
	private TeamFormation teamB;
	
	
	/**
	 * Jackson uses this constructor for JSON objects. The String constructor below is the one
	 * Jackson can pick when the value is a JSON string, and that gives an instance with every
	 * field null.
	 */
	public SportStatisticsStructuredApi() {
		super();
	}

	/**
	 * O valor recebido é ignorado; o objecto fica vazio.
	 */
	public SportStatisticsStructuredApi(String st) {
	}

	public List<SportStatisticsApi> getStructure() {
		return structure;
	}
	public void setStructure(List<SportStatisticsApi> structure) {
		this.structure = structure;
	}
	
	/**
	 * @return the active
	 */
	public List<SportStatisticsApi> getActive() {
		return active;
	}
	/**
	 * @param active the active to set
	 */
	public void setActive(List<SportStatisticsApi> active) {
		this.active = active;
	}
	public List<RecordItem> getRecords() {
		return records;
	}
	public void setRecords(List<RecordItem> records) {
		this.records = records;
	}
	public RecordMetadata getMetadata() {
		return metadata;
	}
	public void setMetadata(RecordMetadata metadata) {
		this.metadata = metadata;
	}
	/**
	 * @return the homeTeam
	 */
	public TeamFormation getHomeTeam() {
		return homeTeam;
	}
	/**
	 * @param homeTeam the homeTeam to set
	 */
	public void setHomeTeam(TeamFormation homeTeam) {
		this.homeTeam = homeTeam;
		// Each call adds this team's counts onto totalStats, so setting the same team twice counts
		// it twice. A null team adds nothing.
		parceTotalStats(homeTeam);
	}
	/**
	 * @return the awayTeam
	 */
	public TeamFormation getAwayTeam() {
		return awayTeam;
	}
	/**
	 * @param awayTeam the awayTeam to set
	 */
	public void setAwayTeam(TeamFormation awayTeam) {
		this.awayTeam = awayTeam;
		parceTotalStats(awayTeam);
	}
	
	
	
	/**
	 * @return the referees
	 */
	public List<SportStatisticsApi> getReferees() {
		return referees;
	}
	
	
	
	/**
	 * @return the totalStats
	 */
	public TeamFormation getTotalStats() {
		return totalStats;
	}
	
	/**
	 * @param totalStats the totalStats to set
	 */
	public void setTotalStats(TeamFormation totalStats) {
		// Replaces the accumulated object outright. A team set after this call adds its counts
		// into the object passed here and changes it in place.
		this.totalStats = totalStats;
	}
	/**
	 * @param referees the referees to set
	 */
	public void setReferees(List<SportStatisticsApi> referees) {
		this.referees = referees;
	}
	
	
	/**
	 * @return the teamA
	 */
	public TeamFormation getTeamA() {
		return teamA;
	}
	/**
	 * @param teamA the teamA to set
	 */
	public void setTeamA(TeamFormation teamA) {
		// Unlike the home and away setters, this leaves totalStats alone.
		this.teamA = teamA;
	}
	/**
	 * @return the teamB
	 */
	public TeamFormation getTeamB() {
		return teamB;
	}
	/**
	 * @param teamB the teamB to set
	 */
	public void setTeamB(TeamFormation teamB) {
		this.teamB = teamB;
	}
	
	
	
	
	/**
	 * Adds each of 21 counters from the given team into totalStats. Identity, name, players, staff
	 * and season fields such as matchesWon or secondYellowCards are not summed. For example, home
	 * attacks 30 and away attacks 25 give totalStats attacks 55.
	 */
	private void parceTotalStats(TeamFormation teamStats) {
		
		if(teamStats == null){
			return;
		}
		
		// Created on demand, so a parse with neither team leaves totalStats null, and the first
		// team's counts are added onto zeros.
		if(this.totalStats == null){
			this.totalStats = new TeamFormation();
		}
		
		this.totalStats.setAttacks(this.totalStats.getAttacks()+ teamStats.getAttacks()); 
		this.totalStats.setDangerousAttacks(this.totalStats.getDangerousAttacks()+ teamStats.getDangerousAttacks());
		// Possession is summed like the other counters, so 55 and 45 give 100, not an average.
		this.totalStats.setBallPossession(this.totalStats.getBallPossession()+ teamStats.getBallPossession());
		this.totalStats.setOffsides(this.totalStats.getOffsides()+ teamStats.getOffsides());
		this.totalStats.setSubstitutions(this.totalStats.getSubstitutions()+ teamStats.getSubstitutions());
		this.totalStats.setCorners(this.totalStats.getCorners()+ teamStats.getCorners());
		this.totalStats.setFreeKicks(this.totalStats.getFreeKicks()+ teamStats.getFreeKicks());
		this.totalStats.setGoalKicks(this.totalStats.getGoalKicks()+ teamStats.getGoalKicks());
		this.totalStats.setThrowIns(this.totalStats.getThrowIns()+ teamStats.getThrowIns());
		this.totalStats.setDoubleYellowCards(this.totalStats.getDoubleYellowCards()+ teamStats.getDoubleYellowCards());
		this.totalStats.setYellowCards(this.totalStats.getYellowCards()+ teamStats.getYellowCards());
		this.totalStats.setRedCards(this.totalStats.getRedCards()+ teamStats.getRedCards());
		this.totalStats.setFouls(this.totalStats.getFouls()+ teamStats.getFouls());
		this.totalStats.setGoals(this.totalStats.getGoals()+ teamStats.getGoals());
		this.totalStats.setOwnGoals(this.totalStats.getOwnGoals()+ teamStats.getOwnGoals());
		this.totalStats.setPenaltyGoals(this.totalStats.getPenaltyGoals()+ teamStats.getPenaltyGoals());
		this.totalStats.setShots(this.totalStats.getShots()+ teamStats.getShots());
		this.totalStats.setShotsOnGoal(this.totalStats.getShotsOnGoal()+ teamStats.getShotsOnGoal());
		this.totalStats.setShotsWide(this.totalStats.getShotsWide()+ teamStats.getShotsWide());
		this.totalStats.setShotsWoodwork(this.totalStats.getShotsWoodwork()+ teamStats.getShotsWoodwork());
		this.totalStats.setShotsBlocked(this.totalStats.getShotsBlocked()+ teamStats.getShotsBlocked());
	}
	@Override
	public String toString() {
		return "SportStatisticsStructuredApi [structure=" + structure
				+ ", active=" + active + ", records=" + records + ", metadata="
				+ metadata + ", homeTeam=" + homeTeam + ", awayTeam="
				+ awayTeam + ", totalStats=" + totalStats + ", referees="
				+ referees + ", teamA=" + teamA + ", teamB=" + teamB + "]";
	}

	
	
}
