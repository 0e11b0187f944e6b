package pt.sapo.sapofe.api.sapoexperience;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import pt.sapo.sapofe.api.sapovoucher.Campaign;

/**
 * Response of the experience campaigns request. The campaigns are the sapovoucher ones, the type
 * Metadata holds as fullExperienceCampaigns.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExperienceApi implements Serializable {

	private static final long serialVersionUID = 3881520873278534964L;

	/**
	 * Null when the key is missing, so callers check it before use.
	 */
	private List<Campaign> campaigns;

	public List<Campaign> getCampaigns() {
		return campaigns;
	}

}
