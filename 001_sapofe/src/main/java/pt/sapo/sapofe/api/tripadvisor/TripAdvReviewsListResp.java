/*
 * Wraps a JSON "data" array of reviews, each bound to a TripReview, together with a lastUpdate
 * number; Jackson fills both through the setters.
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvReviewsListResp implements Serializable {

	private static final long serialVersionUID = -4577516112054420250L;

	private List<TripReview> data;

	/**
	 * A primitive long, so it reads 0 rather than null when the JSON leaves it out.
	 */
	private long lastUpdate;

	/**
	 * @return the data
	 */
	public List<TripReview> getData() {
		return data;
	}

	/**
	 * @return the lastUpdate
	 */
	public long getLastUpdate() {
		return lastUpdate;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(final List<TripReview> data) {
		this.data = data;
	}

	/**
	 * @param lastUpdate
	 *            the lastUpdate to set
	 */
	public void setLastUpdate(final long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TripAdvReviewsListResp [data=").append(data)
				.append(", lastUpdate=").append(lastUpdate).append("]");
		return builder.toString();
	}

}
