/*
 * Holds the result of an ascendant calculation as read from JSON. Three snake_case or lowercase
 * keys map onto camelCase fields, and the birth date and result date are nested AscendantDate
 * objects. Null fields are left out when the object is written, and unknown input keys are
 * ignored.
 */
package pt.sapo.sapofe.api.lifestyle;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AscendantCalculatorResult implements Serializable {
    /**
     * Fixed so that Java serialization does not compute a new id when the class is recompiled;
     * changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 5425041033442203692L;

    private String text;

    /**
     * A plain string, separate from the structured AscendantDate fields below.
     */
    private String date;

    private String sign;

    private String ascendant;

    /**
     * The getter and setter share the name caclHour with this field, so the value is read and
     * written under the key "cacl_hour".
     */
    @JsonProperty(value = "cacl_hour")
    private String caclHour;

    /**
     * Maps the all-lowercase key "birthdate"; a key spelled "birthDate" would not match and would
     * be ignored.
     */
    @JsonProperty(value = "birthdate")
    private AscendantDate birthDate;

    /**
     * Java serialization of this object also needs AscendantDate to be Serializable whenever this
     * field or birthDate is not null.
     */
    @JsonProperty(value = "result_date")
    private AscendantDate resultDate;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAscendant() {
        return ascendant;
    }

    public void setAscendant(String ascendant) {
        this.ascendant = ascendant;
    }

    public String getCaclHour() {
        return caclHour;
    }

    public void setCaclHour(String caclHour) {
        this.caclHour = caclHour;
    }

    public AscendantDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(AscendantDate birthDate) {
        this.birthDate = birthDate;
    }

    public AscendantDate getResultDate() {
        return resultDate;
    }

    public void setResultDate(AscendantDate resultDate) {
        this.resultDate = resultDate;
    }

    @Override
    public String toString() {
        return "AscendantCalculatorResult [text=" + text + ", date=" + date + ", sign=" + sign + ", ascendant="
                + ascendant + ", caclHour=" + caclHour + ", birthDate=" + birthDate + ", resultDate=" + resultDate
                + "]";
    }

}
