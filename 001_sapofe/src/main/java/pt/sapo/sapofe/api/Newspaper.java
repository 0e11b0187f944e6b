/*
 * Holds one newspaper front page as Jackson binds it from JSON. Capitalised keys such as "_id",
 * "DateTime", "Title" and "Headlines" map onto fields, unknown keys are skipped, and null fields
 * are left out when the object is written back. Two setters derive extra state from their input:
 * setOrigDate also fills the reformatted date, and setTitle raises the pub flag. The url fields
 * and pub have no key mapping, so they bind under their own names.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.caudexorigo.text.DateUtil;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Newspaper implements Serializable {

	private static final long serialVersionUID = 5645176040629209295L;

	@JsonProperty("_id")
	private String id;

	/**
	 * Display form of the timestamp, filled only through setDate. It has no key mapping, so it is
	 * written out as "date" next to the raw DateTime value.
	 */
	private String date;
	
	@JsonProperty("DateTime")
	private String origDate;

	@JsonProperty("Title")
	private String title;

	@JsonProperty("Source")
	private Source source;

	@JsonProperty("RawImage")
	private RawImage rawImage;

	@JsonProperty("Periodicity")
	private Periodicity periodicity;

	@JsonProperty("Location")
	private Location[] location;

	@JsonProperty("Headlines")
	private List<Headlines> headlines;

	@JsonProperty("Producer")
	private Producer producer;

	private String url;

	private String archiveUrl;

	private String shareUrl;
	
	/**
	 * Starts false and setTitle can only turn it on, so a later title without the suffix leaves it
	 * true until setPub(false) is called.
	 */
	private boolean pub = false;


	public String getId() {
		return id;
	}

	public String getDate() {
		return date;
	}
	
	public String getOrigDate() {
		return origDate;
	}

	public String getTitle() {
		return title;
	}

	public Source getSource() {
		return source;
	}

	public RawImage getRawImage() {
		return rawImage;
	}

	public Periodicity getPeriodicity() {
		return periodicity;
	}

	public Location[] getLocation() {
		return location;
	}

	public List<Headlines> getHeadlines() {
		return headlines;
	}

	public Producer getProducer() {
		return producer;
	}

	public String getUrl() {
		return url;
	}

	public String getArchiveUrl() {
		return archiveUrl;
	}
	
	public String getShareUrl() {
		return shareUrl;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Parses the input as an ISO date and rewrites it in the pattern below. Any exception, from a
	 * null or a non-ISO string, is swallowed and the input is stored unchanged, so date holds
	 * either the formatted text or exactly what was passed.
	 */
	public void setDate(String date) {
		try {
            // The time is written in the JVM's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt", "PT"));
            this.date = sdf.format(DateUtil.parseISODate(date).getTime());
		} catch (Exception e) {
            this.date = date;
        }
	}
	
	/**
	 * Runs setDate first so both fields come from the same input. When Jackson reads the DateTime
	 * key it goes through this setter, which is how date gets filled.
	 */
	public void setOrigDate(String origDate) {
		setDate(origDate);
		this.origDate = origDate;
	}

	/**
	 * StringUtils.isEmpty guards null and empty titles. The match ignores case but needs the
	 * leading space, so "Capa pub" sets pub and "CapaPUB" does not.
	 */
	public void setTitle(String title) {
		if (!StringUtils.isEmpty(title) && StringUtils.endsWithIgnoreCase(title," PUB")) {
			pub = true;
		}
		this.title = title;
	}

	public void setSource(Source source) {
		this.source = source;
	}

	public void setRawImage(RawImage rawImage) {
		this.rawImage = rawImage;
	}

	public void setPeriodicity(Periodicity periodicity) {
		this.periodicity = periodicity;
	}

	public void setLocation(Location[] location) {
		this.location = location;
	}

	public void setHeadlines(List<Headlines> headlines) {
		this.headlines = headlines;
	}

	public void setProducer(Producer producer) {
		this.producer = producer;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setArchiveUrl(String archiveUrl) {
		this.archiveUrl = archiveUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	
	public boolean isPub() {
		return pub;
	}

	public void setPub(boolean pub) {
		this.pub = pub;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the location elements; concatenating the array directly would
		// print only its type and hash.
		return "Newspaper [id=" + id + ", date=" + date + ", origDate=" + origDate + ", title=" + title + ", source=" + source + ", rawImage=" + rawImage + ", periodicity=" + periodicity
				+ ", location=" + Arrays.toString(location) + ", headlines=" + headlines + ", producer=" + producer + ", url=" + url + ", archiveUrl=" + archiveUrl + ", shareUrl=" + shareUrl
				+ ", pub=" + pub + "]";
	}
	
	
	
}
