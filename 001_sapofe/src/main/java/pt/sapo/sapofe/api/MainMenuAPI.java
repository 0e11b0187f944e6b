package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One menu of the menu list. The builder fetches each menu by its slug and stores it under the
 * slug and under "ID::" plus its id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMenuAPI implements Serializable {

	private static final long serialVersionUID = -5277359027024938577L;

	private String id;

	private String slug;

	public String getId() {
		return id;
	}

	public String getSlug() {
		return slug;
	}

	@Override
	public String toString() {
		return "MainMenuAPI [id=" + id + ", slug=" + slug + "]";
	}

}
