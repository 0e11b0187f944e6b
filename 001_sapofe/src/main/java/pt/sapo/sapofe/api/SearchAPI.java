/*
 * Wraps a list of search hits bound from the key "searchResults" under its bean name. A response
 * without that key leaves the list null, and the null is then left out on output.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchAPI implements Serializable {

	private static final long serialVersionUID = -8171162562241344133L;
	
	private List<SearchItem> searchResults;

	public List<SearchItem> getSearchResults() {
		return searchResults;
	}

	public void setSearchResults(List<SearchItem> searchResults) {
		this.searchResults = searchResults;
	}

	@Override
	public String toString() {
		return "SearchAPI [searchResults=" + searchResults + "]";
	}	

}
