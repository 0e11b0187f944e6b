package pt.sapo.sapofe.api.shopk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One product. No code reads a member, so any JSON object maps to an empty ProductShopkAPI.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductShopkAPI implements Serializable {

	private static final long serialVersionUID = 5148207819628501827L;

}
