/*
 * Serializable Jackson model holding size figures for a piece of content: word count, video and
 * audio durations, and photo count. Three setters also derive display values. setNumWords fills
 * readingTime and readingTimeMin, and the two duration setters fill the matching minute count and
 * h/m/s map. Because a derived field can also be set directly, whichever setter runs last decides
 * its value.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentInfo implements Serializable {

	private static final long serialVersionUID = -8918002593984845304L;

	/**
	 * Reading speed in words per minute, used as an integer divisor in setNumWords.
	 */
	private static final int WPM = 250;

	private long numWords;
	
	/**
	 * Written both by its own setter and, as a side effect, by setNumWords through durationFormat,
	 * so the later call wins.
	 */
	private long readingTimeMin;

	private  Map<String, Integer> readingTime;
	
	private long durationVideoSeconds;
	
	private long playVideoTimeMin;
	
	private Map<String, Integer> playVideoTime;
	
	private long durationAudioSeconds;
	
	private long playAudioTimeMin;
	
	private Map<String, Integer> playAudioTime;

	private int totalPhotos;

	public ContentInfo() {
	}

	public long getNumWords() {
		return numWords;
	}
	public void setNumWords(long numWords) {
		this.numWords = numWords;
		// Integer division truncates first, then durationFormat adds a minute. For example, 1000
		// words gives 4 × 60 = 240 s, plus 60 = 300 s, so 5 min. 100 words gives 0 + 60 = 60 s, so
		// any word count yields at least one minute.
		this.readingTime = this.durationFormat((this.numWords / WPM) * 60);
	}

	public long getReadingTimeMin() {
		return readingTimeMin;
	}
	public void setReadingTimeMin(long readingTimeMin) {
		this.readingTimeMin = readingTimeMin;
	}
	
	public  Map<String, Integer> getReadingTime() {
		return readingTime;
	}
	public void setReadingTime( Map<String, Integer> readingTime) {
		this.readingTime = readingTime;
	}
	
	
	public long getDurationVideoSeconds() {
		return durationVideoSeconds;
	}
	public void setDurationVideoSeconds(long durationVideoSeconds) {
		this.durationVideoSeconds = durationVideoSeconds;
		// Whole minutes, truncated. For example, 3725 s gives 62.
		this.playVideoTimeMin = Math.abs(this.durationVideoSeconds/60);
		// For example, 3725 s becomes h=1, m=2, s=5.
		this.playVideoTime = formatDuration(durationVideoSeconds);
	}
	
	public long getPlayVideoTimeMin() {
		return playVideoTimeMin;
	}

	public void setPlayVideoTimeMin(long playVideoTimeMin) {
		this.playVideoTimeMin = playVideoTimeMin;
	}

	public Map<String, Integer> getPlayVideoTime() {
		return playVideoTime;
	}

	public void setPlayVideoTime(Map<String, Integer> playVideoTime) {
		this.playVideoTime = playVideoTime;
	}

	public long getDurationAudioSeconds() {
		return durationAudioSeconds;
	}

	public void setDurationAudioSeconds(long durationAudioSeconds) {
		this.durationAudioSeconds = durationAudioSeconds;
		// Same derivation as the video setter: 150 s gives 2 minutes and h=0, m=2, s=30.
		this.playAudioTimeMin = Math.abs(durationAudioSeconds/60);
		this.playAudioTime = formatDuration(durationAudioSeconds);
	}

	public long getPlayAudioTimeMin() {
		return playAudioTimeMin;
	}

	public void setPlayAudioTimeMin(long playAudioTimeMin) {
		this.playAudioTimeMin = playAudioTimeMin;
	}

	public Map<String, Integer> getPlayAudioTime() {
		return playAudioTime;
	}

	public void setPlayAudioTime(Map<String, Integer> playAudioTime) {
		this.playAudioTime = playAudioTime;
	}

	public int getTotalPhotos() {
		return totalPhotos;
	}

	public void setTotalPhotos(int totalPhotos) {
		this.totalPhotos = totalPhotos;
	}

	/**
	 * Adds one minute to the given seconds, stores the resulting whole minutes in readingTimeMin
	 * and splits the total into hours, minutes and seconds.
	 *
	 * @param seconds duration in seconds
	 * @return map with the "h", "m" and "s" slices
	 */
	private Map<String, Integer> durationFormat(long seconds) {
		seconds = seconds + 60;
		long absSeconds = Math.abs(seconds);
		// Side effect: keeps readingTimeMin in step with the readingTime map that this method
		// returns.
		readingTimeMin = absSeconds / 60;
		return formatDuration(absSeconds);
	}

	/**
	 * Splits a second count into whole hours, leftover minutes and leftover seconds, returned in a
	 * new map under the keys "h", "m" and "s".
	 */
	private Map<String, Integer> formatDuration(long seconds) {
		int hours = (int) (seconds / 3600);
		// The remainder after whole hours, in minutes. For example, 3725 % 3600 = 125, and 125 /
		// 60 = 2.
		int mins = (int) ((seconds % 3600) / 60);
		int secs = (int) (seconds % 60);

		Map<String, Integer> timeSlices = new HashMap<>();
		timeSlices.put("h", hours);
		timeSlices.put("m", mins);
		timeSlices.put("s", secs);
		return timeSlices;
	}
	
	@Override
	public String toString() {
		return "ContentInfo [numWords=" + numWords + ", readingTimeMin=" + readingTimeMin + ", readingTime="
				+ readingTime + ", durationVideoSeconds=" + durationVideoSeconds + ", playVideoTimeMin="
				+ playVideoTimeMin + ", playVideoTime=" + playVideoTime + ", durationAudioSeconds="
				+ durationAudioSeconds + ", playAudioTimeMin=" + playAudioTimeMin + ", playAudioTime=" + playAudioTime
				+ ", totalPhotos=" + totalPhotos + "]";
	} 
}
