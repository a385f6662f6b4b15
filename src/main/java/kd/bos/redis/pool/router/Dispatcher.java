/*
 * Routes a key over a fixed url list by floorMod of Arrays.hashCode of its bytes, so negative
 * hashes still give a valid index.
 */
package kd.bos.redis.pool.router;

import java.util.Arrays;
import java.util.List;

import redis.clients.jedis.util.SafeEncoder;

/**
 * Picks one url of a list for a key, by the hash of its bytes, so a key always goes to the same
 * url; no key gives the first url.
 */
public class Dispatcher {

	private final List<String> urls;

	Dispatcher(List<String> urls) {
		this.urls = urls;
	}

	public List<String> getUrls() {
		return urls;
	}

	/**
	 * @param key a String or byte[] key, or null
	 */
	public String dispatch(Object key) {
		if (key == null) {
			return urls.get(0);
		}
		byte[] bytes = key instanceof byte[] ? (byte[]) key : SafeEncoder.encode(key.toString());
		// For the byte[] {1}, Arrays.hashCode is 31 * 1 + 1 = 32; with three urls, floorMod(32, 3)
		// = 2 picks urls.get(2).
		return urls.get(Math.floorMod(Arrays.hashCode(bytes), urls.size()));
	}
}
