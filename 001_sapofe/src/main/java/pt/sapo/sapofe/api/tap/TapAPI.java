package pt.sapo.sapofe.api.tap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TapAPI implements Serializable {

	private static final long serialVersionUID = 7295708855673869126L;

	/**
	 * Null when the key is missing. Callers edit the list in place (removing null and filtered
	 * entries), so it is the mutable list Jackson builds.
	 */
	@JsonProperty("Promotions")
	private List<Promotion> promotions;

	public List<Promotion> getPromotions() {
		return promotions;
	}

}
