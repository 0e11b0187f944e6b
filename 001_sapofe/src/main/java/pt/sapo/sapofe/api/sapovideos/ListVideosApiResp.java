package pt.sapo.sapofe.api.sapovideos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * The Class ListVideosApiResp.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListVideosApiResp implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1457747377066040006L;

	/**
	 * Null when the key is missing, so callers check it before use.
	 */
	private List<VideoObj> items;

	public List<VideoObj> getItems() {
		return items;
	}

}
