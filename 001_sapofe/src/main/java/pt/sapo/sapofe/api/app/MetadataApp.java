/*
 * Holds the metadata that goes with an article: lists of related, suggested and session ArticleApp
 * items, plus ExtraInfoApp entries. Jackson fills it through the no-argument constructor and
 * setters, skips JSON keys it does not know, and leaves out any list still null when writing.
 * Setters keep the caller's list reference, and getters hand back that same reference.
 */
package pt.sapo.sapofe.api.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataApp {
    private List<ArticleApp> related;
    private List<ArticleApp> suggested;
    private List<ExtraInfoApp> extraInfo;
    private List<ArticleApp> sessions;

    public MetadataApp() {
    }

    public List<ArticleApp> getRelated() {
        return related;
    }

    public void setRelated(List<ArticleApp> related) {
        this.related = related;
    }

    public List<ArticleApp> getSuggested() {
        return suggested;
    }

    public void setSuggested(List<ArticleApp> suggested) {
        this.suggested = suggested;
    }

    public List<ExtraInfoApp> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(List<ExtraInfoApp> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public List<ArticleApp> getSessions() {
        return sessions;
    }

    public void setSessions(List<ArticleApp> sessions) {
        this.sessions = sessions;
    }

    @Override
    public String toString() {
        // A list that was never set prints as "null", so the output shows which parts were
        // present.
        return new StringBuilder("MetadataApp [related=").append(related).append(", suggested=")
                .append(suggested).append(", extraInfo=").append(extraInfo).append(", sessions=")
                .append(sessions).append("]").toString();
    }

}
