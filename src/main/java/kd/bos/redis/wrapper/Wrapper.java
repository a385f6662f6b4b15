/*
 * Turns a raw Jedis, ShardedJedis or JedisCluster object into a JedisClient, and registers every
 * client it returns with CloseableJedisClientManager. When the redis.vendor system property is
 * set, the URL-taking wrap hands the object to VendorWrapper. Otherwise it falls through to the
 * type-based wrap.
 */
package kd.bos.redis.wrapper;

import kd.bos.redis.JedisClient;
import kd.bos.redis.custom.VendorWrapper;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.ShardedJedis;

public class Wrapper {
    /**
     * Read once when the class loads, so setting the property later has no effect.
     */
    private static String redisVendor = System.getProperty("redis.vendor");

    public static JedisClient wrap(Object jedis, String url) {
        // A client that is already wrapped is registered and returned as is, without checking the
        // vendor setting.
        if (jedis instanceof JedisClient) {
            CloseableJedisClientManager.put((JedisClient) jedis);
            return (JedisClient) jedis;
        }
        JedisClient jedisClient = null;
        if (redisVendor != null) {
            jedisClient = VendorWrapper.wrap(jedis, url, redisVendor);
            CloseableJedisClientManager.put(jedisClient);
        } else {
            jedisClient = wrap(jedis);
        }
        return jedisClient;
    }

    public static JedisClient wrap(Object jedis) {
        JedisClient jedisClient = null;

        if (jedis instanceof Jedis) {
            jedisClient = new CommonJedisClient((Jedis) jedis);
        } else if (jedis instanceof ShardedJedis) {
            jedisClient = new ShardedJedisClient((ShardedJedis) jedis);
        } else if (jedis instanceof JedisCluster) {
            jedisClient = new ClusterJedisClient((JedisCluster) jedis);
        } else if (jedis instanceof JedisClient) {
            jedisClient = (JedisClient) jedis;
        } else {
            // A null argument fails every instanceof check and reaches this line, where getClass
            // throws NullPointerException instead.
            throw new RuntimeException("Not implements: " + jedis.getClass().getName());
        }

        CloseableJedisClientManager.put(jedisClient);
        return jedisClient;
    }

    public static JedisClient wrap(ShardedJedis jedis) {
        JedisClient jedisClient = new ShardedJedisClient(jedis);
        CloseableJedisClientManager.put(jedisClient);
        return jedisClient;
    }

    public static JedisClient wrap(Jedis jedis) {
        JedisClient jedisClient = new CommonJedisClient(jedis);
        CloseableJedisClientManager.put(jedisClient);
        return jedisClient;
    }
}
