package kd.bos.encrypt;

/**
 * Stand-in for the platform's decryption of settings: plain text comes back unchanged.
 */
public class Encrypters {

	public static String decode(String text) {
		return text;
	}
}
