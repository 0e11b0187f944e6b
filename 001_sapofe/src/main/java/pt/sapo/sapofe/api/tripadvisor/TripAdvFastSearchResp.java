/*
 * Wraps the list of search hits read from a JSON object's "results" array, with a getter, a setter
 * and a debug toString.
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvFastSearchResp implements Serializable {

	private static final long serialVersionUID = -6595556297148511411L;

	/**
	 * Maps the JSON key "results" onto searchResults; without it Jackson would look for a
	 * "searchResults" key and leave the list null.
	 */
	@JsonProperty("results")
	private List<SearchItemTripAdv> searchResults;

	/**
	 * @return the searchResults
	 */
	public List<SearchItemTripAdv> getSearchResults() {
		return searchResults;
	}

	/**
	 * @param searchResults
	 *            the searchResults to set
	 */
	public void setSearchResults(final List<SearchItemTripAdv> searchResults) {
		this.searchResults = searchResults;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TripAdvFastSearchResp [searchResults=")
				.append(searchResults).append("]");
		return builder.toString();
	}

}
