package kd.bos.exception;

/**
 * Stand-in for the platform's error codes that this module throws.
 */
public class BosErrorCode {

	public static final ErrorCode paramError = new ErrorCode("bos.paramError", "{0}");

	public static final ErrorCode bOS = new ErrorCode("bos.bOS", "{0}");

	public static final ErrorCode redisRead = new ErrorCode("bos.redisRead", "{0}");

	public static final ErrorCode redisWrite = new ErrorCode("bos.redisWrite", "{0}");
}
