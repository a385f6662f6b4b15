package kd.bos.thread;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's per-thread values.
 */
public class ThreadTruck {

	private static final ThreadLocal<Map<Object, Object>> values = ThreadLocal.withInitial(HashMap::new);

	public static void put(Object key, Object value) {
		values.get().put(key, value);
	}

	public static Object get(Object key) {
		return values.get().get(key);
	}

	public static void remove(Object key) {
		values.get().remove(key);
	}
}
