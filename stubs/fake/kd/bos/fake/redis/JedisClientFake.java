package kd.bos.fake.redis;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;

import com.github.fppt.jedismock.RedisServer;

import kd.bos.redis.wrapper.CommonJedisClient;

import redis.clients.jedis.Jedis;

/**
 * Stand-in for the platform's fake Redis of lightweight deploys: a client of its own in-process
 * Redis (jedis-mock), so each fake url holds its own data and needs no server.
 */
public class JedisClientFake extends CommonJedisClient {

    public JedisClientFake(String url) {
        super(connect());
    }

    private static Jedis connect() {
        try {
            RedisServer server = RedisServer.newRedisServer(0, InetAddress.getLoopbackAddress()).start();
            return new Jedis(server.getHost(), server.getBindPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
