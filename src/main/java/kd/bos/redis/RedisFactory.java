/*
 * Hands out Redis clients for a connection url and caches what it builds. The url's shape picks
 * the path: lightweight deployment or a fake prefix gives a reflectively loaded fake client, a url
 * with '||' gives a dispatcher-backed multi client, and any other url borrows a resource from a
 * pool built once per url. Pooled resources can be wrapped in thread-access tracing proxies. The
 * public entry adds a proxy that times each call for slow logging and rejects multi-key eval,
 * reading the static slow-log fields on every call.
 */
package kd.bos.redis;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.bundle.Resources;
import kd.bos.encrypt.Encrypters;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.instance.Instance;
import kd.bos.redis.pool.Pool0;
import kd.bos.redis.pool.Pool0BuilderImpl;
import kd.bos.redis.pool.builder.RedisInfoParser;
import kd.bos.redis.pool.router.Dispatcher;
import kd.bos.redis.pool.router.DispatcherFactory;
import kd.bos.redis.wrapper.MultiJedisClient;
import kd.bos.redis.wrapper.Wrapper;
import kd.bos.thread.ThreadTruck;
import kd.bos.trace.instrument.AOP;
import kd.bos.trace.instrument.TraceProxy;
import kd.bos.util.ConfigurationChangeListener;
import kd.bos.util.ConfigurationUtil;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedisFactory {

	private static final Logger logger = LoggerFactory.getLogger(RedisFactory.class);
	
	/**
	 * Maps each borrowed resource to its thread-tracking proxy, so a resource reused across
	 * borrows keeps one access record; filled only while the trace property is on.
	 */
	private static final Map<Object, Object> resourceWraps = new ConcurrentHashMap<>(2);
	
	/**
	 * Pools for wrapped clients, keyed by the url as passed in, before decoding.
	 */
	private static ConcurrentHashMap<String, Pool0<?>> poolMap = new ConcurrentHashMap<>();

	/**
	 * Separate pools for original clients, so one url can hold two pools built with different
	 * abandon flags.
	 */
	private static ConcurrentHashMap<String, Pool0<?>> originPoolMap = new ConcurrentHashMap<>();

	private static ConcurrentHashMap<String, JedisClient> jedisFakeMap = new ConcurrentHashMap<>();
	
	private static ConcurrentHashMap<String, JedisClient> multiJedisMap = new ConcurrentHashMap<>();

	private static final String FAKE_URL_PREFIX = "bos_fake:";
	
	private static final String SLOWLOG_ENABLE_KEY = "redis.slowlog.enable";
	public static boolean SLOWLOG_ENABLE_VALUE = false;
	private static final String SLOWLOG_COST_THRESHOLD_KEY = "redis.slowlog.cost.threshold";
	public static int SLOWLOG_COST_THRESHOLD_VALUE = 10;
	
	
	static {
		SLOWLOG_ENABLE_VALUE = ConfigurationUtil.getBoolean(SLOWLOG_ENABLE_KEY, SLOWLOG_ENABLE_VALUE);
		ConfigurationUtil.observeChange(SLOWLOG_ENABLE_KEY, new ConfigurationChangeListener() {
			
			@Override
			public void onChange(Object key, Object newValue) {
				// The new value is read from the JVM system property of this name, not from
				// newValue.
				SLOWLOG_ENABLE_VALUE = Boolean.getBoolean(SLOWLOG_ENABLE_KEY);
			}
		});

		SLOWLOG_COST_THRESHOLD_VALUE = ConfigurationUtil.getInteger(SLOWLOG_COST_THRESHOLD_KEY, SLOWLOG_COST_THRESHOLD_VALUE);
		ConfigurationUtil.observeChange(SLOWLOG_COST_THRESHOLD_KEY, new ConfigurationChangeListener() {

			@Override
			public void onChange(Object key, Object newValue) {
				SLOWLOG_COST_THRESHOLD_VALUE = Integer.getInteger(SLOWLOG_COST_THRESHOLD_KEY);
			}
		});
	}
	

	/**
	 * Checks run in order: lightweight deployment wins even for a blank url, then a blank url is
	 * rejected, then the fake prefix, the '||' form, and last the pooled path; original picks the
	 * pool map and skips the Wrapper and tracker.
	 */
	private static Object getJedisClient(String url, boolean original){

		if(Instance.isLightWeightDeploy()){
			return getJedisFakeClient(url);
		}
		if(StringUtils.isBlank(url)){
			throw new KDException(BosErrorCode.paramError,"Url cannot not be empty");
		}
		if(url.startsWith(FAKE_URL_PREFIX)){
			return getJedisFakeClient(url);
		}
		if(url.contains("||")){
			return getMultiJedisClient(url, original);
		}

		RedisGovern.entry(url);
		Map<String, Pool0<?>> _poolMap = original ? originPoolMap : poolMap;

		Pool0<?> pool = _poolMap.computeIfAbsent(url, (key) -> {
			try {
				// The abandon flag reaches the pool builder through ThreadTruck and is removed in
				// finally so later work on this thread does not see it; if building throws, no
				// pool is stored and the next call retries.
				ThreadTruck.put("redis.pool.need.abandoned", original ? Boolean.FALSE.toString() : Boolean.TRUE.toString());
				return Pool0BuilderImpl.getPool(Encrypters.decode(url));
			} catch (Exception e1) {
				throw new KDException(e1, BosErrorCode.bOS, Resources.getString("bos-redis",
						"RedisFactory_1"));
			}finally {
				ThreadTruck.remove("redis.pool.need.abandoned");
			}
		});
		try {
			Object resource = pool.getResource();
			if (Boolean.getBoolean("redis.client.multithreadaccess.trace")) {
				int size = resourceWraps.size();
				// Past 1000 entries the whole map is dropped, so earlier resources lose their
				// recorded threads and get fresh proxies.
				if (size > 1000) {
					logger.warn("resourceWraps size over 1000:" + size);
					resourceWraps.clear();
				}
				Object _resource = resourceWraps.computeIfAbsent(resource, k -> {
					return TraceProxy.createProxy(resource, resource.getClass(), new AOP() {

						// Thread id to the stack captured on its first use; close removes the
						// closing thread, and a second live thread makes the call log every
						// recorded stack under one timestamp tag and throw.
						Map accessThreads = new ConcurrentHashMap<>(2);

						public void after(Object proxy, Method method, Object[] args, Object result) {
						}

						public void before(Object proxy, Method method, Object[] args) {
							if (!Boolean.getBoolean("redis.client.multithreadaccess.trace")) {
								return;
							}
							// The calling thread, taken on each call: the proxy is shared by every borrow.
							long curThreadId = Thread.currentThread().getId();
							if (method.getName().equalsIgnoreCase("close")) {
								accessThreads.remove(curThreadId);
							}else{
								accessThreads.computeIfAbsent(curThreadId, threadId -> getThreadTrace());
								if (accessThreads.size() > 1) {
									long tag = System.currentTimeMillis();
									accessThreads.forEach((threadId, stack) -> {
										StringBuilder errorString = new StringBuilder("[");
										errorString.append(tag).append("]jedisclient accessed by mulitThread ")
												.append(threadId).append(",stack is:").append(stack);
										logger.error(errorString.toString());
									});
									throw new KDException(BosErrorCode.redisRead, "mulit access jedisclient error");
								}
							}

						}
					});
				});
				// A new outer proxy per borrow, so isClosed covers only this borrow: while tracing
				// is on, any call after its close throws.
				_resource = TraceProxy.createProxy(_resource, resource.getClass(), new AOP() {

					boolean isClosed = false;

					public void after(Object proxy, Method method, Object[] args, Object result) {
					}

					public void before(Object proxy, Method method, Object[] args) {
						if(!Boolean.getBoolean("redis.client.multithreadaccess.trace")){
							return;
						}
						if(isClosed){
							throw new KDException(BosErrorCode.redisRead, "jedisclient has closed and can't access it");
						}
						if (method.getName().equalsIgnoreCase("close")) {
							isClosed = true;
						}
					}
				});
				
				return original ? _resource : RedisTracker.track(Wrapper.wrap(_resource, url));
			}
			return original ? resource : RedisTracker.track(Wrapper.wrap(resource, url));
		} catch (Exception e) {
			String msg = "Get JedisClient error: ";
			// Walks to the innermost cause so the log and the thrown message carry its message
			// rather than the wrappers'.
			Throwable sub = e;

			// report the root cause's message
			while (sub != null && sub.getCause() != null) {
				sub = sub.getCause();
			}
			if (sub != null) {
				msg = msg + sub.getMessage();
			}
			if (logger.isWarnEnabled()) {
				logger.warn(msg + ", url[" + RedisInfoParser.trimUrl(url)
						+ "], trackMessage:" + RedisTracker.getTrackMessage());
			}
			throw new KDException(e, BosErrorCode.bOS, msg);
		}

	}

	private static JedisClient getJedisFakeClient(String url) {
		String realUrl = StringUtils.isBlank(url) ? "default" : url;
		// One fake client per url, with a blank url sharing the 'default' entry; the class is
		// loaded by name on first use.
		return jedisFakeMap.computeIfAbsent(realUrl, (key) -> {
			try {
				Constructor<?> constructor = Class.forName("kd.bos.fake.redis.JedisClientFake").getConstructor(String.class);
				return (JedisClient) constructor.newInstance(realUrl);
			} catch (Exception e) {
				throw new KDException(e, BosErrorCode.bOS, Resources.getString("bos-redis",
						"RedisFactory_0"));
			}
		});
	}
	
	private static Object getMultiJedisClient(String url, boolean original) {
		// Splits on the literal '||', e.g. 'a||b' gives ['a', 'b']; an original request uses only
		// the first url and skips the multi client, which is cached by the whole combined url.
		String[] parts = url.split("\\|\\|");
		if (original) {
			return getJedisClient(parts[0], true);
		}
		return multiJedisMap.computeIfAbsent(url, key -> {
			List<String> urls = new ArrayList<>(parts.length);
			Collections.addAll(urls, parts);
			Dispatcher dispatcher = DispatcherFactory.build(urls);
			return new MultiJedisClient(dispatcher);
		});
	}
	
	private static String getThreadTrace() {
		StringWriter sw = new StringWriter();
		new Exception("redis " + "Stack trace,ThreadName:" + Thread.currentThread().getName())
				.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	
	/**
	 * With the eval-enable system property true, the client is returned without the timing proxy,
	 * so neither slow logging nor the eval key check applies.
	 */
	public static JedisClient getJedisClient(String url) {

		if (Boolean.getBoolean("redis.client.eval.enable")) {
			return (JedisClient) getJedisClient(url, false);
		}

		return (JedisClient) JedisClientProxy.createProxy(getJedisClient(url, false), JedisClient.class, new AOP() {

			// One field per proxy, shared by every call made through this client; it stays 0 until
			// slow logging is on.
			long startTime = 0L;

			public void before(Object proxy, Method method, Object[] args) {

				if (SLOWLOG_ENABLE_VALUE && logger.isWarnEnabled()) {
					startTime = System.currentTimeMillis();
				}

				if (!"eval".equals(method.getName())) {
					return;
				}

				Object param = null;
				if (args.length >= 2) {
					param = args[1];
				}
				// Rejects only the key-count form with more than one key: eval(s, 2, k1, k2)
				// throws, while eval(s, 1, k1) and eval(s, key, args) pass.
				if (param instanceof Integer && (int) param > 1) {
					throw new KDException(BosErrorCode.redisWrite,
							"JedisClient do not support the method of eval for multiple keys");
				}
			}

			public void after(Object proxy, Method method, Object[] args, Object result) {
				if (SLOWLOG_ENABLE_VALUE && logger.isWarnEnabled() && startTime != 0L) {
					long cost = System.currentTimeMillis() - startTime;
					// Strictly greater: with the default threshold of 10, a call taking 10 ms is
					// not logged and one taking 11 ms is.
					if (cost > SLOWLOG_COST_THRESHOLD_VALUE) {
						String arg0String = "";
						if (args != null) {
							if (args[0] instanceof byte[]) {
								byte[] byteArr = (byte[]) args[0];
								// Logs at most the first 100 bytes or chars. Bytes are decoded
								// as UTF-8, the charset the keys are written in.
								int endIndex = Math.min(byteArr.length, 100);
								arg0String = new String(byteArr, 0, endIndex, StandardCharsets.UTF_8);
							} else {
								String arg0 = args[0].toString();
								int endIndex = Math.min(arg0.length(), 100);
								arg0String = arg0.substring(0, endIndex);
							}
						}

						logger.warn("command cost {}ms,{} {},traceStack:{}", cost, method.getName(), arg0String,
								getThreadTrace());
					}
				}

			}
		});
	}
	
	/**
	 * Returns the bare pooled resource from its own pool, without the Wrapper, tracker or timing
	 * proxy; a '||' url gives the first url's resource.
	 */
	public static Object $getJedisClientOriginal(String url) {
		return getJedisClient(url, true);
	}
}
