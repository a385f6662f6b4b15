/*
 * Turns a url into a Pool0 by parsing it once and choosing by form: an xcache url passes each
 * connection borrowed from a pool on its first host through one shared manager, a url with several
 * hosts builds one cluster client that every getResource returns, and any other url gives a plain
 * pool on its first host. The xcache check comes before the host count, so an xcache url listing
 * several hosts still pools only its first host.
 */
package kd.bos.redis.pool;

import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.redis.RedisProtocols;
import kd.bos.redis.pool.builder.RedisInfoParser;
import kd.bos.redis.pool.builder.bean.HostAndPort;
import kd.bos.redis.pool.builder.bean.RedisInfo;
import kd.bos.redis.wrapper.JedisClusterExt;
import kd.bos.redis.xcache.XCacheMServiceJedisClientManager;
import kd.bos.thread.ThreadTruck;

import org.apache.commons.pool2.impl.AbandonedConfig;

import redis.clients.jedis.DefaultJedisClientConfig;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * Builds the pool of a url: one host gives a JedisPool, several hosts one JedisClusterExt handed
 * out every time, and an xcache url clients of an XCacheMServiceJedisClientManager over a pool.
 */
public class Pool0BuilderImpl {

	private static final int MAX_ATTEMPTS = 5;

	public static Pool0<?> getPool(String url) {
		RedisInfo info = RedisInfoParser.parse(url);
		if (RedisProtocols.isXCache(url)) {
			JedisPool0 pool = new JedisPool0(info);
			XCacheMServiceJedisClientManager manager = new XCacheMServiceJedisClientManager();
			return () -> manager.create(pool.getResource());
		}
		if (info.getHostAndPorts().size() > 1) {
			// Collected into a set, so a host:port repeated in the url gives one node.
			Set<redis.clients.jedis.HostAndPort> nodes = info.getHostAndPorts().stream().map(Pool0BuilderImpl::toJedis)
					.collect(Collectors.toSet());
			JedisClusterExt cluster = new JedisClusterExt(nodes, Protocol.DEFAULT_TIMEOUT, Protocol.DEFAULT_TIMEOUT,
					MAX_ATTEMPTS, info.getUser(), info.getPassword(), new JedisPoolConfig());
			return () -> cluster;
		}
		return new JedisPool0(info);
	}

	private static redis.clients.jedis.HostAndPort toJedis(HostAndPort hostAndPort) {
		return new redis.clients.jedis.HostAndPort(hostAndPort.getHost(), hostAndPort.getPort());
	}

	/**
	 * The pool of the url's first host. Where the thread's "redis.pool.need.abandoned" flag is
	 * "true", connections borrowed and never returned are taken back.
	 */
	private static class JedisPool0 extends JedisPool implements Pool0<Jedis> {

		JedisPool0(RedisInfo info) {
			super(new JedisPoolConfig(), toJedis(info.getHostAndPorts().get(0)), DefaultJedisClientConfig.builder()
					.user(info.getUser()).password(info.getPassword()).database(info.getDb()).build());
			// The flag is read once, on the thread that builds the pool; changing it later does
			// not alter a pool that already exists.
			if (Boolean.TRUE.toString().equals(ThreadTruck.get("redis.pool.need.abandoned"))) {
				AbandonedConfig abandoned = new AbandonedConfig();
				abandoned.setRemoveAbandonedOnBorrow(true);
				abandoned.setRemoveAbandonedOnMaintenance(true);
				// internalPool is the commons-pool2 pool inside JedisPool; with both options on,
				// abandoned connections are reclaimed on borrow and during evictor maintenance.
				internalPool.setAbandonedConfig(abandoned);
			}
		}
	}
}
