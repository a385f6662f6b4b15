/*
 * Runs the per-request governance steps before a Redis resource is borrowed: tags the current
 * trace span with the target and its component type, then applies timeout handling.
 */
package kd.bos.redis;

import kd.bos.govern.timeout.TimeoutHandleFactory;
import kd.bos.trace.Tracer;
import kd.bos.trace.reporter.topology.TopologyTagInject;

public class RedisGovern {

	static void entry(String url) {
		doTrace(url);
		handleRequestTimeout();
	}

	private static void doTrace(String url) {
		if (Tracer.getCurrentSpan() == null) {
			return;
		}
		String tempUrl = url;
		// Keeps the part before the first '/', e.g. 'host:6379/0' becomes 'host:6379'.
		if (tempUrl != null && tempUrl.contains("/")) {
			tempUrl = tempUrl.split("/")[0];
		}
		String destComponent = RedisProtocols.isXCache(url) ? "XCache" : "Redis";
		TopologyTagInject.setCompentTag(Tracer.getCurrentSpan().getInnerSpan(), tempUrl, destComponent, "redis");
	}

	private static void handleRequestTimeout() {
		TimeoutHandleFactory.get().handleTimeout();
	}
	
}
