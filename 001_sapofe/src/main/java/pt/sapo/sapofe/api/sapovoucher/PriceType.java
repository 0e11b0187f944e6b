package pt.sapo.sapofe.api.sapovoucher;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One price point of a campaign (original, purchase or discount). No code reads a member, so any
 * JSON object maps to an empty PriceType.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceType implements Serializable {

	private static final long serialVersionUID = 673016567067127331L;

}
