package kd.bos.instance;

/**
 * Stand-in for the platform's instance settings: a lightweight deploy is the system property
 * "lightweightdeploy" set to true.
 */
public class Instance {

	public static boolean isLightWeightDeploy() {
		return Boolean.getBoolean("lightweightdeploy");
	}
}
