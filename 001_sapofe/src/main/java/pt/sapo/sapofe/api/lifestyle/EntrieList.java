/*
 * Wraps one list of Entrie items that appears in JSON under the key "weekly"; when the list is
 * null it is left out of the output.
 */
package pt.sapo.sapofe.api.lifestyle;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntrieList implements Serializable {

    private static final long serialVersionUID = 2892959230413175841L;

    private List<Entrie> weekly;

    public List<Entrie> getWeekly() {
        return weekly;
    }

    public void setWeekly(List<Entrie> weekly) {
        this.weekly = weekly;
    }

    @Override
    public String toString() {
        // Log output for this class starts with the label "Pregnancy", so search logs for that
        // label.
        return "Pregnancy [weekly=" + weekly + "]";
    }

}
