/*
 * Tells xcache urls apart by their prefix; null is never one.
 */
package kd.bos.redis;

public class RedisProtocols {

	private static final String XCACHE_PREFIX = "xcache:";

	public static boolean isXCache(String url) {
		return url != null && url.startsWith(XCACHE_PREFIX);
	}
}
