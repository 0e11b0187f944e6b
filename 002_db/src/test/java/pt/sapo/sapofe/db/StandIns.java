package pt.sapo.sapofe.db;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import pt.sapo.sapofe.tools.Constants;
import stubs.BrokerServer;
import stubs.WebServer;

/**
 * The stand-ins the tests run against, started once per JVM on the ports of the settings (test.properties): the web stand-in serves a
 * copy of stubs/data (tests may change it), the broker stand-in runs beside it.
 */
final class StandIns {

	static final Path DATA = Paths.get("target/standin-data");
	static final WebServer web;

	static {
		try {
			copy(Paths.get("../stubs/data"), DATA);
			web = new WebServer(DATA, Integer.parseInt(StringUtils.substringAfter(Constants.properties.getProperty("api.canais.host"), ":"))).start();
			ServerSocket socket = new ServerSocket(Integer.parseInt(Constants.properties.getProperty("server.broker.port")), 50,
					InetAddress.getLoopbackAddress());
			Thread broker = new Thread(() -> {
				try {
					new BrokerServer().serve(socket);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}, "broker-stand-in");
			broker.setDaemon(true);
			broker.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private StandIns() {
	}

	static void start() {
		// the static block does it once
	}

	/** A sample-data file of the web stand-in, by its path under stubs/data. */
	static Path data(String file) {
		return DATA.resolve(file);
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(target);
				} else {
					Files.copy(p, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	private static final ObjectMapper FIELDS = new ObjectMapper().setVisibility(PropertyAccessor.ALL, Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, Visibility.ANY).disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

	/** The object's fields as a JSON tree, to read what the models keep without a getter. */
	static JsonNode tree(Object o) {
		return FIELDS.valueToTree(o);
	}

	/** One field of the object, for what the models keep without a getter or a JSON name. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}
}
