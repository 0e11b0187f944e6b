/*
 * Wraps a Jedis connection pool in a lazily created singleton. One of the setup overloads must run
 * before any command, because the pool field stays null until then. Each command prefixes the key
 * with the redis.key property (empty if unset), borrows a connection, and gives it back in
 * finally; a connection that failed is handed back as broken instead. put and incr also reset the
 * key's expiry, defaulting to one day.
 */
package pt.sapo.sapofe.db.tools;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.tools.Constants;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.exceptions.JedisConnectionException;

public class Redis {
	private static final Logger log = LoggerFactory.getLogger(Redis.class);
	/**
	 * This field is static and shared by all callers. Each setup call replaces it with a new pool.
	 */
	private static JedisPool jedisConnection = null;

	/**
	 * Holder idiom: the JVM builds INSTANCE once, when getInstance first touches RedisLoader, and
	 * class initialization makes that thread-safe.
	 */
	private static class RedisLoader {
		private static final Redis INSTANCE = new Redis();
	}

	// Private constructor prevents instantiation from other classes
	private Redis() {
		// INSTANCE is still null while the holder class initializes, so the first construction
		// passes. Any later construction sees it set and throws.
		if (RedisLoader.INSTANCE != null) {
			throw new IllegalStateException("Already instantiated");
		}
	}

	public static Redis getInstance() {
		return RedisLoader.INSTANCE;
	}

	public void setup(String hostname, int port, String password) {
		JedisPoolConfig config = new JedisPoolConfig();
		// 2000 is the connection and socket timeout in milliseconds.
		jedisConnection = new JedisPool(config, hostname, port, 2000, password);
	}

	public void setup(String hostname, String port, String password) {
		// A non-numeric port throws NumberFormatException before the pool field is touched.
		int portInt = Integer.parseInt(port);
		JedisPoolConfig config = new JedisPoolConfig();
		jedisConnection = new JedisPool(config, hostname, portInt, 2000, password);
	}

	public void setup(String hostname, int port) {
		JedisPoolConfig config = new JedisPoolConfig();
		jedisConnection = new JedisPool(config, hostname, port, 2000);
	}

	public void setup(String hostname, String port) {
		int portInt = Integer.parseInt(port);
		JedisPoolConfig config = new JedisPoolConfig();
		jedisConnection = new JedisPool(config, hostname, portInt, 2000);
	}

	public String get(String key) {
		Jedis jedis = null;
		String response = null;

		try {
			jedis = jedisConnection.getResource();
			// Returns null both when the key is absent and when Redis cannot be reached.
			response = jedis.get(Constants.properties.getProperty("redis.key", "") + key);

		} catch (JedisConnectionException e) {
			jedisConnection.returnBrokenResource(jedis);
			// returned as broken, so not returned again in finally
			jedis = null;
			/*** Quando a base da redis nao estiver acessivel */
			return response;
		} finally {
			// The finally also runs after the early return in the catch above.
			jedisConnection.returnResource(jedis);
		}

		return response;
	}

	public String put(String key, String value) {
		Jedis jedis = null;
		String response = null;

		try {
			jedis = jedisConnection.getResource();
			response = jedis.set(Constants.properties.getProperty("redis.key", "") + key, value);
			// The TTL is 60*60*24 = 86400 seconds, and set and expire run as two separate
			// commands.
			jedis.expire(Constants.properties.getProperty("redis.key", "") + key, 60 * 60 * 24);

		} catch (JedisConnectionException e) {
			jedisConnection.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			jedisConnection.returnResource(jedis);
		}

		return response;
	}

	public String put(String key, String value, int seconds) {
		// Unlike get and the two-argument put, this borrows the connection before the try, so a
		// failure to obtain one reaches the caller.
		Jedis jedis = jedisConnection.getResource();
		String response = null;

		try {
			response = jedis.set(Constants.properties.getProperty("redis.key", "") + key, value);
			jedis.expire(Constants.properties.getProperty("redis.key", "") + key, seconds);
		} catch (JedisConnectionException e) {
			jedisConnection.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			jedisConnection.returnResource(jedis);
		}

		return response;
	}

	public long incr(String key) {
		return incr(key, 60 * 60 * 24);
	}

	public long incr(String key, int seconds) {
		Jedis jedis = jedisConnection.getResource();
		long response = 0;

		try {
			// INCR on a missing key starts from 0, so the first call returns 1. The method returns
			// 0 on a connection failure, and each call pushes the expiry out again.
			response = jedis.incr(Constants.properties.getProperty("redis.key", "") + key);
			jedis.expire(Constants.properties.getProperty("redis.key", "") + key, seconds);
		} catch (JedisConnectionException e) {
			jedisConnection.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			jedisConnection.returnResource(jedis);
		}

		return response;
	}

	public Long del(String key) {
		Jedis jedis = jedisConnection.getResource();
		Long response = null;

		try {
			// Returns the number of keys removed, 0 or 1, or null on a connection failure.
			response = jedis.del(new String[] { Constants.properties.getProperty("redis.key", "") + key });
		} catch (JedisConnectionException e) {
			jedisConnection.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			jedisConnection.returnResource(jedis);
		}

		return response;
	}

	public Map<String, String> hGetAll(String key) {
		Jedis jedis = jedisConnection.getResource();
		Map<String, String> response = null;

		try {
			// A hash that doesn't exist gives an empty map; a connection failure gives null.
			response = jedis.hgetAll(Constants.properties.getProperty("redis.key", "") + key);
		} catch (JedisConnectionException e) {
			jedisConnection.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			jedisConnection.returnResource(jedis);
		}

		return response;
	}
}
