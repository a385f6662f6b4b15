package kd.bos.util;

/**
 * Stand-in for the platform's listener of a changed setting.
 */
public interface ConfigurationChangeListener {

	void onChange(Object key, Object newValue);
}
