/*
 * Builds league tables and ordered team lists for a sports competition. getLeagueTable walks a
 * competition's round structure and fetches each qualifying round's table through SportApiHandler.
 * getGeneralLastWinsStreak then merges each ranking line's home and away wins into date order.
 * generateListTeamList combines those tables with a team list and the matches, marks teams playing
 * in any match as active, and returns the teams in ranking order with active ones first.
 */
package pt.sapo.sapofe.db.tools.sapodesporto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapodesporto.LeagueTable;
import pt.sapo.sapofe.api.sapodesporto.MatchResume;
import pt.sapo.sapofe.api.sapodesporto.RecordItem;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApiList;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsStructuredApi;

public class UtilsSports {
	
	protected static Logger log = LoggerFactory.getLogger(UtilsSports.class);
	
	/**
	 * Round types 1 and 2 contribute their own table. A type 8 round contributes only the tables
	 * of its type 2 children, and its own id is never queried. Only the first element of each
	 * fetched list is kept, so a lookup returning null or an empty list adds nothing. An empty
	 * structure yields an empty list.
	 */
	public static List<SportStatisticsApi> getLeagueTable(SportStatisticsStructuredApi rounds) {
		List<SportStatisticsApi> _rankingsTable = new ArrayList<SportStatisticsApi>();
		SportStatisticsApiList _rankingsTableAux;
		if(!rounds.getStructure().isEmpty()){
			for (SportStatisticsApi round : rounds.getStructure()) {
				if(round.getRoundTypeId()==1 || round.getRoundTypeId()==2 || round.getRoundTypeId()==8){
					// rondas do tipo 8 agrupam sub-rondas; usam-se as tabelas das filhas do tipo 2
					if(round.getRoundTypeId()==8){
						for (SportStatisticsApi roundChildren : round.getChildren()){
							if(roundChildren.getRoundTypeId()==2){
								_rankingsTableAux = SportApiHandler.getRoundLeagueTableById(roundChildren.getId());
								if (_rankingsTableAux!=null) {
									_rankingsTableAux = getGeneralLastWinsStreak(_rankingsTableAux);
									if (_rankingsTableAux.size()>0) _rankingsTable.add(_rankingsTableAux.get(0));
								}
							}
						}
					}else{
						_rankingsTableAux = SportApiHandler.getRoundLeagueTableById(round.getId());
						if (_rankingsTableAux!=null) {
							_rankingsTableAux = getGeneralLastWinsStreak(_rankingsTableAux);
							if (_rankingsTableAux.size()>0) _rankingsTable.add(_rankingsTableAux.get(0));
						}
					}
				}
			}
		}
		return _rankingsTable;
	}

	/**
	 * Teams found as home or away in any match become active. Teams with the same id collapse to
	 * the last one seen. Ranked teams come first in table order, then unranked teams in HashMap
	 * iteration order, which is unspecified. That list is then split stably into active teams
	 * followed by inactive ones.
	 */
	public static List<SportStatisticsApi> generateListTeamList(List<SportStatisticsApi> teams, List<SportStatisticsApi> rankingsTable, List<RecordItem> matches){
		List<SportStatisticsApi> lstTeams = new ArrayList<SportStatisticsApi>();
		List<SportStatisticsApi> lstTeamsOrderByActive = new ArrayList<SportStatisticsApi>();
		List<Integer> _activeTeams = new ArrayList<Integer>();
		for(RecordItem match : matches){
			_activeTeams.add(Integer.valueOf(match.getHomeTeam().getId()));
			_activeTeams.add(Integer.valueOf(match.getAwayTeam().getId()));
		}
		Map<Integer, SportStatisticsApi> lstTeamsById = new HashMap<Integer, SportStatisticsApi>();
		for(SportStatisticsApi team : teams){
			team.setActive(_activeTeams.contains(team.getId()));
			lstTeamsById.put(team.getId(), team);
		}
		
		// equipas ordenadas pela classificação, seguidas das restantes
		if(!rankingsTable.isEmpty()){
			for(SportStatisticsApi rankingTable : rankingsTable){
				for(LeagueTable teamPosition : rankingTable.getLeagueTable()){
					// Removing the id means a team listed in several tables is added only once.
					// Later occurrences, and ranked ids missing from teams, add null entries,
					// which the final two loops skip.
					lstTeams.add(lstTeamsById.get(Integer.valueOf(teamPosition.getId())));
					lstTeamsById.remove(Integer.valueOf(teamPosition.getId()));
				}
			}
			
			for(Map.Entry<Integer,SportStatisticsApi> entry : lstTeamsById.entrySet()) {
				lstTeams.add(entry.getValue());
			}	
		}else{
			
			for(Map.Entry<Integer,SportStatisticsApi> entry : lstTeamsById.entrySet()) {
				lstTeams.add(entry.getValue());
			}
		}
		
		// equipas ativas primeiro
		for(SportStatisticsApi team : lstTeams) if (team!=null && team.isActive()) lstTeamsOrderByActive.add(team);
		for(SportStatisticsApi team : lstTeams) if (team!=null && !team.isActive()) lstTeamsOrderByActive.add(team);
			
		return lstTeamsOrderByActive;
	}

	/**
	 * Mutates every ranking line in place and returns the same list. Each line gets a fresh
	 * TreeMap keyed by fixture time in milliseconds, so it iterates oldest first. Two wins with
	 * the same fixture date share a key, and the home win, put last, replaces the away one.
	 */
	private static SportStatisticsApiList getGeneralLastWinsStreak(SportStatisticsApiList rankingsTables) {
		if (rankingsTables.size()>0) {
			for (SportStatisticsApi rankingsTable : rankingsTables) {
				if (rankingsTable.getLeagueTable().size()>0) {
					for (LeagueTable rankingLine : rankingsTable.getLeagueTable()) {
						// junta as vitórias fora e em casa, ordenadas pela data do jogo
						Map<Long, MatchResume> lastWinsStreakList = new TreeMap<Long, MatchResume>();
						if (rankingLine.getAway().getLastWinsStreak()!=null && rankingLine.getAway().getLastWinsStreak().size()>0) {
							for (MatchResume matchResume : rankingLine.getAway().getLastWinsStreak()) {
								Date date = null;
								try {
									// Parsed in the default time zone, and text after the date is
									// ignored. An unparsable date is printed and that win is left
									// out.
									date = new SimpleDateFormat("yyyy-MM-dd").parse(matchResume.getMatch().getFixtureDate());
									lastWinsStreakList.put(date.getTime(), matchResume);
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}
						if (rankingLine.getHome().getLastWinsStreak()!=null && rankingLine.getHome().getLastWinsStreak().size()>0) {
							for (MatchResume matchResume : rankingLine.getHome().getLastWinsStreak()) {
								Date date = null;
								try {
									date = new SimpleDateFormat("yyyy-MM-dd").parse(matchResume.getMatch().getFixtureDate());
									lastWinsStreakList.put(date.getTime(), matchResume);
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}
						rankingLine.setLastWinsStreakList(lastWinsStreakList);
					}
				}
			}
		}
		return rankingsTables;
	}
}
