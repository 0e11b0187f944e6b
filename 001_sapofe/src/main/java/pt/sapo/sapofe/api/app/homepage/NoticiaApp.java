/*
 * Models one news item as the homepage app serves it. Jackson reads it from upstream JSON with
 * capitalized keys (Title, Lead, _id, URL, Photos) and writes it back with lowercase keys, so
 * setters and getters often carry different names. The mapping overloads fill this instance from
 * another NoticiaApp, a content-wrapped article, a cartoon partner feed or a channel post
 * (CanaisAPI), and return it for chaining. Photo handling runs through setPhoto, which keeps only
 * the first URL, and getImageEpic, which recomputes the thumbnail from that URL whenever one is
 * present. Input keys that no setter claims are collected in additionalProperties, which the
 * cartoon mapping reads.
 */
package pt.sapo.sapofe.api.app.homepage;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.Producer;
import pt.sapo.sapofe.api.saponoticias.InternalRefs;
import pt.sapo.sapofe.api.saponoticias.Meta;
import pt.sapo.sapofe.api.saponoticias.News;
import pt.sapo.sapofe.api.saponoticias.Source;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.ThumbsEpic;

/**
 * Output keys follow this order and null fields are left out; input keys that no setter claims go
 * to the any-setter.
 */
@JsonPropertyOrder({
                       "partner",
                       "partnerName",
                       "partnerCpid",
                       "author",
                       "category",
                       "id",
                       "title",
                       "lead",
                       "body",
                       "photo",
                       "imageEpic",
                       "video",
                       "source",
                       "image",
                       "url",
                       "dateTime",
                       "article",
                       "Embeds",
                       "partner",
                       "partnerName",
                       "author",
                       "category",
                       "id",
                       "title",
                       "lead",
                       "body",
                       "photo",
                       "imageEpic",
                       "source",
                       "url",
                       "dateTime",
                       "article",
                       "Embeds",})
@JsonIgnoreProperties (ignoreUnknown = true)
@JsonInclude (JsonInclude.Include.NON_NULL)
public class NoticiaApp implements Serializable, Cloneable {

  private static final long serialVersionUID = 4954683256104797584L;

  // The input key is _id while the output key is id. Title, lead, body, url, dateTime, partner and
  // partnerName split the same way between a capitalized input name and a lowercase output name.
  @JsonGetter ("id")
  public String getId() {

    return id;
  }

  @JsonSetter ("_id")
  public void setId(String id) {

    this.id = id;

  }

  @JsonGetter ("title")
  public String getTitle() {

    return title;
  }

  @JsonSetter ("Title")
  public void setTitle(String title) {

    this.title = title;

  }

  @JsonGetter ("lead")
  public String getLead() {

    return lead;
  }

  @JsonSetter ("Lead")
  public void setLead(String lead) {

    this.lead = lead;

  }

  @JsonGetter ("body")
  public String getBody() {

    return body;
  }

  @JsonSetter ("Body")
  public void setBody(String body) {

    this.body = body;

  }

  @JsonGetter ("source")
  public String getSource() {

    return source;
  }

  public void setSource(String source) {

    this.source = source;
  }

  @JsonGetter ("url")
  public String getUrl() {

    return url;
  }

  @JsonSetter ("URL")
  public void setUrl(String url) {

    this.url = url;
  }

  @JsonGetter ("dateTime")
  public String getDateTime() {

    return dateTime;
  }

  @JsonSetter ("DateTime")
  public void setDateTime(String date) {

    this.dateTime = date;
  }

  public NoticiaApp getArticle() {

    return article;
  }

  public void setArticle(NoticiaApp article) {

    this.article = article;
  }

  // Filled by setAdditionalProperty with every input key that no other setter claims; never
  // written out.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  protected String[] categories;

  private String category;

  // Keeps the whole array and derives category from its first entry, lowercased with Locale.ROOT
  // so the result doesn't depend on the server locale; for example {"Desporto","Futebol"} gives
  // category "desporto". An empty array leaves category as it was.
  @JsonSetter ("Categories")
  public void setCategories(String[] categories) {

    this.categories = categories;

    if (categories.length > 0) {
      this.setCategory(categories[0].toLowerCase(Locale.ROOT));
    }

  }

  public String getCategory() {

    return category;
  }

  public void setCategory(String category) {

    this.category = category;
  }

  // Read from the Author object but written out as its name only; getAuthor yields null when no
  // author was set.
  private Meta author;

  @JsonGetter ("author")
  public String getAuthor() {

    if (author != null) {
      return author.getName();
    }
    return null;
  }

  @JsonSetter ("Author")
  public void setAuthor(Meta author) {

    this.author = author;
  }

  public List<EmbedApp> getEmbeds() {

    return embeds;
  }

  public void setEmbeds(List<EmbedApp> embeds) {

    this.embeds = embeds;
  }

  public List<PhotoApp> getPhotos() {

    return photos;
  }

  @JsonGetter ("photo")
  public String getPhoto() {

    return photo;
  }

  // Expects a non-empty list and reads only its first element. The thumbnail is set here too, but
  // getImageEpic recomputes it from photo anyway, so the stored value matters only while photo is
  // null.
  @JsonSetter ("Photos")
  public void setPhoto(List<PhotoApp> photo) {

    this.photo = photo.get(0).getURL();

    if (photo.get(0).getURL() != null) {
      this.setImageEpic(ThumbsEpic.create(photo.get(0).getURL()));
    }
  }

  // Derived rather than stored whenever a photo URL exists: a value given to setImageEpic is
  // returned only while photo is null.
  public String getImageEpic() {

    if (photo != null) {
      return ThumbsEpic.create(photo);
    } else {
      return imageEpic;
    }

  }

  @JsonSetter ("Videos")
  public void setVideos(List<VideosApp> videos) {

    this.videos = videos;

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

  @JsonGetter ("video")
  public String getVideo() {

    return video;
  }

  public void setVideo(String video) {

    this.video = video;
  }

  @JsonGetter ("partner")
  public String getPartner() {

    return partner;
  }

  @JsonSetter ("Partner")
  public void setPartner(String partner) {

    this.partner = partner;
  }

  @JsonGetter ("partnerName")
  public String getPartnerName() {

    return partnerName;
  }

  @JsonSetter ("PartnerName")
  public void setPartnerName(String partnerName) {

    this.partnerName = partnerName;
  }

  @JsonGetter ("partnerCpid")
  public String getPartnerCpid() {

    return partnerCpid;
  }

  @JsonSetter ("partnerCpid")
  public void setPartnerCpid(String partnerCpid) {

    this.partnerCpid = partnerCpid;
  }

  public String getSponsor() {

    return sponsor;
  }

  /**
   * Set the sponsor code
   * 
   * @param sponsor
   */
  public void setSponsor(String sponsor) {

    this.sponsor = sponsor;
  }

  public String getSponsorName() {

    return sponsorName;
  }

  /**
   * Set the sponsor name
   * 
   * @param sponsor
   */
  public void setSponsorName(String sponsor) {

    this.sponsorName = sponsor;
  }

  public Double getNClicks() {

    return nClicks;
  }

  public void setNClicks(Double n) {

    this.nClicks = n;
  }

  // InternalRefs and Producer are accepted on input but kept out of output by @JsonIgnore on their
  // getters.
  @JsonProperty ("InternalRefs")
  public void setiRef(InternalRefs iRef) {

    this.iRef = iRef;
  }

  @JsonIgnore
  public InternalRefs getiRef() {

    return this.iRef;
  }

  @JsonSetter ("Producer")
  public void setProducer(Producer producer) {

    this.producer = producer;
  }

  @JsonIgnore
  public Producer getProducer() {

    return this.producer;
  }

  private String id;

  private String title;

  private String lead;

  private String body;

  private String video;

  private String source;
  
  private Source sources;
          
  private String url;

  private String dateTime;

  @JsonProperty ("Embeds")
  private List<EmbedApp> embeds;

  private List<PhotoApp> photos;

  private String photo;

  @JsonProperty ("image")
  private LinkedHashMap<String, Object> image;

  @JsonProperty ("imageEpic")
  private String imageEpic;

  private Producer producer;

  private String partner;

  private String partnerName;

  private String partnerCpid;

  private String sponsor;

  private String sponsorName;

  private Double nClicks;

  private InternalRefs iRef;

  private List<VideosApp> videos;

  @JsonProperty ("article")
  private NoticiaApp article;

  // Wrapped article read from the input key Content; mapping with type "article" takes its fields
  // from here.
  @JsonProperty ("Content")
  private News content;

  public News getContent() {

    return content;
  }

  public void setContent(News content) {

    this.content = content;
  }

  // Object.clone copies fields one by one, so the copy shares its lists, maps and nested article
  // with the original.
  @Override
  protected Object clone() throws CloneNotSupportedException {

    return super.clone();
  }

  public NoticiaApp copy() throws CloneNotSupportedException {

    return (NoticiaApp) this.clone();
  }

  public Map<String, Object> getAdditionalProperties() {

    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {

    this.additionalProperties.put(name, value);
  }

  @Override
  public String toString() {

    return "NoticiaApp [id=" + id + ", title=" + title + ", lead=" + lead + ", body=" + body + ", photo=" + photo + ", imageEpic=" + imageEpic
        + ", image=" + image + ", video=" + video + ", source=" + source + ", url=" + url + ", dateTime=" + dateTime + ", partner=" + partner
        + ", partnerName=" + partnerName + ", sponsor=" + sponsor + ", sponsorName=" + sponsorName + ", author=" + author + ", nClicks=" + nClicks
        + ", iRef=" + iRef + ", article=" + article + ", embeds=" + embeds + "]";
  }

  /**
   * Map News
   * 
   * @param noticia
   * @return this, filled from the given news
   */
  public NoticiaApp mapping(NoticiaApp noticia) {

    // The author name and the single photo URL are wrapped back into a Meta and a one-item list so
    // the same setters used for JSON input can take them; setPhoto then derives the thumbnail from
    // that URL.
    Meta author = new Meta();
    author.setName(noticia.getAuthor());

    List<PhotoApp> listPhoto = new ArrayList<PhotoApp>();
    PhotoApp photo = new PhotoApp();
    photo.setURL(noticia.getPhoto());
    listPhoto.add(photo);

    this.setAuthor(author);
    this.setCategory(noticia.getCategory());
    this.setPartner(noticia.getPartner());
    this.setPartnerName(noticia.getPartnerName());
    this.setPartnerCpid(noticia.getPartnerCpid());
    this.setId(noticia.getId());
    this.setTitle(noticia.getTitle());
    this.setUrl(noticia.getUrl());
    this.setLead(noticia.getLead());
    this.setBody(noticia.getBody());
    this.setPhoto(listPhoto);
    // Copies the source's thumbnail, but getImageEpic still recomputes it from the photo URL set
    // just above unless that URL is null.
    this.setImageEpic(noticia.getImageEpic());
    this.setDateTime(noticia.getDateTime());
    this.setEmbeds(noticia.getEmbeds());

    return this;
  }

  /**
   * Map News or articles
   * 
   * @param noticia
   * @param type
   * @return this, or an empty instance for an article without content
   */
  public NoticiaApp mapping(NoticiaApp noticia, String type) {

    // With type "article" the fields come from the wrapped Content; any other type reads them from
    // the item itself.
    News content = noticia.getContent();

    List<PhotoApp> listPhoto = new ArrayList<PhotoApp>();
    PhotoApp photo = new PhotoApp();

    if (type.equals("article")) {

      if (content != null) {

        // Without photos the list still gets a PhotoApp with a null URL, so photo ends up null and
        // no thumbnail is derived.
        if (content.getPhotos() != null && content.getPhotos().get(0) != null) {
          photo.setURL(content.getPhotos().get(0).getUrl());
        }

        listPhoto.add(photo);

        this.setId(content.getId());
        this.setTitle(content.getTitle());
        this.setLead(content.getLead());
        this.setUrl(content.getUrl());
        this.setDateTime(content.getDateTime());
        this.setBody(content.getBody());
        this.setPhoto(listPhoto);
        this.setSponsor(content.getSponsor());
      } else {

        // Returns a fresh empty instance instead of this, leaving this untouched and skipping the
        // source, partner and sponsor steps below.
        return new NoticiaApp();
      }

    } else {

      photo.setURL(noticia.getPhoto());
      listPhoto.add(photo);

      this.setId(noticia.getId());
      this.setTitle(noticia.getTitle());
      this.setLead(noticia.getLead());
      this.setUrl(noticia.getUrl());
      this.setDateTime(noticia.getDateTime());
      this.setBody(noticia.getBody());
      this.setPhoto(listPhoto);

      // Only the first video's URL is kept.
      if (noticia.videos != null) {
        this.setVideo(noticia.videos.get(0).getUrl());
      }
    }

    // Source falls back to the producer name
    if (noticia.getSource() != null) {
      this.setSource(noticia.getSource());
    } else if (noticia.producer != null) {
      this.setSource(noticia.producer.getName());
    } else if (noticia.getContent() != null && noticia.getContent().getProducer() != null) {
      this.setSource(noticia.getContent().getProducer().getName());
    }
    
    // These run for both branches, so the sponsor taken from the content above is replaced by the
    // outer item's sponsor, even when that is null.
    this.setPartner(noticia.getPartner());
    this.setPartnerName(noticia.getPartnerName());
    this.setSponsor(noticia.getSponsor());
    this.setSponsorName(noticia.getSponsorName());

    return this;
  }

  /**
   * Map the widget cartoons
   */
  public NoticiaApp mapping(NoticiaApp noticia, String type, Boolean article) throws NoSuchAlgorithmException {

    // Acts only when type equals the cartoon.partners property; for any other type this is
    // returned unchanged. Partner and partner name then come from configuration rather than from
    // the item.
    LinkedHashMap<String, Object> resultList = new LinkedHashMap<String, Object>();

    if (Constants.properties.getProperty("cartoon.partners", null).equals(type)) {
      this.setPartner(Constants.properties.getProperty("cartoon.partners", ""));
      this.setPartnerName(Constants.properties.getProperty("cartoon.partners.name", ""));
      this.setTitle(noticia.getTitle());
      this.setUrl(noticia.getUrl());

      String photoUrl;

      // With article true, a HighlightValue key caught by the any-setter replaces the photo URL as
      // the picture source.
      if (article && noticia.getAdditionalProperties().containsKey("HighlightValue")) {
        photoUrl = (String) noticia.getAdditionalProperties().get("HighlightValue");
      } else {
        photoUrl = noticia.getPhoto();
      }

      // The image map is built only when the item has its own photo, so a HighlightValue without a
      // photo yields no image. LinkedHashMap keeps the keys in insertion order for the JSON
      // output, and the hash is taken from the item URL, not from the picture.
      if (noticia.getPhoto() != null) {

        if (photoUrl != null) {

          resultList.put("blinkPretitle", false);
          resultList.put("url", photoUrl);
          resultList.put("epic", ThumbsEpic.create(photoUrl));
          resultList.put("hash", ThumbsEpic.hash(noticia.getUrl()));
          resultList.put("title", noticia.getTitle());
          resultList.put("standOut", false);
          resultList.put("quote", "");

          this.setImage(resultList);
        }
      }
    }

    return this;
  }

  /**
   * Map a channel post
   */
  public NoticiaApp mapping(CanaisAPI noticia) {

    // The thumb URL feeds both the photo and, through getImageEpic, the thumbnail; url, title and
    // lead come straight from the post, while id and dateTime keep their current values.
    List<PhotoApp> listPhoto = new ArrayList<PhotoApp>();
    PhotoApp photo = new PhotoApp();
    photo.setURL(noticia.getThumb().getUrl());
    listPhoto.add(photo);

    this.setTitle(noticia.getTitle());
    this.setLead(noticia.getExcerpt());
    this.setPhoto(listPhoto);
    this.setImageEpic(ThumbsEpic.create(noticia.getThumb().getUrl()));
    this.setUrl(noticia.getUrl());
    return this;
  }

  /**
   * Map a channel post of the given type
   * 
   * @param noticia
   * @param type
   * @return this, filled from the given post
   */
  public NoticiaApp mapping(CanaisAPI noticia, String type) {

    List<PhotoApp> listPhoto = new ArrayList<PhotoApp>();
    PhotoApp photo = new PhotoApp();
    // Adding the PhotoApp before setting its URL works because the list holds that same object.
    listPhoto.add(photo);
    photo.setURL(noticia.getThumb().getUrl());
    this.setId(noticia.getId());
    this.setUrl(noticia.getUrl());
    this.setTitle(noticia.getTitle());
    // Falls back to the metadata subject when the excerpt is null or empty, and to no lead when
    // there is no metadata either.
    this.setLead(StringUtils.isEmpty(noticia.getExcerpt()) ? (noticia.getMetadata() != null ? noticia.getMetadata().getSubject() : null) : noticia.getExcerpt());
    this.setPhoto(listPhoto);

    // The update date wins over the publish date; with neither, dateTime keeps whatever it held.
    if (noticia.getUpdateDate() != null) {
      this.setDateTime(noticia.getUpdateDate());
    } else if (noticia.getPublishDate() != null) {
      this.setDateTime(noticia.getPublishDate());
    }

    // Highlighted post content goes into body; failing that, type "agora" gets an empty body and
    // any other type keeps the current body.
    if (noticia.getMetadata() != null && noticia.getMetadata().getHighlightedPost() != null) {
      this.setBody(noticia.getMetadata().getHighlightedPost().getContent());
    } else if (type.equals("agora")) {
      this.setBody("");
    }

    return this;
  }

  public Source getSources() {
    return sources;
  }

  // Takes the input Source object and keeps only its name in source; a null object leaves source
  // unchanged.
  @JsonSetter("Source")
  public void setSources(Source sources) {
    if (sources != null) {
      this.setSource(sources.getName());
    }
  }

}
