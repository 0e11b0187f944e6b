/*
 * Groups three PriceType values, original, purchase and discount, that PurchaseOptions holds under
 * price. Unknown keys are skipped when read, and any of the three left null is omitted when
 * written.
 */
package pt.sapo.sapofe.api.sapoexperience;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Price implements Serializable {
	private static final long serialVersionUID = 4743308731205679474L;	
	private PriceType original;
	private PriceType purchase;
	private PriceType discount;
	public PriceType getOriginal() {
		return original;
	}
	public void setOriginal(PriceType original) {
		this.original = original;
	}
	public PriceType getPurchase() {
		return purchase;
	}
	public void setPurchase(PriceType purchase) {
		this.purchase = purchase;		
	}
	public PriceType getDiscount() {
		return discount;
	}
	public void setDiscount(PriceType discount) {
		this.discount = discount;
	}
	@Override
	public String toString() {
		// Each part prints through PriceType's toString, so the text is only as detailed as that
		// class makes it; a missing part prints as null.
		return new StringBuilder("Price [original=").append(original)
				.append(", purchase=").append(purchase).append(", discount=")
				.append(discount).append("]").toString();
	}
}
