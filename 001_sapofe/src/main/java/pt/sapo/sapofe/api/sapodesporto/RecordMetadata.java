package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 
 * Classe para a generalização dos RecordMetadata.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordMetadata implements Serializable{

	/**
	 * No code reads a member, so any JSON object maps to an empty RecordMetadata.
	 */
	private static final long serialVersionUID = 1018431144847770532L;

}
