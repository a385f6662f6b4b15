/*
 * Wraps a Jedis connection so that each Redis command overridden here first checks a per-instance
 * availability flag, then forwards to XCacheJedisClient. Instances are built only from inside this
 * package, bound to a manager object and a numeric id. The two pieces of shared state are the
 * volatile available flag and the reason text: disable writes both, and checkAvailable reads both
 * on every guarded call. Once disabled, each guarded call throws a JedisConnectionException
 * carrying the reason, and nothing here sets the flag back to true. close skips the check and
 * hands the instance back to its manager before the parent closes the connection.
 */
package kd.bos.redis.xcache;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.redis.JedisClient;

import redis.clients.jedis.patch.BinaryClient;
import redis.clients.jedis.BitPosParams;
import redis.clients.jedis.GeoCoordinate;
import redis.clients.jedis.GeoRadiusResponse;
import redis.clients.jedis.GeoUnit;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.ListPosition;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.StreamConsumersInfo;
import redis.clients.jedis.StreamEntry;
import redis.clients.jedis.StreamEntryID;
import redis.clients.jedis.StreamGroupInfo;
import redis.clients.jedis.StreamInfo;
import redis.clients.jedis.StreamPendingEntry;
import redis.clients.jedis.StreamPendingSummary;
import redis.clients.jedis.Tuple;
import redis.clients.jedis.commands.ProtocolCommand;
import redis.clients.jedis.exceptions.JedisConnectionException;
import redis.clients.jedis.params.GeoAddParams;
import redis.clients.jedis.params.GeoRadiusParam;
import redis.clients.jedis.params.GetExParams;
import redis.clients.jedis.params.LPosParams;
import redis.clients.jedis.params.RestoreParams;
import redis.clients.jedis.params.SetParams;
import redis.clients.jedis.params.StrAlgoLCSParams;
import redis.clients.jedis.params.XAddParams;
import redis.clients.jedis.params.XAutoClaimParams;
import redis.clients.jedis.params.XClaimParams;
import redis.clients.jedis.params.XPendingParams;
import redis.clients.jedis.params.XTrimParams;
import redis.clients.jedis.params.ZAddParams;
import redis.clients.jedis.params.ZIncrByParams;
import redis.clients.jedis.resps.KeyedListElement;
import redis.clients.jedis.resps.LCSMatchResult;
import redis.clients.jedis.util.Slowlog;

/**
 * Every command override below has the same two steps: call checkAvailable, then pass the
 * arguments unchanged to the XCacheJedisClient implementation and return its result. A new
 * override must keep that order, or the command would still run on a disabled client. Binary and
 * String twins are separate methods, so each one needs its own guard.
 */
public class XCacheMServiceJedisClient extends XCacheJedisClient implements JedisClient {

    /**
     * Set once in the constructor and used only by close, which passes this instance to it for
     * removal; the other methods never touch it.
     */
    private final XCacheMServiceJedisClientManager manager;
    /**
     * Fixed at construction and only read back through getId; nothing in this class compares or
     * changes it.
     */
    private final long id;
    /**
     * Volatile so that a disable on one thread is seen by the next checkAvailable on any other
     * thread. The field is private and is set to true only in the constructor, so once it turns
     * false it stays false for the life of this instance.
     */
    private volatile boolean available;
    /**
     * Not volatile. It is written before the volatile store in disable and read after the volatile
     * load in checkAvailable. That ordering makes the text visible to a thread that sees available
     * as false. It stays null until disable runs.
     */
    private String reason;

    /**
     * Package-private, so only code in kd.bos.redis.xcache can create these. A new client starts
     * out available, so every guarded command works until disable is called.
     */
    XCacheMServiceJedisClient(Jedis jedis, XCacheMServiceJedisClientManager manager, long id) {
        // Java requires super(jedis) to come first. The parent holds the connection that every
        // forwarded command uses; this class keeps no other reference to it.
        super(jedis);
        this.manager = manager;
        this.id = id;
        this.available = true;
    }

    /**
     * Not guarded by checkAvailable, so a disabled client can still be closed and released. The
     * call order matters: manager.remove has already returned before the parent close starts.
     */
    @Override
    public void close() {
        // 从客户端管理器中移除客户端
        manager.remove(this);
        // Runs after the manager call. If the parent close throws, the removal has already
        // happened and the exception reaches the caller of close.
        super.close();
    }

    /**
     * Package-private. The reason is written before the flag is cleared, so any thread whose check
     * sees false also sees this reason and not an older one. A second call overwrites the reason.
     * No method turns the flag back on.
     */
    void disable(String reason) {
        this.reason = reason;
        this.available = false;
    }

    /**
     * Not guarded, so it still answers on a disabled client. The value is the one passed to the
     * constructor.
     */
    public long getId() {
        return id;
    }

    /**
     * Does a single volatile read at entry. A call that has already passed the check goes on to
     * the parent even if disable lands a moment later; only calls that start afterwards see the
     * change. The exception is unchecked, so no method needs a throws clause.
     */
    private void checkAvailable() {
        if (!available) {
            // String.format with %s turns a null reason into the text null, so building the
            // message cannot fail. For example, disable("pool shutdown") makes every later guarded
            // call throw a message ending in pool shutdown after the fixed prefix.
            throw new JedisConnectionException("XCache client connection not available, becasue of " + String.format("%s", reason));
        }
    }

    /**
     * The byte[] and String overloads of get are guarded separately. If the check were dropped
     * from one of them, that key encoding could bypass the disabled state.
     */
    @Override
    public byte[] get(byte[] key) {
        checkAvailable();
        // The key reaches the parent untouched. The guard looks only at the flag, so a null key is
        // not rejected here and is passed on as is.
        return super.get(key);
    }

    @Override
    public String get(String key) {
        checkAvailable();
        return super.get(key);
    }

    /**
     * On a disabled client the check throws before super.type is reached, so the parent's lookup
     * never runs.
     */
    @Override
    public String type(String key) {
        checkAvailable();
        return super.type(key);
    }

    @Override
    public String type(byte[] key) {
        checkAvailable();
        return super.type(key);
    }

    /**
     * The Long from the parent is returned without unboxing or inspection. Whatever the parent
     * produces, including null, reaches the caller unchanged.
     */
    @Override
    public Long append(String key, String value) {
        checkAvailable();
        return super.append(key, value);
    }

    @Override
    public Long append(byte[] key, byte[] value) {
        checkAvailable();
        return super.append(key, value);
    }

    /**
     * Pattern matching is left entirely to the parent. The guard does not read the pattern, so an
     * empty or wildcard pattern is treated like any other.
     */
    @Override
    public Set<String> keys(String pattern) {
        checkAvailable();
        return super.keys(pattern);
    }

    /**
     * Eight set overloads follow, with byte[] or String keys and with legacy nxxx/expx flags, a
     * SetParams object, or neither. Each checks availability before forwarding.
     */
    @Override
    public String set(byte[] key, byte[] value, byte[] nxxx, byte[] expx, long time) {
        checkAvailable();
        return super.set(key, value, nxxx, expx, time);
    }

    /**
     * The SetParams reference is passed on as the caller gave it. No copy or validation happens at
     * this layer.
     */
    @Override
    public String set(String key, String value, SetParams params) {
        checkAvailable();
        return super.set(key, value, params);
    }

    @Override
    public String set(String key, String value, String nxxx) {
        checkAvailable();
        return super.set(key, value, nxxx);
    }

    /**
     * nxxx, expx and the long time are forwarded in the caller's order. Reordering them here would
     * change what the parent receives.
     */
    @Override
    public String set(String key, String value, String nxxx, String expx, long time) {
        checkAvailable();
        return super.set(key, value, nxxx, expx, time);
    }

    @Override
    public String set(String key, String value) {
        checkAvailable();
        return super.set(key, value);
    }

    @Override
    public String set(byte[] key, byte[] value) {
        checkAvailable();
        return super.set(key, value);
    }

    @Override
    public String set(byte[] key, byte[] value, byte[] nxxx) {
        checkAvailable();
        return super.set(key, value, nxxx);
    }

    @Override
    public String set(byte[] key, byte[] value, SetParams params) {
        checkAvailable();
        return super.set(key, value, params);
    }

    /**
     * Existence checks are blocked on a disabled client as well, so callers cannot use them to
     * probe the connection after disable.
     */
    @Override
    public Boolean exists(String key) {
        checkAvailable();
        return super.exists(key);
    }

    @Override
    public Boolean exists(byte[] key) {
        checkAvailable();
        return super.exists(key);
    }

    /**
     * The SortingParams overloads and the plain ones are different methods. Each of the four sort
     * variants carries its own guard.
     */
    @Override
    public List<byte[]> sort(byte[] key, SortingParams sortingParameters) {
        checkAvailable();
        return super.sort(key, sortingParameters);
    }

    @Override
    public List<String> sort(String key, SortingParams sortingParameters) {
        checkAvailable();
        return super.sort(key, sortingParameters);
    }

    @Override
    public List<String> sort(String key) {
        checkAvailable();
        return super.sort(key);
    }

    @Override
    public List<byte[]> sort(byte[] key) {
        checkAvailable();
        return super.sort(key);
    }

    /**
     * unlink has byte[] and String key forms, and both check first. A disabled client therefore
     * cannot delete through this path either.
     */
    @Override
    public Long unlink(String key) {
        checkAvailable();
        return super.unlink(key);
    }

    @Override
    public Long unlink(byte[] key) {
        checkAvailable();
        return super.unlink(key);
    }

    /**
     * There are eight zrangeByScore overloads. The key is byte[] or String, the bounds are doubles
     * or encoded text, and offset and count are optional.
     */
    @Override
    public Set<byte[]> zrangeByScore(byte[] key, byte[] min, byte[] max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScore(key, min, max, offset, count);
    }

    /**
     * offset and count are ints passed exactly as given. Any meaning a negative count carries for
     * paging is decided by the parent.
     */
    @Override
    public Set<byte[]> zrangeByScore(byte[] key, double min, double max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<byte[]> zrangeByScore(byte[] key, byte[] min, byte[] max) {
        checkAvailable();
        return super.zrangeByScore(key, min, max);
    }

    @Override
    public Set<byte[]> zrangeByScore(byte[] key, double min, double max) {
        checkAvailable();
        return super.zrangeByScore(key, min, max);
    }

    /**
     * Text bounds let callers express forms a double cannot. This layer forwards the strings
     * verbatim without parsing them.
     */
    @Override
    public Set<String> zrangeByScore(String key, String min, String max) {
        checkAvailable();
        return super.zrangeByScore(key, min, max);
    }

    @Override
    public Set<String> zrangeByScore(String key, double min, double max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<String> zrangeByScore(String key, String min, String max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<String> zrangeByScore(String key, double min, double max) {
        checkAvailable();
        return super.zrangeByScore(key, min, max);
    }

    /**
     * With varargs, a call that names no members still reaches the guard and forwards an empty
     * array. The check does not depend on how many members are passed.
     */
    @Override
    public Long sadd(byte[] key, byte[]... member) {
        checkAvailable();
        return super.sadd(key, member);
    }

    @Override
    public Long sadd(String key, String... member) {
        checkAvailable();
        return super.sadd(key, member);
    }

    /**
     * hlen and the strlen pair below return a Long straight from the parent after the same
     * availability check.
     */
    @Override
    public Long hlen(byte[] key) {
        checkAvailable();
        return super.hlen(key);
    }

    @Override
    public Long hlen(String key) {
        checkAvailable();
        return super.hlen(key);
    }

    @Override
    public Long strlen(String key) {
        checkAvailable();
        return super.strlen(key);
    }

    @Override
    public Long strlen(byte[] key) {
        checkAvailable();
        return super.strlen(key);
    }

    /**
     * The ZIncrByParams overloads differ from the plain ones only by that extra argument. All four
     * forms check first.
     */
    @Override
    public Double zincrby(String key, double score, String member) {
        checkAvailable();
        return super.zincrby(key, score, member);
    }

    @Override
    public Double zincrby(byte[] key, double score, byte[] member) {
        checkAvailable();
        return super.zincrby(key, score, member);
    }

    @Override
    public Double zincrby(byte[] key, double score, byte[] member, ZIncrByParams params) {
        checkAvailable();
        return super.zincrby(key, score, member, params);
    }

    @Override
    public Double zincrby(String key, double score, String member, ZIncrByParams params) {
        checkAvailable();
        return super.zincrby(key, score, member, params);
    }

    /**
     * scard is guarded for both key encodings. The parent's count comes back unchanged.
     */
    @Override
    public Long scard(byte[] key) {
        checkAvailable();
        return super.scard(key);
    }

    @Override
    public Long scard(String key) {
        checkAvailable();
        return super.scard(key);
    }

    /**
     * On a disabled client the check throws before the parent is called, so a range removal never
     * starts. This holds for all four zremrangeByScore overloads.
     */
    @Override
    public Long zremrangeByScore(String key, String start, String end) {
        checkAvailable();
        return super.zremrangeByScore(key, start, end);
    }

    @Override
    public Long zremrangeByScore(String key, double start, double end) {
        checkAvailable();
        return super.zremrangeByScore(key, start, end);
    }

    @Override
    public Long zremrangeByScore(byte[] key, byte[] start, byte[] end) {
        checkAvailable();
        return super.zremrangeByScore(key, start, end);
    }

    @Override
    public Long zremrangeByScore(byte[] key, double start, double end) {
        checkAvailable();
        return super.zremrangeByScore(key, start, end);
    }

    /**
     * index is a long forwarded unchanged. A negative value keeps whatever meaning the parent
     * gives it.
     */
    @Override
    public String lindex(String key, long index) {
        checkAvailable();
        return super.lindex(key, index);
    }

    @Override
    public byte[] lindex(byte[] key, long index) {
        checkAvailable();
        return super.lindex(key, index);
    }

    /**
     * count is passed with its sign intact. A value of 0, -2 or 5 reaches the parent exactly as
     * written.
     */
    @Override
    public Long lrem(String key, long count, String value) {
        checkAvailable();
        return super.lrem(key, count, value);
    }

    @Override
    public Long lrem(byte[] key, long count, byte[] value) {
        checkAvailable();
        return super.lrem(key, count, value);
    }

    /**
     * The result is a Set of Tuple objects built by the parent, each pairing a member with its
     * score.
     */
    @Override
    public Set<Tuple> zrangeWithScores(byte[] key, long start, long end) {
        checkAvailable();
        return super.zrangeWithScores(key, start, end);
    }

    @Override
    public Set<Tuple> zrangeWithScores(String key, long start, long end) {
        checkAvailable();
        return super.zrangeWithScores(key, start, end);
    }

    /**
     * hvals returns the parent's list of field values for either key type once the client is
     * available.
     */
    @Override
    public List<byte[]> hvals(byte[] key) {
        checkAvailable();
        return super.hvals(key);
    }

    @Override
    public List<String> hvals(String key) {
        checkAvailable();
        return super.hvals(key);
    }

    /**
     * There are six lpos overloads. The two with a long count return a List of positions; the
     * other four return a single Long.
     */
    @Override
    public Long lpos(String key, String element, LPosParams params) {
        checkAvailable();
        return super.lpos(key, element, params);
    }

    @Override
    public List<Long> lpos(String key, String element, LPosParams params, long count) {
        checkAvailable();
        return super.lpos(key, element, params, count);
    }

    @Override
    public Long lpos(String key, String element) {
        checkAvailable();
        return super.lpos(key, element);
    }

    @Override
    public List<Long> lpos(byte[] key, byte[] element, LPosParams params, long count) {
        checkAvailable();
        return super.lpos(key, element, params, count);
    }

    @Override
    public Long lpos(byte[] key, byte[] element, LPosParams params) {
        checkAvailable();
        return super.lpos(key, element, params);
    }

    @Override
    public Long lpos(byte[] key, byte[] element) {
        checkAvailable();
        return super.lpos(key, element);
    }

    /**
     * srem, like sadd, takes varargs members. A call with no members still triggers the check and
     * forwards an empty array.
     */
    @Override
    public Long srem(byte[] key, byte[]... member) {
        checkAvailable();
        return super.srem(key, member);
    }

    @Override
    public Long srem(String key, String... member) {
        checkAvailable();
        return super.srem(key, member);
    }

    /**
     * zscore returns the Double produced by the parent, passed through as is.
     */
    @Override
    public Double zscore(String key, String member) {
        checkAvailable();
        return super.zscore(key, member);
    }

    @Override
    public Double zscore(byte[] key, byte[] member) {
        checkAvailable();
        return super.zscore(key, member);
    }

    /**
     * start and end are longs sent to the parent in the order given. Rank ranges such as 0 to -1
     * are interpreted only there.
     */
    @Override
    public Long zremrangeByRank(byte[] key, long start, long end) {
        checkAvailable();
        return super.zremrangeByRank(key, start, end);
    }

    @Override
    public Long zremrangeByRank(String key, long start, long end) {
        checkAvailable();
        return super.zremrangeByRank(key, start, end);
    }

    /**
     * zlexcount forwards its min and max as strings or bytes without looking at them.
     */
    @Override
    public Long zlexcount(String key, String min, String max) {
        checkAvailable();
        return super.zlexcount(key, min, max);
    }

    @Override
    public Long zlexcount(byte[] key, byte[] min, byte[] max) {
        checkAvailable();
        return super.zlexcount(key, min, max);
    }

    /**
     * The lex bounds are forwarded verbatim. This layer does not parse or check any range prefix
     * characters.
     */
    @Override
    public Set<String> zrangeByLex(String key, String min, String max) {
        checkAvailable();
        return super.zrangeByLex(key, min, max);
    }

    @Override
    public Set<byte[]> zrangeByLex(byte[] key, byte[] min, byte[] max) {
        checkAvailable();
        return super.zrangeByLex(key, min, max);
    }

    @Override
    public Set<String> zrangeByLex(String key, String min, String max, int offset, int count) {
        checkAvailable();
        return super.zrangeByLex(key, min, max, offset, count);
    }

    @Override
    public Set<byte[]> zrangeByLex(byte[] key, byte[] min, byte[] max, int offset, int count) {
        checkAvailable();
        return super.zrangeByLex(key, min, max, offset, count);
    }

    /**
     * The parameter order is max then min, and the call to the parent keeps that order. Swapping
     * them here would silently change which range is read.
     */
    @Override
    public Set<byte[]> zrevrangeByLex(byte[] key, byte[] max, byte[] min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByLex(key, max, min, offset, count);
    }

    @Override
    public Set<byte[]> zrevrangeByLex(byte[] key, byte[] max, byte[] min) {
        checkAvailable();
        return super.zrevrangeByLex(key, max, min);
    }

    @Override
    public Set<String> zrevrangeByLex(String key, String max, String min) {
        checkAvailable();
        return super.zrevrangeByLex(key, max, min);
    }

    @Override
    public Set<String> zrevrangeByLex(String key, String max, String min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByLex(key, max, min, offset, count);
    }

    /**
     * Lexical range removal is guarded in both encodings, so a disabled client cannot remove
     * anything through it.
     */
    @Override
    public Long zremrangeByLex(byte[] key, byte[] min, byte[] max) {
        checkAvailable();
        return super.zremrangeByLex(key, min, max);
    }

    @Override
    public Long zremrangeByLex(String key, String min, String max) {
        checkAvailable();
        return super.zremrangeByLex(key, min, max);
    }

    /**
     * hexists returns the parent's Boolean for either key encoding, behind the usual guard.
     */
    @Override
    public Boolean hexists(byte[] key, byte[] field) {
        checkAvailable();
        return super.hexists(key, field);
    }

    @Override
    public Boolean hexists(String key, String field) {
        checkAvailable();
        return super.hexists(key, field);
    }

    /**
     * Two position types are accepted: the ListPosition enum and the nested
     * BinaryClient.LIST_POSITION from the imported patch package. There are four linsert
     * overloads, one per key encoding and enum, and each is guarded.
     */
    @Override
    public Long linsert(byte[] key, ListPosition where, byte[] pivot, byte[] value) {
        checkAvailable();
        return super.linsert(key, where, pivot, value);
    }

    @Override
    public Long linsert(String key, BinaryClient.LIST_POSITION where, String pivot, String value) {
        checkAvailable();
        return super.linsert(key, where, pivot, value);
    }

    @Override
    public Long linsert(String key, ListPosition where, String pivot, String value) {
        checkAvailable();
        return super.linsert(key, where, pivot, value);
    }

    @Override
    public Long linsert(byte[] key, BinaryClient.LIST_POSITION where, byte[] pivot, byte[] value) {
        checkAvailable();
        return super.linsert(key, where, pivot, value);
    }

    /**
     * The two count overloads return lists of fields; the two without a count return a single
     * field. All four check first.
     */
    @Override
    public List<String> hrandfield(String key, long count) {
        checkAvailable();
        return super.hrandfield(key, count);
    }

    @Override
    public String hrandfield(String key) {
        checkAvailable();
        return super.hrandfield(key);
    }

    @Override
    public List<byte[]> hrandfield(byte[] key, long count) {
        checkAvailable();
        return super.hrandfield(key, count);
    }

    @Override
    public byte[] hrandfield(byte[] key) {
        checkAvailable();
        return super.hrandfield(key);
    }

    /**
     * lpush and lpushx below take varargs values. The values are forwarded as one array, in the
     * caller's order.
     */
    @Override
    public Long lpush(byte[] key, byte[]... args) {
        checkAvailable();
        return super.lpush(key, args);
    }

    @Override
    public Long lpush(String key, String... args) {
        checkAvailable();
        return super.lpush(key, args);
    }

    @Override
    public Long lpushx(String key, String... args) {
        checkAvailable();
        return super.lpushx(key, args);
    }

    @Override
    public Long lpushx(byte[] key, byte[]... args) {
        checkAvailable();
        return super.lpushx(key, args);
    }

    /**
     * zrank and zrevrank return the parent's Long rank untouched after the check.
     */
    @Override
    public Long zrank(String key, String member) {
        checkAvailable();
        return super.zrank(key, member);
    }

    @Override
    public Long zrank(byte[] key, byte[] member) {
        checkAvailable();
        return super.zrank(key, member);
    }

    /**
     * start and end are longs forwarded as given. A whole-list read such as 0 to -1 reaches the
     * parent as exactly those two numbers.
     */
    @Override
    public List<byte[]> lrange(byte[] key, long start, long end) {
        checkAvailable();
        return super.lrange(key, start, end);
    }

    @Override
    public List<String> lrange(String key, long start, long end) {
        checkAvailable();
        return super.lrange(key, start, end);
    }

    @Override
    public Long zrevrank(String key, String member) {
        checkAvailable();
        return super.zrevrank(key, member);
    }

    @Override
    public Long zrevrank(byte[] key, byte[] member) {
        checkAvailable();
        return super.zrevrank(key, member);
    }

    /**
     * The String overload declares key as final. That only stops reassignment inside the method
     * and changes nothing for callers.
     */
    @Override
    public List<Double> zmscore(byte[] key, byte[]... members) {
        checkAvailable();
        return super.zmscore(key, members);
    }

    @Override
    public List<Double> zmscore(final String key, String... member) {
        checkAvailable();
        return super.zmscore(key, member);
    }

    /**
     * spop with a long count returns a Set; without a count it returns a single value. All four
     * spop overloads are guarded.
     */
    @Override
    public Set<byte[]> spop(byte[] key, long count) {
        checkAvailable();
        return super.spop(key, count);
    }

    @Override
    public Set<String> spop(String key, long count) {
        checkAvailable();
        return super.spop(key, count);
    }

    @Override
    public String spop(String key) {
        checkAvailable();
        return super.spop(key);
    }

    @Override
    public byte[] spop(byte[] key) {
        checkAvailable();
        return super.spop(key);
    }

    /**
     * smismember forwards the varargs members and returns the parent's list of Booleans.
     */
    @Override
    public List<Boolean> smismember(byte[] key, byte[]... members) {
        checkAvailable();
        return super.smismember(key, members);
    }

    @Override
    public List<Boolean> smismember(String key, String... members) {
        checkAvailable();
        return super.smismember(key, members);
    }

    /**
     * hkeys returns a Set from the parent for either key type, after the availability check.
     */
    @Override
    public Set<byte[]> hkeys(byte[] key) {
        checkAvailable();
        return super.hkeys(key);
    }

    @Override
    public Set<String> hkeys(String key) {
        checkAvailable();
        return super.hkeys(key);
    }

    /**
     * sismember returns the parent's Boolean unchanged once the client is confirmed available.
     */
    @Override
    public Boolean sismember(String key, String member) {
        checkAvailable();
        return super.sismember(key, member);
    }

    @Override
    public Boolean sismember(byte[] key, byte[] member) {
        checkAvailable();
        return super.sismember(key, member);
    }

    /**
     * There are eight zrevrangeByScore overloads. Each one lists max before min and forwards them
     * in that same order.
     */
    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min, offset, count);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, byte[] max, byte[] min) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, double max, double min) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, byte[] max, byte[] min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min, offset, count);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, String max, String min) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, String max, String min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min, offset, count);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, double max, double min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScore(key, max, min, offset, count);
    }

    /**
     * rpushx mirrors lpushx: varargs values, guarded in both key encodings.
     */
    @Override
    public Long rpushx(byte[] key, byte[]... args) {
        checkAvailable();
        return super.rpushx(key, args);
    }

    @Override
    public Long rpushx(String key, String... args) {
        checkAvailable();
        return super.rpushx(key, args);
    }

    /**
     * zrem takes varargs members, and an empty call still reaches the guard first.
     */
    @Override
    public Long zrem(byte[] key, byte[]... member) {
        checkAvailable();
        return super.zrem(key, member);
    }

    @Override
    public Long zrem(String key, String... member) {
        checkAvailable();
        return super.zrem(key, member);
    }

    /**
     * Blocking pops run the guard once, before the call starts. If the parent is already waiting
     * when another thread calls disable, this call is not interrupted; only later calls see the
     * change.
     */
    @Override
    public List<byte[]> blpop(byte[] args) {
        checkAvailable();
        return super.blpop(args);
    }

    @Override
    public List<String> blpop(String args) {
        checkAvailable();
        return super.blpop(args);
    }

    /**
     * The int-timeout overload returns a List, and the double-timeout one returns a
     * KeyedListElement. A literal such as 5 binds the int version, while 5.0 binds the double
     * version.
     */
    @Override
    public List<String> blpop(int timeout, String key) {
        checkAvailable();
        return super.blpop(timeout, key);
    }

    @Override
    public KeyedListElement blpop(double timeout, String key) {
        checkAvailable();
        return super.blpop(timeout, key);
    }

    /**
     * srandmember with an int count returns a List; without a count it returns one value. All four
     * overloads are guarded.
     */
    @Override
    public List<String> srandmember(String key, int count) {
        checkAvailable();
        return super.srandmember(key, count);
    }

    @Override
    public byte[] srandmember(byte[] key) {
        checkAvailable();
        return super.srandmember(key);
    }

    @Override
    public String srandmember(String key) {
        checkAvailable();
        return super.srandmember(key);
    }

    @Override
    public List<byte[]> srandmember(byte[] key, int count) {
        checkAvailable();
        return super.srandmember(key, count);
    }

    /**
     * hincrBy forwards its long increment unchanged. Any overflow handling is left to the parent.
     */
    @Override
    public Long hincrBy(String key, String field, long value) {
        checkAvailable();
        return super.hincrBy(key, field, value);
    }

    @Override
    public Long hincrBy(byte[] key, byte[] field, long value) {
        checkAvailable();
        return super.hincrBy(key, field, value);
    }

    /**
     * Both hgetAll overloads return the Map built by the parent, without copying it at this layer.
     */
    @Override
    public Map<String, String> hgetAll(String key) {
        checkAvailable();
        return super.hgetAll(key);
    }

    @Override
    public Map<byte[], byte[]> hgetAll(byte[] key) {
        checkAvailable();
        return super.hgetAll(key);
    }

    /**
     * zrandmember with a long count returns a Set; without a count it returns a single member.
     */
    @Override
    public Set<String> zrandmember(String key, long count) {
        checkAvailable();
        return super.zrandmember(key, count);
    }

    @Override
    public String zrandmember(String key) {
        checkAvailable();
        return super.zrandmember(key);
    }

    @Override
    public Set<byte[]> zrandmember(byte[] key, long count) {
        checkAvailable();
        return super.zrandmember(key, count);
    }

    @Override
    public byte[] zrandmember(byte[] key) {
        checkAvailable();
        return super.zrandmember(key);
    }

    /**
     * hdel takes varargs field names. The check runs even when no fields are given.
     */
    @Override
    public Long hdel(byte[] key, byte[]... fields) {
        checkAvailable();
        return super.hdel(key, fields);
    }

    @Override
    public Long hdel(String key, String... fields) {
        checkAvailable();
        return super.hdel(key, fields);
    }

    /**
     * zcard returns the parent's Long count for either key type once the check passes.
     */
    @Override
    public Long zcard(byte[] key) {
        checkAvailable();
        return super.zcard(key);
    }

    @Override
    public Long zcard(String key) {
        checkAvailable();
        return super.zcard(key);
    }

    /**
     * The Map parameters in the zadd overloads are raw types, so the compiler does not check the
     * score and member types. Whatever the caller puts in reaches the parent as is.
     */
    @Override
    public Long zadd(byte[] key, Map scoreMembers) {
        checkAvailable();
        return super.zadd(key, scoreMembers);
    }

    @Override
    public Long zadd(byte[] key, Map scoreMembers, ZAddParams params) {
        checkAvailable();
        return super.zadd(key, scoreMembers, params);
    }

    /**
     * There are eight zadd overloads in total: a single score and member or a map, each with or
     * without ZAddParams, for both key encodings.
     */
    @Override
    public Long zadd(String key, double score, String member) {
        checkAvailable();
        return super.zadd(key, score, member);
    }

    @Override
    public Long zadd(String key, Map scoreMembers) {
        checkAvailable();
        return super.zadd(key, scoreMembers);
    }

    @Override
    public Long zadd(String key, Map scoreMembers, ZAddParams params) {
        checkAvailable();
        return super.zadd(key, scoreMembers, params);
    }

    @Override
    public Long zadd(byte[] key, double score, byte[] member) {
        checkAvailable();
        return super.zadd(key, score, member);
    }

    @Override
    public Long zadd(String key, double score, String member, ZAddParams params) {
        checkAvailable();
        return super.zadd(key, score, member, params);
    }

    @Override
    public Long zadd(byte[] key, double score, byte[] member, ZAddParams params) {
        checkAvailable();
        return super.zadd(key, score, member, params);
    }

    /**
     * lset forwards its long index and value unchanged after the guard.
     */
    @Override
    public String lset(byte[] key, long index, byte[] value) {
        checkAvailable();
        return super.lset(key, index, value);
    }

    @Override
    public String lset(String key, long index, String value) {
        checkAvailable();
        return super.lset(key, index, value);
    }

    /**
     * smembers returns the parent's Set for either key type behind the usual check.
     */
    @Override
    public Set<byte[]> smembers(byte[] key) {
        checkAvailable();
        return super.smembers(key);
    }

    @Override
    public Set<String> smembers(String key) {
        checkAvailable();
        return super.smembers(key);
    }

    /**
     * In the count overloads of lpop, and of rpop further on, the count is an int, not a long. The
     * single-value forms return one element.
     */
    @Override
    public List<String> lpop(String key, int count) {
        checkAvailable();
        return super.lpop(key, count);
    }

    @Override
    public String lpop(String key) {
        checkAvailable();
        return super.lpop(key);
    }

    @Override
    public byte[] lpop(byte[] key) {
        checkAvailable();
        return super.lpop(key);
    }

    @Override
    public List<byte[]> lpop(byte[] key, int count) {
        checkAvailable();
        return super.lpop(key, count);
    }

    /**
     * llen, like the other length queries here, returns the parent's Long untouched.
     */
    @Override
    public Long llen(byte[] key) {
        checkAvailable();
        return super.llen(key);
    }

    @Override
    public Long llen(String key) {
        checkAvailable();
        return super.llen(key);
    }

    /**
     * ltrim's long start and end go to the parent in order. The String result is whatever the
     * parent reports.
     */
    @Override
    public String ltrim(byte[] key, long start, long end) {
        checkAvailable();
        return super.ltrim(key, start, end);
    }

    @Override
    public String ltrim(String key, long start, long end) {
        checkAvailable();
        return super.ltrim(key, start, end);
    }

    @Override
    public String rpop(String key) {
        checkAvailable();
        return super.rpop(key);
    }

    @Override
    public byte[] rpop(byte[] key) {
        checkAvailable();
        return super.rpop(key);
    }

    @Override
    public List<String> rpop(String key, int count) {
        checkAvailable();
        return super.rpop(key, count);
    }

    @Override
    public List<byte[]> rpop(byte[] key, int count) {
        checkAvailable();
        return super.rpop(key, count);
    }

    /**
     * rpush forwards its varargs values as a single array in the caller's order.
     */
    @Override
    public Long rpush(byte[] key, byte[]... args) {
        checkAvailable();
        return super.rpush(key, args);
    }

    @Override
    public Long rpush(String key, String... args) {
        checkAvailable();
        return super.rpush(key, args);
    }

    /**
     * The parameters are named min and max, but they are longs forwarded as the two index
     * arguments in order. The same holds for zrevrange below.
     */
    @Override
    public Set<String> zrange(String key, long min, long max) {
        checkAvailable();
        return super.zrange(key, min, max);
    }

    @Override
    public Set<byte[]> zrange(byte[] key, long min, long max) {
        checkAvailable();
        return super.zrange(key, min, max);
    }

    @Override
    public Set<String> zrevrange(String key, long min, long max) {
        checkAvailable();
        return super.zrevrange(key, min, max);
    }

    @Override
    public Set<byte[]> zrevrange(byte[] key, long min, long max) {
        checkAvailable();
        return super.zrevrange(key, min, max);
    }

    /**
     * With an int count the result is a Set of Tuple; without a count it is a single Tuple. Both
     * zpopmax and zpopmin follow this pattern.
     */
    @Override
    public Set<Tuple> zpopmax(byte[] key, int count) {
        checkAvailable();
        return super.zpopmax(key, count);
    }

    @Override
    public Set<Tuple> zpopmax(String key, int count) {
        checkAvailable();
        return super.zpopmax(key, count);
    }

    @Override
    public Tuple zpopmax(byte[] key) {
        checkAvailable();
        return super.zpopmax(key);
    }

    @Override
    public Tuple zpopmax(String key) {
        checkAvailable();
        return super.zpopmax(key);
    }

    @Override
    public Set<Tuple> zpopmin(byte[] key, int count) {
        checkAvailable();
        return super.zpopmin(key, count);
    }

    @Override
    public Tuple zpopmin(byte[] key) {
        checkAvailable();
        return super.zpopmin(key);
    }

    @Override
    public Set<Tuple> zpopmin(String key, int count) {
        checkAvailable();
        return super.zpopmin(key, count);
    }

    @Override
    public Tuple zpopmin(String key) {
        checkAvailable();
        return super.zpopmin(key);
    }

    /**
     * zcount has four overloads with double or encoded-text bounds. Each forwards the bounds
     * unchanged after the check.
     */
    @Override
    public Long zcount(byte[] key, double min, double max) {
        checkAvailable();
        return super.zcount(key, min, max);
    }

    @Override
    public Long zcount(String key, String min, String max) {
        checkAvailable();
        return super.zcount(key, min, max);
    }

    @Override
    public Long zcount(byte[] key, byte[] min, byte[] max) {
        checkAvailable();
        return super.zcount(key, min, max);
    }

    @Override
    public Long zcount(String key, double min, double max) {
        checkAvailable();
        return super.zcount(key, min, max);
    }

    /**
     * The String form takes a StreamEntryID, and the binary form takes raw id bytes. Both check
     * availability before the parent changes anything.
     */
    @Override
    public String xgroupSetID(byte[] key, byte[] groupName, byte[] id) {
        checkAvailable();
        return super.xgroupSetID(key, groupName, id);
    }

    @Override
    public String xgroupSetID(String key, String groupName, StreamEntryID id) {
        checkAvailable();
        return super.xgroupSetID(key, groupName, id);
    }

    /**
     * brpop mirrors blpop: the double timeout returns a KeyedListElement, and only new calls are
     * affected by a later disable.
     */
    @Override
    public KeyedListElement brpop(double timeout, String key) {
        checkAvailable();
        return super.brpop(timeout, key);
    }

    @Override
    public List<byte[]> brpop(byte[] args) {
        checkAvailable();
        return super.brpop(args);
    }

    @Override
    public List<String> brpop(String args) {
        checkAvailable();
        return super.brpop(args);
    }

    @Override
    public List<String> brpop(int timeout, String key) {
        checkAvailable();
        return super.brpop(timeout, key);
    }

    /**
     * The String overload returns a primitive long while the binary one returns a boxed Long. Each
     * passes through the parent's result directly.
     */
    @Override
    public Long xgroupDestroy(byte[] key, byte[] consumerName) {
        checkAvailable();
        return super.xgroupDestroy(key, consumerName);
    }

    @Override
    public long xgroupDestroy(String key, String consumerName) {
        checkAvailable();
        return super.xgroupDestroy(key, consumerName);
    }

    /**
     * del has single-key forms only here. Both are blocked once the client is disabled.
     */
    @Override
    public Long del(String key) {
        checkAvailable();
        return super.del(key);
    }

    @Override
    public Long del(byte[] key) {
        checkAvailable();
        return super.del(key);
    }

    /**
     * pttl, and ttl further on, return the parent's Long for either key encoding.
     */
    @Override
    public Long pttl(String key) {
        checkAvailable();
        return super.pttl(key);
    }

    @Override
    public Long pttl(byte[] key) {
        checkAvailable();
        return super.pttl(key);
    }

    /**
     * There are six xpending overloads. The String forms return typed entries or a summary; the
     * binary forms return Object or List<Object>, which the caller must interpret.
     */
    @Override
    public List<StreamPendingEntry> xpending(String key, String groupname, StreamEntryID start,
                                             StreamEntryID end, int count, String consumername) {
        checkAvailable();
        return super.xpending(key, groupname, start, end, count, consumername);
    }

    @Override
    public List<StreamPendingEntry> xpending(String key, String groupname, XPendingParams params) {
        checkAvailable();
        return super.xpending(key, groupname, params);
    }

    @Override
    public List<Object> xpending(byte[] key, byte[] groupname, byte[] start, byte[] end, int count,
                                 final byte[] consumername) {
        checkAvailable();
        return super.xpending(key, groupname, start, end, count, consumername);
    }

    @Override
    public List<Object> xpending(byte[] key, byte[] groupname, XPendingParams params) {
        checkAvailable();
        return super.xpending(key, groupname, params);
    }

    @Override
    public StreamPendingSummary xpending(String key, String groupname) {
        checkAvailable();
        return super.xpending(key, groupname);
    }

    @Override
    public Object xpending(byte[] key, byte[] groupname) {
        checkAvailable();
        return super.xpending(key, groupname);
    }

    /**
     * In the byte[] xclaim forms, ids is varargs, so callers may list ids directly or pass an
     * array.
     */
    @Override
    public List<byte[]> xclaim(byte[] key, byte[] group, byte[] consumername, long minIdleTime, XClaimParams params, byte[]... ids) {
        checkAvailable();
        return super.xclaim(key, group, consumername, minIdleTime, params, ids);
    }

    @Override
    public List<byte[]> xclaim(byte[] key, byte[] groupname, byte[] consumername, long minIdleTime, long newIdleTime, int retries, boolean force, byte[]... ids) {
        checkAvailable();
        return super.xclaim(key, groupname, consumername, minIdleTime, newIdleTime, retries, force, ids);
    }

    /**
     * The declaration StreamEntryID ids[] is C-style array syntax and means the same as
     * StreamEntryID[]. It is not varargs, so callers must pass an array.
     */
    @Override
    public List<StreamEntry> xclaim(final String key, final String groupname, final String consumername, final long minIdleTime, final XClaimParams params, final StreamEntryID ids[]) {
        checkAvailable();
        return super.xclaim(key, groupname, consumername, minIdleTime, params, ids);
    }

    @Override
    public List<StreamEntry> xclaim(String key, String groupname, String consumername,
                                    long minIdleTime, long newIdleTime, int retries, boolean force, StreamEntryID[] ids) {
        checkAvailable();
        return super.xclaim(key, groupname, consumername, minIdleTime, newIdleTime, retries, force, ids);
    }

    /**
     * The String overload returns a primitive long and takes an array of StreamEntryID; the binary
     * overload takes byte[][].
     */
    @Override
    public long xdel(String key, StreamEntryID[] ids) {
        checkAvailable();
        return super.xdel(key, ids);
    }

    @Override
    public Long xdel(byte[] key, byte[][] ids) {
        checkAvailable();
        return super.xdel(key, ids);
    }

    /**
     * There are five xadd overloads. Three take a String key and return a StreamEntryID, and two
     * take a byte[] key and return byte[]. The hash maps are raw types.
     */
    @Override
    public StreamEntryID xadd(String key, Map hash, XAddParams params) {
        checkAvailable();
        return super.xadd(key, hash, params);
    }

    @Override
    public byte[] xadd(byte[] key, Map hash, XAddParams xAddParams) {
        checkAvailable();
        return super.xadd(key, hash, xAddParams);
    }

    @Override
    public StreamEntryID xadd(String key, StreamEntryID id, Map hash) {
        checkAvailable();
        return super.xadd(key, id, hash);
    }

    /**
     * maxLen and approximateLength are forwarded unchanged. Any trimming is decided by the parent.
     */
    @Override
    public StreamEntryID xadd(String key, StreamEntryID id,
                              Map hash, long maxLen, boolean approximateLength) {
        checkAvailable();
        return super.xadd(key, id, hash, maxLen, approximateLength);
    }

    @Override
    public byte[] xadd(byte[] key, byte[] idBytes, Map hash,
                       long maxLen, boolean approximateLength) {
        checkAvailable();
        return super.xadd(key, idBytes, hash, maxLen, approximateLength);
    }

    /**
     * bitfield forwards its varargs arguments as one array. This layer does not inspect the
     * subcommands they contain.
     */
    @Override
    public List<Long> bitfield(final String key, final String... arguments) {
        checkAvailable();
        return super.bitfield(key, arguments);
    }

    @Override
    public List<Long> bitfield(final byte[] key, final byte[]... arguments) {
        checkAvailable();
        return super.bitfield(key, arguments);
    }

    /**
     * The String form returns a Map.Entry pairing a StreamEntryID with a list of entries, and the
     * binary form returns a raw List<Object>.
     */
    @Override
    public Map.Entry<StreamEntryID, List<StreamEntry>> xautoclaim(String key, String groupName, String consumerName, long minIdleTime,
                                                                  StreamEntryID start, XAutoClaimParams params) {
        checkAvailable();
        return super.xautoclaim(key, groupName, consumerName, minIdleTime, start, params);
    }

    @Override
    public List<Object> xautoclaim(byte[] key, byte[] groupName, byte[] consumerName, long minIdleTime,
                                                                                             byte[] start, XAutoClaimParams params) {
        checkAvailable();
        return super.xautoclaim(key, groupName, consumerName, minIdleTime, start, params);
    }

    /**
     * Stream metadata reads are guarded like writes, so they fail fast on a disabled client.
     */
    @Override
    public StreamInfo xinfoStream(final String key) {
        checkAvailable();
        return super.xinfoStream(key);
    }

    @Override
    public StreamInfo xinfoStream(final byte[] key) {
        checkAvailable();
        return super.xinfoStream(key);
    }

    @Override
    public List<StreamGroupInfo> xinfoGroup(final String key) {
        checkAvailable();
        return super.xinfoGroup(key);
    }

    @Override
    public List<StreamGroupInfo> xinfoGroup(final byte[] key) {
        checkAvailable();
        return super.xinfoGroup(key);
    }

    /**
     * xinfoConsumers takes a key and a group name in either encoding and returns typed consumer
     * info.
     */
    @Override
    public List<StreamConsumersInfo> xinfoConsumers(byte[] key, byte[] group) {
        checkAvailable();
        return super.xinfoConsumers(key, group);
    }

    @Override
    public List<StreamConsumersInfo> xinfoConsumers(String key, String group) {
        checkAvailable();
        return super.xinfoConsumers(key, group);
    }

    /**
     * The BitPosParams object is forwarded by reference, unchanged, after the check.
     */
    @Override
    public Long bitpos(String key, boolean value) {
        checkAvailable();
        return super.bitpos(key, value);
    }

    @Override
    public Long bitpos(String key, boolean value, BitPosParams params) {
        checkAvailable();
        return super.bitpos(key, value, params);
    }

    /**
     * Neither xack overload uses varargs. The String form needs a StreamEntryID array and the
     * binary form a byte[][].
     */
    @Override
    public long xack(String key, String group, StreamEntryID[] ids) {
        checkAvailable();
        return super.xack(key, group, ids);
    }

    @Override
    public Long xack(byte[] key, byte[] group, byte[][] ids) {
        checkAvailable();
        return super.xack(key, group, ids);
    }

    /**
     * There are six geoadd overloads. The coordinate forms take longitude before latitude and keep
     * that order when calling the parent.
     */
    @Override
    public Long geoadd(final byte[] key, double longitude, double latitude, byte[] member) {
        checkAvailable();
        return super.geoadd(key, longitude, latitude, member);
    }

    @Override
    public Long geoadd(byte[] key, GeoAddParams params, Map memberCoordinateMap) {
        checkAvailable();
        return super.geoadd(key, params, memberCoordinateMap);
    }

    @Override
    public Long geoadd(String key, GeoAddParams params, Map memberCoordinateMap) {
        checkAvailable();
        return super.geoadd(key, params, memberCoordinateMap);
    }

    @Override
    public Long geoadd(byte[] key, Map memberCoordinateMap) {
        checkAvailable();
        return super.geoadd(key, memberCoordinateMap);
    }

    @Override
    public Long geoadd(String key, Map memberCoordinateMap) {
        checkAvailable();
        return super.geoadd(key, memberCoordinateMap);
    }

    @Override
    public Long geoadd(String key, double longitude, double latitude, String member) {
        checkAvailable();
        return super.geoadd(key, longitude, latitude, member);
    }

    /**
     * hstrlen returns the parent's Long for a field's value length, in both encodings.
     */
    @Override
    public Long hstrlen(final byte[] key, final byte[] field) {
        checkAvailable();
        return super.hstrlen(key, field);
    }

    @Override
    public Long hstrlen(final String key, final String field) {
        checkAvailable();
        return super.hstrlen(key, field);
    }

    /**
     * The overloads without a GeoUnit pass no unit at all, so the choice of unit is left to the
     * parent.
     */
    @Override
    public Double geodist(String key, String member1, String member2) {
        checkAvailable();
        return super.geodist(key, member1, member2);
    }

    @Override
    public Double geodist(String key, String member1, String member2, GeoUnit unit) {
        checkAvailable();
        return super.geodist(key, member1, member2, unit);
    }

    @Override
    public Double geodist(byte[] key, byte[] member1, byte[] member2, GeoUnit unit) {
        checkAvailable();
        return super.geodist(key, member1, member2, unit);
    }

    @Override
    public Double geodist(byte[] key, byte[] member1, byte[] member2) {
        checkAvailable();
        return super.geodist(key, member1, member2);
    }

    /**
     * geohash forwards its varargs members and returns the parent's list of hashes.
     */
    @Override
    public List<String> geohash(String key, String... members) {
        checkAvailable();
        return super.geohash(key, members);
    }

    @Override
    public List<byte[]> geohash(byte[] key, byte[]... members) {
        checkAvailable();
        return super.geohash(key, members);
    }

    /**
     * The argument order is end before start, and it is kept when calling the parent. Swapping
     * them would reverse the range bounds.
     */
    @Override
    public List<StreamEntry> xrevrange(String key, StreamEntryID end, StreamEntryID start) {
        checkAvailable();
        return super.xrevrange(key, end, start);
    }

    @Override
    public List<StreamEntry> xrevrange(String key, StreamEntryID end, StreamEntryID start, int count) {
        checkAvailable();
        return super.xrevrange(key, end, start, count);
    }

    /**
     * count is an int here, but one binary xrange overload further on takes a long. They are
     * distinct methods, and each has its own guard.
     */
    @Override
    public List<byte[]> xrevrange(final byte[] key, final byte[] end, final byte[] start, final int count) {
        checkAvailable();
        return super.xrevrange(key, end, start, count);
    }

    @Override
    public List<byte[]> xrevrange(byte[] key, byte[] end, byte[] start) {
        checkAvailable();
        return super.xrevrange(key, end, start);
    }

    /**
     * The JustId variants return ids without entry bodies. They need the same guard as the full
     * forms.
     */
    @Override
    public List<Object> xautoclaimJustId(byte[] key, byte[] groupName, byte[] consumerName, long minIdleTime, byte[] start, XAutoClaimParams params) {
        checkAvailable();
        return super.xautoclaimJustId(key, groupName, consumerName, minIdleTime, start, params);
    }

    @Override
    public Map.Entry<StreamEntryID, List<StreamEntryID>> xautoclaimJustId(String key, String groupName, String consumerName, long minIdleTime, StreamEntryID start, XAutoClaimParams params) {
        checkAvailable();
        return super.xautoclaimJustId(key, groupName, consumerName, minIdleTime, start, params);
    }

    @Override
    public List<byte[]> xclaimJustId(byte[] key, byte[] group, byte[] consumername, long minIdleTime, XClaimParams params, byte[]... ids) {
        checkAvailable();
        return super.xclaimJustId(key, group, consumername, minIdleTime, params, ids);
    }

    @Override
    public List<StreamEntryID> xclaimJustId(String key, String groupname, String consumername, long minIdleTime, XClaimParams params, StreamEntryID[] ids) {
        checkAvailable();
        return super.xclaimJustId(key, groupname, consumername, minIdleTime, params, ids);
    }

    /**
     * hincrByFloat forwards a double increment and returns the parent's Double unchanged.
     */
    @Override
    public Double hincrByFloat(final byte[] key, final byte[] field, final double increment) {
        checkAvailable();
        return super.hincrByFloat(key, field, increment);
    }

    @Override
    public Double hincrByFloat(final String key, final String field, final double increment) {
        checkAvailable();
        return super.hincrByFloat(key, field, increment);
    }

    /**
     * geopos returns a list of GeoCoordinate built by the parent, one per requested member.
     */
    @Override
    public List<GeoCoordinate> geopos(String key, String... members) {
        checkAvailable();
        return super.geopos(key, members);
    }

    @Override
    public List<GeoCoordinate> geopos(byte[] key, byte[]... members) {
        checkAvailable();
        return super.geopos(key, members);
    }

    /**
     * There are four georadius overloads, with or without GeoRadiusParam, for both key encodings.
     * Longitude again comes before latitude.
     */
    @Override
    public List<GeoRadiusResponse> georadius(byte[] key, double longitude, double latitude, double radius,
                                             GeoUnit unit, GeoRadiusParam param) {
        checkAvailable();
        return super.georadius(key, longitude, latitude, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadius(String key, double longitude, double latitude, double radius,
                                             GeoUnit unit, GeoRadiusParam param) {
        checkAvailable();
        return super.georadius(key, longitude, latitude, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadius(String key, double longitude, double latitude, double radius,
                                             GeoUnit unit) {
        checkAvailable();
        return super.georadius(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadius(byte[] key, double longitude, double latitude, double radius, GeoUnit unit) {
        checkAvailable();
        return super.georadius(key, longitude, latitude, radius, unit);
    }

    /**
     * There are five xrange overloads. The binary ones accept count as an int or as a long, which
     * are separate methods.
     */
    @Override
    public List<byte[]> xrange(final byte[] key, final byte[] start, final byte[] end) {
        checkAvailable();
        return super.xrange(key, start, end);
    }

    @Override
    public List<byte[]> xrange(final byte[] key, final byte[] start, final byte[] end, final int count) {
        checkAvailable();
        return super.xrange(key, start, end, count);
    }

    @Override
    public List<StreamEntry> xrange(String key, StreamEntryID start, StreamEntryID end) {
        checkAvailable();
        return super.xrange(key, start, end);
    }

    @Override
    public List<byte[]> xrange(byte[] key, byte[] start, byte[] end, long count) {
        checkAvailable();
        return super.xrange(key, start, end, count);
    }

    @Override
    public List<StreamEntry> xrange(String key, StreamEntryID start, StreamEntryID end, int count) {
        checkAvailable();
        return super.xrange(key, start, end, count);
    }

    /**
     * Even echo, which touches no key, is blocked on a disabled client. After disable it cannot
     * serve as a liveness probe.
     */
    @Override
    public byte[] echo(byte[] arg) {
        checkAvailable();
        return super.echo(arg);
    }

    @Override
    public String echo(String string) {
        checkAvailable();
        return super.echo(string);
    }

    /**
     * The guard runs on every call, so a scan loop started earlier fails on its next page once the
     * client is disabled. The cursor can be a String, byte[] or int depending on the overload.
     */
    @Override
    public ScanResult<Map.Entry<String, String>> hscan(String key, String cursor) {
        checkAvailable();
        return super.hscan(key, cursor);
    }

    @Override
    public ScanResult<Map.Entry<byte[], byte[]>> hscan(byte[] key, byte[] cursor) {
        checkAvailable();
        return super.hscan(key, cursor);
    }

    @Override
    public ScanResult<Map.Entry<byte[], byte[]>> hscan(byte[] key, byte[] cursor, ScanParams params) {
        checkAvailable();
        return super.hscan(key, cursor, params);
    }

    /**
     * The int cursor overload is a separate method from the String one. Both forward the cursor as
     * given.
     */
    @Override
    public ScanResult<Map.Entry<String, String>> hscan(String key, int cursor) {
        checkAvailable();
        return super.hscan(key, cursor);
    }

    @Override
    public ScanResult<Map.Entry<String, String>> hscan(String key, String cursor, ScanParams params) {
        checkAvailable();
        return super.hscan(key, cursor, params);
    }

    /**
     * The String xtrim overloads return a primitive long, and the binary ones return a boxed Long.
     */
    @Override
    public long xtrim(String key, XTrimParams params) {
        checkAvailable();
        return super.xtrim(key, params);
    }

    @Override
    public Long xtrim(byte[] key, XTrimParams params) {
        checkAvailable();
        return super.xtrim(key, params);
    }

    @Override
    public Long xtrim(byte[] key, long maxLen, boolean approximateLength) {
        checkAvailable();
        return super.xtrim(key, maxLen, approximateLength);
    }

    @Override
    public long xtrim(String key, long maxLen, boolean approximateLength) {
        checkAvailable();
        return super.xtrim(key, maxLen, approximateLength);
    }

    /**
     * xlen reports the parent's stream length for either key type.
     */
    @Override
    public Long xlen(byte[] key) {
        checkAvailable();
        return super.xlen(key);
    }

    @Override
    public Long xlen(String key) {
        checkAvailable();
        return super.xlen(key);
    }

    /**
     * sscan has five cursor and params combinations, all guarded the same way as hscan.
     */
    @Override
    public ScanResult<byte[]> sscan(byte[] key, byte[] cursor) {
        checkAvailable();
        return super.sscan(key, cursor);
    }

    @Override
    public ScanResult<byte[]> sscan(final byte[] key, final byte[] cursor, final ScanParams params) {
        checkAvailable();
        return super.sscan(key, cursor, params);
    }

    @Override
    public ScanResult<String> sscan(String key, String cursor, ScanParams params) {
        checkAvailable();
        return super.sscan(key, cursor, params);
    }

    @Override
    public ScanResult<String> sscan(String key, int cursor) {
        checkAvailable();
        return super.sscan(key, cursor);
    }

    @Override
    public ScanResult<String> sscan(String key, String cursor) {
        checkAvailable();
        return super.sscan(key, cursor);
    }

    /**
     * milliseconds is a long forwarded as is. The key and value encodings must match, either both
     * String or both byte[].
     */
    @Override
    public String psetex(String key, long milliseconds, String value) {
        checkAvailable();
        return super.psetex(key, milliseconds, value);
    }

    @Override
    public String psetex(byte[] key, long milliseconds, byte[] value) {
        checkAvailable();
        return super.psetex(key, milliseconds, value);
    }

    /**
     * touch returns the parent's Long for a single key in each encoding.
     */
    @Override
    public Long touch(byte[] key) {
        checkAvailable();
        return super.touch(key);
    }

    @Override
    public Long touch(String key) {
        checkAvailable();
        return super.touch(key);
    }

    /**
     * pfadd takes varargs elements. Passing none still triggers the check.
     */
    @Override
    public Long pfadd(String key, String... elements) {
        checkAvailable();
        return super.pfadd(key, elements);
    }

    @Override
    public Long pfadd(byte[] key, byte[]... elements) {
        checkAvailable();
        return super.pfadd(key, elements);
    }

    /**
     * dbIndex is an int passed on as given; no range check happens here.
     */
    @Override
    public Long move(byte[] key, int dbIndex) {
        checkAvailable();
        return super.move(key, dbIndex);
    }

    @Override
    public Long move(String key, int dbIndex) {
        checkAvailable();
        return super.move(key, dbIndex);
    }

    /**
     * The readonly bitfield variants are guarded as strictly as the writing ones.
     */
    @Override
    public List<Long> bitfieldReadonly(final String key, final String... arguments) {
        checkAvailable();
        return super.bitfieldReadonly(key, arguments);
    }

    @Override
    public List<Long> bitfieldReadonly(final byte[] key, final byte[]... arguments) {
        checkAvailable();
        return super.bitfieldReadonly(key, arguments);
    }

    /**
     * bitcount has four overloads, with or without a long start and end, for both encodings.
     */
    @Override
    public Long bitcount(byte[] key) {
        checkAvailable();
        return super.bitcount(key);
    }

    @Override
    public Long bitcount(String key, long start, long end) {
        checkAvailable();
        return super.bitcount(key, start, end);
    }

    @Override
    public Long bitcount(String key) {
        checkAvailable();
        return super.bitcount(key);
    }

    @Override
    public Long bitcount(byte[] key, long start, long end) {
        checkAvailable();
        return super.bitcount(key, start, end);
    }

    /**
     * The makeStream flag and the id are forwarded unchanged to create the group.
     */
    @Override
    public String xgroupCreate(String key, String groupName, StreamEntryID id, boolean makeStream) {
        checkAvailable();
        return super.xgroupCreate(key, groupName, id, makeStream);
    }

    @Override
    public String xgroupCreate(byte[] key, byte[] consumer, byte[] id, boolean makeStream) {
        checkAvailable();
        return super.xgroupCreate(key, consumer, id, makeStream);
    }

    /**
     * zscan returns a ScanResult of Tuple and is guarded per page like the other scans.
     */
    @Override
    public ScanResult<Tuple> zscan(String key, String cursor) {
        checkAvailable();
        return super.zscan(key, cursor);
    }

    @Override
    public ScanResult<Tuple> zscan(final String key, final String cursor, final ScanParams params) {
        checkAvailable();
        return super.zscan(key, cursor, params);
    }

    @Override
    public ScanResult<Tuple> zscan(byte[] key, byte[] cursor) {
        checkAvailable();
        return super.zscan(key, cursor);
    }

    @Override
    public ScanResult<Tuple> zscan(byte[] key, byte[] cursor, ScanParams params) {
        checkAvailable();
        return super.zscan(key, cursor, params);
    }

    @Override
    public ScanResult<Tuple> zscan(String key, int cursor) {
        checkAvailable();
        return super.zscan(key, cursor);
    }

    /**
     * Both pfcount overloads return a primitive long taken directly from the parent.
     */
    @Override
    public long pfcount(final byte[] key) {
        checkAvailable();
        return super.pfcount(key);
    }

    @Override
    public long pfcount(String key) {
        checkAvailable();
        return super.pfcount(key);
    }

    /**
     * The check runs once, before the script is sent, whatever the script itself does. The raw
     * List args are forwarded unchecked.
     */
    @Override
    public Object eval(String script, String key, List args) {
        checkAvailable();
        return super.eval(script, key, args);
    }

    /**
     * keyCount is forwarded next to the varargs params. This layer does not compare it with
     * params.length.
     */
    @Override
    public Object eval(String script, int keyCount, String... params) {
        checkAvailable();
        return super.eval(script, keyCount, params);
    }

    /**
     * zaddIncr returns a Double from the parent and takes the same ZAddParams as zadd.
     */
    @Override
    public Double zaddIncr(String key, double score, String member, ZAddParams params) {
        checkAvailable();
        return super.zaddIncr(key, score, member, params);
    }

    @Override
    public Double zaddIncr(byte[] key, double score, byte[] member, ZAddParams params) {
        checkAvailable();
        return super.zaddIncr(key, score, member, params);
    }

    /**
     * The raw List<Map> from the parent is returned without any conversion.
     */
    @Override
    public List<Map> getRedisInfo() {
        checkAvailable();
        return super.getRedisInfo();
    }

    /**
     * entries is a long forwarded as the requested log count.
     */
    @Override
    public List<Slowlog> getLogs(long entries) {
        checkAvailable();
        return super.getLogs(entries);
    }

    @Override
    public Long dbSize() {
        checkAvailable();
        return super.dbSize();
    }

    /**
     * The guard covers only the creation of the Pipeline. The returned Pipeline is not wrapped
     * here, so commands queued on it later do not pass through checkAvailable.
     */
    @Override
    public Pipeline pipelined() {
        checkAvailable();
        return super.pipelined();
    }

    @Override
    public List<Object> xinfoGroupBinary(final byte[] key) {
        checkAvailable();
        return super.xinfoGroupBinary(key);
    }

    /**
     * unixTime is a long forwarded unchanged for both key encodings.
     */
    @Override
    public Long expireAt(String key, long unixTime) {
        checkAvailable();
        return super.expireAt(key, unixTime);
    }

    @Override
    public Long expireAt(byte[] key, long unixTime) {
        checkAvailable();
        return super.expireAt(key, unixTime);
    }

    @Override
    public Long ttl(byte[] key) {
        checkAvailable();
        return super.ttl(key);
    }

    @Override
    public Long ttl(String key) {
        checkAvailable();
        return super.ttl(key);
    }

    /**
     * getSet returns the value the parent reports, in the key's encoding.
     */
    @Override
    public String getSet(String key, String value) {
        checkAvailable();
        return super.getSet(key, value);
    }

    @Override
    public byte[] getSet(byte[] key, byte[] value) {
        checkAvailable();
        return super.getSet(key, value);
    }

    /**
     * The GetExParams object is forwarded by reference together with the key.
     */
    @Override
    public String getEx(String key, GetExParams params) {
        checkAvailable();
        return super.getEx(key, params);
    }

    @Override
    public byte[] getEx(byte[] key, GetExParams params) {
        checkAvailable();
        return super.getEx(key, params);
    }

    /**
     * Both dump overloads return byte[], even for a String key.
     */
    @Override
    public byte[] dump(byte[] key) {
        checkAvailable();
        return super.dump(key);
    }

    @Override
    public byte[] dump(String key) {
        checkAvailable();
        return super.dump(key);
    }

    /**
     * getbit takes a long offset and returns the parent's Boolean.
     */
    @Override
    public Boolean getbit(byte[] key, long offset) {
        checkAvailable();
        return super.getbit(key, offset);
    }

    @Override
    public Boolean getbit(String key, long offset) {
        checkAvailable();
        return super.getbit(key, offset);
    }

    /**
     * setnx returns a Long from the parent, not a Boolean.
     */
    @Override
    public Long setnx(String key, String value) {
        checkAvailable();
        return super.setnx(key, value);
    }

    @Override
    public Long setnx(byte[] key, byte[] value) {
        checkAvailable();
        return super.setnx(key, value);
    }

    /**
     * There are four expire overloads: int or long seconds for each key type. expire(key, 60)
     * binds the int version and expire(key, 60L) the long one; all four check first, so the
     * compiler's choice does not affect the guard.
     */
    @Override
    public Long expire(byte[] key, int seconds) {
        checkAvailable();
        return super.expire(key, seconds);
    }

    @Override
    public Long expire(String key, long seconds) {
        checkAvailable();
        return super.expire(key, seconds);
    }

    @Override
    public Long expire(byte[] key, long seconds) {
        checkAvailable();
        return super.expire(key, seconds);
    }

    @Override
    public Long expire(String key, int seconds) {
        checkAvailable();
        return super.expire(key, seconds);
    }

    /**
     * setrange forwards its long offset and value in the key's encoding.
     */
    @Override
    public Long setrange(String key, long offset, String value) {
        checkAvailable();
        return super.setrange(key, offset, value);
    }

    @Override
    public Long setrange(byte[] key, long offset, byte[] value) {
        checkAvailable();
        return super.setrange(key, offset, value);
    }

    /**
     * decrBy forwards a long amount. Sign and overflow handling are left to the parent.
     */
    @Override
    public Long decrBy(String key, long integer) {
        checkAvailable();
        return super.decrBy(key, integer);
    }

    @Override
    public Long decrBy(byte[] key, long integer) {
        checkAvailable();
        return super.decrBy(key, integer);
    }

    /**
     * startOffset and endOffset are longs passed on in order.
     */
    @Override
    public byte[] getrange(byte[] key, long startOffset, long endOffset) {
        checkAvailable();
        return super.getrange(key, startOffset, endOffset);
    }

    @Override
    public String getrange(String key, long startOffset, long endOffset) {
        checkAvailable();
        return super.getrange(key, startOffset, endOffset);
    }

    /**
     * incrByFloat forwards a double increment and returns a Double.
     */
    @Override
    public Double incrByFloat(byte[] key, double increment) {
        checkAvailable();
        return super.incrByFloat(key, increment);
    }

    @Override
    public Double incrByFloat(String key, double increment) {
        checkAvailable();
        return super.incrByFloat(key, increment);
    }

    /**
     * substr uses int start and end, unlike getrange, which uses longs.
     */
    @Override
    public String substr(String key, int start, int end) {
        checkAvailable();
        return super.substr(key, start, end);
    }

    @Override
    public byte[] substr(byte[] key, int start, int end) {
        checkAvailable();
        return super.substr(key, start, end);
    }

    /**
     * The Map forms of hset take a raw Map, so the compiler does not check the field and value
     * types.
     */
    @Override
    public Long hset(String key, String field, String value) {
        checkAvailable();
        return super.hset(key, field, value);
    }

    @Override
    public Long hset(byte[] key, Map hash) {
        checkAvailable();
        return super.hset(key, hash);
    }

    @Override
    public Long hset(byte[] key, byte[] field, byte[] value) {
        checkAvailable();
        return super.hset(key, field, value);
    }

    @Override
    public Long hset(String key, Map hash) {
        checkAvailable();
        return super.hset(key, hash);
    }

    /**
     * hsetnx returns the parent's Long for both encodings.
     */
    @Override
    public Long hsetnx(String key, String field, String value) {
        checkAvailable();
        return super.hsetnx(key, field, value);
    }

    @Override
    public Long hsetnx(byte[] key, byte[] field, byte[] value) {
        checkAvailable();
        return super.hsetnx(key, field, value);
    }

    /**
     * There are four setex overloads, with int or long seconds for each key type. As with expire,
     * the literal's type picks the overload.
     */
    @Override
    public String setex(String key, int seconds, String value) {
        checkAvailable();
        return super.setex(key, seconds, value);
    }

    @Override
    public String setex(String key, long seconds, String value) {
        checkAvailable();
        return super.setex(key, seconds, value);
    }

    @Override
    public String setex(byte[] key, int seconds, byte[] value) {
        checkAvailable();
        return super.setex(key, seconds, value);
    }

    @Override
    public String setex(byte[] key, long seconds, byte[] value) {
        checkAvailable();
        return super.setex(key, seconds, value);
    }

    /**
     * hmset takes a raw Map and returns the parent's String reply.
     */
    @Override
    public String hmset(byte[] key, Map hash) {
        checkAvailable();
        return super.hmset(key, hash);
    }

    @Override
    public String hmset(String key, Map hash) {
        checkAvailable();
        return super.hmset(key, hash);
    }

    /**
     * hmget forwards varargs field names and returns the parent's list in the key's encoding.
     */
    @Override
    public List<byte[]> hmget(byte[] key, byte[]... fields) {
        checkAvailable();
        return super.hmget(key, fields);
    }

    @Override
    public List<String> hmget(String key, String... fields) {
        checkAvailable();
        return super.hmget(key, fields);
    }

    /**
     * There are six restore overloads with int or long ttl, some with RestoreParams. The
     * serialized value is always byte[].
     */
    @Override
    public String restore(String key, int ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restore(key, ttl, serializedValue);
    }

    @Override
    public String restore(String key, long ttl, byte[] serializedValue, RestoreParams params) {
        checkAvailable();
        return super.restore(key, ttl, serializedValue, params);
    }

    @Override
    public String restore(byte[] key, long ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restore(key, ttl, serializedValue);
    }

    @Override
    public String restore(byte[] key, int ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restore(key, ttl, serializedValue);
    }

    @Override
    public String restore(byte[] key, long ttl, byte[] serializedValue, RestoreParams params) {
        checkAvailable();
        return super.restore(key, ttl, serializedValue, params);
    }

    @Override
    public String restore(String key, long ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restore(key, ttl, serializedValue);
    }

    /**
     * millisecondsTimestamp is forwarded as a long without conversion.
     */
    @Override
    public Long pexpireAt(byte[] key, long millisecondsTimestamp) {
        checkAvailable();
        return super.pexpireAt(key, millisecondsTimestamp);
    }

    @Override
    public Long pexpireAt(String key, long millisecondsTimestamp) {
        checkAvailable();
        return super.pexpireAt(key, millisecondsTimestamp);
    }

    /**
     * incrBy, decr and incr below all pass their key, and any amount, straight through after the
     * check.
     */
    @Override
    public Long incrBy(byte[] key, long integer) {
        checkAvailable();
        return super.incrBy(key, integer);
    }

    @Override
    public Long incrBy(String key, long integer) {
        checkAvailable();
        return super.incrBy(key, integer);
    }

    @Override
    public Long decr(byte[] key) {
        checkAvailable();
        return super.decr(key);
    }

    @Override
    public Long decr(String key) {
        checkAvailable();
        return super.decr(key);
    }

    @Override
    public Long incr(byte[] key) {
        checkAvailable();
        return super.incr(key);
    }

    @Override
    public Long incr(String key) {
        checkAvailable();
        return super.incr(key);
    }

    /**
     * hget returns the parent's value in the key's encoding.
     */
    @Override
    public byte[] hget(byte[] key, byte[] field) {
        checkAvailable();
        return super.hget(key, field);
    }

    @Override
    public String hget(String key, String field) {
        checkAvailable();
        return super.hget(key, field);
    }

    /**
     * pexpire takes long milliseconds for both key types.
     */
    @Override
    public Long pexpire(String key, long milliseconds) {
        checkAvailable();
        return super.pexpire(key, milliseconds);
    }

    @Override
    public Long pexpire(byte[] key, long milliseconds) {
        checkAvailable();
        return super.pexpire(key, milliseconds);
    }

    /**
     * setbit accepts the bit as a boolean, a String or a byte[]. Each of the four overloads is
     * guarded.
     */
    @Override
    public Boolean setbit(byte[] key, long offset, boolean value) {
        checkAvailable();
        return super.setbit(key, offset, value);
    }

    @Override
    public Boolean setbit(String key, long offset, String value) {
        checkAvailable();
        return super.setbit(key, offset, value);
    }

    @Override
    public Boolean setbit(byte[] key, long offset, byte[] value) {
        checkAvailable();
        return super.setbit(key, offset, value);
    }

    @Override
    public Boolean setbit(String key, long offset, boolean value) {
        checkAvailable();
        return super.setbit(key, offset, value);
    }

    /**
     * getDel returns the parent's value for either key encoding.
     */
    @Override
    public String getDel(String key) {
        checkAvailable();
        return super.getDel(key);
    }

    @Override
    public byte[] getDel(byte[] key) {
        checkAvailable();
        return super.getDel(key);
    }

    /**
     * persist returns the parent's Long for either key form.
     */
    @Override
    public Long persist(byte[] key) {
        checkAvailable();
        return super.persist(key);
    }

    @Override
    public Long persist(String key) {
        checkAvailable();
        return super.persist(key);
    }

    /**
     * There are four restoreReplace overloads, combining int or long ttl with either key type.
     */
    @Override
    public String restoreReplace(String key, int ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restoreReplace(key, ttl, serializedValue);
    }

    @Override
    public String restoreReplace(byte[] key, int ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restoreReplace(key, ttl, serializedValue);
    }

    @Override
    public String restoreReplace(String key, long ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restoreReplace(key, ttl, serializedValue);
    }

    @Override
    public String restoreReplace(byte[] key, long ttl, byte[] serializedValue) {
        checkAvailable();
        return super.restoreReplace(key, ttl, serializedValue);
    }

    /**
     * This method returns nothing, but the check still runs. Selecting a database on a disabled
     * client throws instead of switching.
     */
    @Override
    public void select(int index) {
        checkAvailable();
        super.select(index);
    }

    /**
     * hrandfieldWithValues returns the Map built by the parent for either encoding.
     */
    @Override
    public Map<String, String> hrandfieldWithValues(String key, long count) {
        checkAvailable();
        return super.hrandfieldWithValues(key, count);
    }

    @Override
    public Map<byte[], byte[]> hrandfieldWithValues(byte[] key, long count) {
        checkAvailable();
        return super.hrandfieldWithValues(key, count);
    }

    /**
     * zrevrangeWithScores returns Tuple sets like zrangeWithScores, behind the same guard.
     */
    @Override
    public Set<Tuple> zrevrangeWithScores(byte[] key, long start, long end) {
        checkAvailable();
        return super.zrevrangeWithScores(key, start, end);
    }

    @Override
    public Set<Tuple> zrevrangeWithScores(String key, long start, long end) {
        checkAvailable();
        return super.zrevrangeWithScores(key, start, end);
    }

    /**
     * The long count is forwarded unchanged; the result is a Set of Tuple.
     */
    @Override
    public Set<Tuple> zrandmemberWithScores(byte[] key, long count) {
        checkAvailable();
        return super.zrandmemberWithScores(key, count);
    }

    @Override
    public Set<Tuple> zrandmemberWithScores(String key, long count) {
        checkAvailable();
        return super.zrandmemberWithScores(key, count);
    }

    /**
     * There are eight zrangeByScoreWithScores overloads, mirroring zrangeByScore but returning
     * Tuple sets.
     */
    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, double min, double max) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min, double max) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min, double max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, byte[] min, byte[] max) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, byte[] min, byte[] max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, String min, String max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, double min, double max, int offset, int count) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, String min, String max) {
        checkAvailable();
        return super.zrangeByScoreWithScores(key, min, max);
    }

    /**
     * There are eight zrevrangeByScoreWithScores overloads. Each keeps max before min on the way
     * to the parent.
     */
    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, byte[] max, byte[] min) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, double max, double min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, String max, String min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max, double min) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, String max, String min) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, double max, double min) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, byte[] max, byte[] min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max, double min, int offset, int count) {
        checkAvailable();
        return super.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    /**
     * The inputs are two values, not keys, yet the guard applies just the same.
     */
    @Override
    public LCSMatchResult strAlgoLCSStrings(String strA, String strB, StrAlgoLCSParams params) {
        checkAvailable();
        return super.strAlgoLCSStrings(strA, strB, params);
    }

    @Override
    public LCSMatchResult strAlgoLCSStrings(byte[] strA, byte[] strB, StrAlgoLCSParams params) {
        checkAvailable();
        return super.strAlgoLCSStrings(strA, strB, params);
    }

    /**
     * xgroupDelConsumer forwards key, group and consumer names in either encoding.
     */
    @Override
    public Long xgroupDelConsumer(String key, String groupName, String consumerName) {
        checkAvailable();
        return super.xgroupDelConsumer(key, groupName, consumerName);
    }

    @Override
    public Long xgroupDelConsumer(byte[] key, byte[] groupName, byte[] consumerName) {
        checkAvailable();
        return super.xgroupDelConsumer(key, groupName, consumerName);
    }

    /**
     * There are four georadiusByMemberReadonly overloads, with or without GeoRadiusParam, all
     * guarded.
     */
    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(final byte[] key,
                                                             final byte[] member, final double radius, final  GeoUnit unit) {
        checkAvailable();
        return super.georadiusByMemberReadonly(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(final byte[] key,
                                                             final byte[] member, final double radius, final GeoUnit unit, final GeoRadiusParam param) {
        checkAvailable();
        return super.georadiusByMemberReadonly(key, member, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(final String key,
                                                             final String member, final double radius, final GeoUnit unit, final GeoRadiusParam param) {
        checkAvailable();
        return super.georadiusByMemberReadonly(key, member, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(final String key,
                                                             final String member, final double radius, final GeoUnit unit) {
        checkAvailable();
        return super.georadiusByMemberReadonly(key, member, radius, unit);
    }

    /**
     * The writing georadiusByMember variants mirror the readonly ones above in parameters and
     * guarding.
     */
    @Override
    public List<GeoRadiusResponse> georadiusByMember(final byte[] key,
                                                     final byte[] member, final double radius, final GeoUnit unit) {
        checkAvailable();
        return super.georadiusByMember(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMember(final byte[] key,
                                                     final byte[] member, final double radius, final GeoUnit unit, final GeoRadiusParam param) {
        checkAvailable();
        return super.georadiusByMember(key, member, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMember(final String key,
                                                     final String member, final double radius, final GeoUnit unit) {
        checkAvailable();
        return super.georadiusByMember(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMember(final String key,
                                                     final String member, final double radius, final GeoUnit unit, final GeoRadiusParam param) {
        checkAvailable();
        return super.georadiusByMember(key, member, radius, unit, param);
    }

    /**
     * There are four georadiusReadonly overloads. Longitude precedes latitude in each.
     */
    @Override
    public List<GeoRadiusResponse> georadiusReadonly(final byte[] key, final double longitude,
                                                     final double latitude, final double radius, final GeoUnit unit) {
        checkAvailable();
        return super.georadiusReadonly(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(final String key, final double longitude,
                                                     final double latitude, final double radius, final GeoUnit unit) {
        checkAvailable();
        return super.georadiusReadonly(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(final String key, final double longitude,
                                                     final double latitude, final double radius, final GeoUnit unit, final GeoRadiusParam param) {
        checkAvailable();
        return super.georadiusReadonly(key, longitude, latitude, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(final byte[] key, final double longitude, final double latitude,
                                                     final double radius, final GeoUnit unit, final GeoRadiusParam param) {
        checkAvailable();
        return super.georadiusReadonly(key, longitude, latitude, radius, unit, param);
    }

    /**
     * The binary info variants return raw Object or List<Object> from the parent, unchanged.
     */
    @Override
    public List<Object> xinfoConsumersBinary(final byte[] key, final byte[] group) {
        checkAvailable();
        return super.xinfoConsumersBinary(key, group);
    }

    @Override
    public Object xinfoStreamBinary(final byte[] key) {
        checkAvailable();
        return super.xinfoStreamBinary(key);
    }

    /**
     * A catch-all for arbitrary protocol commands. Guarding it too means a caller cannot get past
     * the disabled check with a generic command; the cmd and its varargs are forwarded untouched.
     */
    @Override
    public Object sendExtendCommand(final ProtocolCommand cmd, final byte[]... args) {
        checkAvailable();
        return super.sendExtendCommand(cmd, args);
    }
}
