/*
 * Splits a url into hosts, db, user and password by stripping an xcache prefix, then the query,
 * then the db path, and reading what remains as comma-separated host:port pairs.
 */
package kd.bos.redis.pool.builder;

import java.util.ArrayList;
import java.util.List;

import kd.bos.redis.pool.builder.bean.HostAndPort;
import kd.bos.redis.pool.builder.bean.RedisInfo;

/**
 * Reads every url form: [xcache:]host:port[,host:port...][/db][?user=...&amp;password=...].
 */
public class RedisInfoParser {

	public static RedisInfo parse(String url) {
		String rest = url.startsWith("xcache:") ? url.substring("xcache:".length()) : url;
		String user = null;
		String password = null;
		int query = rest.indexOf('?');
		if (query >= 0) {
			for (String pair : rest.substring(query + 1).split("&")) {
				// Limit 2 keeps any later '=' inside the value, so "user=a=b" gives a=b; a user or
				// password pair with no '=' throws ArrayIndexOutOfBoundsException.
				String[] nameValue = pair.split("=", 2);
				if ("user".equals(nameValue[0])) {
					user = nameValue[1];
				} else if ("password".equals(nameValue[0])) {
					password = nameValue[1];
				}
			}
			rest = rest.substring(0, query);
		}
		int db = 0;
		int slash = rest.indexOf('/');
		if (slash >= 0) {
			db = Integer.parseInt(rest.substring(slash + 1));
			rest = rest.substring(0, slash);
		}
		List<HostAndPort> hostAndPorts = new ArrayList<>();
		for (String hostAndPort : rest.split(",")) {
			// lastIndexOf splits at the final colon, so "a:b:6379" gives host "a:b" and port 6379;
			// an entry with no colon throws.
			int colon = hostAndPort.lastIndexOf(':');
			hostAndPorts.add(new HostAndPort(hostAndPort.substring(0, colon).trim(),
					Integer.parseInt(hostAndPort.substring(colon + 1).trim())));
		}
		return new RedisInfo(hostAndPorts, db, user, password);
	}

	/**
	 * The url with its password hidden, for logs.
	 */
	public static String trimUrl(String url) {
		return url.replaceAll("password=[^&]*", "password=******");
	}
}
