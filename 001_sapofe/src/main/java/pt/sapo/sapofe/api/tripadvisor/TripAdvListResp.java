/*
 * Wraps a JSON object whose "data" array holds location entries, each bound to a TripAdvResp.
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvListResp implements Serializable {

	private static final long serialVersionUID = -1601366370117184994L;

	/**
	 * Filled through setData from the "data" key, and stays null rather than empty when that key
	 * is missing.
	 */
	private List<TripAdvResp> data;

	/**
	 * @return the data
	 */
	public List<TripAdvResp> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(final List<TripAdvResp> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TripAdvListResp [data=").append(data).append("]");
		return builder.toString();
	}

}
