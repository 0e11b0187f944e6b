/*
 * Jackson-mapped JSON-LD fragment for a reviewed work, with "@type" preset to CreativeWork, a
 * publication date and an author given as a SimpleObject. Fields that are null are dropped when
 * the object is written.
 */
package pt.sapo.sapofe.api.jsonld;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemReviewed {

    @JsonProperty(value = "@type")
    private String type = "CreativeWork";

    /**
     * Kept as plain text and never parsed, so its format is whatever the caller or the incoming
     * JSON supplies.
     */
    private String datePublished;

    private SimpleObject author;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public SimpleObject getAuthor() {
        return author;
    }

    public void setAuthor(SimpleObject author) {
        this.author = author;
    }

    @Override
    public String toString() {
        return "ItemReviewed [type=" + type + ", datePublished=" + datePublished + ", author=" + author + "]";
    }
}
