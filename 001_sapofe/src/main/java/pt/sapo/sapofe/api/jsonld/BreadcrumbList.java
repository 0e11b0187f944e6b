/*
 * Models a schema.org BreadcrumbList for JSON-LD output, with "@type" and "@context" preset so
 * that a new instance only needs its items. Callers fill itemListElement with ListItem entries.
 * NON_NULL drops any field that has been set to null.
 */
package pt.sapo.sapofe.api.jsonld;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BreadcrumbList extends DefaultMetaInfo {

    @JsonProperty(value = "@type")
    private String type = "BreadcrumbList";

    /**
     * Holds the https form of the schema.org URL, while the parent's private field holds the http
     * form under the same JSON name.
     */
    @JsonProperty(value = "@context")
    private String context = "https://schema.org";

    /**
     * A null list is left out of the output, but an empty list is still written as [].
     */
    private List<ListItem> itemListElement;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public List<ListItem> getItemListElement() {
        return itemListElement;
    }

    public void setItemListElement(List<ListItem> itemListElement) {
        this.itemListElement = itemListElement;
    }

    @Override
    public String toString() {
        return "BreadcrumbList [type=" + type + ", context=" + context + ", itemListElement=" + itemListElement + "]";
    }

}
