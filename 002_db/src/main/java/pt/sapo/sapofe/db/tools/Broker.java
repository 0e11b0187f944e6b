/*
 * Wraps a broker client connected to one host. Incoming topic or queue messages are decoded as
 * UTF-8 text and handed to IndexerConsumer or CacherConsumer tasks on a pool of five threads. The
 * same client also publishes text messages. Both constructors connect immediately, so creating an
 * instance opens a connection.
 */
package pt.sapo.sapofe.db.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.com.broker.client.nio.BrokerClient;
import pt.com.broker.client.nio.events.NotificationListenerAdapter;
import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetAction;
import pt.com.broker.types.NetNotification;
import pt.sapo.sapofe.db.CacherConsumer;
import pt.sapo.sapofe.tools.Constants;

public class Broker {

	static final Logger log = LoggerFactory.getLogger(Broker.class);
	/**
	 * Static, so all Broker instances share the same five worker threads.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(5);

	/**
	 * Host and port come from properties; without them they default to "broker.example" and 3323.
	 */
	private static final String BROKER_HOST = Constants.properties.getProperty("server.broker.host", "broker.example");
	private static final Integer BROKER_PORT = Integer.parseInt(Constants.properties.getProperty("server.broker.port", "3323"));
	
	private BrokerClient bClient;
	
	public Broker() {
		bClient = new BrokerClient(BROKER_HOST, BROKER_PORT);
		bClient.connect();
	}
	
	public Broker(String brokerHost, int brokerPort) throws Throwable {
		bClient = new BrokerClient(brokerHost, brokerPort);
		bClient.connect();
	}
	
	public void consume(NetAction.DestinationType destinationType, String destination) throws Throwable  {

		bClient.subscribe(destination, destinationType, new NotificationListenerAdapter() {

			// Work is handed off to the pool, so the listener returns quickly. It returns true
			// even when decoding or submission failed.
			public boolean onMessage(NetNotification notification, HostInfo from) {
				try {
					String message = new String(notification.getMessage().getPayload(), "UTF-8");
					log.info("Received a message: {}", message);
					executor.execute(new IndexerConsumer(message));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
	}
	
	/**
	 * Same as consume, but each message becomes a CacherConsumer task.
	 */
	public void consumeWarmerCache(NetAction.DestinationType destinationType, String destination) throws Throwable  {

		bClient.subscribe(destination, destinationType, new NotificationListenerAdapter() {

			public boolean onMessage(NetNotification notification, HostInfo from) {
				try {
					String message = new String(notification.getMessage().getPayload(), "UTF-8");
					executor.execute(new CacherConsumer(message));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
	}
	
	/**
	 * Errors are printed and swallowed, so callers never see a failed publish.
	 */
	public void publish(NetAction.DestinationType destinationType, String destination, String message){

		try {
			log.debug("Producer generating message.");
			bClient.publish(message, destination, destinationType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
