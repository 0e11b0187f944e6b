package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One photo in five sizes, each a separate TripImage bound from the property of the same name. A
 * size missing from the JSON stays null, so callers choosing a size need a fallback.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripPhoto implements Serializable {

	private static final long serialVersionUID = -429792184397128276L;

	private TripImage small;

	private TripImage thumbnail;

	private TripImage original;

	private TripImage large;

	private TripImage medium;

	/**
	 * @return the small
	 */
	public TripImage getSmall() {
		return small;
	}

	/**
	 * @param small
	 *            the small to set
	 */
	public void setSmall(final TripImage small) {
		this.small = small;
	}

	/**
	 * @return the thumbnail
	 */
	public TripImage getThumbnail() {
		return thumbnail;
	}

	/**
	 * @param thumbnail
	 *            the thumbnail to set
	 */
	public void setThumbnail(final TripImage thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * @return the original
	 */
	public TripImage getOriginal() {
		return original;
	}

	/**
	 * @param original
	 *            the original to set
	 */
	public void setOriginal(final TripImage original) {
		this.original = original;
	}

	/**
	 * @return the large
	 */
	public TripImage getLarge() {
		return large;
	}

	/**
	 * @param large
	 *            the large to set
	 */
	public void setLarge(final TripImage large) {
		this.large = large;
	}

	/**
	 * @return the medium
	 */
	public TripImage getMedium() {
		return medium;
	}

	/**
	 * @param medium
	 *            the medium to set
	 */
	public void setMedium(final TripImage medium) {
		this.medium = medium;
	}

	/**
	 * Prints the sizes in field order, and a missing size appears as "null".
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TripPhoto [small=").append(small)
				.append(", thumbnail=").append(thumbnail)
				.append(", original=").append(original).append(", large=")
				.append(large).append(", medium=").append(medium).append("]");
		return builder.toString();
	}

}
