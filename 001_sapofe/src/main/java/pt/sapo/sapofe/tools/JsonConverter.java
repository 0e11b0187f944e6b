package pt.sapo.sapofe.tools;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Converts JSON trees, plain maps or JSON text to the type given at construction. Unknown keys are
 * ignored.
 */
public class JsonConverter<T> {
	private static Logger log = LoggerFactory.getLogger(JsonConverter.class);

	/**
	 * Thread-safe and shared by every converter.
	 */
	private static final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private final Class<T> type;

	public JsonConverter(Class<T> type) {
		this.type = type;
	}

	/**
	 * A value that cannot be converted is logged and gives null, so the model setters that call
	 * this never throw. A null value also gives null.
	 */
	public T convertValue(Object value) {
		try {
			return mapper.convertValue(value, type);
		} catch (IllegalArgumentException e) {
			log.error("Can't convert value to {}: {}", type.getSimpleName(), e.getMessage());
			return null;
		}
	}

	public T fromJson(String json) throws IOException {
		return mapper.readValue(json, type);
	}

}
