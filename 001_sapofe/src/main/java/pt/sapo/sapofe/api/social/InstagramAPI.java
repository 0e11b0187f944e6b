/*
 * Wraps a media listing whose JSON carries its items in a "data" array, which Jackson binds into
 * InstagramMedia objects. Other top-level keys are ignored, and a null list is omitted on output.
 */
package pt.sapo.sapofe.api.social;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstagramAPI implements Serializable {

	private static final long serialVersionUID = 4213396661977731216L;

	private List<InstagramMedia> data;

	public List<InstagramMedia> getData() {
		return this.data;
	}

	public void setData(List<InstagramMedia> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("InstagramAPI [").append("data=").append(this.data).append("]").toString();
	}

}
