/*
 * Holds two TranslationContent values that Jackson fills from the JSON keys "pt" and "en", with a
 * getter and setter for each.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys other than "pt" and "en" are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Translation implements Serializable {

    /**
     * Fixed so Java serialization keeps matching after compatible class changes.
     */
    private static final long serialVersionUID = -8144542649039802376L;

    @JsonProperty("pt")
    private TranslationContent pt;

    @JsonProperty("en")
    private TranslationContent en;

    public TranslationContent getPt() {
        return pt;
    }

    public void setPt(TranslationContent pt) {
        this.pt = pt;
    }

    public TranslationContent getEn() {
        return en;
    }

    public void setEn(TranslationContent en) {
        this.en = en;
    }
}
