/*
 * Describes how a campaign can be bought: a price-variations flag, the purchase link and a nested
 * Price, filled by Jackson, with null fields left out when written.
 */
package pt.sapo.sapofe.api.sapovoucher;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseOptions implements Serializable {

	private static final long serialVersionUID = 4670890769110523506L;

	/**
	 * A primitive, so it reads false when the JSON omits it, and it is always written because
	 * NON_NULL never drops a primitive.
	 */
	private boolean priceVariations;

	private String purchaseUrl;
	private Price price;

	/**
	 * Jackson also accepts the get prefix for a boolean, so the property keeps the name
	 * priceVariations.
	 */
	public boolean getPriceVariations() {
		return this.priceVariations;
	}

	public void setPriceVariations(boolean priceVariations) {
		this.priceVariations = priceVariations;
	}

	public String getPurchaseUrl() {
		return this.purchaseUrl;
	}

	public void setPurchaseUrl(String purchaseUrl) {
		this.purchaseUrl = purchaseUrl;
	}

	public Price getPrice() {
		return this.price;
	}

	public void setPrice(Price price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("PurchaseOptions [").append("priceVariations=").append(this.priceVariations).append(", ").append("purchaseUrl=").append(this.purchaseUrl).append(", ").append("price=").append(this.price)
				.append("]").toString();
	}

}
