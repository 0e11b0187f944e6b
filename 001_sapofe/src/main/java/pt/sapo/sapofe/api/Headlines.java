package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One entry of the capitalised "Headlines" list of a newspaper. None of its keys is used here. Unknown keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Headlines implements Serializable {

	private static final long serialVersionUID = 7463109522246536998L;

}
