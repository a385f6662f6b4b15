/*
 * Checks routing for cluster and sharded setups. Keys are written through a client and then looked
 * up directly on each node or db to see where they landed. Server-wide calls must gather one
 * answer per node.
 */
package kd.bos.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kd.bos.redis.custom.VendorWrapper;
import kd.bos.redis.wrapper.Wrapper;
import kd.bos.redis.xcache.XCacheJedisClient;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.util.JedisClusterCRC16;

class ClusterAndShardedTest {

	private static final Set<String> KEYS = IntStream.range(0, 20).mapToObj(i -> "c:" + i).collect(Collectors.toSet());

	@Test
	void clusterUrlRunsEachCommandOnTheNodeOfItsKey() {
		// RedisServers gives the first node the slots below 8192 and the second the rest, so this
		// proves the keys touch both nodes.
		assertEquals(2, KEYS.stream().map(key -> JedisClusterCRC16.getSlot(key) < 8192).distinct().count());
		String url = RedisServers.clusterUrl();
		try (JedisClient client = RedisFactory.getJedisClient(url)) {
			KEYS.forEach(key -> client.set(key, key + "!"));
			KEYS.forEach(key -> assertEquals(key + "!", client.get(key)));

			client.hset("c:hash", "f1", "v1");
			client.hset("c:hash", "g1", "v2");
			// The match pattern keeps only field f1, so the test expects a single entry on the
			// first page.
			Map.Entry<String, String> match = client.hscan("c:hash", "0", new ScanParams().match("f*")).getResult().get(0);
			assertEquals("f1=v1", match.toString());

			assertTrue(client.keys("c:*").containsAll(KEYS));
			// dbSize adds up the nodes: at least the 20 keys plus the hash.
			assertTrue(client.dbSize() >= KEYS.size() + 1);
			// One info entry and one slowlog entry per node. The servers log every command because
			// their slowlog threshold is 0.
			assertEquals(2, client.getRedisInfo().size());
			assertEquals(2, client.getLogs(1).size());
			assertThrows(UnsupportedOperationException.class, () -> client.blpop("c:list"));
		}
		try (JedisClient again = RedisFactory.getJedisClient(url)) {
			assertEquals("c:0!", again.get("c:0"));
		}
	}

	@Test
	void shardedClientRunsKeyedCommandsOnTheKeysShard() throws Exception {
		String base = "redis://:" + RedisServers.PASSWORD + "@127.0.0.1:" + RedisServers.standalonePort();
		try (Jedis db2 = RedisServers.jedis(2); Jedis db3 = RedisServers.jedis(3)) {
			db2.flushDB();
			db3.flushDB();
			// Two shards on db 2 and db 3 of the standalone server, both flushed so the counts
			// start at zero.
			ShardedJedis sharded = new ShardedJedis(Arrays.asList(new JedisShardInfo(new URI(base + "/2")),
					new JedisShardInfo(new URI(base + "/3"))));
			try (JedisClient client = Wrapper.wrap(sharded)) {
				KEYS.forEach(key -> client.set(key, key));
				for (String key : KEYS) {
					// getShardInfo names the db that should hold the key. The key must be there
					// and absent from the other db.
					Jedis own = sharded.getShardInfo(key).getDb() == 2 ? db2 : db3;
					Jedis other = own == db2 ? db3 : db2;
					assertEquals(key, own.get(key));
					assertEquals(null, other.get(key));
				}
				assertNotEquals(0L, db2.dbSize());
				assertNotEquals(0L, db3.dbSize());
				assertEquals(KEYS, new HashSet<>(client.keys("c:*")));
				assertEquals(KEYS.size(), client.dbSize().intValue());
				assertEquals(2, client.getRedisInfo().size());
			}
		}
	}

	@Test
	void wrapperAndVendorWrapperRejectWhatTheyCannotWrap() {
		// Wrapper.wrap rejects a type it has no wrapper for, naming its class. VendorWrapper
		// accepts only the vendor name xcache here.
		RuntimeException wrap = assertThrows(RuntimeException.class, () -> Wrapper.wrap((Object) "text"));
		assertEquals("Not implements: java.lang.String", wrap.getMessage());

		try (Jedis jedis = RedisServers.jedis(0)) {
			assertInstanceOf(XCacheJedisClient.class, VendorWrapper.wrap(jedis, RedisServers.url(0), "xcache"));
			RuntimeException vendor = assertThrows(RuntimeException.class, () -> VendorWrapper.wrap(jedis, RedisServers.url(0), "other"));
			assertTrue(vendor.getMessage().startsWith("Not implements"));
		}
	}
}
