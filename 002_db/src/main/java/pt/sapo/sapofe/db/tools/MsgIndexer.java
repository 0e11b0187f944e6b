package pt.sapo.sapofe.db.tools;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import pt.sapo.sapofe.api.CanaisAPI;

/**
 * A broker message read by IndexerConsumer with a plain ObjectMapper, e.g.
 * {"domain":"…","method":"save_post","content":{"status":"publish","type":"block_page","slug":"homepage"},"ignore":false}.
 * Keys it does not use are skipped, here and in the content, so such a message is still read.
 * The content is the saved post as a CanaisAPI: its status, type and slug pick what is rebuilt.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgIndexer {

	private String domain;

	private String method;

	private CanaisAPI content;

	/**
	 * False when the key is absent.
	 */
	private boolean ignore;

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public CanaisAPI getContent() {
		return content;
	}

	public void setContent(CanaisAPI content) {
		this.content = content;
	}

	public boolean isIgnore() {
		return ignore;
	}

	public void setIgnore(boolean ignore) {
		this.ignore = ignore;
	}

}
