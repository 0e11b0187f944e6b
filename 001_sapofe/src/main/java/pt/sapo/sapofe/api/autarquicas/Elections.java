/*
 * Groups election results by election type. Each map goes from a String key to an ElectionResult,
 * and Jackson builds the nested ElectionResult values itself. With no constructor declared,
 * Jackson uses the implicit no-argument one.
 */
package pt.sapo.sapofe.api.autarquicas;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Elections {

    @JsonProperty("camara-municipal")
    private Map<String, ElectionResult> camaraMunicipal;
    @JsonProperty("assembleia-municipal")
    private Map<String, ElectionResult> assembleiaMunicipal;
    @JsonProperty("assembleia-freguesia")
    private Map<String, ElectionResult> assembleiaFreguesia;
    /**
     * The annotation on the field sets the JSON name. The accessors take their names from the
     * field, so they carry the doubled get prefix: getGetLegislativas2019 and
     * setGetLegislativas2019.
     */
    @JsonProperty("legislativas-2019")
    private Map<String, ElectionResult> getLegislativas2019;

    public Map<String, ElectionResult> getCamaraMunicipal() {
        return camaraMunicipal;
    }

    public void setCamaraMunicipal(Map<String, ElectionResult> camaraMunicipal) {
        this.camaraMunicipal = camaraMunicipal;
    }

    public Map<String, ElectionResult> getAssembleiaMunicipal() {
        return assembleiaMunicipal;
    }

    public void setAssembleiaMunicipal(Map<String, ElectionResult> assembleiaMunicipal) {
        this.assembleiaMunicipal = assembleiaMunicipal;
    }

    public Map<String, ElectionResult> getAssembleiaFreguesia() {
        return assembleiaFreguesia;
    }

    public void setAssembleiaFreguesia(Map<String, ElectionResult> assembleiaFreguesia) {
        this.assembleiaFreguesia = assembleiaFreguesia;
    }

    /**
     * Despite the prefix, this is an ordinary getter for the legislativas-2019 map.
     */
    public Map<String, ElectionResult> getGetLegislativas2019() {
        return getLegislativas2019;
    }

    public void setGetLegislativas2019(Map<String, ElectionResult> getLegislativas2019) {
        this.getLegislativas2019 = getLegislativas2019;
    }

    @Override
    public String toString() {
        // Each map prints in its own iteration order, with each ElectionResult shown through its
        // own toString.
        return new StringBuilder("Elections [camaraMunicipal=").append(camaraMunicipal)
                .append(", assembleiaMunicipal=").append(assembleiaMunicipal).append(", assembleiaFreguesia=")
                .append(assembleiaFreguesia).append(", getLegislativas2019=").append(getLegislativas2019)
                .append("]").toString();
    }

}
