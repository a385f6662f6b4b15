/*
 * Runs the JedisClient that RedisFactory hands out against a live server from RedisServers. It
 * covers everyday string, hash, list, set, sorted-set and binary commands, and extra commands such
 * as eval, conditional set, linsert, hscan and select. It also covers pipelining on a wrapped
 * Jedis, the pool's active count around close, and the errors for a blank or unreachable url.
 * Clients are opened in try-with-resources so connections go back even when an assertion fails,
 * and each test keeps its own key prefix (s:, x:, p:).
 */
package kd.bos.redis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kd.bos.exception.KDException;
import kd.bos.redis.wrapper.CommonJedisClient;
import kd.bos.redis.wrapper.Wrapper;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.patch.BinaryClient;

class StandaloneClientTest {

	private final String url = RedisServers.url(0);

	@Test
	void runsCommandsOfEveryKind() {
		try (JedisClient client = RedisFactory.getJedisClient(url)) {
			client.set("s:str", "v1");
			assertEquals("v1", client.get("s:str"));
			client.hset("s:hash", "f", "v");
			assertEquals(Collections.singletonMap("f", "v"), client.hgetAll("s:hash"));
			// Deleted first because rpush appends: on a rerun the list would otherwise read a, c,
			// a, c.
			client.del("s:list");
			client.rpush("s:list", "a", "c");
			assertEquals(Arrays.asList("a", "c"), client.lrange("s:list", 0, -1));
			client.sadd("s:set", "x", "y");
			assertTrue(client.sismember("s:set", "y"));
			// Scores are added out of order, so the expected one, two proves zrange sorts by score
			// rather than by insertion.
			client.zadd("s:zset", 2, "two");
			client.zadd("s:zset", 1, "one");
			// Collecting into a list makes the comparison depend on order.
			assertEquals(Arrays.asList("one", "two"), client.zrange("s:zset", 0, -1).stream().collect(java.util.stream.Collectors.toList()));
			client.set(new byte[] { 1, 2 }, new byte[] { 3, 4 });
			assertArrayEquals(new byte[] { 3, 4 }, client.get(new byte[] { 1, 2 }));
		}
	}

	@Test
	void jedisClientExtras() {
		try (JedisClient client = RedisFactory.getJedisClient(url); Jedis db1 = RedisServers.jedis(1)) {
			client.set("x:key", "1");
			assertTrue(client.keys("x:*").contains("x:key"));
			assertTrue(client.dbSize() > 0);
			// The first element of getRedisInfo is expected to be a map of INFO fields, so
			// redis_version must be one of its keys.
			assertTrue(((Map<?, ?>) client.getRedisInfo().get(0)).containsKey("redis_version"));
			assertFalse(client.getLogs(5).isEmpty());
			// One key and no arguments: the script returns its key, so the reply is the string
			// x:key.
			assertEquals("x:key", client.eval("return KEYS[1]", "x:key", Collections.emptyList()));
			// Key count 0 makes "1" ARGV[1]; Lua coerces it to a number, 1 + 1 = 2, and the
			// integer reply arrives as the Long 2.
			assertEquals(2L, client.eval("return ARGV[1] + 1", 0, "1"));

			client.del("x:nx");
			// The key was just deleted, so NX succeeds with OK, and EX 100 gives it the positive
			// ttl checked below.
			assertEquals("OK", client.set("x:nx", "a", "NX", "EX", 100));
			// NX on an existing key writes nothing and yields null; the get below proves a was
			// kept.
			assertNull(client.set("x:nx", "b", "NX"));
			assertEquals("a", client.get("x:nx"));
			assertTrue(client.ttl("x:nx") > 0);

			client.del("x:list");
			client.rpush("x:list", "a", "c");
			// String and byte-array overloads of linsert: b goes before c, then d after c, turning
			// a, c into a, b, c, d.
			client.linsert("x:list", BinaryClient.LIST_POSITION.BEFORE, "c", "b");
			client.linsert("x:list".getBytes(), BinaryClient.LIST_POSITION.AFTER, "c".getBytes(), "d".getBytes());
			assertEquals(Arrays.asList("a", "b", "c", "d"), client.lrange("x:list", 0, -1));

			client.hset("x:hash", "f", "v");
			// Cursor 0 over a one-field hash is expected to return that field on the first page.
			ScanResult<Map.Entry<String, String>> scan = client.hscan("x:hash", 0);
			assertEquals("f", scan.getResult().get(0).getKey());

			// The value is read back over the separate connection db1 to show that select moved
			// the client's writes there.
			client.select(1);
			client.set("x:db1", "1");
			assertEquals("1", db1.get("x:db1"));
		}
	}

	@Test
	void pipelinedCommandsRunOnTheConnection() {
		try (Jedis jedis = RedisServers.jedis(0)) {
			// The cast reaches pipelined(), whose queued commands run on the wrapped connection.
			Pipeline pipeline = ((CommonJedisClient) Wrapper.wrap(jedis)).pipelined();
			pipeline.set("p:key", "v");
			Response<String> value = pipeline.get("p:key");
			// A Response has no value until sync; Jedis throws if get is called before it.
			pipeline.sync();
			assertEquals("v", value.get());
		}
	}

	@Test
	void closeHandsTheConnectionBackAndOriginalIsTheRawJedis() throws Exception {
		// Borrowing and closing one client first puts the url's pool into the factory's map for
		// TestSupport.pool to read, and the baseline is measured rather than assumed to be 0.
		RedisFactory.getJedisClient(url).close();
		int active = TestSupport.pool(url, false).getNumActive();
		JedisClient client = RedisFactory.getJedisClient(url);
		// Borrowing adds exactly one active connection, and close returns it, bringing the count
		// back to the baseline.
		assertEquals(active + 1, TestSupport.pool(url, false).getNumActive());
		client.close();
		assertEquals(active, TestSupport.pool(url, false).getNumActive());

		try (Jedis jedis = (Jedis) RedisFactory.$getJedisClientOriginal(url)) {
			assertEquals("PONG", jedis.ping());
		}
	}

	@Test
	void blankOrDownUrlThrows() {
		// A url of only whitespace counts as blank.
		KDException blank = assertThrows(KDException.class, () -> RedisFactory.getJedisClient(" "));
		assertEquals("Url cannot not be empty", blank.getMessage());

		// Nothing listens on this port, so the client can't be made; the password in the query
		// must be masked in what is logged: password=****** appears and the plain value never
		// does.
		String down = "127.0.0.1:" + RedisServers.freePort() + "?password=hidden";
		String log = TestSupport.logOf(() -> {
			KDException e = assertThrows(KDException.class, () -> RedisFactory.getJedisClient(down));
			assertTrue(e.getMessage().startsWith("Get JedisClient error: "), e.getMessage());
		});
		assertTrue(log.contains("password=******"), log);
		assertFalse(log.contains("hidden"), log);
	}
}
