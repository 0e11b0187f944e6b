package pt.sapo.sapofe.api.sapopesquisa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the search API, shaped as an RSS feed with OpenSearch paging: rss, then channel,
 * then the items and the startIndex, itemsPerPage and totalResults counters.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PesquisaAPI implements Serializable {

	private static final long serialVersionUID = 27023823371716975L;

	private Rss rss;

	public Rss getRss() {
		return rss;
	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Rss implements Serializable {

		private static final long serialVersionUID = 906436062261677549L;

		private Channel channel;

		public Channel getChannel() {
			return channel;
		}

	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Channel implements Serializable {

		private static final long serialVersionUID = 8773175472427261950L;

		/**
		 * Null when the key is absent.
		 */
		private List<Item> item;

		/**
		 * The counters stay 0 when absent.
		 */
		private int startIndex;

		private int itemsPerPage;

		private int totalResults;

		public List<Item> getItem() {
			return item;
		}

		public int getStartIndex() {
			return startIndex;
		}

		public int getItemsPerPage() {
			return itemsPerPage;
		}

		public int getTotalResults() {
			return totalResults;
		}

	}

}
