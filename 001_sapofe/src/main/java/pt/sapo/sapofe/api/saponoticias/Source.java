package pt.sapo.sapofe.api.saponoticias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The capitalised "Source" of a news item: a name and a section. Distinct from
 * pt.sapo.sapofe.api.Source, the source of a newspaper.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Source implements Serializable {

	/** The Constant serialVersionUID */
	private static final long serialVersionUID = -4797792913361230638L;

	@JsonProperty("Name")
	private String name;

	@JsonProperty("Section")
	private String section;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSection() {
		return section;
	}

	@Override
	public String toString() {
		return "Source [name=" + name + ", section=" + section + "]";
	}

}
