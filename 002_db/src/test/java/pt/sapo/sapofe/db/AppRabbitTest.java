/*
 * Runs one full build under the docker project settings and checks that it writes
 * target/docker-news.db and publishes a single message on the db.topic exchange instead of posting
 * the snapshot to any frontend.
 */
package pt.sapo.sapofe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import pt.sapo.sapofe.tools.Constants;

/**
 * On the real RabbitMQ at localhost:5672 (guest/guest). Runs in a JVM of its own (the pom's "docker" surefire execution) with
 * -Dproject=docker, whose bundle docker-test.properties turns is.docker.project on.
 */
public class AppRabbitTest {

	@Test
	public void notifiesRabbitMqInsteadOfUploading() throws Exception {
		StandIns.start();
		Path db = Paths.get("target/docker-news.db");
		// Deleted first, so the existence check at the end proves this build wrote the file.
		Files.deleteIfExists(db);
		try (Connection connection = new ConnectionFactory().newConnection(); Channel channel = connection.createChannel()) {
			String exchange = Constants.properties.getProperty("db.topic");
			channel.exchangeDeclare(exchange, "topic");
			// A server-named queue bound before the build, because a topic exchange drops a
			// message that no bound queue matches.
			String queue = channel.queueDeclare().getQueue();
			channel.queueBind(queue, exchange, "sapo");
			App.buildAndUpload();
			GetResponse got = channel.basicGet(queue, true);
			// Polls up to 50 times, 100 ms apart, about 5 s in all; true acknowledges each fetched
			// message.
			for (int i = 0; i < 50 && got == null; i++) {
				Thread.sleep(100);
				got = channel.basicGet(queue, true);
			}
			assertNotNull(got);
			assertEquals("{\"project-name\":\"docker\"}", new String(got.getBody(), StandardCharsets.UTF_8));
		}
		assertTrue(Files.exists(db));
		assertTrue(StandIns.web.uploads.isEmpty());
	}
}
