package pt.sapo.sapofe.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys without a matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Atributes implements Serializable{

	/**
	 * Keep fixed so previously serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -2552078452872360811L;


	private String title;

	@JsonProperty(value = "highlights_group") 
	private String highlightsGroup;

	
	/**
	 * Stays 0 when num_items is absent.
	 */
	@JsonProperty(value = "num_items") 
	private int numItems;
	
	@JsonProperty(value = "post_type")
	private String postType;
	
	@JsonProperty(value = "link_to") 
	private String linkTo;

	@JsonProperty(value = "link_text")
	private String linkText;
	
	private String category;
	
	@JsonProperty(value = "postcard_user")
	private String postcardUser;
	
	
	@JsonProperty(value = "postcard_user_img")
	private Image postcardUserImg;
	
	private String gender;
	
	private List<CanaisAPI> highlights;
	
	private Attribute first, second, third, fourth;
	
	private ArrayList<Attribute> lstRet;
	
	/**
	 * Routes into lstRet via setAttrib rather than assigning the field.
	 */
	@JsonProperty(value = "first") 
	public void setFirst(Attribute first) { setAttrib(first, "first"); }

	@JsonProperty(value = "second")
	public void setSecond(Attribute second) { setAttrib(second, "second"); }

	@JsonProperty(value = "third") 
	public void setThird(Attribute third) { setAttrib(third, "third"); }

	@JsonProperty(value = "fourth") 
	public void setFourth(Attribute fourth) { setAttrib(fourth, "fourth"); }
	
	/**
	 * 
	 * @param attr - Atributo random que pode vir como primeiro, segundo, terceiro ou quarto aleatoriamente
	 */
	public void setAttrib(Attribute attr, String name){
		// Created lazily, so lstRet stays null when none of the four keys is present.
		if(lstRet == null)
			lstRet = new ArrayList<Attribute>();
		attr.set_name(name);
		lstRet.add(attr);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHighlightsGroup() {
		return highlightsGroup;
	}

	public void setHighlightsGroup(String highlightsGroup) {
		this.highlightsGroup = highlightsGroup;
	}

	public int getNumItems() {
		return numItems;
	}

	public void setNumItems(int numItems) {
		this.numItems = numItems;
	}

	public String getPostType() {
		return postType;
	}

	public void setPostType(String postType) {
		this.postType = postType;
	}

	public String getLinkTo() {
		return linkTo;
	}

	public void setLinkTo(String linkTo) {
		this.linkTo = linkTo;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPostcardUser() {
		return postcardUser;
	}

	public Image getPostcardUserImg() {
		return postcardUserImg;
	}

	public String getGender() {
		return gender;
	}

	public void setPostcardUser(String postcardUser) {
		this.postcardUser = postcardUser;
	}

	public void setPostcardUserImg(Image postcardUserImg) {
		this.postcardUserImg = postcardUserImg;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
 
	public List<CanaisAPI> getHighlights() {
		return highlights;
	}

	public void setHighlights(List<CanaisAPI> highlights) {
		this.highlights = highlights;
	}

	/**
	 * Null when no positional attribute was set; otherwise ordered by arrival, not by
	 * first..fourth.
	 */
	public ArrayList<Attribute> getLstRet() {
		return lstRet;
	}

	/**
	 * Later setAttrib calls append to the list passed in here.
	 */
	public void setLstRet(ArrayList<Attribute> lstRet) {
		this.lstRet = lstRet;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public Attribute getFirst() {
		return first;
	}

	public Attribute getSecond() {
		return second;
	}

	public Attribute getThird() {
		return third;
	}

	public Attribute getFourth() {
		return fourth;
	}

	@Override
	public String toString() {
		return "Atributes [title=" + title + ", highlightsGroup="
				+ highlightsGroup + ", numItems=" + numItems + ", postType="
				+ postType + ", linkTo=" + linkTo + ", linkText=" + linkText
				+ ", category=" + category + ", postcardUser=" + postcardUser
				+ ", postcardUserImg=" + postcardUserImg + ", gender=" + gender
				+ ", highlights="+highlights+", first=" + first + ", second="+ second + ", third="+ third + ", fourth="+ fourth +", lstRet="+lstRet+"]";
	}

}
