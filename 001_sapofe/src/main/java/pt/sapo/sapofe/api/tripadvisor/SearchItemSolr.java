/*
 * Holds one search hit as a flat bean that Jackson binds: a title, four thumbnail URLs of
 * different sizes, a link, two category strings and two flags. Jackson fills it through the
 * setters and reads it back through the getters. There is no logic beyond toString, so any field
 * may be null (or false for a flag) when the source JSON lacks it.
 */
package pt.sapo.sapofe.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra fields in the source
 * document do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchItemSolr implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable; changing it makes previously serialized
	 * forms fail to load.
	 */
	private static final long serialVersionUID = 3237069518023719978L;

	private String title;
	private String thumbOrig;
	private String thumbLarge;
	private String thumbMedium;
	private String thumbSmall;
	private boolean haveGallery;
	private boolean haveVideo;
	private String url;
	private String categoryClass;
	private String categoryTitle;

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getThumbOrig() {
		return thumbOrig;
	}

	public void setThumbOrig(final String thumbOrig) {
		this.thumbOrig = thumbOrig;
	}

	public String getThumbLarge() {
		return thumbLarge;
	}

	public void setThumbLarge(final String thumbLarge) {
		this.thumbLarge = thumbLarge;
	}

	public String getThumbMedium() {
		return thumbMedium;
	}

	public void setThumbMedium(final String thumbMedium) {
		this.thumbMedium = thumbMedium;
	}

	public String getThumbSmall() {
		return thumbSmall;
	}

	public void setThumbSmall(final String thumbSmall) {
		this.thumbSmall = thumbSmall;
	}

	/**
	 * The "is" prefix on a boolean getter makes Jackson expose this as the property haveGallery,
	 * matching setHaveGallery; isHaveVideo works the same way.
	 */
	public boolean isHaveGallery() {
		return haveGallery;
	}

	public boolean isHaveVideo() {
		return haveVideo;
	}

	public void setHaveGallery(final boolean haveGallery) {
		this.haveGallery = haveGallery;
	}

	public void setHaveVideo(final boolean haveVideo) {
		this.haveVideo = haveVideo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public String getCategoryClass() {
		return categoryClass;
	}

	public void setCategoryClass(final String categoryClass) {
		this.categoryClass = categoryClass;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCategoryTitle(final String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	@Override
	public String toString() {
		// Builds one line of debug text; null fields show as "null" because StringBuilder.append
		// prints that for null references.
		final StringBuilder builder = new StringBuilder();
		builder.append("SearchItemSolr [title=").append(title)
				.append(", thumbOrig=").append(thumbOrig)
				.append(", thumbLarge=").append(thumbLarge)
				.append(", thumbMedium=").append(thumbMedium)
				.append(", thumbSmall=").append(thumbSmall).append(", url=")
				.append(url).append(", categoryClass=").append(categoryClass)
				.append(", categoryTitle=").append(categoryTitle).append("]");
		return builder.toString();
	}

}
