/*
 * Holds one travel-fare promotion read from JSON with PascalCase keys, which @JsonProperty maps to
 * camelCase fields. Price and currency stay as the strings received. Only the destination URL
 * setter alters its input, forcing the "/pt-pt/" locale path into the URL. Unlike the sibling
 * classes, this class has no NON_NULL rule, so null fields are written out.
 */
package pt.sapo.sapofe.api.tap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Promotion implements Serializable {

	private static final long serialVersionUID = 5207695013697080107L;
	
	/**
	 * The field annotations set the JSON names in both directions, so setter parameter names such
	 * as roundTrip do not matter.
	 */
	@JsonProperty("DestinationPicture")
    private String destinationPicture;
    @JsonProperty("DestinationTitlePicture")
    private String destinationTitlePicture;
    @JsonProperty("DestCityLabel")
    private String destCityLabel;
    @JsonProperty("DestinationPrice")
    private String destinationPrice;
    @JsonProperty("DestinationPriceCurrency")
    private String destinationPriceCurrency;
    @JsonProperty("DestinationURL")
    private String destinationURL;
    /**
     * A primitive, so it reads false when the key is missing.
     */
    @JsonProperty("Roundtrip")
    private boolean roundtrip;
    
	public String getDestinationPicture() {
		return destinationPicture;
	}
	public void setDestinationPicture(String destinationPicture) {
		this.destinationPicture = destinationPicture;
	}
	public String getDestinationTitlePicture() {
		return destinationTitlePicture;
	}
	public void setDestinationTitlePicture(String destinationTitlePicture) {
		this.destinationTitlePicture = destinationTitlePicture;
	}
	public String getDestCityLabel() {
		return destCityLabel;
	}
	public void setDestCityLabel(String destCityLabel) {
		this.destCityLabel = destCityLabel;
	}
	public String getDestinationPrice() {
		return destinationPrice;
	}
	public void setDestinationPrice(String destinationPrice) {
		this.destinationPrice = destinationPrice;
	}
	public String getDestinationPriceCurrency() {
		return destinationPriceCurrency;
	}
	public void setDestinationPriceCurrency(String destinationPriceCurrency) {
		this.destinationPriceCurrency = destinationPriceCurrency;
	}
	public String getDestinationURL() {
		return destinationURL;
	}
	/**
	 * When the URL lacks "/pt-pt/", that path is inserted after every match of the host followed
	 * by a slash, so host/lisbon becomes host/pt-pt/lisbon. A URL already holding another locale,
	 * such as host/en-us/x, becomes host/pt-pt/en-us/x. A URL without the host, or a null URL, is
	 * left as is.
	 */
	public void setDestinationURL(String destinationURL) {
		
		if(!StringUtils.contains(destinationURL, "/pt-pt/")) {
			destinationURL = StringUtils.replace(destinationURL, "flytap.com/", "flytap.com/pt-pt/");
		}
		
		this.destinationURL = destinationURL;
	}
	public boolean isRoundtrip() {
		return roundtrip;
	}
	public void setRoundtrip(boolean roundTrip) {
		this.roundtrip = roundTrip;
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append("Promotion [").append("destinationPicture=").append(this.destinationPicture).append(", ").append("destinationTitlePicture=").append(this.destinationTitlePicture).append(", ")
				.append("destCityLabel=").append(this.destCityLabel).append(", ").append("destinationPrice=").append(this.destinationPrice).append(", ").append("destinationPriceCurrency=").append(this.destinationPriceCurrency)
				.append(", ").append("destinationURL=").append(this.destinationURL).append(", ").append("roundtrip=").append(this.roundtrip).append("]").toString();
	}
	
}
