/*
 * Jackson data holder for a response made of three lists of BusinessHDE entries (businesses, zones
 * and types) plus one MetaHDE block. When the object is written, null fields are left out. When
 * JSON is read, properties with no matching field are ignored. It implements Serializable, so Java
 * serialization can store it whole.
 */
package pt.sapo.sapofe.api.extra;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HoraDeEncomendarAPI implements Serializable {

    private static final long serialVersionUID = 3730427546162796710L;

    private List<BusinessHDE> businesses;

    /**
     * Zones and types use the same BusinessHDE element type as businesses, so each entry in these
     * lists is mapped with the same fields.
     */
    private List<BusinessHDE> zones;

    private List<BusinessHDE> types;

    private MetaHDE meta;

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the lists
     * through the setters.
     */
    public HoraDeEncomendarAPI() {

    }

    public HoraDeEncomendarAPI(String userId) {
    }

    public List<BusinessHDE> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(List<BusinessHDE> businesses) {
        this.businesses = businesses;
    }

    public List<BusinessHDE> getZones() {
        return zones;
    }

    public void setZones(List<BusinessHDE> zones) {
        this.zones = zones;
    }

    public List<BusinessHDE> getTypes() {
        return types;
    }

    public void setTypes(List<BusinessHDE> types) {
        this.types = types;
    }

    public MetaHDE getMeta() {
        return meta;
    }

    public void setMeta(MetaHDE meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "HoraDeEncomendarAPI [businesses=" + businesses + ", zones=" + zones + ", types=" + types + ", meta="
                + meta + "]";
    }


}
