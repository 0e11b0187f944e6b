/*
 * Bundles sports data for one season in four String-keyed maps, two holding lists and two holding
 * single entries of the statistics and record types. Nothing in this class fills the maps. Callers
 * put entries in through the getters or swap whole maps through the setters, and Jackson binds
 * each one under its bean name.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.sapo.sapofe.api.sapodesporto.RecordItem;
import pt.sapo.sapofe.api.sapodesporto.SportStatisticsApi;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SportObject implements Serializable {

	private static final long serialVersionUID = 3011250792572467853L;

	/**
	 * Every map starts as an empty HashMap, so the getters return a usable map even when the JSON
	 * lacks the key; only a setter given null makes them return null.
	 */
	private Map<String, List<SportStatisticsApi>> mapListSportStatisticsApi = new HashMap<String, List<SportStatisticsApi>>();

	private Map<String, List<RecordItem>> mapListRecordItem = new HashMap<String, List<RecordItem>>();

	private Map<String, SportStatisticsApi> mapSportStatisticsApi = new HashMap<String, SportStatisticsApi>();

	private Map<String, RecordItem> mapRecordItem = new HashMap<String, RecordItem>();

	/**
	 * Stays 0 when never set or when the JSON has no season key.
	 */
	private int season = 0;

	public Map<String, List<SportStatisticsApi>> getMapListSportStatisticsApi() {
		return mapListSportStatisticsApi;
	}

	/**
	 * Stores the caller's map itself, so later changes the caller makes to it show up here.
	 */
	public void setMapListSportStatisticsApi(Map<String, List<SportStatisticsApi>> mapListSportStatisticsApi) {
		this.mapListSportStatisticsApi = mapListSportStatisticsApi;
	}

	public Map<String, List<RecordItem>> getMapListRecordItem() {
		return mapListRecordItem;
	}

	public void setMapListRecordItem(Map<String, List<RecordItem>> mapListRecordItem) {
		this.mapListRecordItem = mapListRecordItem;
	}

	public Map<String, SportStatisticsApi> getMapSportStatisticsApi() {
		return mapSportStatisticsApi;
	}

	public void setMapSportStatisticsApi(Map<String, SportStatisticsApi> mapSportStatisticsApi) {
		this.mapSportStatisticsApi = mapSportStatisticsApi;
	}

	public Map<String, RecordItem> getMapRecordItem() {
		return mapRecordItem;
	}

	public void setMapRecordItem(Map<String, RecordItem> mapRecordItem) {
		this.mapRecordItem = mapRecordItem;
	}

	public int getSeason() {
		return season;
	}

	public void setSeason(int season) {
		this.season = season;
	}

	@Override
	public String toString() {
		return "SportObject [mapListSportStatisticsApi=" + mapListSportStatisticsApi + ", mapListRecordItem=" + mapListRecordItem + ", mapSportStatisticsApi=" + mapSportStatisticsApi
				+ ", mapRecordItem=" + mapRecordItem + ", season=" + season + "]";
	}

}
