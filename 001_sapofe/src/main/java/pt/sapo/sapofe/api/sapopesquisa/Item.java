package pt.sapo.sapofe.api.sapopesquisa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One item of the search API channel.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Item implements Serializable {

	private static final long serialVersionUID = 7228998640473243642L;

	private String title;

	private String teaser;

	/**
	 * RSS date, e.g. "Tue, 10 Mar 2020 10:00:00 GMT".
	 */
	private String pubDate;

	private String host;

	private String link;

	private Source source;

	public String getTitle() {
		return title;
	}

	public String getTeaser() {
		return teaser;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getHost() {
		return host;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public Source getSource() {
		return source;
	}

	/**
	 * The RSS source of an item: its name as the value and its address.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Source implements Serializable {

		private static final long serialVersionUID = 4927161362230463605L;

		private String value;

		private String url;

		public String getValue() {
			return value;
		}

		public String getUrl() {
			return url;
		}

	}

}
