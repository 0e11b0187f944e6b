/*
 * Describes how a Campaign can be bought: a flag for price variations, a purchase link and a
 * nested Price. Unlike Campaign's link, the purchase link is stored as given, with no change of
 * scheme.
 */
package pt.sapo.sapofe.api.sapoexperience;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseOptions implements Serializable {
	private static final long serialVersionUID = 4670890769110523506L;
	/**
	 * Defaults to false when the JSON has no such key. Being primitive, it is always written and
	 * never omitted as null.
	 */
	private boolean priceVariations;
	private String purchaseUrl;
	private Price price;
	
	public boolean getPriceVariations() {
		return priceVariations;
	}
	public void setPriceVariations(boolean priceVariations) {
		this.priceVariations = priceVariations;
	}
	public String getPurchaseUrl() {
		return purchaseUrl;
	}
	public void setPurchaseUrl(String purchaseUrl) {
		this.purchaseUrl = purchaseUrl;
	}
	public Price getPrice() {
		return price;
	}
	public void setPrice(Price price) {
		this.price = price;
	}
	@Override
	public String toString() {
		return new StringBuilder("PurchaseOptions [priceVariations=")
				.append(priceVariations).append(", purchaseUrl=")
				.append(purchaseUrl).append(", price=").append(price)
				.append("]").toString();
	}

	
}
