/*
 * Wraps a JSON object whose "data" array holds photo entries bound to TripAdvPhotosResp, in the
 * same shape as the location list wrapper.
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvPhotosListResp implements Serializable {

	private static final long serialVersionUID = -1601366370117184994L;

	/**
	 * Stays null when the JSON has no "data" key, so callers that iterate it must check for that
	 * first.
	 */
	private List<TripAdvPhotosResp> data;

	/**
	 * @return the data
	 */
	public List<TripAdvPhotosResp> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(final List<TripAdvPhotosResp> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TripAdvPhotosResp [data=").append(data).append("]");
		return builder.toString();
	}

}
