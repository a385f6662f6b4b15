/*
 * Defines the Redis client contract the factory hands out: the Jedis string and binary command
 * sets plus Closeable, extended with key listing, database selection, server info, slow log and
 * size queries, script evaluation, and extra set, linsert, blocking-pop and cursor-scan overloads
 * for both string and byte-array keys.
 */
package kd.bos.redis;

import java.io.Closeable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.patch.BinaryClient;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.Tuple;
import redis.clients.jedis.commands.BinaryJedisCommands;
import redis.clients.jedis.commands.JedisCommands;
import redis.clients.jedis.commands.ProtocolCommand;
import redis.clients.jedis.util.Slowlog;

public interface JedisClient extends JedisCommands, BinaryJedisCommands, Closeable{

	Set<String> keys(final String pattern);

	void close();

	void select(int index);

	List<Map> getRedisInfo();

	List<Slowlog> getLogs(long maxLen);

	Long dbSize();
	
	/**
	 * Two script forms: one key with an argument list, or a key count followed by the keys and
	 * then the arguments in one varargs array.
	 */
	Object eval(String script, String key, List<String> args);

	Object eval(String script, int keyCount, String... args);
	
	Long linsert(final String key, final BinaryClient.LIST_POSITION where,
			final String pivot, final String value);
	
	String set(final String key, final String value, final String nxxx,
			final String expx, final long time);
	
	String set(final String key, final String value, final String nxxx);
	
	@Deprecated
	List<String> blpop(String arg);
	
	@Deprecated
	List<String> brpop(String arg);
	
	@Deprecated
	ScanResult<Map.Entry<String, String>> hscan(final String key,
			final int cursor);

	@Deprecated
	ScanResult<String> sscan(final String key, final int cursor);

	@Deprecated
	ScanResult<Tuple> zscan(final String key, final int cursor);
	
	public Long linsert(final byte[] key, final BinaryClient.LIST_POSITION where,
			final byte[] pivot, final byte[] value);
	
	public String set(final byte[] key, final byte[] value, final byte[] nxxx,
			final byte[] expx, final long time);
	
	public String set(final byte[] key, final byte[] value, final byte[] nxxx);
	
	@Deprecated
	public List<byte[]> blpop(byte[] arg);
	
	@Deprecated
	public List<byte[]> brpop(byte[] arg);
	
	/**
	 * Implementations that do not override this reject any raw protocol command with
	 * UnsupportedOperationException.
	 */
	default Object sendExtendCommand(ProtocolCommand cmd, byte[]... args) {
		throw new UnsupportedOperationException("Redis not allowed to execute this method");
	}
}
