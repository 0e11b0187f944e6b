/*
 * Holds eleven independent yes/no flags that describe what media a content item has or is, such as
 * galleries, video, audio, live blog, longform, podcast and recipe, and binds them to JSON through
 * Jackson using its getter and setter pairs. There is no logic between the flags: each setter only
 * stores its value, and nothing checks that combinations such as hasVideo and isVideo agree.
 */
package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Every field is a primitive boolean, so NON_NULL never drops one and all flags are always
 * written; unknown incoming keys are ignored rather than failing deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
public class Multimedia implements Serializable {

    private static final long serialVersionUID = 170531023457169444L;

    /**
     * Every flag starts false, so any key absent from the input JSON reads as false.
     */
    private boolean hasPhotoGallery     = false;
    private boolean hasVideoGallery     = false;
    private boolean hasVideo            = false;
    private boolean isVideo             = false;
    private boolean hasAudio            = false;
    private boolean isAudio             = false;
    private boolean isPhotoGallery      = false;
    private boolean hasLiveBlog         = false;
    private boolean hasLongform         = false;
    private boolean hasPodcast          = false;
    private boolean isRecipe            = false;


    public boolean isHasPhotoGallery() {
        return hasPhotoGallery;
    }

    public boolean isHasVideoGallery() {
        return hasVideoGallery;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    /**
     * Jackson strips the is prefix, so this pair maps to the JSON key video rather than isVideo;
     * the same holds for audio, photoGallery and recipe, while the isHas getters give keys such as
     * hasVideo.
     */
    public boolean isVideo() {
        return isVideo;
    }

    public boolean isPhotoGallery() {
        return isPhotoGallery;
    }

    public boolean isHasLiveBlog() {
		return hasLiveBlog;
	}

	public boolean isHasLongform() {
        return hasLongform;
    }

    public boolean isHasPodcast() {
        return hasPodcast;
    }

    public void setHasPhotoGallery(boolean hasPhotoGallery) {
        this.hasPhotoGallery = hasPhotoGallery;
    }

    public void setHasVideoGallery(boolean hasVideoGallery) {
        this.hasVideoGallery = hasVideoGallery;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public void setPhotoGallery(boolean photoGallery) {
        isPhotoGallery = photoGallery;
    }

    public void setHasLiveBlog(boolean hasLiveBlog) {
		this.hasLiveBlog = hasLiveBlog;
	}

	public void setHasLongform(boolean hasLongform) {
        this.hasLongform = hasLongform;
    }

    public void setHasPodcast(boolean hasPodcast) {
        this.hasPodcast = hasPodcast;
    }

    public boolean isRecipe() {
        return isRecipe;
    }

    public void setRecipe(boolean isRecipe) {
        this.isRecipe = isRecipe;
    }

	@Override
	public String toString() {
		// Lists every flag under its field name, which can differ from its JSON key.
		return "Multimedia [hasPhotoGallery=" + hasPhotoGallery + ", hasVideoGallery=" + hasVideoGallery
				+ ", hasVideo=" + hasVideo + ", isVideo=" + isVideo + ", hasAudio=" + hasAudio + ", isAudio=" + isAudio
				+ ", isPhotoGallery=" + isPhotoGallery + ", hasLiveBlog=" + hasLiveBlog + ", hasLongform=" + hasLongform
				+ ", hasPodcast=" + hasPodcast + ", isRecipe=" + isRecipe + "]";
	}

    
    
}
