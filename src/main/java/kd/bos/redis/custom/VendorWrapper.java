/*
 * Only the xcache vendor with a Jedis resource is supported; that pairing gets an
 * XCacheJedisClient, and anything else fails with a RuntimeException naming vendor and class.
 */
package kd.bos.redis.custom;

import kd.bos.redis.JedisClient;
import kd.bos.redis.xcache.XCacheJedisClient;

import redis.clients.jedis.Jedis;

/**
 * Wraps a resource as the client of the vendor named by the redis.vendor property.
 */
public class VendorWrapper {

    public static JedisClient wrap(Object jedis, String url, String vendor) {
        if ("xcache".equals(vendor) && jedis instanceof Jedis) {
            return new XCacheJedisClient((Jedis) jedis);
        }
        throw new RuntimeException("Not implements: " + vendor + " " + jedis.getClass().getName());
    }
}
