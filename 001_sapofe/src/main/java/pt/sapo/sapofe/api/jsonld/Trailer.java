/*
 * JSON-LD description of a film trailer, read and written by Jackson through its getters and
 * setters. It holds cast and crew, descriptive text, release data and identifiers. Two fields
 * start with defaults, originalReleaseMedium as "Promotional" and showsMoviesProgramming as true.
 * Null fields are omitted on output and unknown input properties are ignored.
 */
package pt.sapo.sapofe.api.jsonld;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Trailer {

    /**
     * Each actor is a SimpleObject, so a list of two actors is written as an array of two objects,
     * not as names.
     */
    private List<SimpleObject> actor;

    @JsonProperty(value = "@id")
    private String custom_id;

    private String description;

    private List<SimpleObject> director;

    private String genre;

    /**
     * Kept as a raw string with no date parsing or checking.
     */
    private String originalReleaseDate;

    /**
     * Preset, so it is written even if no caller sets it; only an explicit null removes it from
     * the output.
     */
    private String originalReleaseMedium = "Promotional";

    private String producer;

    /**
     * A string, so a value such as "4.5" passes through as text and is never checked as a number.
     */
    private String rating;

    /**
     * Being a primitive, this field can never be null, so NON_NULL never drops it and every output
     * includes it, as true unless it is changed.
     */
    private boolean showsMoviesProgramming = true;

    private String title;

    /**
     * Getter and setter keep the underscore, so the JSON key is "tms_id".
     */
    private String tms_id;

    /**
     * No annotation names this field, so the JSON key comes from getURL and setURL, which
     * Jackson's default naming turns into "url".
     */
    private String URL;

    private String writer;

    public List<SimpleObject> getActor() {
        return actor;
    }

    public void setActor(List<SimpleObject> actor) {
        this.actor = actor;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<SimpleObject> getDirector() {
        return director;
    }

    public void setDirector(List<SimpleObject> director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getOriginalReleaseDate() {
        return originalReleaseDate;
    }

    public void setOriginalReleaseDate(String originalReleaseDate) {
        this.originalReleaseDate = originalReleaseDate;
    }

    public String getOriginalReleaseMedium() {
        return originalReleaseMedium;
    }

    public void setOriginalReleaseMedium(String originalReleaseMedium) {
        this.originalReleaseMedium = originalReleaseMedium;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public boolean isShowsMoviesProgramming() {
        return showsMoviesProgramming;
    }

    public void setShowsMoviesProgramming(boolean showsMoviesProgramming) {
        this.showsMoviesProgramming = showsMoviesProgramming;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTms_id() {
        return tms_id;
    }

    public void setTms_id(String tms_id) {
        this.tms_id = tms_id;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String uRL) {
        URL = uRL;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    @Override
    public String toString() {
        return "Trailer [actor=" + actor + ", custom_id=" + custom_id + ", description=" + description + ", director="
                + director + ", genre=" + genre + ", originalReleaseDate=" + originalReleaseDate
                + ", originalReleaseMedium=" + originalReleaseMedium + ", producer=" + producer + ", rating=" + rating
                + ", showsMoviesProgramming=" + showsMoviesProgramming + ", title=" + title + ", tms_id=" + tms_id
                + ", URL=" + URL + ", writer=" + writer + "]";
    }
}
