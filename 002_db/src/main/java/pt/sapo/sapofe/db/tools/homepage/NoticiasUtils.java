package pt.sapo.sapofe.db.tools.homepage;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.db.tools.Redis;
import pt.sapo.sapofe.tools.Constants;

/**
 * Latest news of a source, for the "latest-news-&lt;source&gt;" blocks.
 * <p>
 * They are read from the Redis hash "latest-news-&lt;source&gt;" (Redis puts the redis.key
 * prefix in front), e.g. "latest-news-desporto". Each field is the position of an item, "0" for
 * the first, and each value is that item as Canais API JSON, i.e. a CanaisAPI such as
 * {"title":"…","url":"…","excerpt":"…","publish_date":"2024-01-31 10:00:00"}. Nothing in this
 * program writes the hash: whoever publishes the latest news of a source fills it, e.g.
 * HSET latest-news-desporto 0 '{"title":"…"}'.
 * <p>
 * Redis is used only when redis.server.master.host is set, as in CacheUtils.
 */
public class NoticiasUtils {

	protected static Logger log = LoggerFactory.getLogger(NoticiasUtils.class);

	static Redis redis;
	static ObjectMapper mapper;

	static {
		if (!StringUtils.isEmpty((String) Constants.properties.get("redis.server.master.host"))) {
			redis = Redis.getInstance();
			if (!StringUtils.isEmpty(Constants.properties.getProperty("redis.server.master.pass"))) {
				redis.setup(Constants.properties.getProperty("redis.server.master.host"),
						Constants.properties.getProperty("redis.server.master.port"),
						Constants.properties.getProperty("redis.server.master.pass"));
			} else {
				redis.setup(Constants.properties.getProperty("redis.server.master.host"),
						Constants.properties.getProperty("redis.server.master.port"));
			}
		} else {
			redis = null;
		}

		mapper = new ObjectMapper();
	}

	/**
	 * Items come back in ascending position order. The block caller does not check for null, so
	 * the list is empty, never null, without Redis, when the hash is missing or when Redis cannot
	 * be read. A field that is not a number, or a value that is not a CanaisAPI, is logged and
	 * skipped.
	 */
	public static List<CanaisAPI> getNewsFromRedis(String source) {
		List<CanaisAPI> news = new ArrayList<CanaisAPI>();

		if (redis == null) {
			return news;
		}

		String key = "latest-news-" + source;
		Map<String, String> hash = null;

		try {
			hash = redis.hGetAll(key);
		} catch (Exception e) {
			log.error(String.format("Can't read Redis key [%s] - %s", key, e.getMessage()));
			return news;
		}

		if (hash == null || hash.isEmpty()) {
			return news;
		}

		Map<Integer, CanaisAPI> byPosition = new TreeMap<Integer, CanaisAPI>();

		for (Entry<String, String> entry : hash.entrySet()) {
			try {
				byPosition.put(Integer.valueOf(entry.getKey()), mapper.readValue(entry.getValue(), CanaisAPI.class));
			} catch (Exception e) {
				log.error(String.format("Skipping field [%s] of Redis key [%s] - %s", entry.getKey(), key, e.getMessage()));
			}
		}

		news.addAll(byPosition.values());

		return news;
	}

}
