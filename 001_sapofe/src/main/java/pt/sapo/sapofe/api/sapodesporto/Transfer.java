/*
 * Carries no fields, so parsing any JSON object into it, with unknown keys ignored, yields an
 * empty instance.
 */
package pt.sapo.sapofe.api.sapodesporto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 
 * Classe para a generalização dos Transfer.
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class Transfer implements Serializable{

	
	private static final long serialVersionUID = 5721097761467622132L;

	
	
}
