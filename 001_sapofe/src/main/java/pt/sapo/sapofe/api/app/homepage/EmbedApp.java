/*
 * Holds one embedded element bound from JSON (id, title, type, items) and keeps any unrecognised
 * keys so they are written back at the top level. getAmpHtml turns the element into AMP markup by
 * dispatching on type to one builder per kind: Instagram, Twitter, photo gallery, video and
 * caption. Each builder reads the items list, mostly only its first entry, and HTML-escapes every
 * value it inserts into the markup.
 */
package pt.sapo.sapofe.api.app.homepage;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

import pt.sapo.sapofe.tools.ThumbsEpic;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "title", "type", "items" })
public class EmbedApp implements Serializable, Cloneable {

    @JsonProperty("id")
    protected String id;
    @JsonProperty("title")
    protected String title;
    @JsonProperty("type")
    protected String type;
    @JsonProperty("items")
    protected List<ItemApp> items = null;
    // Filled by the any-setter with keys that have no matching property and written out again by
    // the any-getter; a repeated key keeps its last value.
    @JsonIgnore
    protected Map<String, Object> additionalProperties = new HashMap<String, Object>();
    protected final static long serialVersionUID = 3822529801190880005L;

    @JsonProperty("ampHtml")
    protected String ampHtml;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("items")
    public List<ItemApp> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<ItemApp> items) {
        this.items = items;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("title", title).append("type", type)
                .append("items", items).append("additionalProperties", additionalProperties).toString();
    }

    public void setAmpHtml(String ampHtml) {
        this.ampHtml = ampHtml;
    }

    // Builds the markup for the given embed, not for this one. Unknown and null types yield "" and
    // clear ampHtml.
    public String generateEmbed(EmbedApp embed) {

        // A null type becomes "" because a switch on a null String throws; this way it falls
        // through to default.
        switch (embed.type == null ? "" : embed.type) {
        case "instagram":
            return generateAmpHtmlInstagram(embed);
        case "twitter":
            return generateAmpHtmlTwitter(embed);
        // Both spellings build the same carousel.
        case "gallery":
        case "photo-gallery":
            return generateAmpHtmlPhotoGallery(embed);
        case "video":
            return videoIframe(embed);
        case "caption":
            return generateAmpHtmlCaption(embed);

        default:
            this.ampHtml = "";
            return "";
        }

    }

    // The first item's URL must be non-null; its last path segment becomes the shortcode. With no
    // items the result is "".
    private String generateAmpHtmlInstagram(EmbedApp embed) {
        // Matches the last path segment of the URL
        String pattern = "([^:\\/\\s]+)((\\/\\w+)*\\/)?$";

        Pattern regex = Pattern.compile(pattern);
        String embedString = "";
        if (embed.getItems() != null && embed.getItems().size() > 0) {
            String url = embed.getItems().get(0).getUrl();

            if (url.lastIndexOf("/") == url.length() - 1) {
                url = StringUtils.substringBeforeLast(url, "/");

            }

            Matcher m = regex.matcher(url);

            if (m.find()) {

                embedString = "<amp-instagram width=\"1\" height=\"1\" layout=\"responsive\" data-shortcode=\""
                        + StringEscapeUtils.escapeHtml4(m.group(0)) + "\"> </amp-instagram>";
            }
        }

        return embedString;

    }

    // Works like the Instagram builder but emits a tweet id, and also returns "" when there are no
    // items.
    private String generateAmpHtmlTwitter(EmbedApp embed) {
        // Matches the last path segment of the URL
        String pattern = "([^:\\/\\s]+)((\\/\\w+)*\\/)?$";

        Pattern regex = Pattern.compile(pattern);
        String embedString = "";
        if (embed.getItems() != null && embed.getItems().size() > 0) {
            String url = embed.getItems().get(0).getUrl();

            if (url.lastIndexOf("/") == url.length() - 1) {
                url = StringUtils.substringBeforeLast(url, "/");

            }

            Matcher m = regex.matcher(url);

            if (m.find()) {

                String twitterId = StringUtils.substringBefore(m.group(0), "?");

                embedString = "<amp-twitter width=\"1200\" height=\"600\" layout=\"responsive\" data-tweetid=\""
                        + StringEscapeUtils.escapeHtml4(twitterId) + "\"> </amp-twitter>";
            }

        }

        return embedString;

    }

    // The carousel wrapper is always returned, even for null or empty items. Items whose URL is
    // null or empty are skipped, and a non-empty description adds an overlay caption inside that
    // image.
    private String generateAmpHtmlPhotoGallery(EmbedApp embed) {

        String embedString = "";

        embedString += "<div class=\"gallery\" >";
        embedString += "<amp-carousel lightbox width=\"1200\" height=\"600\" layout=\"responsive\" type=\"slides\" delay=\"3000\">";
        if (embed.getItems() != null) {
            for (ItemApp image : embed.getItems()) {
                if (!StringUtils.isEmpty(image.getUrl())) {
                    embedString += "<amp-img src=\"" + StringEscapeUtils.escapeHtml4(image.getUrl())
                            + "\" width=\"auto\" height=\"auto\" layout=\"responsive\">";

                    if (!StringUtils.isEmpty(image.getDescription())) {
                        embedString += "<span class=\"overlay-text\" style=\"position: absolute;bottom: 1rem;left: 1rem;right: 1rem;z-index: 1;pointer-events: none;background-color: #222;color: #fff;padding: .5rem;border-radius: 2px;opacity: 0.7;\">"
                                + StringEscapeUtils.escapeHtml4(image.getDescription()) + "</span>";
                    }

                    embedString += "</amp-img>";
                }
            }
        }

        embedString += "</amp-carousel>";
        embedString += "</div>";

        return embedString;
    }

    // Any "/mov/1" is removed from the first item's URL, then the template appends "/mov/" plus
    // encId, so both "X/mov/1" and plain "X" end up as "X/mov/1". With no items it returns "".
    private String videoIframe(EmbedApp embed) {
        String embedString = "";
        if (embed.getItems() != null && embed.getItems().size() > 0) {
            String encId = "1";
            embedString = "<amp-iframe width=\"640\" height=\"360\" layout=\"responsive\" sandbox=\"allow-scripts allow-same-origin allow-popups\" allowfullscreen frameborder=\"0\" src=\"https://rd.videos.sapo.pt/playhtml?file=%s/mov/%s\"></amp-iframe>";
            embedString = String.format(embedString,
                    StringEscapeUtils.escapeHtml4(StringUtils.remove(embed.getItems().get(0).getUrl(), "/mov/1")), encId);

        }
        return embedString;

    }

    // Renders the first item as one 1200x600 image. Its URL passes through
    // ThumbsEpic.createMBOptions with those sizes and extra query options, and its title becomes
    // the alt text.
    private String generateAmpHtmlCaption(EmbedApp embed) {

        String embedString = "";
        if (embed.getItems() != null && embed.getItems().size() > 0) {

            String imgSrc = embed.getItems().get(0).getUrl();
            
            imgSrc = ThumbsEpic.createMBOptions(imgSrc, "1200", "600", "&delay_optim=1&tv=1&crop=center");
        	String imgTitle = embed.getItems().get(0).getTitle();
            embedString = "<amp-img src=\"" + StringEscapeUtils.escapeHtml4(imgSrc) + "\" width=\"1200\" height=\"600\" layout=\"responsive\" alt=\""
                    + StringEscapeUtils.escapeHtml4(imgTitle) + "\"></amp-img>";

        }
        return embedString;
    }

    // Rebuilds the markup on each call from the current type and items; the ampHtml field is not
    // read here.
    public String getAmpHtml() {
        return generateEmbed(this);
    }

}
