package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 
 * Classe para a generalização dos Status.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Status implements Serializable{

	/**
	 * No code reads a member, so any JSON object maps to an empty Status.
	 */
	private static final long serialVersionUID = 7465639952732637852L;

}
