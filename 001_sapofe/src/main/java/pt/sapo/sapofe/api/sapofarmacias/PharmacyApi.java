/*
 * Fieldless type, not Serializable; Jackson reads any JSON object into it and keeps nothing.
 */
package pt.sapo.sapofe.api.sapofarmacias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PharmacyApi {

}
