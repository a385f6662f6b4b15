/*
 * Builds a Dispatcher, whose constructor is package-private, over the given urls.
 */
package kd.bos.redis.pool.router;

import java.util.List;

public class DispatcherFactory {

	public static Dispatcher build(List<String> urls) {
		return new Dispatcher(urls);
	}
}
