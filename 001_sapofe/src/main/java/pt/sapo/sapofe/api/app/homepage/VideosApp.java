/*
 * Models one video item for the homepage app, read by Jackson from capitalized input keys (Title,
 * Source, URL, Photos) and written with lowercase keys, omitting nulls. mapping fills it from a
 * channel video (CanaisAPI): the thumbnail becomes the single photo, and that URL also drives the
 * thumbnail that getImageEpic returns.
 */
package pt.sapo.sapofe.api.app.homepage;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.saponoticias.Photos;
import pt.sapo.sapofe.tools.ThumbsEpic;

@JsonPropertyOrder ({
                        "imageEpic",
                        "photo",
                        "video",
                        "source",
                        "title",
                        "url"
})
@JsonIgnoreProperties (ignoreUnknown = true)
@JsonInclude (JsonInclude.Include.NON_NULL)
public class VideosApp implements Serializable, Cloneable {

  private static final long serialVersionUID = 4954683256104797584L;

  @JsonGetter("title")
  public String getTitle() {

    return title;
  }

  @JsonSetter("Title")
  public void setTitle(String title) {

    this.title = title;

  }

  @JsonGetter("source")
  public String getSource() {

    return source;
  }

  @JsonSetter("Source")
  public void setSource(String source) {

    this.source = source;
  }

  @JsonGetter("url")
  public String getUrl() {

    return url;
  }

  @JsonSetter("URL")
  public void setUrl(String url) {

    this.url = url;
  }

  public List<Photos> getPhotos() {

    return photos;
  }

  @JsonGetter("photo")
  public String getPhoto() {

    return photo;
  }

  // Only the first element is used; a null or empty list leaves the photo unset. imageEpic is set
  // only when that URL is non-null.
  @JsonSetter("Photos")
  public void setPhoto(List<Photos> photo) {

    if (photo == null || photo.isEmpty()) {
      return;
    }

    this.photo = photo.get(0).getUrl();

    if (photo.get(0).getUrl() != null) {
      this.setImageEpic(ThumbsEpic.create(photo.get(0).getUrl()));
    }
  }

  // Recomputed from photo whenever one is set, so a value given to setImageEpic shows only while
  // photo is null.
  public String getImageEpic() {

    if (photo != null) {
      return ThumbsEpic.create(photo);
    } else {
      return imageEpic;
    }

  }

  public void setImageEpic(String imageEpic) {

    this.imageEpic = imageEpic;
  }

  public LinkedHashMap<String, Object> getImage() {

    return image;
  }

  public void setImage(LinkedHashMap<String, Object> image) {

    this.image = image;

  }

  public String getVideo() {

    return video;
  }

  public void setVideo(String video) {

    this.video = video;
  }

  private String title;

  private String video;

  private String source;

  private String url;

  private List<Photos> photos;

  private String photo;

  @JsonProperty("image")
  private LinkedHashMap<String, Object> image;

  @JsonProperty("imageEpic")
  private String imageEpic;

  // Object.clone copies fields one by one, so a copy shares its image map and photo list with the
  // original.
  @Override
  protected Object clone() throws CloneNotSupportedException {

    return super.clone();
  }

  public VideosApp copy() throws CloneNotSupportedException {

    return (VideosApp) this.clone();
  }

  /**
   * Map a channel video
   * 
   * @param videos
   * @param source
   * @return this, filled from the given video
   */
  public VideosApp mapping(CanaisAPI videos, String source) {

    List<Photos> listPhoto = new ArrayList<Photos>();

    Photos photo = new Photos();
    String url = videos.getThumb().getUrl();
    photo.setUrl((StringUtils.startsWith(url, "//") ? "https:" + url : url));
    listPhoto.add(photo);

    // setPhoto below replaces this page-URL thumbnail whenever the thumb URL is non-null, and
    // getImageEpic ignores the stored value once photo is set.
    this.setImageEpic(ThumbsEpic.create(videos.getUrl()));
    this.setPhoto(listPhoto);
    this.setVideo(videos.getVideoUrl());
    this.setTitle(videos.getTitle());
    this.setUrl(videos.getUrl());

    // A null source leaves any earlier source in place.
    if (source != null) {
      this.setSource(source);
    }

    return this;
  }

}
