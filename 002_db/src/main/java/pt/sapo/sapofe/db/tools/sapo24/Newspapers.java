/*
 * Fetches newspaper front-page records from a remote API through HttpClient and adapts them for
 * site links. Each public method formats a path template from Constants.properties with a filter,
 * either a category stand value or a source ItemID filter with an optional DateTime range and
 * sort. It logs the URL and requests it. List results pass through prepareNewspaper, which adds
 * relative links under "/jornais/<category>/<itemId>". No state is kept between calls, and each
 * call creates its own HttpClient.
 */
package pt.sapo.sapofe.db.tools.sapo24;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.Newspaper;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class Newspapers {

	protected static Logger log = LoggerFactory.getLogger(Newspapers.class);

	public static List<Newspaper> getNewspapersByCategory(String newspaperCategorySlug) {
		
		String newspaperCategory = getNewspaperCategory(newspaperCategorySlug);
		// A slug with no "api.newspapers.category.<slug>.stand" property, or no answer from the
		// service, yields null rather than an empty list.
		if (newspaperCategory == null)
			return null;
		
		List<Newspaper> _newspapersList = new ArrayList<Newspaper>();
		
		// The stand value fills the template, but prepareNewspaper gets the slug, so the links
		// carry the slug.
		String newspaperUrl = String.format(
				Constants.properties.getProperty("api.newspapers.path"), newspaperCategory);
		log.info("BANCA REQUEST:" + newspaperUrl);
		HttpClient ht = new HttpClient();
		Newspaper[] _newspapersResult = ht.doHttpGetNewspaperAPI(newspaperUrl);
		// A null API result is returned as null here, while both history overloads return an empty
		// list instead.
		if (_newspapersResult == null)
			return null;
		for (Newspaper newspaper : _newspapersResult) {
			_newspapersList.add(prepareNewspaper(newspaperCategorySlug, newspaper));
		}
		
		return _newspapersList;
	}

	public static Newspaper getNewspaperBySourceId(String sourceId) {
		
		// The filter is already URL-encoded; "%20" is a space, so it reads "Source.ItemID eq
		// <sourceId>".
		String newspaperBySourceIdUrl = String.format(
				Constants.properties.getProperty("api.newspapers.sourceid.path"), "Source.ItemID%20eq%20"
						+ sourceId);
		log.info("BANCA REQUEST:" + newspaperBySourceIdUrl);
		HttpClient ht = new HttpClient();
		Newspaper[] _newspaperBySourceIdResult = ht
				.doHttpGetNewspaperAPI(newspaperBySourceIdUrl);
		// Only the first match is used, and an empty array gives null.
		if (_newspaperBySourceIdResult == null || _newspaperBySourceIdResult.length == 0)
			return null;
		return _newspaperBySourceIdResult[0];
	}

	public static List<Newspaper> getNewspapersHistory(String newspaperCategorySlug, String sourceId, Integer year, Integer month, Integer day) {
		
		String queryString  = "";
		// Without both year and month there is no date filter, so the whole history of the source
		// is requested.
		if(year != null && month != null)
		{
			// The upper bound is the first day of the next month, and December rolls over: year
			// 2020, month 12 gives 2021-1-01.
			Integer yearNext = year;
			Integer monthNext = month + 1;
			if (monthNext == 13) {
				monthNext = 1;
				yearNext++;
			}
			// day must be non-null when year and month are given. For 2021, 3, 15 this gives ">=
			// 2021-3-15, < 2021-4-01" in ascending order, with no zero padding.
			queryString  = ",DateTime%20%3E=%20"+year.toString()+"-"+month.toString()+"-" + day.toString() + ",%20DateTime%20%3C%20"+yearNext.toString()+"-"+monthNext.toString()+"-01&sort=DateTime%20asc";
		}
	
		List<Newspaper> _newspapersList = new ArrayList<Newspaper>();
		
		String newspaperUrl = String.format(
				Constants.properties.getProperty("api.newspapers.history.path"),
				"Source.ItemID%20eq%20" + sourceId + queryString);
		log.info("BANCA REQUEST:" + newspaperUrl);
		HttpClient ht = new HttpClient();
		Newspaper[] _newspapersResult = ht.doHttpGetNewspaperAPI(newspaperUrl);
		if (_newspapersResult != null) {
			for (Newspaper newspaper : _newspapersResult) {
				_newspapersList.add(prepareNewspaper(newspaperCategorySlug, newspaper));
			}
		}
	
		return _newspapersList;
	}

	public static List<Newspaper> getNewspapersHistory(String newspaperCategorySlug, String sourceId, Integer year, Integer month) {

		String queryString  = "";
		if(year != null && month != null)
		{
			Integer yearNext = year;
			Integer monthNext = month + 1;
			if (monthNext == 13) {
				monthNext = 1;
				yearNext++;
			}
			// Covers the whole month from day 01 and sorts descending, newest first.
			queryString  = ",DateTime%20%3E=%20"+year.toString()+"-"+month.toString()+"-01,%20DateTime%20%3C%20"+yearNext.toString()+"-"+monthNext.toString()+"-01&sort=DateTime%20desc";
		}
	
		List<Newspaper> _newspapersList = new ArrayList<Newspaper>();
		
		String newspaperUrl = String.format(
				Constants.properties.getProperty("api.newspapers.history.path"),
				"Source.ItemID%20eq%20" + sourceId + queryString);
		log.info("BANCA REQUEST:" + newspaperUrl);
		HttpClient ht = new HttpClient();
		Newspaper[] _newspapersResult = ht.doHttpGetNewspaperAPI(newspaperUrl);
		if (_newspapersResult != null) {
			for (Newspaper newspaper : _newspapersResult) {
				_newspapersList.add(prepareNewspaper(newspaperCategorySlug, newspaper));
			}
		}
	
		return _newspapersList;
	}

	public static Newspaper getNewspapersHistoryByDay(String newspaperCategorySlug, String sourceId, Date date) {
		
		String queryString  = "";
		
		// The source-id lookup supplies the base record that the history result then updates.
		Newspaper newspaper = getNewspaperBySourceId(sourceId);
		
		// An open-ended lower bound sorted ascending makes the first result the earliest issue on
		// or after the date, formatted in the default time zone.
		queryString  = ",DateTime%20%3E=%20"+new SimpleDateFormat("yyyy-MM-dd").format(date)+"&sort=DateTime%20asc";
		
		String newspaperUrl = String.format(
				Constants.properties.getProperty("api.newspapers.history.path"),
				"Source.ItemID%20eq%20" + sourceId + queryString);
		log.info("BANCA REQUEST:" + newspaperUrl);
		HttpClient ht = new HttpClient();
		Newspaper[] _newspapersResult = ht.doHttpGetNewspaperAPI(newspaperUrl);
		// With no history result, or no newspaper for the source id, the source-id lookup is
		// returned unchanged.
		if (_newspapersResult == null || newspaper == null)
			return newspaper;
		// only the first (earliest) result is used
		for (Newspaper newspaperResult: _newspapersResult) {
			// Only date, image and headlines are copied, and the returned record does not go
			// through prepareNewspaper.
			newspaper.setOrigDate(newspaperResult.getOrigDate());
			newspaper.setRawImage(newspaperResult.getRawImage());
			
			newspaper.setHeadlines(newspaperResult.getHeadlines());
			break;
		}
		return newspaper;
	}

	
	private static String getNewspaperCategory(String slug) {
		
		// Gives null when the property is absent, which the category lookup turns into a null
		// result.
		return Constants.properties.getProperty("api.newspapers.category." + slug + ".stand", null);
	}
	
	private static Newspaper prepareNewspaper(String category, Newspaper newspaper)
	{
		// getSource() must be non-null, or this throws NullPointerException.
		newspaper.setUrl("/jornais/"+category+"/"+newspaper.getSource().getItemId());
		newspaper.setArchiveUrl("/jornais/"+category+"/"+newspaper.getSource().getItemId()+"/arquivo");
		//aaaa-mm-dd - Date format
		String _date ="";
		try
		{
			// "k" is the hour of day from 1 to 24, so "2021-03-15 9:5:0" becomes "2021-03-15". Any
			// failure, including a null date, leaves an empty date, and the share URL then ends in
			// "/".
			_date = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt")).format(new SimpleDateFormat("yyyy-MM-dd k:m:s").parse(newspaper.getDate()));
		}catch(Throwable e)
		{
			_date = "";
		}
		newspaper.setShareUrl("/jornais/"+category+"/"+newspaper.getSource().getItemId()+"/"+_date);
				
		return newspaper;
	}

}
