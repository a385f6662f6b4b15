package kd.bos.redis;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.trace.instrument.AOP;

/**
 * Keeps the clients handed out and not yet closed, with the thread that took each, for the
 * messages of failed borrows.
 */
public class RedisTracker {

	private static final Map<JedisClient, String> openClients = new ConcurrentHashMap<>();

	/**
	 * Hands back the client, counted as open until its close is called.
	 */
	public static JedisClient track(JedisClient client) {
		openClients.put(client, Thread.currentThread().getName());
		return (JedisClient) JedisClientProxy.createProxy(client, JedisClient.class, new AOP() {

			public void before(Object proxy, Method method, Object[] args) {
				if ("close".equals(method.getName())) {
					openClients.remove(client);
				}
			}

			public void after(Object proxy, Method method, Object[] args, Object result) {
			}
		});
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
