package kd.bos.trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's tracer: the current thread's span, and the host's way to start and
 * end one.
 */
public class Tracer {

	private static final ThreadLocal<Span> current = new ThreadLocal<>();

	public static Span getCurrentSpan() {
		return current.get();
	}

	public static Span startSpan() {
		Span span = new Span();
		current.set(span);
		return span;
	}

	public static class Span implements AutoCloseable {

		private final Map<String, String> tags = new HashMap<>();

		/**
		 * The tags recorded on this span.
		 */
		public Map<String, String> getInnerSpan() {
			return tags;
		}

		@Override
		public void close() {
			current.remove();
		}
	}
}
