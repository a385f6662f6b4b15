/*
 * Final fields, but the host list is stored and returned as given, not copied; the parser leaves
 * db at 0 when the url has no path, and Pool0BuilderImpl pools only the first host unless there
 * are several.
 */
package kd.bos.redis.pool.builder.bean;

import java.util.List;

/**
 * A parsed url: its hosts in order, db, and the user and password it names, or null.
 */
public class RedisInfo {

	private final List<HostAndPort> hostAndPorts;

	private final int db;

	private final String user;

	private final String password;

	public RedisInfo(List<HostAndPort> hostAndPorts, int db, String user, String password) {
		this.hostAndPorts = hostAndPorts;
		this.db = db;
		this.user = user;
		this.password = password;
	}

	public List<HostAndPort> getHostAndPorts() {
		return hostAndPorts;
	}

	public int getDb() {
		return db;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
