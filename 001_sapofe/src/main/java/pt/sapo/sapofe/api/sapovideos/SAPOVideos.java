package pt.sapo.sapofe.api.sapovideos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The Class SAPOVideos: an RSS feed read as JSON, rss, then channel, then its items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SAPOVideos implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -316593567915725915L;

	private Rss rss;

	public Rss getRss() {
		return rss;
	}

	/**
	 * The rss element of the feed.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Rss implements Serializable {

		/** The Constant serialVersionUID. */
		private static final long serialVersionUID = -8545397206795934425L;

		private Channel channel;

		public Channel getChannel() {
			return channel;
		}

	}

	/**
	 * The channel element of the feed. Its RSS items are the videos.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Channel implements Serializable {

		/** The Constant serialVersionUID. */
		private static final long serialVersionUID = 263722065419588822L;

		/**
		 * Null when the feed has no item key, so callers check it before use.
		 */
		@JsonProperty("item")
		private List<Video> videos;

		public List<Video> getVideos() {
			return videos;
		}

	}

}
