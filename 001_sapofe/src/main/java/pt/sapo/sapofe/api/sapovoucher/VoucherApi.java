package pt.sapo.sapofe.api.sapovoucher;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Response of the vouchers request. No code reads a member, so any JSON object maps to an empty
 * VoucherApi.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VoucherApi implements Serializable {

	private static final long serialVersionUID = 4146485836453509564L;

}
