package pt.sapo.sapofe.api.sapovideos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * The Class ListPlaylistsApiResp.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListPlaylistsApiResp implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -4173719034298334150L;

}
