/*
 * Holds the paging counters and facet data of a channels search response, with snake_case JSON
 * names mapped to the fields; unknown properties are ignored and nulls are omitted on output.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisFacetsAPI implements Serializable {
	

	private static final long serialVersionUID = 4696799610402036094L;

	/**
	 * Counters missing from the JSON stay 0, the int default.
	 */
	@JsonProperty("total_results")
	private int totalResults;
	
	@JsonProperty("start_index")
	private int startIndex;
	
	@JsonProperty("items_per_page")
	private int itemsPerPage;
	
	/**
	 * Bound as a nested object from the "facets" property.
	 */
	private Facets facets;

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getItemsPerPage() {
		return itemsPerPage;
	}

	public void setItemsPerPage(int itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public Facets getFacets() {
		return facets;
	}

	public void setFacets(Facets facets) {
		this.facets = facets;
	}

	@Override
	public String toString() {
		return "CanaisFacetsAPI [totalResults=" + totalResults + ", startIndex=" + startIndex + ", itemsPerPage="
				+ itemsPerPage + ", facets=" + facets + "]";
	}

	

	
	
}
