/*
 * Groups the variants of one image under fixed keys: thumbnail, playlist_thumb and seven ratio_
 * keys, each bound to its own Image field. A variant missing from the JSON stays null and, with
 * NON_NULL, is also missing when the object is written again, so callers must check each getter
 * for null.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sizes implements Serializable {

	private static final long serialVersionUID = 949911114184410584L;

	/**
	 * Bound from the key "thumbnail"; it needs no annotation because the key and the field name
	 * match.
	 */
	private Image thumbnail;

	/**
	 * Each field name drops the underscores from its key, so ratio_7_2 becomes ratio72. The
	 * getters and setters follow the field name while the JSON keeps the annotated form.
	 */
	@JsonProperty("ratio_7_2")
	private Image ratio72;

	@JsonProperty("ratio_3_1")
	private Image ratio31;

	@JsonProperty("ratio_2_1")
	private Image ratio21;

	@JsonProperty("ratio_4_3")
	private Image ratio43;

	@JsonProperty("ratio_1_1")
	private Image ratio11;

	@JsonProperty("ratio_3_4")
	private Image ratio34;

	@JsonProperty("ratio_1_2")
	private Image ratio12;

	@JsonProperty("playlist_thumb")
	private Image playlistThumb;

	public Image getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(Image thumbnail) {
		this.thumbnail = thumbnail;
	}

	public Image getRatio72() {
		return ratio72;
	}

	public void setRatio72(Image ratio72) {
		this.ratio72 = ratio72;
	}

	public Image getRatio31() {
		return ratio31;
	}

	public void setRatio31(Image ratio31) {
		this.ratio31 = ratio31;
	}

	public Image getRatio21() {
		return ratio21;
	}

	public void setRatio21(Image ratio21) {
		this.ratio21 = ratio21;
	}

	public Image getRatio43() {
		return ratio43;
	}

	public void setRatio43(Image ratio43) {
		this.ratio43 = ratio43;
	}

	public Image getRatio11() {
		return ratio11;
	}

	public void setRatio11(Image ratio11) {
		this.ratio11 = ratio11;
	}

	public Image getRatio34() {
		return ratio34;
	}

	public void setRatio34(Image ratio34) {
		this.ratio34 = ratio34;
	}

	public Image getRatio12() {
		return ratio12;
	}

	public void setRatio12(Image ratio12) {
		this.ratio12 = ratio12;
	}

	public Image getPlaylistThumb() {
		return playlistThumb;
	}

	public void setPlaylistThumb(Image playlistThumb) {
		this.playlistThumb = playlistThumb;
	}

	@Override
	public String toString() {
		return "Sizes [thumbnail=" + thumbnail + ", ratio72=" + ratio72 + ", ratio31=" + ratio31 + ", ratio21=" + ratio21 + ", ratio43=" + ratio43 + ", ratio11=" + ratio11 + ", ratio34="
				+ ratio34 + ", ratio12=" + ratio12 + ", playlistThumb=" + playlistThumb + "]";
	}

}
