/*
 * Serializable Jackson model holding session hours as lists of strings under string keys.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieSchedule implements Serializable {

	private static final long serialVersionUID = -1689271071536603819L;

	/**
	 * Exposed both as a public field and through its getter and setter. It is null until set.
	 */
	public Map<String, List<String>> sessionHours;

	public MovieSchedule() {

	}

	public Map<String, List<String>> getSessionHours() {
		return sessionHours;
	}

	public void setSessionHours(Map<String, List<String>> sessionHours) {
		this.sessionHours = sessionHours;
	}

	@Override
	public String toString() {
		return "MovieSchedule [sessionHours=" + sessionHours + "]";
	}

}
