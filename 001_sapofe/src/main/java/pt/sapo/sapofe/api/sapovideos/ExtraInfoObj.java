/*
 * Serializable Jackson holder for page presentation options: an avatar, a list of MainMenuAPI
 * navigation entries, two flags, and background image and colour strings. Unknown keys are skipped
 * and null references are left out on output, while the two boolean flags are always written
 * because primitives are never null.
 */
package pt.sapo.sapofe.api.sapovideos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import pt.sapo.sapofe.api.MainMenuAPI;

/**
 * The Class ExtraInfoObj.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtraInfoObj implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -2875363929441367191L;

	private String avatar;

	/**
	 * Null when the key is absent, not an empty list.
	 */
	private List<MainMenuAPI> navigation;

	/**
	 * Defaults to false when the key is absent; the initializer matches the primitive default.
	 */
	private boolean hidePub = false;

	private boolean customPage;

	/**
	 * Kept exactly as given; no URL or colour format is checked.
	 */
	private String bgImage;

	private String bgColor;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public List<MainMenuAPI> getNavigation() {
		return navigation;
	}

	public void setNavigation(List<MainMenuAPI> navigation) {
		this.navigation = navigation;
	}

	public boolean isHidePub() {
		return hidePub;
	}

	public void setHidePub(boolean hidePub) {
		this.hidePub = hidePub;
	}

	public boolean isCustomPage() {
		return customPage;
	}

	public void setCustomPage(boolean customPage) {
		this.customPage = customPage;
	}

	public String getBgImage() {
		return bgImage;
	}

	public void setBgImage(String bgImage) {
		this.bgImage = bgImage;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	@Override
	public String toString() {
		return "ExtraInfoObj [avatar=" + avatar + ", navigation=" + navigation + ", hidePub=" + hidePub + ", customPage=" + customPage + ", bgImage=" + bgImage
				+ ", bgColor=" + bgColor + "]";
	}

}
