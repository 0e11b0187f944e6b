package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Class para a generalização dos TeamFormation.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamFormation implements Serializable{
	
	
	/**
	 * One shape serves several payloads: lineups (formation, players, staff), per-team match
	 * counters, tallies such as matchesWon and goalsScored, and the summed totals built in
	 * SportStatisticsStructuredApi. Any key a payload lacks leaves its int at 0 and its object or
	 * list null.
	 */
	private static final long serialVersionUID = 7583082970711533489L;
	
	/**
	 * Id and TeamId bind to different keys and are never copied into each other, so read the one
	 * the payload actually sends.
	 */
	@JsonProperty("Id")
	private int id;
	
	/**
	 * Formation arrives as a Status object, not a plain string.
	 */
	@JsonProperty("Formation")
	private Status formation;
	
	/**
	 * Players and Staff stay null when absent. The summing in SportStatisticsStructuredApi never
	 * touches them, so totals carry neither.
	 */
	@JsonProperty("Players")
	private PlayersFormation players;
	
	@JsonProperty("Staff")
	private List<SportStatisticsApi> staff;
	
	/**
	 * Attacks through ShotsBlocked are the counters that
	 * SportStatisticsStructuredApi.parceTotalStats adds field by field. Renaming or adding one
	 * here needs the matching line there, or the totals silently omit it. Because they are int, a
	 * missing key adds 0 and a huge sum wraps around.
	 */
	@JsonProperty("Attacks")
	private int attacks; 
	
	@JsonProperty("DangerousAttacks")
	private int dangerousAttacks; 
	
	/**
	 * Possession is an int and is summed like the other counters. In totals it is therefore the
	 * two teams' values added, for example 55 and 45 give 100, not an average.
	 */
	@JsonProperty("BallPossession")
	private int ballPossession; 
	
	@JsonProperty("Offsides")
	private int offsides; 
	
	@JsonProperty("Substitutions")
	private int substitutions; 
	
	@JsonProperty("Corners")
	private int corners; 
	
	@JsonProperty("FreeKicks")
	private int freeKicks; 
	
	@JsonProperty("GoalKicks")
	private int goalKicks; 
	
	@JsonProperty("ThrowIns")
	private int throwIns; 
	
	/**
	 * DoubleYellowCards and SecondYellowCards read separate keys, and only DoubleYellowCards is
	 * included in the totals.
	 */
	@JsonProperty("DoubleYellowCards")
	private int doubleYellowCards; 
	
	@JsonProperty("YellowCards")
	private int yellowCards; 
	
	@JsonProperty("RedCards")
	private int redCards; 
	
	@JsonProperty("Fouls")
	private int fouls; 
	
	/**
	 * Goals, OwnGoals and PenaltyGoals are separate counters, and nothing derives one from
	 * another.
	 */
	@JsonProperty("Goals")
	private int goals; 
	
	@JsonProperty("OwnGoals")
	private int ownGoals; 
	
	@JsonProperty("PenaltyGoals")
	private int penaltyGoals; 
	
	/**
	 * Shots and its breakdown (OnGoal, Wide, Woodwork, Blocked) are independent keys. Nothing
	 * checks that the parts add up to Shots.
	 */
	@JsonProperty("Shots")
	private int shots; 
	
	@JsonProperty("ShotsOnGoal")
	private int shotsOnGoal; 
	
	@JsonProperty("ShotsWide")
	private int shotsWide; 
	
	@JsonProperty("ShotsWoodwork")
	private int shotsWoodwork; 
	
	@JsonProperty("ShotsBlocked")
	private int shotsBlocked; 
	
	
	/**
	 * TeamId through SecondYellowCards are not summed into totals, so there they stay at their
	 * defaults whatever the teams hold.
	 */
	@JsonProperty("TeamId")
	private int teamId; 
	
	
	/**
	 * The only direct String field. It is null when the key is absent.
	 */
	@JsonProperty("TeamName")
	private String teamName; 
	
	@JsonProperty("MatchesWon")
	private int matchesWon; 
	
	@JsonProperty("MatchesDraw")
	private int matchesDraw; 
	
	@JsonProperty("MatchesLost")
	private int matchesLost; 
	
	@JsonProperty("GoalsScored")
	private int goalsScored; 
	
	@JsonProperty("GoalsAgainst")
	private int goalsAgainst; 
	
	@JsonProperty("SecondYellowCards")
	private int secondYellowCards; 
	

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the formation
	 */
	public Status getFormation() {
		return formation;
	}

	/**
	 * @param formation
	 *            the formation to set
	 */
	public void setFormation(Status formation) {
		this.formation = formation;
	}

	/**
	 * @return the players
	 */
	public PlayersFormation getPlayers() {
		return players;
	}

	/**
	 * @param players
	 *            the players to set
	 */
	public void setPlayers(PlayersFormation players) {
		this.players = players;
	}

	/**
	 * @return the staff
	 */
	public List<SportStatisticsApi> getStaff() {
		return staff;
	}

	/**
	 * @param staff
	 *            the staff to set
	 */
	public void setStaff(List<SportStatisticsApi> staff) {
		this.staff = staff;
	}
	


	/**
	 * @return the attacks
	 */
	public int getAttacks() {
		return attacks;
	}

	/**
	 * @param attacks the attacks to set
	 */
	public void setAttacks(int attacks) {
		// This setter does no range check, so negative values or wrapped sums pass through
		// unchanged.
		this.attacks = attacks;
	}

	/**
	 * @return the dangerousAttacks
	 */
	public int getDangerousAttacks() {
		return dangerousAttacks;
	}

	/**
	 * @param dangerousAttacks the dangerousAttacks to set
	 */
	public void setDangerousAttacks(int dangerousAttacks) {
		this.dangerousAttacks = dangerousAttacks;
	}

	/**
	 * @return the ballPossession
	 */
	public int getBallPossession() {
		return ballPossession;
	}

	/**
	 * @param ballPossession the ballPossession to set
	 */
	public void setBallPossession(int ballPossession) {
		this.ballPossession = ballPossession;
	}

	/**
	 * @return the offsides
	 */
	public int getOffsides() {
		return offsides;
	}

	/**
	 * @param offsides the offsides to set
	 */
	public void setOffsides(int offsides) {
		this.offsides = offsides;
	}

	/**
	 * @return the substitutions
	 */
	public int getSubstitutions() {
		return substitutions;
	}

	/**
	 * @param substitutions the substitutions to set
	 */
	public void setSubstitutions(int substitutions) {
		this.substitutions = substitutions;
	}

	/**
	 * @return the corners
	 */
	public int getCorners() {
		return corners;
	}

	/**
	 * @param corners the corners to set
	 */
	public void setCorners(int corners) {
		this.corners = corners;
	}

	/**
	 * @return the freeKicks
	 */
	public int getFreeKicks() {
		return freeKicks;
	}

	/**
	 * @param freeKicks the freeKicks to set
	 */
	public void setFreeKicks(int freeKicks) {
		this.freeKicks = freeKicks;
	}

	/**
	 * @return the goalKicks
	 */
	public int getGoalKicks() {
		return goalKicks;
	}

	/**
	 * @param goalKicks the goalKicks to set
	 */
	public void setGoalKicks(int goalKicks) {
		this.goalKicks = goalKicks;
	}

	/**
	 * @return the throwIns
	 */
	public int getThrowIns() {
		return throwIns;
	}

	/**
	 * @param throwIns the throwIns to set
	 */
	public void setThrowIns(int throwIns) {
		this.throwIns = throwIns;
	}

	/**
	 * @return the doubleYellowCards
	 */
	public int getDoubleYellowCards() {
		return doubleYellowCards;
	}

	/**
	 * @param doubleYellowCards the doubleYellowCards to set
	 */
	public void setDoubleYellowCards(int doubleYellowCards) {
		this.doubleYellowCards = doubleYellowCards;
	}

	/**
	 * @return the yellowCards
	 */
	public int getYellowCards() {
		return yellowCards;
	}

	/**
	 * @param yellowCards the yellowCards to set
	 */
	public void setYellowCards(int yellowCards) {
		this.yellowCards = yellowCards;
	}

	/**
	 * @return the redCards
	 */
	public int getRedCards() {
		return redCards;
	}

	/**
	 * @param redCards the redCards to set
	 */
	public void setRedCards(int redCards) {
		this.redCards = redCards;
	}

	/**
	 * @return the fouls
	 */
	public int getFouls() {
		return fouls;
	}

	/**
	 * @param fouls the fouls to set
	 */
	public void setFouls(int fouls) {
		this.fouls = fouls;
	}

	/**
	 * @return the goals
	 */
	public int getGoals() {
		return goals;
	}

	/**
	 * @param goals the goals to set
	 */
	public void setGoals(int goals) {
		this.goals = goals;
	}

	/**
	 * @return the ownGoals
	 */
	public int getOwnGoals() {
		return ownGoals;
	}

	/**
	 * @param ownGoals the ownGoals to set
	 */
	public void setOwnGoals(int ownGoals) {
		this.ownGoals = ownGoals;
	}

	/**
	 * @return the penaltyGoals
	 */
	public int getPenaltyGoals() {
		return penaltyGoals;
	}

	/**
	 * @param penaltyGoals the penaltyGoals to set
	 */
	public void setPenaltyGoals(int penaltyGoals) {
		this.penaltyGoals = penaltyGoals;
	}

	/**
	 * @return the shots
	 */
	public int getShots() {
		return shots;
	}

	/**
	 * @param shots the shots to set
	 */
	public void setShots(int shots) {
		this.shots = shots;
	}

	/**
	 * @return the shotsOnGoal
	 */
	public int getShotsOnGoal() {
		return shotsOnGoal;
	}

	/**
	 * @param shotsOnGoal the shotsOnGoal to set
	 */
	public void setShotsOnGoal(int shotsOnGoal) {
		this.shotsOnGoal = shotsOnGoal;
	}

	/**
	 * @return the shotsWide
	 */
	public int getShotsWide() {
		return shotsWide;
	}

	/**
	 * @param shotsWide the shotsWide to set
	 */
	public void setShotsWide(int shotsWide) {
		this.shotsWide = shotsWide;
	}

	/**
	 * @return the shotsWoodwork
	 */
	public int getShotsWoodwork() {
		return shotsWoodwork;
	}

	/**
	 * @param shotsWoodwork the shotsWoodwork to set
	 */
	public void setShotsWoodwork(int shotsWoodwork) {
		this.shotsWoodwork = shotsWoodwork;
	}

	/**
	 * @return the shotsBlocked
	 */
	public int getShotsBlocked() {
		return shotsBlocked;
	}

	/**
	 * @param shotsBlocked the shotsBlocked to set
	 */
	public void setShotsBlocked(int shotsBlocked) {
		this.shotsBlocked = shotsBlocked;
	}
	
	

	/**
	 * @return the teamId
	 */
	public int getTeamId() {
		return teamId;
	}

	/**
	 * @param teamId the teamId to set
	 */
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	
	
	/**
	 * @return the teamName
	 */
	public String getTeamName() {
		return teamName;
	}

	/**
	 * @param teamName the teamName to set
	 */
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	/**
	 * @return the matchesWon
	 */
	public int getMatchesWon() {
		return matchesWon;
	}

	/**
	 * @param matchesWon the matchesWon to set
	 */
	public void setMatchesWon(int matchesWon) {
		this.matchesWon = matchesWon;
	}

	/**
	 * @return the matchesDraw
	 */
	public int getMatchesDraw() {
		return matchesDraw;
	}

	/**
	 * @param matchesDraw the matchesDraw to set
	 */
	public void setMatchesDraw(int matchesDraw) {
		this.matchesDraw = matchesDraw;
	}

	/**
	 * @return the matchesLost
	 */
	public int getMatchesLost() {
		return matchesLost;
	}

	/**
	 * @param matchesLost the matchesLost to set
	 */
	public void setMatchesLost(int matchesLost) {
		this.matchesLost = matchesLost;
	}

	/**
	 * @return the goalsScored
	 */
	public int getGoalsScored() {
		return goalsScored;
	}

	/**
	 * @param goalsScored the goalsScored to set
	 */
	public void setGoalsScored(int goalsScored) {
		this.goalsScored = goalsScored;
	}

	/**
	 * @return the goalsAgainst
	 */
	public int getGoalsAgainst() {
		return goalsAgainst;
	}

	/**
	 * @param goalsAgainst the goalsAgainst to set
	 */
	public void setGoalsAgainst(int goalsAgainst) {
		this.goalsAgainst = goalsAgainst;
	}

	/**
	 * @return the secondYellowCards
	 */
	public int getSecondYellowCards() {
		return secondYellowCards;
	}

	/**
	 * @param secondYellowCards the secondYellowCards to set
	 */
	public void setSecondYellowCards(int secondYellowCards) {
		this.secondYellowCards = secondYellowCards;
	}

	/**
	 * Includes formation, players and staff through their own toString, so output for a full
	 * lineup can be long.
	 */
	@Override
	public String toString() {
		return "TeamFormation [id=" + id + ", formation=" + formation
				+ ", players=" + players + ", staff=" + staff + ", attacks="
				+ attacks + ", dangerousAttacks=" + dangerousAttacks
				+ ", ballPossession=" + ballPossession + ", offsides="
				+ offsides + ", substitutions=" + substitutions + ", corners="
				+ corners + ", freeKicks=" + freeKicks + ", goalKicks="
				+ goalKicks + ", throwIns=" + throwIns + ", doubleYellowCards="
				+ doubleYellowCards + ", yellowCards=" + yellowCards
				+ ", redCards=" + redCards + ", fouls=" + fouls + ", goals="
				+ goals + ", ownGoals=" + ownGoals + ", penaltyGoals="
				+ penaltyGoals + ", shots=" + shots + ", shotsOnGoal="
				+ shotsOnGoal + ", shotsWide=" + shotsWide
				+ ", shotsWoodwork=" + shotsWoodwork + ", shotsBlocked="
				+ shotsBlocked + ", teamId=" + teamId + ", teamName="
				+ teamName + ", matchesWon=" + matchesWon + ", matchesDraw="
				+ matchesDraw + ", matchesLost=" + matchesLost
				+ ", goalsScored=" + goalsScored + ", goalsAgainst="
				+ goalsAgainst + ", secondYellowCards=" + secondYellowCards
				+ "]";
	}
	

	
	
	

}
