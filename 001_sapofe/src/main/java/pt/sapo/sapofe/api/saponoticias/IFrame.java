/*
 * Jackson-bound serializable pair of an id and a content string, with a toString that quotes both
 * values.
 */
package pt.sapo.sapofe.api.saponoticias;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
public class IFrame implements Serializable {

	private static final long serialVersionUID = -6218466239734861768L;

	/**
	 * The annotations bind the capitalized JSON keys Id and Content to these fields exactly; other
	 * keys are ignored, and null values are not written.
	 */
	@JsonProperty("Id")
	private String Id;
	@JsonProperty("Content")
	private String Content;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	@Override
	public String toString() {
		return "IFrame{" + "Id='" + Id + '\'' + ", Content='" + Content + '\'' + '}';
	}
}
