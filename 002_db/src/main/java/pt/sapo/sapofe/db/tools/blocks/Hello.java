/*
 * Prepares a greeting block with two separate lookups on the Canais search API. The newest digest
 * post becomes the block's article. A day-period post, matched on part of day and weekday taken
 * from the server clock, becomes the block's generic item. Both lookups share one static
 * HttpClient and use only the first result.
 */
package pt.sapo.sapofe.db.tools.blocks;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class Hello {
	
	static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") + Constants.properties.getProperty("api.canais.host");
	static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key", null);
	static final String GET_LAST_HELLO_PATH = "/v2/search?api_key=%s&q=*:*&filter_query=type:digest&page_size=1&page=1&sort=date+desc";
	static final String GET_DAY_PERIOD_PATH = "/v2/search?api_key=%s&q=*:*&filter_query=type:day_period+AND+period_meta_field:%s+AND+week_day_meta_field:%s&page_size=1&page=1&sort=date+desc";
	/**
	 * Keyed by the Calendar day constants, which run from SUNDAY as 1 to SATURDAY as 7, each
	 * mapped to the weekday name sent in the query.
	 */
	static final Map<Integer, String> weekDays = new LinkedHashMap<Integer, String>();
	static {
		weekDays.put(Calendar.MONDAY, "monday");
		weekDays.put(Calendar.TUESDAY, "tuesday");
		weekDays.put(Calendar.WEDNESDAY, "wednesday");
		weekDays.put(Calendar.THURSDAY, "thursday");
		weekDays.put(Calendar.FRIDAY, "friday");
		weekDays.put(Calendar.SATURDAY, "saturday");
		weekDays.put(Calendar.SUNDAY, "sunday");
	};
	
	protected static Logger log = LoggerFactory.getLogger(Hello.class);
	private static HttpClient ht = new HttpClient();

	private Block block;
	

	public Hello(Block block) {
		this.block = block;
	}

	public Block init() {
		
		CanaisAPI lastHello = getLastHello();
			if (lastHello != null) {
				block.getAttributes().setArticle(lastHello);
			}
		
		String periodOfDay = this.calcTimeOfDay();
		String weekDay = this.calcWeekDay();
		if (!StringUtils.isEmpty(periodOfDay)) {
			CanaisAPI periodOfDayInfo = this.getPeriodOfDay(periodOfDay, weekDay);
			// The period result is stored even when it is null, which replaces any earlier generic
			// item.
			block.getAttributes().setGenericCanaisApi(periodOfDayInfo);
		}

		return block;
	}
	
	private String calcTimeOfDay() {
		
		String partOfDay = null;
		Date date = new Date();
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(date);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		// Hours 5 to 11 map to morning, 12 to 19 to afternoon, and 20 through 4 to evening; for
		// example, 13:00 gives helloGoodAfternoon and 02:00 gives helloGoodEvening.
		if (hourOfDay >= 5 && hourOfDay < 12) {
			partOfDay = "helloGoodMorning";
		} else if (hourOfDay >= 12 && hourOfDay < 20) {
			partOfDay = "helloGoodAfternoon";
		} else if ((hourOfDay >= 20 && hourOfDay <= 23)
				|| (hourOfDay >= 0 && hourOfDay < 5)) {
			partOfDay = "helloGoodEvening";
		}
		
		return partOfDay;
		
	}
	
	private String calcWeekDay() {
		
		Date date = new Date();
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(date);
		int weekDayInt = calendar.get(Calendar.DAY_OF_WEEK);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		// before 5 am the previous day still applies
		if (hourOfDay >=0 && hourOfDay < 5) {
			// Sunday wraps back to Saturday because decrementing 1 would give 0, which has no
			// entry; for example, Monday at 03:00 yields "sunday".
			if (weekDayInt == Calendar.SUNDAY) {
				weekDayInt = Calendar.SATURDAY;
			} else {
				weekDayInt--;
			}
		}

		return weekDays.get(weekDayInt);

	}

	private CanaisAPI getLastHello() {

		String _urlGet = CANAIS_API_URL + String.format(GET_LAST_HELLO_PATH, CANAIS_API_KEY);

		CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);

		// Only the first item of the one-item page is returned; an empty or missing response gives
		// null.
		if (_resultLst == null || _resultLst.getItems().isEmpty()) {
			return null;
		}

		return _resultLst.getItems().get(0);
	}
	
	private CanaisAPI getPeriodOfDay(String period, String weekDay) {

		// The period and weekday fill the two metadata filters, for example helloGoodMorning and
		// monday.
		String _urlGet = CANAIS_API_URL + String.format(GET_DAY_PERIOD_PATH,
				CANAIS_API_KEY, period, weekDay);

		CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);

		if (_resultLst == null || _resultLst.getItems().isEmpty()) {
			return null;
		}

		return _resultLst.getItems().get(0);
	}


}
