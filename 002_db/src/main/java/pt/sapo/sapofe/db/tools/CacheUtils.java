/*
 * Redis cache access for CanaisAPI articles. The static block creates the Redis client only when a
 * master host is configured; it passes the password only if one is set. Without a client every
 * method returns 0 or null and nothing is stored. Articles are stored as a Java-serialized
 * RedisObject encoded in Base64; toString and fromString form that round trip.
 */
package pt.sapo.sapofe.db.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.RedisObject;

public class CacheUtils {

	private static final Logger log = LoggerFactory.getLogger(CacheUtils.class);
	static Redis redis;
	
	static {
		if (!StringUtils.isEmpty((String)Constants.properties.get("redis.server.master.host"))) {
			redis = Redis.getInstance();
			if (!StringUtils.isEmpty(Constants.properties.getProperty("redis.server.master.pass"))) {
				redis.setup(
						Constants.properties.getProperty("redis.server.master.host"), 
						Constants.properties.getProperty("redis.server.master.port"), 
						Constants.properties.getProperty("redis.server.master.pass")
				);
			} else {
				redis.setup(
						Constants.properties.getProperty("redis.server.master.host"), 
						Constants.properties.getProperty("redis.server.master.port")
				);
			}
		}
	}
	
	/**
	 * Counters expire after 86400 seconds, one day. A missing client or null key returns 0 rather
	 * than a count.
	 */
	public long increment(String key) {
		if (redis!=null && key!=null) {
			return redis.incr(key, 86400);
		}
		return 0;
	}

    /**
     * Search and connects to cache server to get a CanaisAPI content
     * @param key - KEY
     * @return CanaisAPI
     */
	public CanaisAPI getFromCache(String key) {
		RedisObject resultRedisObj = null;
		CanaisAPI result = null;
		if (redis!=null && key!=null) {
			// Keys are namespaced with the "redis.article.key" prefix. putOnCache uses the same
			// prefix, so the two find the same entry.
			key = Constants.properties.get("redis.article.key") + key;
			String resultRedis = redis.get(key);
			// An empty or missing value means a cache miss and returns null.
			if (StringUtils.isEmpty(resultRedis)) {
				return null;
			}
			try {
				resultRedisObj = (RedisObject) fromString(resultRedis);
				result = resultRedisObj.getData();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (result!=null) {
				log.info("GET REDIS KEY: ["+key+"] RESULT:["+result.getUrl()+"]");
			}
		}
		return result;
	}
	
    /**
     * Connects to cache server to store a CanaisAPI content
     * @param key - KEY
     * @param obj - CanaisAPI content to be cached
     * @param seconds - Time to expire in cache
     * @return result of the cache write
     */
	public String putOnCache(String key, CanaisAPI obj, int seconds) {
		RedisObject redisObj = new RedisObject();
		String result = null;
		if (redis!=null && key!=null) {
			key = Constants.properties.get("redis.article.key") + key;
			String redisObjString = null;
			try {
				redisObj.setData(obj);
				redisObjString = toString(redisObj);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If serialization failed nothing is written and null is returned.
			if (redisObjString!=null) {
				log.info("SET REDIS KEY: ["+key+"]");
				result = redis.put(key,redisObjString, seconds);
			}
		}
		return result;
	}
	
	/**
	 * Unlike get and put, the key is used as given with no article prefix.
	 */
	public Long deleteOnCache(String key) {
		Long result = null;
		if (redis!=null) {
			result = redis.del(key);
		}
		return result;
	}
	
    /** Read the object from Base64 string. */
    private static Object fromString( String s ) throws IOException ,
                                                        ClassNotFoundException {
        // Must mirror toString: Base64 decode first, then Java deserialization.
        byte [] data = Base64.getDecoder().decode( s );
        ObjectInputStream ois = new ObjectInputStream( 
                                        new ByteArrayInputStream(  data ) );
        Object o  = ois.readObject();
        ois.close();
        return o;
    }

    /** Write the object to a Base64 string. */
    private static String toString( Serializable o ) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream( baos );
        oos.writeObject( o );
        // Closing flushes the stream, so baos holds the complete serialized bytes before encoding.
        oos.close();
        return Base64.getEncoder().encodeToString(baos.toByteArray()); 
    }
	
}
