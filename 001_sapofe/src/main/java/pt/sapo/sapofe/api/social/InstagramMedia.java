package pt.sapo.sapofe.api.social;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One entry of the "data" array. No code reads a member, so any JSON object maps to an empty
 * InstagramMedia.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstagramMedia implements Serializable {

	private static final long serialVersionUID = 745655593135256208L;

}
