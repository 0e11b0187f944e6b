/*
 * Carries one search response: the raw hits from the JSON "results" array plus separate lists of
 * destinations, restaurants, attractions, hotels and articles. Only the hits are mapped from a
 * renamed JSON key. The other five lists bind by their Java property names, so they are read from
 * keys such as "listHotels" or filled by code through the setters. Any of the lists may be null
 * when not set.
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pt.sapo.sapofe.api.CanaisAPI;

/**
 * Unknown keys are ignored, so a response carrying only "results" still parses and leaves the
 * other five lists null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvSearchResp implements Serializable {

	private static final long serialVersionUID = -5965976019734420555L;

	/**
	 * Maps the JSON key "results" to searchResults; without it Jackson would expect a
	 * "searchResults" key.
	 */
	@JsonProperty("results")
	private List<SearchItemTripAdv> searchResults;

	/**
	 * The destination, restaurant, attraction and hotel lists all use TripAdvResp, so entries are
	 * told apart only by the list that holds them.
	 */
	private List<TripAdvResp> listDestinations;

	private List<TripAdvResp> listRestaurants;

	private List<TripAdvResp> listAttractions;

	private List<TripAdvResp> listHotels;

	/**
	 * Unlike the four location lists, articles are held as CanaisAPI objects.
	 */
	private List<CanaisAPI> listArticles;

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

	/**
	 * @return the listDestinations
	 */
	public List<TripAdvResp> getListDestinations() {
		return listDestinations;
	}

	/**
	 * @param listDestinations
	 *            the listDestinations to set
	 */
	public void setListDestinations(final List<TripAdvResp> listDestinations) {
		this.listDestinations = listDestinations;
	}

	/**
	 * @return the listRestaurants
	 */
	public List<TripAdvResp> getListRestaurants() {
		return listRestaurants;
	}

	/**
	 * @param listRestaurants
	 *            the listRestaurants to set
	 */
	public void setListRestaurants(final List<TripAdvResp> listRestaurants) {
		this.listRestaurants = listRestaurants;
	}

	/**
	 * @return the listAttractions
	 */
	public List<TripAdvResp> getListAttractions() {
		return listAttractions;
	}

	/**
	 * @param listAttractions
	 *            the listAttractions to set
	 */
	public void setListAttractions(final List<TripAdvResp> listAttractions) {
		this.listAttractions = listAttractions;
	}

	/**
	 * @return the listHotels
	 */
	public List<TripAdvResp> getListHotels() {
		return listHotels;
	}

	/**
	 * @param listHotels
	 *            the listHotels to set
	 */
	public void setListHotels(final List<TripAdvResp> listHotels) {
		this.listHotels = listHotels;
	}

	/**
	 * @return the listArticles
	 */
	public List<CanaisAPI> getListArticles() {
		return listArticles;
	}

	/**
	 * @param listArticles
	 *            the listArticles to set
	 */
	public void setListArticles(final List<CanaisAPI> listArticles) {
		this.listArticles = listArticles;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Prints all six lists in declaration order, each element through its own toString, so the
		// text grows with the size of the result set.
		builder.append("TripAdvSearchResp [searchResults=")
				.append(searchResults).append(", listDestinations=")
				.append(listDestinations).append(", listRestaurants=")
				.append(listRestaurants).append(", listAttractions=")
				.append(listAttractions).append(", listHotels=")
				.append(listHotels).append(", listArticles=")
				.append(listArticles).append("]");
		return builder.toString();
	}

}
