package kd.bos.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the platform's settings: system properties, and the host's way to change one.
 */
public class ConfigurationUtil {

	private static final Map<String, List<ConfigurationChangeListener>> listeners = new ConcurrentHashMap<>();

	public static boolean getBoolean(String key, boolean defaultValue) {
		String value = System.getProperty(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	public static int getInteger(String key, int defaultValue) {
		return Integer.getInteger(key, defaultValue);
	}

	public static void observeChange(String key, ConfigurationChangeListener listener) {
		listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
	}

	/**
	 * Sets the property, then tells the listeners of that key.
	 */
	public static void change(String key, String value) {
		System.setProperty(key, value);
		for (ConfigurationChangeListener listener : listeners.getOrDefault(key, Collections.emptyList())) {
			listener.onChange(key, value);
		}
	}
}
