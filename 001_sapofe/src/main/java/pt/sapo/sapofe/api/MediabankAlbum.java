/*
 * Serializable Jackson model for an album: its id comes from "album_id" and its photos from
 * "photos". The photos array is read through setPhotosInternal, which converts each object element
 * into Image, while setPhotos stores a list as given.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.sapo.sapofe.tools.JsonConverter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediabankAlbum implements Serializable {

	private static final long serialVersionUID = 6122846684818896802L;

	@JsonProperty("album_id")
	private String MediabankAlbumId;

	/**
	 * Null until a "photos" array arrives or setPhotos is called.
	 */
	private List<Image> photos;

	public String getMediabankAlbumId() {
		return MediabankAlbumId;
	}

	public void setMediabankAlbumId(String mediabankAlbumId) {
		MediabankAlbumId = mediabankAlbumId;
	}

	public List<Image> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Image> photos) {
		this.photos = photos;
	}

	@JsonProperty("photos")
	public void setPhotosInternal(JsonNode photosInternal) {
		// Any node that is not an array leaves photos as it was. An array always replaces it with
		// a new list, even when that list ends up empty.
		if (photosInternal != null && photosInternal.isArray()) {
			photos = new ArrayList<>();
			JsonConverter<Image> mapper = new JsonConverter<>(Image.class);
			for (JsonNode photoInternal : photosInternal) {
				// Drops elements that are not objects. For example, [{...}, 7, {...}] yields two
				// images.
				if (photoInternal.isObject()) {
					Image photo = mapper.convertValue(photoInternal);
					photos.add(photo);
				}
			}
		} else {
			// Skip setting property if not an array
		}
	}

	@Override
	public String toString() {
		return "MediabankAlbum [MediabankAlbumId=" + MediabankAlbumId + ", photos=" + photos + "]";
	}

}
