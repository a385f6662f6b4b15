/*
 * Builds an XCacheJedisClient from a connection URL. XCacheHostingBuilder parses the URL into
 * hosts and a password, and a single Jedis client is created for the first parsed host with that
 * password.
 */
package kd.bos.redis.xcache;

import kd.bos.redis.pool.builder.XCacheHostingBuilder;
import kd.bos.redis.pool.builder.bean.HostAndPort;
import kd.bos.redis.pool.builder.bean.RedisInfo;

import redis.clients.jedis.DefaultJedisClientConfig;
import redis.clients.jedis.Jedis;

/**
 * XCache Jedis 客户端创建器
 */
public class XCacheJedisClientCreator {
    private XCacheJedisClientCreator() {
    }

    public static XCacheJedisClient create(String url) {
        RedisInfo info = XCacheHostingBuilder.parseUrl(url);
        // Only the first host and port is used. An empty list throws NoSuchElementException.
        HostAndPort hostAndPort = info.getHostAndPorts().iterator().next();
        Jedis jedis = new Jedis(asRedisHostAndPort(hostAndPort), DefaultJedisClientConfig.builder().password(info.getPassword()).build());
        return new XCacheJedisClient(jedis);
    }

    /**
     * Copies host and port from the builder's own HostAndPort bean into the Jedis type of the same
     * name.
     */
    private static redis.clients.jedis.HostAndPort asRedisHostAndPort(HostAndPort hostAndPort) {
        return new redis.clients.jedis.HostAndPort(hostAndPort.getHost(), hostAndPort.getPort());
    }
}
