package kd.bos.bundle;

import java.util.ResourceBundle;

/**
 * Stand-in for the platform's resource lookup: the text of a key in the project's bundle.
 */
public class Resources {

	public static String getString(String project, String key) {
		return ResourceBundle.getBundle(project).getString(key);
	}
}
