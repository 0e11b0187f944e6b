/*
 * Holds a promotion's publication, start and end dates together with four day counts, as a
 * Jackson-mapped bean that can also be Java-serialized. Nothing here computes the counts: each
 * getter returns exactly what its setter or the JSON mapper last stored, so the bean only carries
 * values worked out elsewhere.
 */
package pt.sapo.sapofe.api.promos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * On output, null date fields are dropped, but the four float counts are primitives and are always
 * written, as 0.0 when never set; unknown input keys are skipped rather than failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoDates implements Serializable {
	
	private static final long serialVersionUID = 6394518957619064930L;
	
	private PromoDate publication;
	private PromoDate start;
	private PromoDate end;
	
	/**
	 * Kept as float so part-days survive, for example a twelve-hour gap carried as 0.5.
	 */
	private float daysSincePublish;
	private float daysUntilEnd;
	private float daysInPublish;
	private float daysPublishStartDiff;
	
	/**************************************
	 * GETTERS AND SETTERS
	 **************************************/
	
	public PromoDate getPublication() {
		return publication;
	}
	public void setPublication(PromoDate publication) {
		this.publication = publication;
	}
	public PromoDate getStart() {
		return start;
	}
	public void setStart(PromoDate start) {
		this.start = start;
	}
	public PromoDate getEnd() {
		return end;
	}
	public void setEnd(PromoDate end) {
		this.end = end;
	}	
	public float getDaysSincePublish() {
		return daysSincePublish;
	}
	public void setDaysSincePublish(float daysSincePublish) {
		this.daysSincePublish = daysSincePublish;
	}
	public float getDaysUntilEnd() {
		return daysUntilEnd;
	}
	public void setDaysUntilEnd(float daysUntilEnd) {
		this.daysUntilEnd = daysUntilEnd;
	}
	public float getDaysInPublish() {
		return daysInPublish;
	}
	public void setDaysInPublish(float daysInPublish) {
		this.daysInPublish = daysInPublish;
	}
	public float getDaysPublishStartDiff() {
		return daysPublishStartDiff;
	}
	public void setDaysPublishStartDiff(float daysPublishStartDiff) {
		this.daysPublishStartDiff = daysPublishStartDiff;
	}

	@Override
	public String toString() {
		// Builds one line with all seven fields in declaration order, printing null for any date
		// that was never set.
		return new StringBuilder("PromoDates [publication=").append(publication)
				.append(", start=").append(start)
				.append(", end=").append(end)
				.append(", daysSincePublish=").append(daysSincePublish)
				.append(", daysUntilEnd=").append(daysUntilEnd)
				.append(", daysInPublish=").append(daysInPublish)
				.append(", daysPublishStartDiff=").append(daysPublishStartDiff)
				.append("]")
				.toString();
	}

}
