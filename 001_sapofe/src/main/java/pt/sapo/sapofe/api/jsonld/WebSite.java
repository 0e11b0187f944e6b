/*
 * Describes a site as a schema.org WebSite for JSON-LD output. It inherits the "@context" default
 * from DefaultMetaInfo and presets "@type" to WebSite. It holds the site url, a PotentialAction
 * and a SpeakableSpecification, and omits any of them that are null.
 */
package pt.sapo.sapofe.api.jsonld;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebSite extends DefaultMetaInfo {

    @JsonProperty(value = "@type")
    private String type = "WebSite";

    private String url;

    /**
     * Nested object written as-is under "potentialAction"; when it is null the key disappears.
     */
    private PotentialAction potentialAction;

    /**
     * Written under the key "speakable", taken from the field and accessor names.
     */
    private SpeakableSpecification speakable;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PotentialAction getPotentialAction() {
        return potentialAction;
    }

    public void setPotentialAction(PotentialAction potentialAction) {
        this.potentialAction = potentialAction;
    }

    public SpeakableSpecification getSpeakable() {
        return speakable;
    }

    public void setSpeakable(SpeakableSpecification speakable) {
        this.speakable = speakable;
    }

    @Override
    public String toString() {
        return "WebSite [type=" + type + ", url=" + url + ", potentialAction=" + potentialAction + ", speakable="
                + speakable + "]";
    }
}
