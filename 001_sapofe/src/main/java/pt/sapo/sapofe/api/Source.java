package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The source of a newspaper, read from the capitalised "Source" key. Its id is the one the
 * newspapers API filters on as "Source.ItemID".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Source implements Serializable {

	private static final long serialVersionUID = 2872656058822776096L;

	@JsonProperty("ItemID")
	private String itemId;

	public String getItemId() {
		return itemId;
	}

	@Override
	public String toString() {
		return "Source [itemId=" + itemId + "]";
	}

}
