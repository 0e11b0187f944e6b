/*
 * Shows an evening teaser block. Outside the time window the block is hidden. Inside the window it
 * shows the title of the article from UtilsToday.getArticleOfTomorrow, or a fixed text when there
 * is no article or its title is empty.
 */
package pt.sapo.sapofe.db.tools.blocks;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang3.StringUtils;

import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.db.tools.sapo24.UtilsToday;

public class Today {

	private static final int INIT_HOUR = 18;
	private static final int END_HOUR = 24;

	private static final String DEFAULT_TEXT = "Sem tempo para ler notícias?";

	private Block block;

	public Today(Block block) {
		this.block = block;
	}

	public Block init() {

		block.getAttributes().setShowTodayBlock(false);

		Date date = new Date();
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(date);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

		// HOUR_OF_DAY never goes above 23, so the window runs from 18:00 to 23:59; for example,
		// 17:59 keeps the block hidden.
		if (hourOfDay >= INIT_HOUR && hourOfDay <= END_HOUR) {
			block.getAttributes().setText(DEFAULT_TEXT);
			CanaisAPI todayArticle = UtilsToday.getArticleOfTomorrow();
			if (todayArticle != null && !StringUtils.isEmpty(todayArticle.getTitle())) {
				block.getAttributes().setText(todayArticle.getTitle());
			}
			block.getAttributes().setShowTodayBlock(true);
		}

		return block;
	}

}
