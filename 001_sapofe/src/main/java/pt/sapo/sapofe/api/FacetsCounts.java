/*
 * Empty serializable Jackson model with no properties. Deserializing into it accepts any JSON
 * object and keeps nothing from it.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FacetsCounts implements Serializable {

	private static final long serialVersionUID = -2805107025051053054L;

}
