package kd.bos.exception;

import java.text.MessageFormat;

/**
 * Stand-in for the platform's error code: a code and the message pattern its arguments fill.
 */
public class ErrorCode {

	private final String code;

	private final String message;

	public ErrorCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	String format(Object... args) {
		return MessageFormat.format(message, args);
	}
}
