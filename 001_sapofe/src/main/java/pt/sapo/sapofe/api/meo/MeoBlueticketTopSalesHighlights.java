/*
 * Serializable bean for one highlighted entry: an int id, three strings and a string array, each
 * with a plain getter and setter, plus a toString that prints every field.
 */
package pt.sapo.sapofe.api.meo;

import java.io.Serializable;
import java.util.Arrays;

public class MeoBlueticketTopSalesHighlights implements Serializable {
	private static final long serialVersionUID = -5283485307876936659L;
	private int idField;
	private String nomeField, dataExtensoField, imagemLinkField;
	/**
	 * The getter and setter share this array reference, so later edits to the array show through
	 * both.
	 */
	private String[] localField;

	public int getIdField() {
		return idField;
	}

	public void setIdField(int idField) {
		this.idField = idField;
	}

	public String getNomeField() {
		return nomeField;
	}

	public void setNomeField(String nomeField) {
		this.nomeField = nomeField;
	}

	public String getDataExtensoField() {
		return dataExtensoField;
	}

	public void setDataExtensoField(String dataExtensoField) {
		this.dataExtensoField = dataExtensoField;
	}

	public String getImagemLinkField() {
		return imagemLinkField;
	}

	public void setImagemLinkField(String imagemLinkField) {
		this.imagemLinkField = imagemLinkField;
	}

	public String[] getLocalField() {
		return localField;
	}

	public void setLocalField(String[] localField) {
		this.localField = localField;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the elements, e.g. [a, b], or null if the array is unset, rather
		// than an identity hash.
		return "MeoBlueticketTopSalesHighlights{" +
				"idField=" + idField +
				", nomeField='" + nomeField + '\'' +
				", dataExtensoField='" + dataExtensoField + '\'' +
				", imagemLinkField='" + imagemLinkField + '\'' +
				", localField=" + Arrays.toString(localField) +
				'}';
	}
}
