package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The producer of a newspaper or a news item, read from the capitalised "Producer" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Producer implements Serializable {

	private static final long serialVersionUID = 1466232851290516784L;

	@JsonProperty("Name")
	private String name;

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Producer [name=" + name + "]";
	}

}
