/*
 * Serializable Jackson model linking an author to a role. The JSON keys "author" and "role" fill
 * authorId and roleSlug. Null fields are left out on output, and unknown keys are ignored on
 * input.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthorRole implements Serializable {

	private static final long serialVersionUID = 3743591673834572304L;

	@JsonProperty("author")
	private String authorId;

	/**
	 * Jackson does not fill this from "author", which sets only the id. It binds under its own
	 * property name, fullAuthor.
	 */
	private CanaisAPI fullAuthor;

	@JsonProperty("role")
	private String roleSlug;

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public CanaisAPI getFullAuthor() {
		return fullAuthor;
	}

	public void setFullAuthor(CanaisAPI fullAuthor) {
		this.fullAuthor = fullAuthor;
	}

	public String getRoleSlug() {
		return roleSlug;
	}

	public void setRoleSlug(String roleSlug) {
		this.roleSlug = roleSlug;
	}

	@Override
	public String toString() {
		return "AuthorRole [authorId=" + authorId + ", fullAuthor=" + fullAuthor + ", roleSlug=" + roleSlug + "]";
	}

}
