/*
 * Base for JSON-LD types that adds a private "@context" property preset to the schema.org URL; it
 * has no accessors, so subclasses can neither read nor change it.
 */
package pt.sapo.sapofe.api.jsonld;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultMetaInfo {

    @JsonProperty(value = "@context")
    private String context = "http://schema.org";

}
