package pt.sapo.sapofe.tools;

import java.io.Serializable;

import pt.sapo.sapofe.api.CanaisAPI;

/**
 * The value cached in Redis for one article: Java-serialized and Base64-encoded by CacheUtils.
 */
public class RedisObject implements Serializable {

	private static final long serialVersionUID = 8539968037525593024L;

	private CanaisAPI data;

	public CanaisAPI getData() {
		return data;
	}

	public void setData(CanaisAPI data) {
		this.data = data;
	}

}
