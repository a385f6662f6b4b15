/*
 * Records each client handed out with the name of the thread that took it, in one concurrent map
 * shared by all threads, and drops it on untrack; getTrackMessage counts the open clients per
 * thread for a failure message.
 */
package kd.bos.redis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Keeps the clients handed out and not yet closed, with the thread that took each, for the
 * messages of failed borrows.
 */
public class RedisTracker {

	private static final Map<JedisClient, String> openClients = new ConcurrentHashMap<>();

	/**
	 * Hands back the client, counted as open until it is closed, through this handle or by
	 * CloseableJedisClientManager.closeAll.
	 */
	public static JedisClient track(JedisClient client) {
		// A second put of an equal client replaces its thread name instead of counting twice.
		openClients.put(client, Thread.currentThread().getName());
		return client;
	}

	public static void untrack(JedisClient client) {
		openClients.remove(client);
	}

	/**
	 * How many tracked clients are open now, and how many of them each thread holds.
	 */
	public static String getTrackMessage() {
		Map<String, Long> threads = openClients.values().stream()
				.collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
		return "open clients " + openClients.size() + ", by thread " + threads;
	}
}
