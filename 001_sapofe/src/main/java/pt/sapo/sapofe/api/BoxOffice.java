/*
 * Serializable Jackson model for a box office listing bounded by start and end. It holds items for
 * pt and us, and each one is kept both as a string-keyed map and as a list. Null fields are
 * omitted on output and unknown JSON keys are ignored on input.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxOffice implements Serializable {

	private static final long serialVersionUID = -7757626076511306126L;

	/**
	 * start and end are kept as raw strings, and this class never parses or compares them.
	 */
	private String start;

	private String end;

	/**
	 * Keyed form of the pt items. Nothing here keeps it in step with ptBoxOffice, so each must be
	 * set on its own.
	 */
	private Map<String, BoxOfficeItem> pt;
	
	private Map<String, BoxOfficeItem> us;
	
	/**
	 * List form of the pt items, filled only through setPtBoxOffice and never derived from the pt
	 * map.
	 */
	private List<BoxOfficeItem> ptBoxOffice;
	
	private List<BoxOfficeItem> usBoxOffice;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public Map<String, BoxOfficeItem> getPt() {
		return pt;
	}

	public void setPt(Map<String, BoxOfficeItem> pt) {
		this.pt = pt;
	}

	public Map<String, BoxOfficeItem> getUs() {
		return us;
	}

	public void setUs(Map<String, BoxOfficeItem> us) {
		this.us = us;
	}

	public List<BoxOfficeItem> getPtBoxOffice() {
		return ptBoxOffice;
	}

	public void setPtBoxOffice(List<BoxOfficeItem> ptBoxOffice) {
		this.ptBoxOffice = ptBoxOffice;
	}

	public List<BoxOfficeItem> getUsBoxOffice() {
		return usBoxOffice;
	}

	public void setUsBoxOffice(List<BoxOfficeItem> usBoxOffice) {
		this.usBoxOffice = usBoxOffice;
	}

	@Override
	public String toString() {
		return "BoxOffice [start=" + start + ", end=" + end + ", pt=" + pt + ", us=" + us + ", ptBoxOffice="
				+ ptBoxOffice + ", usBoxOffice=" + usBoxOffice + "]";
	}
	
}
