/*
 * Holds one page of a channels list response: paging counters, the CanaisAPI items and facets.
 * Each item is built through CanaisAPI's setters, so its derived flags, counts and slugs are
 * already in place when deserialization ends.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisListAPI implements Serializable {

	private static final long serialVersionUID = 8467282011445653934L;

	@JsonProperty("total_results")
	private int totalResults;
	
	@JsonProperty("start_index")
	private int startIndex;
	
	@JsonProperty("items_per_page")
	private int itemsPerPage;
	
	@JsonProperty("items")
	private List<CanaisAPI> items;

	private Facets facets;

	/**
	 * Has no JSON alias, so it binds only from a property with this exact name and otherwise stays
	 * 0.
	 */
	private long lastUpdate;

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

	public List<CanaisAPI> getItems() {
		return items;
	}

	public void setItems(List<CanaisAPI> items) {
		this.items = items;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	

	public Facets getFacets() {
		return facets;
	}

	public void setFacets(Facets facets) {
		this.facets = facets;
	}

	@Override
	public String toString() {
		// Includes each item's own toString, so the output grows with the number of items.
		return "CanaisListAPI [totalResults=" + totalResults + ", startIndex=" + startIndex + ", itemsPerPage="
				+ itemsPerPage + ", items=" + items + ", facets=" + facets + ", lastUpdate=" + lastUpdate + "]";
	}

	
	
	
	
	
}
