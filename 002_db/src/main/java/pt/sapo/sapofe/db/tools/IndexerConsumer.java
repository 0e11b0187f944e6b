/*
 * Handles one broker message per run. The JSON text is parsed into a MsgIndexer, and only
 * save_post events for the configured broker domain whose content status is publish or trash
 * trigger App.buildAndUpload, after a five-second pause. Other messages are ignored, and a parse
 * failure is logged without rethrowing.
 */
package pt.sapo.sapofe.db.tools;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.db.App;
import pt.sapo.sapofe.tools.Constants;

public class IndexerConsumer implements Runnable {

    static final Logger log = LoggerFactory.getLogger(IndexerConsumer.class);
    protected final static ObjectMapper mapper = new ObjectMapper();
    String message;

    public IndexerConsumer(String msg) {
        message = msg;
    }

    @Override
    public void run() {
        try {
            MsgIndexer brokerMsg = null;
            brokerMsg = mapper.readValue(message, MsgIndexer.class);
            // A null domain, method, content or status makes these calls throw
            // NullPointerException, which the IOException catch below does not handle.
            if (brokerMsg.getDomain().equals(Constants.properties.get("server.broker.domain"))
                    && brokerMsg.getMethod().equals("save_post")
                    && (brokerMsg.getContent().getStatus().equals("publish")
                    || brokerMsg.getContent().getStatus().equals("trash"))) {
                try {
                    // Wait 5 seconds before rebuilding
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the wait short; the rebuild below still runs.
                    e.printStackTrace();
                }

                log.info("############################### NOVO ARTIGO ###############################");
                long start = System.currentTimeMillis();

                log.info("#1Inicio do updatedb");

                App.buildAndUpload(brokerMsg);

                log.info("#1Fim do updatedb");

                // The division is integer division, so a rebuild that takes 4900 ms logs as 4s.
                log.info("Total time: {}s", ((System.currentTimeMillis() - start) / 1000l));
            }
        } catch (IOException e) {
            log.error("error: {}", e.toString());
            e.printStackTrace();
        }
    } //run

} //IndexerConsumer
