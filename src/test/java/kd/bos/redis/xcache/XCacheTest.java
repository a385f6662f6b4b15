/*
 * Runs the XCache clients against one in-process XCacheServer, started before the class and
 * stopped after it, so data written by one test stays visible to the next. It covers hsetex and
 * lresetex with expiry, SCANDATA filtering by pattern, type and memory, and the ranking of big
 * keys by analysis. It also checks that an "xcache:" url makes RedisFactory return a client that
 * tags the current span. Finally it checks the refusal message of clients the mservice manager
 * disables, and that malformed SCANDATA replies are rejected.
 */
package kd.bos.redis.xcache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.github.fppt.jedismock.RedisServer;

import kd.bos.redis.JedisClient;
import kd.bos.redis.RedisFactory;
import kd.bos.redis.analysis.AnalysisResult;
import kd.bos.redis.analysis.KeySummary;
import kd.bos.trace.Tracer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Protocol;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.exceptions.JedisConnectionException;
import redis.clients.jedis.exceptions.JedisDataException;
import redis.clients.jedis.util.SafeEncoder;
import xcache.XCacheServer;

class XCacheTest {

	private static RedisServer server;

	private static String url;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system pick a free port, read back through getBindPort.
		server = XCacheServer.start(0);
		url = "xcache:127.0.0.1:" + server.getBindPort();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/**
	 * A run of ASCII x, so its size in chars equals its size in bytes.
	 */
	private static String text(int bytes) {
		return String.join("", Collections.nCopies(bytes, "x"));
	}

	@Test
	void xcacheCommandsAndBigKeyAnalysis() {
		XCacheJedisClient client = XCacheJedisClientCreator.create(url);
		Map<String, String> fields = new HashMap<>();
		// Thirty 1000-byte values put big:hash at 30088 bytes counting the key and field names,
		// above the 20K (20480) filter below; big:hash2 holds one 12288-byte value, about 12298
		// bytes, so it stays below the filter.
		for (int i = 0; i < 30; i++) {
			fields.put("f" + i, text(1000));
		}
		assertEquals(30L, client.hsetex("big:hash", 100, fields));
		assertEquals(1L, client.hsetex("big:hash2", 100, "f", text(12 * 1024)));
		assertTrue(client.ttl("big:hash") > 0);
		client.set("big:string", text(20 * 1024));
		client.set("small", "s");
		client.rpush("big:list", "old");
		// lresetex replaces the list: old is dropped, the reply is the new length 2, and the
		// expiry is set.
		assertEquals(2L, client.lresetex("big:list", 100, "a", "b"));
		assertEquals(Arrays.asList("a", "b"), client.lrange("big:list", 0, -1));
		assertTrue(client.ttl("big:list") > 0);

		// A count of 100 exceeds the keys stored, so one call covers them all and the cursor comes
		// back 0; the type filter leaves big:string out.
		ScanResult<ScanDataSummary> scan = client.scanData("0", new XCacheScanParams().match("big:*").count(100).type("hash").memory("20K"));
		assertEquals("0", scan.getCursor());
		assertEquals(1, scan.getResult().size());
		ScanDataSummary hash = scan.getResult().get(0);
		assertEquals("big:hash", hash.getKey());
		assertEquals("hash", hash.getType());
		assertEquals(30, hash.getLength());
		assertTrue(hash.getMemoryUsage() > 30 * 1000);

		// The biggest keys are expected first: big:hash (30088 bytes) ahead of big:string (10-byte
		// key plus 20480, 20490).
		AnalysisResult<KeySummary> top = client.analysis(10, 2);
		assertEquals(Arrays.asList("big:hash", "big:string"), top.getResult().stream().map(KeySummary::getKey).collect(Collectors.toList()));
		assertEquals(3, client.analysis(10, 5).getResult().size());

		XCacheJedisClient unreachable = new XCacheJedisClient(new Jedis("127.0.0.1", 1));
		// A server that can't be reached yields an empty result, not an exception.
		assertTrue(unreachable.analysis(0, 5).getResult().isEmpty());
		assertTrue(unreachable.analysis(5, 0).getResult().isEmpty());

		// The tests run under a non-UTF-8 default charset (the surefire argLine).
		client.sadd("键:é", "v");
		// The key must come back from scanData unchanged despite the default charset; it is the
		// server's only set, so it is result 0.
		assertEquals("键:é", client.scanData("0", new XCacheScanParams().count(100).type("set")).getResult().get(0).getKey());

		// Commands outside the XCache set are refused by sendExtendCommand.
		assertThrows(UnsupportedOperationException.class, () -> client.sendExtendCommand(Protocol.Command.FLUSHALL));
		client.close();
	}

	@Test
	void factoryGivesAnXCacheClientAndTagsTheSpan() {
		// The span is started before the client so the factory finds it as the thread's current
		// span; resources close in reverse, client first.
		try (Tracer.Span span = Tracer.startSpan(); JedisClient client = RedisFactory.getJedisClient(url)) {
			// Raw XC_HSETEX takes key, seconds, field and value; 1 is the count of fields added,
			// and hget then sees the value.
			assertEquals(1L, client.sendExtendCommand(XCacheJedisClient.Command.XC_HSETEX, SafeEncoder.encode("f:hash"),
					SafeEncoder.encode("100"), SafeEncoder.encode("f"), SafeEncoder.encode("v")));
			assertEquals("v", client.hget("f:hash", "f"));
			assertEquals("XCache", span.getInnerSpan().get("component"));
		}
	}

	@Test
	void disabledClientsRefuseCommandsButStillClose() {
		XCacheMServiceJedisClientManager manager = new XCacheMServiceJedisClientManager();
		XCacheMServiceJedisClient first = manager.create(new Jedis("127.0.0.1", server.getBindPort()));
		XCacheMServiceJedisClient second = manager.create(new Jedis("127.0.0.1", server.getBindPort()));
		// A missing key reads null, showing the client works before it is disabled.
		assertEquals(null, first.get("d:none"));

		manager.disableAll("failover");
		JedisConnectionException refused = assertThrows(JedisConnectionException.class, () -> first.get("d:none"));
		assertTrue(refused.getMessage().endsWith("failover"));
		// first is closed after its refusal; on the next disableAll it keeps the reason failover,
		// while the still open second takes shutdown.
		first.close();

		manager.disableAll("shutdown");
		assertTrue(assertThrows(JedisConnectionException.class, () -> first.get("d:none")).getMessage().endsWith("failover"));
		assertTrue(assertThrows(JedisConnectionException.class, () -> second.get("d:none")).getMessage().endsWith("shutdown"));
		second.close();
	}

	@Test
	void malformedScanDataReplyThrows() {
		// An entry holding only its key instead of key, type, memory and length, and a reply that
		// is not a list, must both fail with JedisDataException.
		List<Object> reply = Arrays.asList(SafeEncoder.encode("0"), Collections.singletonList(Arrays.asList(SafeEncoder.encode("k"))));
		assertThrows(JedisDataException.class, () -> ScanDataResultCreator.create(reply));
		assertThrows(JedisDataException.class, () -> ScanDataResultCreator.create("not a list"));
	}
}
