/*
 * Maps one job listing from either of two JSON shapes into a single Jackson-mapped, serializable
 * bean. Capitalised keys fill title, link, company name and country directly. Newer lowercase keys
 * fill the V2 fields, url, location and publication date. The V2 and url setters then pass their
 * value on to the original setters, so callers can read title, link and companyName whichever
 * shape arrived. Country names come from a static map filled once when the class loads and only
 * read afterwards.
 */
package pt.sapo.sapofe.api.sapoclassifieds;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobSimple implements Serializable {

	private static final long serialVersionUID = 2396072011474582932L;
	
	/**
	 * Maps a numeric country ID to its Portuguese display name and is read only by setCountryID;
	 * an ID missing here leaves countryName untouched.
	 */
	private static final Map<Integer,String> JOBS_COUNTRY_IDS = new HashMap<>();
	static {
		JOBS_COUNTRY_IDS.put(620,"Portugal");
		JOBS_COUNTRY_IDS.put(276,"Alemanha");
		JOBS_COUNTRY_IDS.put(826,"Reino Unido");
		JOBS_COUNTRY_IDS.put(528,"Holanda");
		JOBS_COUNTRY_IDS.put(756,"Suiça");
		JOBS_COUNTRY_IDS.put(56,"Bélgica");
		JOBS_COUNTRY_IDS.put(372,"Irlanda");
		JOBS_COUNTRY_IDS.put(250,"França");
		JOBS_COUNTRY_IDS.put(752,"Suécia");
		JOBS_COUNTRY_IDS.put(840,"Estados Unidos");
		JOBS_COUNTRY_IDS.put(724,"Espanha");
		JOBS_COUNTRY_IDS.put(24,"Angola");
		JOBS_COUNTRY_IDS.put(40,"Áustria");
		JOBS_COUNTRY_IDS.put(616,"Polónia");
		JOBS_COUNTRY_IDS.put(470,"Malta");
		JOBS_COUNTRY_IDS.put(208,"Dinamarca");
		JOBS_COUNTRY_IDS.put(566,"Nigéria");
		JOBS_COUNTRY_IDS.put(300,"Grécia");
		JOBS_COUNTRY_IDS.put(484,"México");
		JOBS_COUNTRY_IDS.put(508,"Moçambique");
		JOBS_COUNTRY_IDS.put(132,"Cabo Verde");
		JOBS_COUNTRY_IDS.put(156,"China");
		JOBS_COUNTRY_IDS.put(352,"Islândia");
		JOBS_COUNTRY_IDS.put(100,"Bulgária");
		JOBS_COUNTRY_IDS.put(12,"Argélia");
		JOBS_COUNTRY_IDS.put(288,"Gana");
		JOBS_COUNTRY_IDS.put(348,"Hungria");
		JOBS_COUNTRY_IDS.put(36,"Austrália");
		JOBS_COUNTRY_IDS.put(380,"Itália");
		JOBS_COUNTRY_IDS.put(417,"Quirguistão");
		JOBS_COUNTRY_IDS.put(442,"Luxemburgo");		
		JOBS_COUNTRY_IDS.put(458,"Malásia");
		JOBS_COUNTRY_IDS.put(682,"Arábia Saudita");
		JOBS_COUNTRY_IDS.put(703,"Eslováquia");
		JOBS_COUNTRY_IDS.put(76,"Brasil");
	}
	
	@JsonProperty("Title")
	private String title;
	
	@JsonProperty("Link")
	private String link;
	
	private boolean isCompanyNamePublic;
	
	@JsonProperty("CompanyName")
	@JsonAlias("company_name")
	private String companyName;
	
	private int countryID;
	private String countryName;
	
	@JsonProperty("title")
	private String titleV2;
	
	@JsonProperty("company_name")
	private String companyNameV2;

	private String url;
	
	private String location;
	
	@JsonProperty("publication_date")
	private String publicationDate;

	public String getTitle() {
		return title;
	}
	/**
	 * Strips the CDATA opening and closing markers wherever they appear, so
	 * "<![CDATA[Engenheiro]]>" is stored as "Engenheiro"; a null title stays null because
	 * StringUtils.remove returns null for null input.
	 */
	public void setTitle(String title) {
		title = StringUtils.remove(title, "<![CDATA[");
		title = StringUtils.remove(title, "]]>");
		this.title = title;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		// ensure link is over HTTPS
		this.link = link.startsWith("http://") ? StringUtils.replace(link, "http://", "https://") : link;
	}
	public boolean isCompanyNamePublic() {
		return isCompanyNamePublic;
	}
	
	/**
	 * Takes the flag as text: only the exact string "true" yields true, so "TRUE" or "1" give
	 * false.
	 */
	@JsonProperty("IsCompanyNamePublic")
	public void setCompanyNamePublic(String isCompanyNamePublic) {
		this.isCompanyNamePublic = isCompanyNamePublic.equals("true");
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public int getCountryID() {
		return countryID;
	}

	/**
	 * Parses the ID from text and, when the lookup has it, sets countryName too; "620" gives
	 * countryID 620 and countryName Portugal. Text that does not parse is caught and ignored,
	 * leaving both fields as they were. A number outside the lookup is stored without a name.
	 */
	@JsonProperty("CountryID")
	public void setCountryID(String countryID) {
		try {
			this.countryID = Integer.valueOf(countryID);
			if(JOBS_COUNTRY_IDS.containsKey(this.countryID)) {
				this.countryName = JOBS_COUNTRY_IDS.get(this.countryID);
			}
		} catch (Exception e) { }
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getTitleV2() {
		return titleV2;
	}

	/**
	 * Keeps the raw value and also routes it through setTitle, so title holds the same text with
	 * the CDATA markers removed.
	 */
	public void setTitleV2(String titleV2) {
		this.titleV2 = titleV2;
		setTitle(this.titleV2);
	}

	public String getCompanyNameV2() {
		return companyNameV2;
	}

	/**
	 * A name under this key counts as public, so the flag is set to true before the name is copied
	 * into companyName.
	 */
	public void setCompanyNameV2(String companyNameV2) {
		this.companyNameV2 = companyNameV2;
		this.isCompanyNamePublic = true;
		
		setCompanyName(this.companyNameV2);
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Stores the URL as given and copies it into link through setLink, so link gets the https
	 * form.
	 */
	public void setUrl(String url) {
		this.url = url;
		setLink(this.url);
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	public String getPublicationDate() {
		return publicationDate;
	}
	public void setPublicationDate(String publicationDate) {
		this.publicationDate = publicationDate;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("JobSimple [");
		builder.append("title=");
		builder.append(title);
		builder.append(", ");
		builder.append("link=");
		builder.append(link);
		builder.append(", ");
		builder.append("isCompanyNamePublic=");
		builder.append(isCompanyNamePublic);
		builder.append(", ");
		builder.append("companyName=");
		builder.append(companyName);
		builder.append(", ");
		builder.append("countryID=");
		builder.append(countryID);
		builder.append(", ");
		builder.append("countryName=");
		builder.append(countryName);
		builder.append(", ");
		builder.append("titleV2=");
		builder.append(titleV2);
		builder.append(", ");
		builder.append("companyNameV2=");
		builder.append(companyNameV2);
		builder.append(", ");
		builder.append("url=");
		builder.append(url);
		builder.append(", ");
		builder.append("location=");
		builder.append(location);
		builder.append(", ");
		builder.append("publicationDate=");
		builder.append(publicationDate);
		builder.append("]");
		return builder.toString();
	}

}
