/*
 * Checks a url that joins db 4 and db 5 of the standalone server. Every key must land in exactly
 * one db, reads by string and by bytes must find it, and server-wide counts must add both dbs.
 */
package kd.bos.redis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class MultiJedisClientTest {

	@Test
	void eachKeyGoesToTheDbOfTheUrlItsHashPicksAndServerWideCommandsSeeEveryUrl() {
		String url = RedisServers.url(4) + "||" + RedisServers.url(5);
		try (Jedis db4 = RedisServers.jedis(4); Jedis db5 = RedisServers.jedis(5)) {
			db4.flushDB();
			db5.flushDB();
			try (JedisClient client = RedisFactory.getJedisClient(url)) {
				IntStream.range(0, 20).mapToObj(i -> "m:" + i).forEach(key -> {
					client.set(key, key);
					// Both dbs were flushed, so the db holding the key is the one the dispatcher
					// chose.
					Jedis own = db4.exists(key) ? db4 : db5;
					assertNull((own == db4 ? db5 : db4).get(key));
					assertEquals(key, own.get(key));
					assertEquals(key, client.get(key));
					assertArrayEquals(key.getBytes(), client.get(key.getBytes()));
				});
				assertNotEquals(0L, db4.dbSize());
				assertNotEquals(0L, db5.dbSize());
				assertEquals(db4.dbSize() + db5.dbSize(), client.dbSize());
				assertEquals(20, client.keys("m:*").size());
			}
		}
		// The original connection of a joined url is expected on db 4, the db of its first url.
		try (Jedis original = (Jedis) RedisFactory.$getJedisClientOriginal(url)) {
			assertEquals(4, original.getDB());
		}
	}
}
