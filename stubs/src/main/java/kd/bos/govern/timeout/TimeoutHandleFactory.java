package kd.bos.govern.timeout;

/**
 * Stand-in for the governance host's request-timeout check: outside the host no request carries
 * a deadline, so the check passes.
 */
public class TimeoutHandleFactory {

	public static TimeoutHandler get() {
		return () -> {
		};
	}

	public interface TimeoutHandler {

		void handleTimeout();
	}
}
