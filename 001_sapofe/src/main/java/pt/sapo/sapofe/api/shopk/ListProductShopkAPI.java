/*
 * Collects a product listing whose JSON has one top-level key per product rather than an array.
 * Every unknown top-level key except "paging" is converted into a ProductShopkAPI and appended to
 * products.
 */
package pt.sapo.sapofe.api.shopk;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.sapo.sapofe.tools.JsonConverter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListProductShopkAPI implements Serializable {

	private static final long serialVersionUID = -4651777399947595529L;

	private List<ProductShopkAPI> products;

	@JsonAnySetter
	public void setAny(String field, Object any) {

		// The list is created lazily on the first unknown key. JSON with no unknown keys leaves
		// products null, while JSON with only "paging" gives an empty list.
		this.products = this.products == null ? new ArrayList<>() : this.products;

		if (!field.equals("paging")) {

			final JsonConverter<ProductShopkAPI> converter = new JsonConverter<>(ProductShopkAPI.class);

			// Key names are dropped, so the products keep only their JSON order. A key named
			// "products" binds through setProducts instead and replaces the list.
			this.products.add(converter.convertValue(any));

		}

	}

	public List<ProductShopkAPI> getProducts() {
		return this.products;
	}

	public void setProducts(List<ProductShopkAPI> products) {
		this.products = products;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("ListProductShopkAPI [").append("products=").append(this.products).append("]").toString();
	}

}
