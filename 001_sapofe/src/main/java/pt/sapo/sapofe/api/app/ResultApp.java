/*
 * Wraps one list of ArticleApp items for Jackson; unknown keys are skipped on reading, and a null
 * list is left out on writing.
 */
package pt.sapo.sapofe.api.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultApp {

    public ResultApp() {
    }

    private List<ArticleApp> items;

    public List<ArticleApp> getItems() {
        return items;
    }

    public void setItems(List<ArticleApp> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // A missing list prints as "items=null".
        return new StringBuilder("ResultApp [items=").append(items).append("]").toString();
    }

}
