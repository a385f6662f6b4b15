/*
 * Gives tests reflective access to RedisFactory's static pool maps, and captures what an action
 * writes to System.err.
 */
package kd.bos.redis;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.apache.commons.pool2.impl.GenericObjectPool;

import redis.clients.jedis.util.Pool;

/**
 * What the tests read of RedisFactory's state and of its log.
 */
final class TestSupport {

	private TestSupport() {
	}

	/**
	 * The commons pool behind RedisFactory's pool of the url, original or wrapped.
	 */
	static GenericObjectPool<?> pool(String url, boolean original) throws ReflectiveOperationException {
		Field maps = RedisFactory.class.getDeclaredField(original ? "originPoolMap" : "poolMap");
		maps.setAccessible(true);
		// The maps are static, so the field is read with a null instance; a url without a pool
		// gives null, and the read below then throws NullPointerException.
		Object pool = ((Map<?, ?>) maps.get(null)).get(url);
		Field internal = Pool.class.getDeclaredField("internalPool");
		internal.setAccessible(true);
		return (GenericObjectPool<?>) internal.get(pool);
	}

	/**
	 * What the action logged.
	 */
	static String logOf(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Autoflush sends each write to the buffer at once; the finally below restores System.err
		// even when the action's assertions throw.
		System.setErr(new PrintStream(log, true));
		try {
			action.run();
		} finally {
			System.setErr(err);
		}
		return log.toString();
	}
}
