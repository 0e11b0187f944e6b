/*
 * Serializable Jackson model for search facets: named ranges, an evaluation count map read from
 * "evaluation_meta_field", and per-field value counts. The "ranges" and "fields" keys arrive as
 * raw JsonNode values and are converted by hand. Each of those converters builds a new map only
 * when the node is a JSON object, and skips the property otherwise.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Facets implements Serializable {

	private static final long serialVersionUID = 416992325456127978L;

	/**
	 * Filled from JSON by the annotated setRawRange, while setRanges stores a ready-made map.
	 */
	private Map<String, FacetsRanges> ranges;

	@JsonProperty("evaluation_meta_field")
	private Map<String, Integer> evaluation;
	
	/**
	 * Outer key is a field name and inner map counts per value. toString leaves this field out.
	 */
	private Map<String, Map<String, Integer>> fields;
	

	public Map<String, FacetsRanges> getRanges() {
		return ranges;
	}

	@JsonProperty("ranges")
	public void setRawRange(JsonNode rawRanges) {
		// Any node that is not an object, such as an array or a number, leaves ranges untouched.
		if (rawRanges.isObject()) {
			// Assigned before the loop, so if a later value fails conversion the map keeps the
			// entries already added.
			this.ranges = new HashMap<String, FacetsRanges>();
			ObjectMapper mapper = new ObjectMapper();
			try {
				@SuppressWarnings("unchecked")
				Map<String, Object> rangesAux = mapper.convertValue(rawRanges, HashMap.class);
				for (String key : rangesAux.keySet()) {
					// For example, {"price": {...}} yields the key "price" mapped to that value
					// converted into FacetsRanges.
					FacetsRanges facetsRanges = mapper.convertValue(rangesAux.get(key), FacetsRanges.class);
					this.ranges.put(key, facetsRanges);
				}
			} catch (IllegalArgumentException e) {
				// Skip setting property if can't be converted to a HashMap...
			}
		} else {
			// Skip setting property if can't be converted to a HashMap...
		}
	}

	public void setRanges(Map<String, FacetsRanges> ranges) {
		this.ranges = ranges;
	}

	public Map<String, Integer> getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(Map<String, Integer> evaluation) {
		this.evaluation = evaluation;
	}

	@Override
	public String toString() {
		return "Facets [ranges=" + ranges + ", evaluation=" + evaluation + "]";
	}
	
	public Map<String, Map<String, Integer>> getFields() {
		return fields;
	}

	@JsonProperty("fields")
	public void setFields(JsonNode rawFields) {
		// Any node that is not an object leaves fields untouched.
		if (rawFields.isObject()) {
			this.fields = new HashMap<String, Map<String, Integer>>();
			ObjectMapper mapper = new ObjectMapper();
			try {
				@SuppressWarnings("unchecked")
				Map<String, Object> rawFieldsAux = mapper.convertValue(rawFields, HashMap.class);
				for (String key : rawFieldsAux.keySet()) {
					// For example, {"genre": {"drama": 3, "comedy": 1}} stores "genre" mapped to
					// {drama=3, comedy=1}. The inner map is a raw HashMap conversion, so its value
					// types are not checked here.
					Map<String, Integer> fieldWithCounts = mapper.convertValue(rawFieldsAux.get(key), HashMap.class);
					this.fields.put(key, fieldWithCounts);
				}
			} catch (IllegalArgumentException e) {
				// Skip setting property if can't be converted to a HashMap...
			}
		} else {
			// Skip setting property if can't be converted to a HashMap...
		}
	}

}
