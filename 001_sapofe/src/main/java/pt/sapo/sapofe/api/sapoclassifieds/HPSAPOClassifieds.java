/*
 * Groups four lists of classified listings (premium vehicles, other vehicles, jobs and real
 * estate) into one Jackson-mapped, serializable bean. Each list is stored and returned as given,
 * with no copying or filtering. A list absent from the input stays null and is left out when the
 * bean is written back.
 */
package pt.sapo.sapofe.api.sapoclassifieds;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HPSAPOClassifieds implements Serializable {

	private static final long serialVersionUID = -7786798155624528600L;

	/**
	 * Premium and regular vehicles share the VehicleSimple element type and differ only in the key
	 * they are read from.
	 */
	private List<VehicleSimple> vehiclesPremium;
	private List<VehicleSimple> vehicles;
	private List<JobSimple> jobs;
	
	/**
	 * Binds the all-lowercase key realestates, which the camel-case field name would not match on
	 * its own.
	 */
	@JsonProperty("realestates")
	private List<RealEstateSimple> realEstates;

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

	public List<JobSimple> getJobs() {
		return jobs;
	}

	public void setJobs(List<JobSimple> jobs) {
		this.jobs = jobs;
	}

	public List<RealEstateSimple> getRealEstates() {
		return realEstates;
	}

	public void setRealEstates(List<RealEstateSimple> realEstates) {
		this.realEstates = realEstates;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HPSAPOClassifieds [");
		builder.append("vehiclesPremium=");
		builder.append(vehiclesPremium);
		builder.append(", ");
		builder.append("vehicles=");
		builder.append(vehicles);
		builder.append(", ");
		builder.append("jobs=");
		builder.append(jobs);
		builder.append(", ");
		builder.append("realEstates=");
		builder.append(realEstates);
		builder.append("]");
		return builder.toString();
	}

}
