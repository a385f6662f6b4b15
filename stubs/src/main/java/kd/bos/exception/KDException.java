package kd.bos.exception;

/**
 * Stand-in for the platform's exception: an error code and the message its arguments make.
 */
public class KDException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final ErrorCode errorCode;

	public KDException(ErrorCode errorCode, Object... args) {
		this(null, errorCode, args);
	}

	public KDException(Throwable cause, ErrorCode errorCode, Object... args) {
		super(errorCode.format(args), cause);
		this.errorCode = errorCode;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}
}
