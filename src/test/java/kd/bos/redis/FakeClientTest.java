/*
 * Checks the in-memory fake clients: each bos_fake url keeps its own data.
 */
package kd.bos.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FakeClientTest {

	@Test
	void eachFakeUrlKeepsItsOwnData() {
		RedisFactory.getJedisClient("bos_fake:a").set("fake:key", "a");
		assertEquals("a", RedisFactory.getJedisClient("bos_fake:a").get("fake:key"));
		assertNull(RedisFactory.getJedisClient("bos_fake:b").get("fake:key"));
	}

	@Test
	void lightweightDeployGivesTheDefaultFakeForABlankUrl() {
		System.setProperty("lightweightdeploy", "true");
		try {
			// Written through an empty url and read through null, so under lightweight deploy both
			// must reach the same default store.
			RedisFactory.getJedisClient("").set("fake:default", "d");
			assertEquals("d", RedisFactory.getJedisClient(null).get("fake:default"));
		} finally {
			System.clearProperty("lightweightdeploy");
		}
	}
}
