/*
 * Jackson wrapper around a list of JobSimple items in a data field; unknown JSON keys are skipped
 * on read, and a null list is left out on write.
 */
package pt.sapo.sapofe.api.sapoclassifieds;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
public class JobSimpleList implements Serializable {

	private List<JobSimple> data;

	public List<JobSimple> getData() {
		return data;
	}

	public void setData(List<JobSimple> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "JobSimpleList [data=" + data + "]";
	}

}
