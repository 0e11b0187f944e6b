/*
 * Carries one timed note for a media item: a raw seconds value, its clock-style rendering, and the
 * note text read from the JSON key notes. Setting the time recomputes the rendering, so the two
 * stay in step unless the rendering is set directly.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MultimediaNotes implements Serializable{

	private static final long serialVersionUID = 3247068827305880098L;

	private String time;
	private String formatedTime;
	
	@JsonProperty("notes")
	private String note;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
		// Jackson applies properties in input order, so a formatedTime key that arrives after time
		// replaces this derived value.
		this.formatedTime = formatDuration(time);
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getFormatedTime() {
		return formatedTime;
	}

	public void setFormatedTime(String formatedTime) {
		this.formatedTime = formatedTime;
	}
	
	// Formats a number of seconds as [HH:]MM:SS; the hours part is only shown when non-zero.
	private String formatDuration(String secondsString) {
		String hoursSeconds = "";

		// Null, empty or blank input yields an empty string instead of a parse error.
		if (StringUtils.isEmpty(StringUtils.trim(secondsString))) {
			return "";
		}
		// Only an integer string, padded or not, is accepted; non-numeric text throws
		// NumberFormatException out of setTime.
		long seconds = Long.valueOf(StringUtils.trim(secondsString));

		// For 3725 this gives 1 hour, 2 minutes and 5 seconds, returned as 01:02:05; for 125 it
		// gives 02:05.
		int hrs = (int) (seconds / 3600);
		int min = (int) ((seconds % 3600) / 60);
		int sec = (int) (seconds % 60);

		if (hrs > 0) {
			hoursSeconds = String.format("%02d", hrs) + ":";
		}
		hoursSeconds += String.format("%02d", min) + ":" +
				String.format("%02d", sec);

		return hoursSeconds;
	}
	
	@Override
	public String toString() {
		return "MultimediaNotes [time=" + time + ", formatedTime=" + formatedTime + ", note=" + note + "]";
	}
	
	
	
	

}
