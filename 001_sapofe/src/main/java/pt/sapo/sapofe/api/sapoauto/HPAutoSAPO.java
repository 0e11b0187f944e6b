/*
 * Carries two lists of vehicle summaries, a premium one and a regular one, as a serializable bean
 * that Jackson maps to and from JSON; the setters keep the list passed in and the getters return
 * that same reference.
 */
package pt.sapo.sapofe.api.sapoauto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are skipped on read, and a list left null is omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class HPAutoSAPO implements Serializable {
	private static final long serialVersionUID = -7786798155624528600L;
	private List<VehicleSimple> vehiclesPremium;
	private List<VehicleSimple> vehicles;

	public List<VehicleSimple> getVehiclesPremium() {
		return vehiclesPremium;
	}

	public void setVehiclesPremium(List<VehicleSimple> vehiclesPremium) {
		this.vehiclesPremium = vehiclesPremium;
	}

	public List<VehicleSimple> getVehicles() {
		return vehicles;
	}

	public void setVehicles(List<VehicleSimple> vehicles) {
		this.vehicles = vehicles;
	}

	@Override
	public String toString() {
		return "HPAutoSAPO [vehiclesPremium=" + vehiclesPremium + ", vehicles=" + vehicles + "]";
	}
}
