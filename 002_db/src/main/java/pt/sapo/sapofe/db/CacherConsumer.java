/*
 * Runnable that, when run, loads the news database from disk through App.getNewsDb and logs the
 * start and end; the loaded result is discarded.
 */
package pt.sapo.sapofe.db;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.db.tools.IndexerConsumer;

public class CacherConsumer implements Runnable{
	
	String message;
	/**
	 * This logger is named after IndexerConsumer, so these lines appear under that category.
	 */
	static final Logger log = LoggerFactory.getLogger(IndexerConsumer.class);
	protected static final ObjectMapper mapper = new ObjectMapper();
	
	public CacherConsumer(String msg) {
		message = msg;
	}
	
	@Override
	public void run() {
		log.info("###############################Inicio: CACHE ###############################");

		// Loading the news DB from disk
		App.getNewsDb();
		
	    log.info("###############################Fim: CACHE ###############################");
	}
}
