/*
 * Groups three PriceType values for one offer, original, purchase and discount, bound from JSON
 * with unknown keys ignored and null fields dropped on output.
 */
package pt.sapo.sapofe.api.sapovoucher;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Price implements Serializable {

	private static final long serialVersionUID = 4743308731205679474L;

	/**
	 * The three values are stored independently. Nothing here derives the discount from the other
	 * two or checks that they agree, so each must already be filled in by the source JSON.
	 */
	private PriceType original;
	private PriceType purchase;
	private PriceType discount;

	public PriceType getOriginal() {
		return this.original;
	}

	public void setOriginal(PriceType original) {
		this.original = original;
	}

	public PriceType getPurchase() {
		return this.purchase;
	}

	public void setPurchase(PriceType purchase) {
		this.purchase = purchase;
	}

	public PriceType getDiscount() {
		return this.discount;
	}

	public void setDiscount(PriceType discount) {
		this.discount = discount;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("Price [").append("original=").append(this.original).append(", ").append("purchase=").append(this.purchase).append(", ").append("discount=").append(this.discount).append("]").toString();
	}

}
