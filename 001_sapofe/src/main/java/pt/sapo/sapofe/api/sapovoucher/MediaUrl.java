package pt.sapo.sapofe.api.sapovoucher;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One image of a campaign (highlight or thumbnail). No code reads a member, so any JSON object
 * maps to an empty MediaUrl.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaUrl implements Serializable {

	private static final long serialVersionUID = 6778796308061461958L;

}
