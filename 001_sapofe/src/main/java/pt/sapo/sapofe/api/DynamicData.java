/*
 * Serializable Jackson container for loosely typed values. Eight string-keyed maps each hold one
 * value kind: booleans, integers, strings, Image, CanaisAPI, and lists of strings, Image or
 * CanaisAPI. Every map starts as an empty HashMap, so getters return a usable map until a setter
 * replaces it. Getters hand out the stored map itself, so adding entries through a getter changes
 * this object. No rule links keys across the maps.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicData implements Serializable {

	private static final long serialVersionUID = -2836157224509354820L;

	/**
	 * Starts empty rather than null. NON_NULL drops only null fields, so an empty map is still
	 * written out.
	 */
	private Map<String, Boolean> mapBoolean = new HashMap<>();

	private Map<String, Integer> mapInteger = new HashMap<>();

	private Map<String, String> mapString = new HashMap<>();

	private Map<String, Image> mapImage = new HashMap<>();


	/**
	 * Holds single CanaisAPI values per key, while lists of them belong in mapListObject.
	 */
	private Map<String, CanaisAPI> mapObject = new HashMap<>();

	private Map<String, List<String>> mapListString = new HashMap<>();

	private Map<String, List<Image>> mapListImage = new HashMap<>();

	/**
	 * Holds lists of CanaisAPI per key. It starts empty like the others, but a setter may store
	 * null.
	 */
	private Map<String, List<CanaisAPI>> mapListObject = new HashMap<>();

	public DynamicData() {
	}

	public Map<String, Boolean> getMapBoolean() {
		return mapBoolean;
	}

	public void setMapBoolean(Map<String, Boolean> mapBoolean) {
		this.mapBoolean = mapBoolean;
	}

	public Map<String, Integer> getMapInteger() {
		return mapInteger;
	}

	public void setMapInteger(Map<String, Integer> mapInteger) {
		this.mapInteger = mapInteger;
	}

	public Map<String, String> getMapString() {
		return mapString;
	}

	public void setMapString(Map<String, String> mapString) {
		this.mapString = mapString;
	}

	public Map<String, Image> getMapImage() {
		return mapImage;
	}

	public void setMapImage(Map<String, Image> mapImage) {
		this.mapImage = mapImage;
	}

	public Map<String, CanaisAPI> getMapObject() {
		return mapObject;
	}

	public void setMapObject(Map<String, CanaisAPI> mapObject) {
		this.mapObject = mapObject;
	}

	public Map<String, List<String>> getMapListString() {
		return mapListString;
	}

	public void setMapListString(Map<String, List<String>> mapListString) {
		this.mapListString = mapListString;
	}

	public Map<String, List<Image>> getMapListImage() {
		return mapListImage;
	}

	public void setMapListImage(Map<String, List<Image>> mapListImage) {
		this.mapListImage = mapListImage;
	}

	public Map<String, List<CanaisAPI>> getMapListObject() {
		return mapListObject;
	}

	public void setMapListObject(Map<String, List<CanaisAPI>> mapListObject) {
		this.mapListObject = mapListObject;
	}

	@Override
	public String toString() {
		return "DynamicData [mapBoolean=" + mapBoolean + ", mapInteger=" + mapInteger + ", mapString=" + mapString
				+ ", mapImage=" + mapImage + ", mapObject=" + mapObject + ", mapListString=" + mapListString
				+ ", mapListImage=" + mapListImage + ", mapListObject=" + mapListObject + "]";
	}
}
