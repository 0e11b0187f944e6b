/*
 * Holds a user's username and location, which Jackson binds from JSON; the location is a nested
 * object under "user_location".
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripUser implements Serializable {

	private static final long serialVersionUID = -6034531630932288174L;

	private String username;

	/**
	 * The JSON key uses an underscore, so Jackson needs this mapping to fill userLocation; without
	 * it the nested object would be skipped as unknown and the field would stay null.
	 */
	@JsonProperty("user_location")
	private TripUserLocation userLocation;

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername(final String username) {
		this.username = username;
	}

	/**
	 * @return the userLocation
	 */
	public TripUserLocation getUserLocation() {
		return userLocation;
	}

	/**
	 * @param userLocation
	 *            the userLocation to set
	 */
	public void setUserLocation(final TripUserLocation userLocation) {
		this.userLocation = userLocation;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Prints the nested location through its own toString, or "null" when it is absent.
		builder.append("TripUser [username=").append(username)
				.append(", userLocation=").append(userLocation).append("]");
		return builder.toString();
	}

}
