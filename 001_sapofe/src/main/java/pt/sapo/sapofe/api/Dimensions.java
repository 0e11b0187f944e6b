package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Read from the capitalised "Dimension" key of a raw image. None of its keys is used here. Unknown keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dimensions implements Serializable {

	private static final long serialVersionUID = -7811393676839791543L;

}
