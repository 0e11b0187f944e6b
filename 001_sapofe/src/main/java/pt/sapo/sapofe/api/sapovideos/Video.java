/*
 * Serializable Jackson model of a video item whose input keys mostly carry a sapo: prefix, with
 * several setters deriving other fields as they run. Setting guid, link or video_url rewrites link
 * and randname, so whichever of these keys comes last in the input decides them. The tag string is
 * split into lstTags, and the HD and views text are parsed into a boolean and an int. Unknown keys
 * are skipped.
 */
package pt.sapo.sapofe.api.sapovideos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The Class Video.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Video implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5895031115994413045L;

	private String guid;

	private String title;

	private String randname;

	private String link;

	private String pubDate;

	private String description;

	@JsonProperty("sapo:author")
	private String author;

	/**
	 * Filled from the string key sapo:HD through setHd.
	 */
	private boolean hd;

	@JsonProperty("sapo:synopse")
	private String synopse;

	@JsonProperty("sapo:time")
	private String time;

	@JsonProperty("sapo:videoFile")
	private String videoFile;

	@JsonProperty("sapo:videoType")
	private String videoType;

	@JsonProperty("sapo:tag")
	private String tagsString;

	/**
	 * Derived from tagsString by its setter; null until a tag string or a list is set.
	 */
	private List<String> lstTags;

	private int views;

	@JsonProperty("video_url")
	private String videoUrl;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;

		// Routes guid through setVideoUrl, so link, randname and videoUrl all take the guid value.
		setVideoUrl(guid);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRandname() {
		return randname;
	}

	public void setRandname(String randname) {
		this.randname = randname;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		// the last 20 characters of the link are the video's randname
		this.randname = StringUtils.substring(link, -20);
		this.link = link;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public boolean isHd() {
		return hd;
	}

	@JsonProperty("sapo:HD")
	public void setHd(String hd) {
		// parseBoolean gives true only for the text true in any letter case; 1, yes, null or any
		// other text give false.
		this.hd = Boolean.parseBoolean(hd);
	}

	public String getSynopse() {
		return synopse;
	}

	public void setSynopse(String synopse) {
		this.synopse = synopse;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getVideoFile() {
		return videoFile;
	}

	public void setVideoFile(String videoFile) {
		this.videoFile = videoFile;
	}

	public String getVideoType() {
		return videoType;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	public String getTagsString() {
		return tagsString;
	}

	public void setTagsString(String tagsString) {
		this.tagsString = tagsString;

		// Each comma and each space is a separator and runs of them are merged, so "a, b c" gives
		// [a, b, c]; tags with spaces split into words. A null tag string gives an empty list.
		String[] _tags = StringUtils.split(tagsString, ", ");

		// A fresh list on each call replaces whatever setLstTags stored before, and a later
		// setLstTags call replaces this one.
		this.lstTags = new ArrayList<String>();

		// The null check is needed because StringUtils.split returns null for a null tag string.
		for (int i = 0; _tags != null && i < _tags.length; i++) {
			this.lstTags.add(_tags[i]);
		}
	}

	public List<String> getLstTags() {
		return lstTags;
	}

	public void setLstTags(List<String> lstTags) {
		this.lstTags = lstTags;
	}

	public int getViews() {
		return views;
	}

	@JsonProperty("sapo:views")
	public void setViews(String views) {
		// parseInt throws NumberFormatException for null, empty or non-numeric text such as 1.2k,
		// which makes reading the whole video fail.
		this.views = Integer.parseInt(views);
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		// A negative start counts from the end: a 25-character URL gives characters 5 to 24, one
		// shorter than 20 characters is kept whole, and null stays null.
		this.randname = StringUtils.substring(videoUrl, -20);
		this.link = videoUrl;

		this.videoUrl = videoUrl;
	}

	@Override
	public String toString() {
		return "Video [guid=" + guid + ", title=" + title + ", randname=" + randname + ", link=" + link + ", pubDate=" + pubDate + ", description=" + description
				+ ", author=" + author + ", hd=" + hd + ", synopse=" + synopse + ", time=" + time + ", videoFile=" + videoFile + ", videoType=" + videoType
				+ ", tagsString=" + tagsString + ", lstTags=" + lstTags + ", views=" + views + ", videoUrl=" + videoUrl + "]";
	}

}
