/*
 * Drives clients from RedisFactory against db 0 of the standalone server and checks behaviour
 * switched by system properties and configuration. Each test that sets a property clears it in
 * finally, so later tests start from the default.
 */
package kd.bos.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import kd.bos.exception.KDException;
import kd.bos.redis.wrapper.CloseableJedisClientManager;
import kd.bos.redis.wrapper.Wrapper;
import kd.bos.trace.Tracer;
import kd.bos.util.ConfigurationUtil;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.util.SafeEncoder;

class ClientProxiesTest {

	/**
	 * A Lua busy loop of five million steps, slow enough to pass a 5 ms slow-log threshold.
	 */
	private static final String SLOW_SCRIPT = "local i = 0 while i < 5000000 do i = i + 1 end return i";

	private final String url = RedisServers.url(0);

	@Test
	void evalOfSeveralKeysIsRefusedUnlessEnabled() {
		try (JedisClient client = RedisFactory.getJedisClient(url)) {
			// Without the property, two keys are refused, while zero or one key still run, in both
			// eval forms.
			KDException refused = assertThrows(KDException.class, () -> client.eval("return 1", 2, "k1", "k2"));
			assertEquals("JedisClient do not support the method of eval for multiple keys", refused.getMessage());
			assertEquals(1L, client.eval("return 1", 0));
			assertEquals("k1", client.eval("return KEYS[1]", 1, "k1"));
			assertEquals("k1", client.eval("return KEYS[1]", "k1", Collections.emptyList()));
		}
		// A client taken after the property is set may run a two-key eval.
		System.setProperty("redis.client.eval.enable", "true");
		try (JedisClient client = RedisFactory.getJedisClient(url)) {
			assertEquals("k2", client.eval("return KEYS[2]", 2, "k1", "k2"));
		} finally {
			System.clearProperty("redis.client.eval.enable");
		}
	}

	@Test
	void slowCommandsAreLoggedWhileTheSlowLogIsOn() {
		try (JedisClient client = RedisFactory.getJedisClient(url)) {
			ConfigurationUtil.change("redis.slowlog.cost.threshold", "5");
			ConfigurationUtil.change("redis.slowlog.enable", "true");
			// The log line is expected to hold the cost in ms followed by the command and its
			// arguments.
			String on = TestSupport.logOf(() -> client.eval(SLOW_SCRIPT, 0));
			assertTrue(on.contains("ms,eval local i = 0"), on);
			// With a threshold of -1 even a fast get is expected in the log, with the byte key
			// printed as the UTF-8 text it encodes.
			ConfigurationUtil.change("redis.slowlog.cost.threshold", "-1");
			String binaryKey = TestSupport.logOf(() -> client.get(SafeEncoder.encode("s:é")));
			assertTrue(binaryKey.contains("ms,get s:é"), binaryKey);

			ConfigurationUtil.change("redis.slowlog.enable", "false");
			assertFalse(TestSupport.logOf(() -> client.eval(SLOW_SCRIPT, 0)).contains("command cost"));
		}
	}

	@Test
	void traceRefusesUseAfterCloseAndFromASecondThread() throws Exception {
		System.setProperty("redis.client.multithreadaccess.trace", "true");
		try {
			JedisClient closed = RedisFactory.getJedisClient(url);
			closed.set("t:key", "1");
			closed.close();
			KDException afterClose = assertThrows(KDException.class, () -> closed.get("t:key"));
			assertEquals("jedisclient has closed and can't access it", afterClose.getMessage());

			JedisClient shared = RedisFactory.getJedisClient(url);
			shared.get("t:key");
			// runAsync runs on another thread, so the refusal arrives as the cause of the
			// ExecutionException thrown by get.
			ExecutionException second = assertThrows(ExecutionException.class,
					() -> CompletableFuture.runAsync(() -> shared.get("t:key")).get());
			assertEquals("mulit access jedisclient error", second.getCause().getMessage());
		} finally {
			System.clearProperty("redis.client.multithreadaccess.trace");
		}
	}

	@Test
	void trackMessageCountsTheOpenClientsOfEachThreadUntilTheHostClosesThem() throws Exception {
		// A free port with no server behind it makes every borrow fail, and each failure is
		// expected to log the open clients per thread.
		String down = "127.0.0.1:" + RedisServers.freePort();
		Supplier<String> failedBorrowLog = () -> TestSupport.logOf(
				() -> assertThrows(KDException.class, () -> RedisFactory.getJedisClient(down)));
		String[] logs = new String[2];
		Thread holder = new Thread(() -> {
			// Two clients opened and never closed, so the holder thread owns two entries when the
			// first failure is logged.
			RedisFactory.getJedisClient(url);
			RedisFactory.getJedisClient(url);
			logs[0] = failedBorrowLog.get();
			CloseableJedisClientManager.closeAll();
			logs[1] = failedBorrowLog.get();
		}, "track-holder");
		holder.start();
		holder.join();
		// The total may include other threads' clients, hence any digit from 2 to 9. The holder's
		// own count must be exactly 2, and after closeAll its name is gone.
		assertTrue(logs[0].matches("(?s).*trackMessage:open clients [2-9].*track-holder=2.*"), logs[0]);
		assertFalse(logs[1].contains("track-holder="), logs[1]);
	}

	@Test
	void hostClosesWhatAThreadLeftOpenOnce() throws Exception {
		AtomicInteger closes = new AtomicInteger();
		CompletableFuture.runAsync(() -> {
			JedisClient leftOpen = Wrapper.wrap(new CountingJedis(closes));
			JedisClient closed = Wrapper.wrap(new CountingJedis(closes));
			closed.close();
			CloseableJedisClientManager.closeAll();
			CloseableJedisClientManager.closeAll();
		}).get();
		// One close of leftOpen under the first closeAll and one explicit close of closed. Neither
		// the second closeAll nor the already closed client adds another.
		assertEquals(2, closes.get());
	}

	@Test
	void spanCarriesTheTopologyTags() {
		try (Tracer.Span span = Tracer.startSpan(); JedisClient client = RedisFactory.getJedisClient(url)) {
			// The span opened before the client is expected to get the url as host and port only,
			// without db or password.
			assertEquals("127.0.0.1:" + RedisServers.standalonePort(), span.getInnerSpan().get("url"));
			assertEquals("Redis", span.getInnerSpan().get("component"));
			assertEquals("redis", span.getInnerSpan().get("type"));
		}
	}

	@Test
	void onlyTheWrappedPoolTakesBackAbandonedConnections() throws Exception {
		// Both kinds of client are taken and closed first, so both pools exist when their
		// abandoned-connection settings are read.
		RedisFactory.getJedisClient(url).close();
		((Jedis) RedisFactory.$getJedisClientOriginal(url)).close();
		assertTrue(TestSupport.pool(url, false).isAbandonedConfig());
		assertFalse(TestSupport.pool(url, true).isAbandonedConfig());
	}

	private static class CountingJedis extends Jedis {

		private final AtomicInteger closes;

		CountingJedis(AtomicInteger closes) {
			super("127.0.0.1", RedisServers.standalonePort());
			this.closes = closes;
		}

		@Override
		public void close() {
			closes.incrementAndGet();
			super.close();
		}
	}
}
