/*
 * Starts and reaches real servers for the tests. standalonePort and clusterPorts start their
 * servers on first call, under the class lock, so concurrent tests share one set of servers. start
 * blocks in waitFor until the new server answers PING. Every connection made here authenticates
 * with PASSWORD, and every url built here carries it.
 */
package kd.bos.redis;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisException;

/**
 * Starts Debian's redis-server on free loopback ports: one standalone server and a two-node
 * cluster, each with a password, all stopped when the tests end.
 */
final class RedisServers {

	static final String PASSWORD = "secret";

	/**
	 * Stays 0 until the standalone server has been started.
	 */
	private static int standalone;

	private static int[] cluster;

	private RedisServers() {
	}

	/**
	 * The standalone server's url for db, with its password.
	 */
	static String url(int db) {
		return "127.0.0.1:" + standalonePort() + "/" + db + "?password=" + PASSWORD;
	}

	static synchronized int standalonePort() {
		if (standalone == 0) {
			standalone = start();
		}
		return standalone;
	}

	/**
	 * A connection of the test's own to the standalone server's db.
	 */
	static Jedis jedis(int db) {
		Jedis jedis = jedisOn(standalonePort());
		jedis.select(db);
		return jedis;
	}

	static String clusterUrl() {
		int[] ports = clusterPorts();
		return "127.0.0.1:" + ports[0] + ",127.0.0.1:" + ports[1] + "?password=" + PASSWORD;
	}

	/**
	 * Two cluster nodes that split the slots between them.
	 */
	static synchronized int[] clusterPorts() {
		if (cluster == null) {
			int first = start("--cluster-enabled", "yes", "--masterauth", PASSWORD);
			int second = start("--cluster-enabled", "yes", "--masterauth", PASSWORD);
			try (Jedis a = jedisOn(first); Jedis b = jedisOn(second)) {
				a.clusterAddSlots(IntStream.range(0, 8192).toArray());
				b.clusterAddSlots(IntStream.range(8192, 16384).toArray());
				// One MEET from the first node joins the pair. Both nodes must report
				// cluster_state:ok, which needs all 16384 slots covered, before the ports are
				// stored.
				a.clusterMeet("127.0.0.1", second);
				waitFor(() -> a.clusterInfo().contains("cluster_state:ok") && b.clusterInfo().contains("cluster_state:ok"));
			}
			cluster = new int[] { first, second };
		}
		return cluster;
	}

	static Jedis jedisOn(int port) {
		Jedis jedis = new Jedis("127.0.0.1", port);
		jedis.auth(PASSWORD);
		return jedis;
	}

	static int freePort() {
		// Binding port 0 lets the OS pick a free port. The socket is closed at once so
		// redis-server can bind the port.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static int start(String... options) {
		int port = freePort();
		try {
			File dir = Files.createTempDirectory("redis-" + port).toFile();
			// Each server runs with no RDB snapshots and no append-only file, keeps its files in
			// its own temp dir, and has a slowlog threshold of 0, so every command is logged.
			List<String> command = new ArrayList<>(Arrays.asList("redis-server", "--port", String.valueOf(port), "--bind",
					"127.0.0.1", "--requirepass", PASSWORD, "--save", "", "--appendonly", "no", "--dir", dir.getPath(),
					"--slowlog-log-slower-than", "0"));
			command.addAll(Arrays.asList(options));
			Process process = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(new File(dir, "redis.log")).start();
			// The server process is destroyed when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		} catch (IOException e) {
			throw new IllegalStateException("redis-server must be on the PATH", e);
		}
		// Connection errors while the server boots are retried by waitFor until PING answers.
		waitFor(() -> {
			try (Jedis jedis = jedisOn(port)) {
				return "PONG".equals(jedis.ping());
			}
		});
		return port;
	}

	interface Check {

		boolean ok();
	}

	/**
	 * Polls every 50 ms for up to 20 s. A JedisException is swallowed until the deadline and then
	 * rethrown, and a false result past the deadline ends in IllegalStateException.
	 */
	static void waitFor(Check check) {
		long deadline = System.currentTimeMillis() + 20_000;
		while (true) {
			try {
				if (check.ok()) {
					return;
				}
			} catch (JedisException e) {
				if (System.currentTimeMillis() > deadline) {
					throw e;
				}
			}
			if (System.currentTimeMillis() > deadline) {
				throw new IllegalStateException("redis-server did not come up");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
