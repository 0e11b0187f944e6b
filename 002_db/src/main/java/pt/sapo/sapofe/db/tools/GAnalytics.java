/*
 * Runs Google Analytics queries that list a site's most viewed page paths and count views or
 * events for one article. Each query builds a new authenticated Analytics client through
 * initializeAnalytics, using a P12 service-account key and account id read from the shared
 * Constants properties. It then sends one Core Reporting or Realtime request, and most methods
 * keep only the first column of each returned row. Any failure, including client setup, is printed
 * and turned into the method's default: an empty list, null, or zero.
 */
package pt.sapo.sapofe.db.tools;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.apache.ApacheHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.analytics.Analytics;
import com.google.api.services.analytics.AnalyticsScopes;
import com.google.api.services.analytics.model.GaData;
import com.google.api.services.analytics.model.RealtimeData;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.tools.Constants;

public class GAnalytics {
	private static final Logger log = LoggerFactory.getLogger(GAnalytics.class);
	/**
	 * These settings are read once when the class loads, so later changes to Constants.properties
	 * do not reach clients built afterwards.
	 */
	private static final String APPLICATION_NAME = Constants.properties.getProperty("api.ga.application.name");
	private static final JsonFactory JSON_FACTORY = GsonFactory.getDefaultInstance();
	private static final String KEY_FILE_LOCATION = Constants.properties.getProperty("api.ga.service.key");
	private static final String SERVICE_ACCOUNT_EMAIL = Constants.properties.getProperty("api.ga.service.account");

	public GAnalytics() {

	}

	/**
	 * Uses a proxy only when the http_proxy environment variable is set and non-empty. Its value
	 * must be "host:port", with or without "http://"; anything else makes parseInt throw, and the calling query
	 * returns its empty result.
	 */
	private static Analytics initializeAnalytics() throws Exception {
		// This is the transport used with no proxy; it is replaced below when http_proxy is set.
		ApacheHttpTransport httpTransport = new ApacheHttpTransport.Builder().build();
		if (System.getenv("http_proxy") != null && !StringUtils.isEmpty(System.getenv("http_proxy"))) {
			String value = "proxy.corp.example:3128";
			if (System.getenv("http_proxy") != null) {
				value = System.getenv("http_proxy");
				value = StringUtils.removeStart(value, "http://");
			}
			log.info("--------------->USE PROXY<---------------");
			HttpHost proxy = new HttpHost(StringUtils.substringBefore(value, ":"), Integer.parseInt(StringUtils.substringAfter(value, ":")));
			httpTransport = new ApacheHttpTransport.Builder().setProxy(proxy).build();
		}

		// The credential and the Analytics client share one transport, so token and data requests
		// take the same proxy. The P12 key file is read again on every call.
		GoogleCredential credential = new GoogleCredential.Builder().setTransport(httpTransport).setJsonFactory(JSON_FACTORY)
				.setServiceAccountId(SERVICE_ACCOUNT_EMAIL).setServiceAccountPrivateKeyFromP12File(new File(KEY_FILE_LOCATION))
				.setServiceAccountScopes(AnalyticsScopes.all()).build();
		return new Analytics.Builder(httpTransport, JSON_FACTORY, credential).setApplicationName(APPLICATION_NAME).build();
	}

	@SuppressWarnings("unused")
	private static Analytics initializeAnalyticsOverssl() throws Exception {
		HttpHost proxy = new HttpHost("proxy.corp.example", 3128);
		FileInputStream fin = new FileInputStream("/path/to/cert.crt");

		ApacheHttpTransport httpTransport = new ApacheHttpTransport.Builder().trustCertificatesFromStream(fin).setProxy(proxy).build();

		GoogleCredential credential = new GoogleCredential.Builder().setTransport(httpTransport).setJsonFactory(JSON_FACTORY)
				.setServiceAccountId(SERVICE_ACCOUNT_EMAIL).setServiceAccountPrivateKeyFromP12File(new File(KEY_FILE_LOCATION))
				.setServiceAccountScopes(AnalyticsScopes.all()).build();
		return new Analytics.Builder(httpTransport, JSON_FACTORY, credential).setApplicationName(APPLICATION_NAME).build();
	}

	/**
	 * Returns up to 30 page paths containing /cinema/filmes/, highest pageviews first, over the
	 * last 30 days up to today. Only the path column is kept; the view counts are dropped.
	 */
	public static List<String> getPopularMovies(String propertyId) {
		List<String> result = new ArrayList<String>();
		// Most viewed movie pages in the last 30 days
		try {
			Analytics analytics = initializeAnalytics();
			// In GA filter syntax =@ means "contains", and the leading minus on the sort field
			// makes the order descending.
			GaData gaResult = analytics.data().ga().get(propertyId, "30daysAgo", "today", "ga:pageviews").setDimensions("ga:pagePath")
					.setFilters("ga:pagePath=@/cinema/filmes/").setSort("-ga:pageviews").setMaxResults(30).execute();
			log.info("GOOGLE REQUEST getPopularPages: propertyId:" + propertyId);
			// Rows can come back null as well as empty, and both leave the result empty.
			if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
				for (List<String> item : gaResult.getRows()) {
					result.add(item.get(0));
				}
			}

		} catch (Exception e) {
			// The caller gets the list as built so far, which is empty when execute or client
			// setup fails.
			e.printStackTrace();
			return result;
		}

		return result;
	}

	/**
	 * Get the 24 most viewed videos in realtime
	 */
	public static List<String> getPopularVideos(String propertyId) {
		List<String> result = new ArrayList<String>();
		try {
			Analytics analytics = initializeAnalytics();
			// The regex keeps paths that start with a slash followed by 20 word characters, such
			// as /abcdefghij0123456789, or a longer path with that prefix.
			RealtimeData gaResult = analytics.data().realtime().get(propertyId, "rt:pageviews").setDimensions("rt:pagePath")
					.setFilters("rt:pagePath=~^\\/\\w{20}").setSort("-rt:pageviews").setMaxResults(24).execute();
			log.info("GOOGLE REQUEST getPopularVideos: propertyId:" + propertyId);
			if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
				for (List<String> item : gaResult.getRows()) {
					result.add(item.get(0));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		return result;
	}

	/**
	 * Get the 24 most viewed news articles for the given period
	 */
	public static List<String> getPopularPages(String propertyId, String period) {
		List<String> result = new ArrayList<String>();

		// period picks one of three queries: "realtime" and "desporto" use the Realtime API, and
		// "7days" uses Core Reporting. Any other value returns an empty list without contacting
		// Analytics. A null period throws NullPointerException here, before any try block.
		if (period.equals("realtime")) {
			try {
				Analytics analytics = initializeAnalytics();
				RealtimeData gaResult = analytics.data().realtime().get(propertyId, "rt:pageviews").setDimensions("rt:pagePath")
						.setFilters("rt:pagePath=@/artigos/").setSort("-rt:pageviews").setMaxResults(24).execute();
				log.info("GOOGLE REQUEST getPopularPages: propertyId:" + propertyId);
				if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
					for (List<String> item : gaResult.getRows()) {
						result.add(item.get(0));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			}
		} else if (period.equals("desporto")) {
			try {
				Analytics analytics = initializeAnalytics();
				// The semicolon joins the two conditions with AND, so a path must contain
				// /artigos/ and must not contain /jogo-perigoso/artigos/.
				RealtimeData gaResult = analytics.data().realtime().get(propertyId, "rt:pageviews")
						.setDimensions("rt:pagePath")
						.setFilters("rt:pagePath=@/artigos/;rt:pagePath!@/jogo-perigoso/artigos/")
						.setSort("-rt:pageviews")
						.setMaxResults(24)
						.execute();
				log.info("GOOGLE REQUEST getPopularPages: propertyId:" + propertyId);
				if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
					for (List<String> item : gaResult.getRows()) {
						result.add(item.get(0));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			}
		} else if (period.equals("7days")) {
			try {
				Analytics analytics = initializeAnalytics();
				// The relative range 7daysAgo to today includes the current day's data so far.
				GaData gaResult = analytics.data().ga().get(propertyId, "7daysAgo", "today", "ga:pageviews").setDimensions("ga:pagePath")
						.setFilters("ga:pagePath=@/artigos/").setSort("-ga:pageviews").setMaxResults(24).execute();
				log.info("GOOGLE REQUEST getPopularPages: propertyId:" + propertyId);
				if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
					for (List<String> item : gaResult.getRows()) {
						result.add(item.get(0));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			}
		}

		return result;
	}

	/**
	 * Get top of the day 100 articles
	 */
	public static List<String> getPopularPagesByDate(String propertyId, String date) {
		return getPopularPagesByDate(propertyId, date, 100);
	}

	/**
	 * The start and end dates are both set to date, so the report covers just that one day.
	 * numItems caps the rows, for example 100 when called through the two-argument overload.
	 */
	public static List<String> getPopularPagesByDate(String propertyId, String date, int numItems) {
		List<String> result = new ArrayList<String>();
		try {
			Analytics analytics = initializeAnalytics();

			// yyyy-MM-dd
			GaData gaResult = analytics.data().ga().get(propertyId, date, date, "ga:pageviews")
					.setDimensions("ga:pagePath")
					.setFilters("ga:pagePath=@/artigos/")
					.setSort("-ga:pageviews")
					.setMaxResults(numItems)
					.execute();
			log.info("GOOGLE REQUEST getPopularPagesByDate: propertyId:" + propertyId + " date:" + date);
			if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
				for (List<String> item : gaResult.getRows()) {
					result.add(item.get(0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		return result;
	}

	/**
	 * Works like getPopularPagesByDate, but it selects pages by an exact match of custom dimension
	 * 25 against articleDate instead of a path filter. articleDate goes straight into the filter
	 * expression, so it must not contain the , or ; separators.
	 */
	public static List<String> getPopularDatePagesByDate(String propertyId, String date, String articleDate, int numItems) {
		List<String> result = new ArrayList<String>();

		try {
			Analytics analytics = initializeAnalytics();
			// yyyy-MM-dd
			GaData gaResult = analytics.data().ga().get(propertyId, date, date, "ga:pageviews")
					.setDimensions("ga:pagePath")
					.setFilters("ga:dimension25==" + articleDate)
					.setSort("-ga:pageviews")
					.setMaxResults(numItems)
					.execute();
			log.info("GOOGLE REQUEST getPopularPagesByDate: propertyId:" + propertyId + " date:" + date);
			if (gaResult.getRows() != null && !gaResult.getRows().isEmpty()) {
				for (List<String> item : gaResult.getRows()) {
					result.add(item.get(0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		return result;
	}

	/**
	 * Returns the raw rows, each holding eventAction, eventLabel and totalEvents, for WordCount
	 * events on matching article paths, highest count first, at most 1000. Returns null when GA
	 * reports no rows or when anything fails.
	 */
	public static List<List<String>> getWordCountByURL(String propertyId, String slug, String dateStart, String dateEnd) {
		List<List<String>> result = null;
		try {
			Analytics analytics = initializeAnalytics();

			String _dateStart = "2016-10-21"; // default initial date for analytics
			String _dateEnd = "today";

			// A null or empty bound falls back to the fixed start date or to "today", so passing
			// both empty covers everything from that start up to now.
			_dateStart = !StringUtils.isEmpty(dateStart) ? dateStart : _dateStart;
			_dateEnd = !StringUtils.isEmpty(dateEnd) ? dateEnd : _dateEnd;

			// yyyy-MM-dd
			GaData gaResult = analytics.data().ga().get(propertyId, _dateStart, _dateEnd, "ga:totalEvents")
					.setDimensions("ga:eventAction,ga:eventLabel")
					.setFilters("ga:eventCategory==WordCount;ga:pagePath=@/artigos/" + slug)
					.setSort("-ga:totalEvents")
					.setMaxResults(1000)
					.execute();
			log.info("GOOGLE REQUEST getWordCountByURL: propertyId:" + propertyId + " Slug:" + slug);
			result = gaResult.getRows();

		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		return result;
	}

	/**
	 * Returns total pageviews for paths containing /artigos/ plus slug. With no dimensions the
	 * report has a single totals row, so its first cell holds the sum.
	 */
	public static int getPageViewsByURL(String propertyId, String slug, String dateStart, String dateEnd) {
		int result = 0;

		try {
			Analytics analytics = initializeAnalytics();

			String _dateStart = "2016-10-21"; // default initial date for analytics
			String _dateEnd = "today";

			_dateStart = !StringUtils.isEmpty(dateStart) ? dateStart : _dateStart;
			_dateEnd = !StringUtils.isEmpty(dateEnd) ? dateEnd : _dateEnd;

			// yyyy-MM-dd
			GaData gaResult = analytics.data().ga().get(propertyId, _dateStart, _dateEnd, "ga:pageviews")
					.setFilters("ga:pagePath=@/artigos/" + slug)
					.setSort("-ga:pageviews")
					.setMaxResults(1000)
					.execute();
			log.info("GOOGLE REQUEST getPageViewsByURL: propertyId:" + propertyId + " Slug:" + slug);

			// A null report or null rows gives 0. An empty row list or a non-numeric cell throws
			// in parseInt or get, and the catch below also gives 0.
			if (gaResult == null || gaResult.getRows() == null) {
				return result;
			}

			result = Integer.parseInt(gaResult.getRows().get(0).get(0));

		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		return result;
	}
}
