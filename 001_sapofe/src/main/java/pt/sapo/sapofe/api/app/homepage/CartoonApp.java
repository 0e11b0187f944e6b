/*
 * Binds a content item from JSON whose input keys are capitalized (Title, Lead, URL, Photos,
 * Producer and so on) and writes it back with lowercase keys, so most properties read and write
 * under different names. Several setters derive extra state: categories fill category, photos fill
 * photo and imageEpic, and a producer replaces source. The mapping overloads fill this instance
 * from another item or from a channel entry and return this, so a new instance can be filled and
 * returned in one expression. Some getters, such as those for source and imageEpic, compute their
 * output on each read.
 */
package pt.sapo.sapofe.api.app.homepage;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.Producer;
import pt.sapo.sapofe.api.saponoticias.InternalRefs;
import pt.sapo.sapofe.api.saponoticias.Meta;
import pt.sapo.sapofe.api.saponoticias.News;
import pt.sapo.sapofe.api.saponoticias.Photos;
import pt.sapo.sapofe.api.saponoticias.Source;
import pt.sapo.sapofe.tools.ThumbsEpic;

@JsonPropertyOrder({ "partner", "partnerName", "author", "category", "id", "title", "lead", "body", "photo",
        "imageEpic", "source", "url", "dateTime", "article", "Embeds", "partner", "partnerName", "author", "category",
        "id", "title", "lead", "body", "photo", "imageEpic", "source", "url", "dateTime", "article", "Embeds" })
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CartoonApp implements Cloneable {
    
    private static final long serialVersionUID = 4954683256104797584L;

    private String id;
    private String title;
    private String lead;
    private String body;
    private String video;
    private Source source;
    private String url;
    private String dateTime;
    // Raw category array as received; only its first entry feeds category, and this class has no
    // getter for it.
    protected String[] categories;
    private String category;
    private Meta author;
    
    @JsonProperty("Embeds")
    private List<EmbedApp> embeds;
    private List<Photos> photos;
    // URL of the first received photo; while it is non-null it drives getImageEpic.
    private String photo; 

    // Display map built by the "cartoon" mapping; its insertion order becomes the JSON key order.
    @JsonProperty("image")
	private LinkedHashMap<String, Object> image;
    
	@JsonProperty("imageEpic")
    private String imageEpic;
    private Producer producer;
    private String partner;
    private String partnerName;
    private String sponsor;
    private String sponsorName;
    private Double nClicks;
    private InternalRefs iRef;
    // Nested item of this same type; clone() shares it with the copy.
    @JsonProperty("article")
    private CartoonApp article;

    @JsonProperty("Content")
    private News content;
    
    public News getContent() {
        return content;
    }

    public void setContent(News content) {
        this.content = content;
    }

    @JsonGetter("id")
    public String getId() {
        return id;
    }

    @JsonSetter("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonGetter("title")
    public String getTitle() {
        return title;
    }

    @JsonSetter("Title")
    public void setTitle(String title) {
        this.title = title;
    }
    
    @JsonGetter("lead")
    public String getLead() {
        return lead;
    }

    @JsonSetter("Lead")
    public void setLead(String lead) {
        this.lead = lead;
    }

    @JsonGetter("body")
    public String getBody() {
        return body;
    }

    @JsonSetter("Body")
    public void setBody(String body) {
        this.body = body;
    }
    
    @JsonGetter("source")
    public String getSource() {

        // Writes the Source as one string: its section when present, else its name, else null,
        // which NON_NULL then drops from the output.
        if (this.source != null && this.source.getSection() != null) {
            return this.source.getSection();
        } else if (this.source != null && this.source.getName() != null) {
            return this.source.getName();
        }

        return null;
    }

    @JsonSetter("Source")
    public void setSource(Source source) {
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

    @JsonGetter("dateTime")
    public String getDateTime() {
        return dateTime;
    }

    @JsonSetter("DateTime")
    public void setDateTime(String date) {
        this.dateTime = date;
    }
    
    public CartoonApp getArticle() {
        return this.article;
    }

    public void setArticle(CartoonApp article) {
        this.article = article;
    }

    @JsonSetter("Categories")
    public void setCategories(String[] categories) {
        // Category is the first entry lowercased with Locale.ROOT, so the result doesn't depend on
        // the server locale; for example ["Desporto", "Futebol"] gives "desporto". An empty array
        // leaves category as it was.
        this.categories = categories;
        if (categories.length > 0) {
            setCategory(categories[0].toLowerCase(Locale.ROOT));
        }
    }

    @JsonGetter("category")
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @JsonGetter("author")
    public String getAuthor() {

        // Output flattens the Meta object to its name only.
        if (this.author != null) {
            return author.getName();
        }
        return null;
    }

    @JsonSetter("Author")
    public void setAuthor(Meta author) {
        this.author = author;
    }

    public List<EmbedApp> getEmbeds() {
        return this.embeds;
    }

    public void setEmbeds(List<EmbedApp> embeds) {
        this.embeds = embeds;
    }
    
    public List<Photos> getPhotos() {
        return this.photos;
    }

    @JsonGetter("photo")
    public String getPhoto() {
        return photo;
    }

    @JsonSetter("Photos")
    public void setPhoto(List<Photos> photo) {
        // Only the first list entry is read, so the list must hold at least one element. Its URL
        // becomes photo and, when non-null, also seeds imageEpic through ThumbsEpic.create.
        this.photo = photo.get(0).getUrl();
        if (photo.get(0).getUrl() != null) {
            setImageEpic(ThumbsEpic.create(photo.get(0).getUrl()));
        }
    }

    public String getImageEpic() {
        // Recomputed from photo on each read while photo is set, so the stored imageEpic is
        // returned only when photo is null.
        if (this.photo != null) {
            return ThumbsEpic.create(this.photo);
        } else {
            return imageEpic;
        }
    }

    public void setImageEpic(String imageEpic) {
        this.imageEpic = imageEpic;
    }

    public LinkedHashMap<String, Object> getImage() {
		return this.image;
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
    
    @JsonGetter("partner")
    public String getPartner() {
        return this.partner;
    }
    
    @JsonSetter("Partner")
    public void setPartner(String partner) {
        this.partner = partner;
    }
    
    @JsonGetter("partnerName")
    public String getPartnerName() {
        return partnerName;
    }
    @JsonSetter("PartnerName")
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }
    
    public Double getNClicks() {
        return nClicks;
    }

    public void setNClicks(Double nClicks) {
        this.nClicks = nClicks;
    }

    // Read from "InternalRefs" on input but kept out of output by the @JsonIgnore getter.
    @JsonProperty("InternalRefs")
    public void setiRef(InternalRefs iRef) {
        this.iRef = iRef;
    }

    @JsonIgnore
    public InternalRefs getiRef() {
        return this.iRef;
    }

    @JsonSetter("Producer")
    public void setProducer(Producer producer) {
        // The producer must be non-null. Source is replaced by a new one that carries only the
        // producer's name, which discards any earlier Source; when the input has both keys,
        // whichever setter runs last wins.
        this.producer = producer;
        Source tmpSource = new Source();
        if (this.producer.getName() != null) {
            tmpSource.setName(this.producer.getName());
        }
        this.source = tmpSource;
    }

    // Shallow copy via Object.clone: lists, maps, the nested article and other referenced objects
    // are shared between the copy and this instance.
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public CartoonApp copy() throws CloneNotSupportedException {
        return (CartoonApp) clone();
    }

    @Override
    public String toString() {
        return "NoticiaApp [id=" + id + ", title=" + title + ", lead=" + lead + ", body=" + body + ", photo=" + photo
                + ", imageEpic=" + imageEpic + ", image=" + image + ", video=" + video + ", source=" + source + ", url="
                + url + ", dateTime=" + dateTime + ", partner=" + partner + ", partnerName=" + partnerName + ", sponsor="
                + sponsor + ", sponsorName=" + sponsorName + ", author=" + author + ", category=" + category + ", nClicks="
                + nClicks + ", iRef=" + iRef + ", article=" + article + ", embeds=" + embeds + "]";
    }

    // Copies display fields from item into this instance. item's producer must be set, because its
    // name is read directly to build a new Source; the author is rebuilt as a Meta holding only
    // the name. Categories, video, sponsor and content are not copied.
    public CartoonApp mapping(CartoonApp item) {
        Source source = new Source();
        source.setName(item.producer.getName());

        Meta author = new Meta();
        author.setName(item.getAuthor());
        
        List<Photos> listPhoto = new ArrayList<>();
        Photos photo = new Photos();
        photo.setUrl(item.getPhoto());
        listPhoto.add(photo);

        this.setAuthor(author);
        this.setCategory(item.getCategory());
        this.setPartner(item.getPartner());
        this.setPartnerName(item.getPartnerName());
        this.setId(item.getId());
        this.setTitle(item.getTitle());
        this.setUrl(item.getUrl());
        this.setLead(item.getLead());
        this.setBody(item.getBody());
        // The photo goes through setPhoto in a one-element list so that imageEpic is derived
        // again.
        this.setPhoto(listPhoto);
        // This overwrites the field set by setPhoto, but getImageEpic still recomputes from photo
        // whenever photo is non-null.
        this.setImageEpic(item.getImageEpic());
        this.setSource(source);
        this.setDateTime(item.getDateTime());
        this.setEmbeds(item.getEmbeds());

        return this;

    }

    // type must be non-null. For "article", id and lead come from item's Content, which must then
    // be set, and the photo URL comes from the first entry of item's photos when that list exists;
    // for any other type, id and photo URL come from item itself. Author, category and embeds are
    // not copied.
    public CartoonApp mapping(CartoonApp item, Source source, String type) {

        List<Photos> listPhoto = new ArrayList<>();
        Photos photo = new Photos();

        if (type.equals("article")) {
            if (item.getPhotos() != null && item.getPhotos().get(0) != null) {
                photo.setUrl(item.getPhotos().get(0).getUrl());
            }
            listPhoto.add(photo);
            
            this.setId(item.getContent().getId());
            this.setLead(item.getContent().getLead());
        } else {
            photo.setUrl(item.getPhoto());
            listPhoto.add(photo);
            this.setId(item.getId());
        }

        this.setUrl(item.getUrl());
        this.setTitle(item.getTitle());
        this.setSource(source);
        this.setDateTime(item.getDateTime());
        this.setBody(item.getBody());
        // With a null URL in the list, photo becomes null and imageEpic keeps its earlier value.
        this.setPhoto(listPhoto);
        this.setPartner(item.getPartner());
        this.setPartnerName(item.getPartnerName());
        this.setSponsor(item.getSponsor());
        this.setSponsorName(item.getSponsorName());


        return this;
    }

    // Only "cartoon" changes anything; any other type, null included, returns this untouched. It
    // sets fixed partner values, title and url, and builds image only when item has a photo. The
    // checked NoSuchAlgorithmException is passed on to the caller.
    public CartoonApp mapping(CartoonApp item, String type) throws NoSuchAlgorithmException {

        LinkedHashMap<String, Object> resultList = new LinkedHashMap<String, Object>();
        
        if ("cartoon".equals(type)) {

            this.setPartner("artistpartner");
            this.setPartnerName("Artist Partner");

            this.setTitle(item.getTitle());
            
            this.setUrl(item.getUrl());

            if (item.getPhoto() != null) {
                resultList.put("blinkPretitle", false);
                resultList.put("url", item.getUrl());
                resultList.put("epic", ThumbsEpic.create(item.getPhoto()));
                resultList.put("hash", ThumbsEpic.hash(item.getUrl()));
                resultList.put("title", item.getTitle());
                resultList.put("standOut", false);
                resultList.put("quote", "");

                this.setImage(resultList);
            }

        }

        return this;
    }

    public CartoonApp mapping(CanaisAPI item, Source source) {

        List<Photos> listPhoto = new ArrayList<>();
        Photos photo = new Photos();
        // item's thumb must be non-null.
        photo.setUrl(item.getThumb().getUrl());
        listPhoto.add(photo);

        // This value survives only when the thumb URL is null; otherwise setPhoto below replaces
        // it with one derived from the thumb URL.
        this.setImageEpic(ThumbsEpic.create(item.getUrl()));

        this.setPhoto(listPhoto);
        this.setVideo(item.getVideoUrl());
        this.setTitle(item.getTitle());
        this.setUrl(item.getUrl());
        this.setSource(source);

        return this;
    }

}
