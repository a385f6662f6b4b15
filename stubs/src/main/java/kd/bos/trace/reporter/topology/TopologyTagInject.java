package kd.bos.trace.reporter.topology;

import java.util.Map;

/**
 * Stand-in for the platform's topology tags: records the called component on the span.
 */
public class TopologyTagInject {

	public static void setCompentTag(Map<String, String> innerSpan, String url, String component, String type) {
		innerSpan.put("url", url);
		innerSpan.put("component", component);
		innerSpan.put("type", type);
	}
}
