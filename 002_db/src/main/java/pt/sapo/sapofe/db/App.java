/*
 * Rebuilds the news database every ten minutes and on broker messages, then ships it to the
 * frontends or announces it over RabbitMQ. main subscribes a broker client to the configured
 * topic, schedules the rebuild task and may start a Prometheus endpoint. buildAndUpload holds
 * lock_1 while it builds the file and loads it into NewsDb, then uploads it outside the lock.
 * getNewsDb deserializes that same file on demand.
 */
package pt.sapo.sapofe.db;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import io.prometheus.client.Histogram;
import io.prometheus.client.exporter.HTTPServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.caudexorigo.ErrorAnalyser;
import org.caudexorigo.concurrent.CustomExecutors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.com.broker.types.NetAction;
import pt.sapo.sapofe.api.NewsDb;
import pt.sapo.sapofe.db.tools.Broker;
import pt.sapo.sapofe.db.tools.MsgIndexer;
import pt.sapo.sapofe.db.tools.UploadTo;
import pt.sapo.sapofe.tools.Constants;

public class App
{
  private static Logger log = LoggerFactory.getLogger(App.class);
  /**
   * Single worker thread, so scheduled rebuilds run one after another.
   */
  private static final ScheduledExecutorService shed_exec = CustomExecutors.newScheduledThreadPool(1, "sched-exec");
  private static  Broker broker = new Broker();
  /**
   * Separate client used only to publish snapshot requests; like broker, it connects as soon as it
   * is constructed.
   */
  private static Broker brokerSnapShot = new Broker();
  private static final String BROKER_HOST = System.getProperty("broker-host", "localhost");
  private static final String BROKER_VHOST = System.getProperty("broker-vhost", null);
  private static final String BROKER_USERNAME = System.getProperty("broker-username", "guest");
  private static final String BROKER_PASSWORD = System.getProperty("broker-password", "guest");
	private static final boolean IS_DOCKER_PROJECT = Constants.properties.getProperty("is.docker.project", "false").equals("true");
  static List<String> frontends = new ArrayList<String>();
  static final String environment;
  
  static {
    
	  environment = System.getProperty ("environment", "staging");
	  log.info("loading settings for " + environment);

	  // The list is split on ";", so "a:80;b:80" yields two frontends. Each one receives the file
	  // in buildAndUpload.
	  String [] _servers = Constants.properties.getProperty("server.frontends.tosendnewsdb").split(";");
	  
      for (int i=0; i<_servers.length;i++) {
    	log.info("AddServer " + _servers[i]);
        frontends.add(_servers[i]);
      }
        
  }
  
  /**
   * Shared monitor for buildAndUpload, so the build-and-load steps of concurrent callers never
   * interleave.
   */
  public static Object lock_1 = new int[1];

  private static final String QUEUE_DB = Constants.properties.getProperty("server.broker.topic");
  /**
   * Bucket bounds are in seconds (10 to 120) and measure one whole buildAndUpload run.
   */
  static final Histogram requestLatency = Histogram.build()
      .buckets(10, 30, 60, 90, 120)
      .name("broker_requests_latency_seconds")
      .help("Request latency in seconds from broker to endpoint.")
      .register();

  public static void main( String[] args )
  {
    Runnable db_builder = new Runnable(){

      public void run()
      {
		  long start = System.currentTimeMillis();

		  Histogram.Timer requestTimer = requestLatency.startTimer();
		  try {
		      log.info("#1Inicio do updatedb");
		      buildAndUpload();
		      log.info("#1Fim do updatedb");
		  } finally {
		      // Recorded in finally, so a failed run is still timed.
		      requestTimer.observeDuration();
		  }

		  log.info("Total time: {}s", (System.currentTimeMillis() - start)/1000);


      }
      
    };
    
           
  	// A subscription failure is only printed, so the scheduler and metrics server still start.
  	try{
		broker.consume(NetAction.DestinationType.TOPIC, QUEUE_DB);
	}catch(Throwable e){
		e.printStackTrace();
	}

    // With an initial delay of 0 the first build runs at once. Each later run starts 10 minutes
    // after the previous one ends.
    shed_exec.scheduleWithFixedDelay(db_builder, 0, 10, TimeUnit.MINUTES);
    
    // The metrics server starts only when "prometheus.server" is set; its port defaults to 8083.
    if (Constants.properties.getProperty("prometheus.server", null)!=null) {
      try {
        new HTTPServer(Integer.parseInt(Constants.properties.getProperty("prometheus.server.port", "8083")));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    
  }
 
  /**
   * Scheduled entry point. A null message means an unconditional rebuild and no snapshot request.
   */
  public static void buildAndUpload() {
	  buildAndUpload(null);
  }
  
  @SuppressWarnings("unused")
  public static void buildAndUpload(MsgIndexer msg) {

	  File toUpload = null;
	  String projectName = System.getProperty("project", null);
	  final String cacheFolder = Constants.properties.getProperty("db.path", "./");
	  // With db.path "/data/" and project "x" this gives "/data/x-news.db"; without a project it
	  // gives "/data/news.db".
	  String fileName = cacheFolder + ((projectName != null) ? projectName+"-" : "") + "news.db";

	  try {
	  
	  synchronized (lock_1) {

		   
		  long start = System.currentTimeMillis();
      log.info("#1Generate NewsDB" );
	  // messages flagged as ignored do not trigger a rebuild
	  if (msg == null) {
		  NewsDbBuilder.build(msg);
	  } else if (!msg.isIgnore()) {
		  NewsDbBuilder.build(msg);
	  }
      log.info("#1Fim generate NewsDB" );		  
      log.info("Generate NewsDB time: {}s", (System.currentTimeMillis() - start)/1000);
	  Path path = Paths.get(fileName);
	  byte[] bytes = Files.readAllBytes(path);
	  NewsDb.build(new FileInputStream( fileName ));
	  toUpload = new File(path.toUri());

      }

      // Plain HTTP upload to each frontend, except in docker projects or when no frontends are
      // listed. Those cases publish a RabbitMQ notice instead.
      if (frontends != null && !frontends.isEmpty() && !IS_DOCKER_PROJECT) {
        for (String host : frontends) {
          // Up to three attempts per host. A non-200 status retries at once; a thrown error sleeps
          // first. After three failures the loop moves on to the next host without raising
          // anything.
          int i = 3;
          while (i > 0) {
            try {
              log.info("UPLOAD TO: " + String.format("http://%s/updatedb", host));
              int status = UploadTo.chunked(String.format("http://%s/updatedb", host), toUpload);
  			  if (status != 200) {
    			  i--;
  			  } else {
    				break;
				  }
			  } catch (Throwable t) {
				  log.error(t.toString());
				  // The delay is 3000-(1000/i): i=3 gives 2667 ms, i=2 gives 2500, i=1 gives 2000.
				  log.error("Sleeping {} milliseconds", 3000-(1000/i));
    			  Thread.sleep(3000-(1000/i));
    			  i--;
    		  }
		  
		  } 
        }
	  } else {

		// notify the cache cleaner through RabbitMQ
        log.info("BROKER_HOST: "+BROKER_HOST);
        log.info("BROKER_USERNAME: "+BROKER_USERNAME);
        log.info("BROKER_PASSWORD: ****"); 
        log.info("BROKER_VHOST: "+BROKER_VHOST); 
 	    ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(BROKER_HOST);
        factory.setUsername(BROKER_USERNAME);
        factory.setPassword(BROKER_PASSWORD);
        // One-second heartbeat. Automatic and topology recovery let the connection re-establish
        // itself.
        factory.setRequestedHeartbeat(1);
		factory.setAutomaticRecoveryEnabled(true);
		factory.setTopologyRecoveryEnabled(true);
        if (BROKER_VHOST != null)
            factory.setVirtualHost(BROKER_VHOST);
        // 5672 is the standard AMQP port; it is not configurable here.
        factory.setPort(5672);
        
        try (Connection rabbitConnect = factory.newConnection()) {
            try (Channel channel = rabbitConnect.createChannel()) {
              // A null project is written as the text null inside the quotes, giving
              // {"project-name":"null"}.
              String message = "{\"project-name\":\""+projectName+"\"}";
              // The topic exchange is declared before every publish, so it exists even on a fresh
              // broker; the routing key is "sapo".
              channel.exchangeDeclare(Constants.properties.getProperty("db.topic"), "topic");  
              channel.basicPublish(Constants.properties.getProperty("db.topic"), "sapo", null, message.getBytes("UTF-8"));
              log.info(String.format("Send message to CleanCache PROJECTNAME [%s]", projectName));
          }
      } catch(Exception e) {
         log.info("ERROR:" + e.getMessage());
      }
	  }
		
		// Only message-triggered runs ask the snapshot service to refresh that message's domain.
		if (msg != null) {
			brokerSnapShot.publish(NetAction.DestinationType.TOPIC, "/sapo/conteudos/snapshot", "{\"domain\":\""+msg.getDomain()+"\"}");
			log.info(String.format("Broker send message to service SnapShot! Domain [%s]", msg.getDomain()));
		}
		
	  } catch (Throwable t) {
		  Throwable r = ErrorAnalyser.findRootCause(t);
		  log.error(r.getMessage(), r);
	  }
  }

  
  /**
   * Returns null when the file is absent or cannot be deserialized as a NewsDb; the error is only
   * printed.
   */
  public static synchronized NewsDb getNewsDb(){
	  String projectName = System.getProperty("project", null);
	  String fileName = Constants.properties.getProperty("db.path", "./") + ((projectName != null) ? projectName+"-" : "") + "news.db";

	  File adbFile = new File(fileName);

	  if (adbFile.exists())
	    {
	      try (FileInputStream fis = new FileInputStream(adbFile); ObjectInputStream in = new ObjectInputStream(fis))
		{
		  return (NewsDb) in.readObject();

		}
	      catch (Throwable t)
		{
		t.printStackTrace();
	    return null;
		}
	    }else{
	    return null;
	    }	  
  }  
}
