/*
 * Implements the whole JedisClient command set by forwarding each key command unchanged to one
 * held target, so a subclass supplies only eachNode and any extra close work. Server-wide commands
 * such as keys, select, info, slowlog and dbsize instead run through eachNode and merge the
 * per-node results. The older overloads that take LIST_POSITION, nxxx and expx strings or int
 * cursors are first rewritten into the newer Jedis forms and then forwarded. close only
 * unregisters the client; releasing its connections is left to subclasses.
 */
package kd.bos.redis.wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import kd.bos.redis.JedisClient;
import kd.bos.redis.RedisTracker;

import redis.clients.jedis.BitPosParams;
import redis.clients.jedis.GeoCoordinate;
import redis.clients.jedis.GeoRadiusResponse;
import redis.clients.jedis.GeoUnit;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.ListPosition;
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
import redis.clients.jedis.commands.BinaryJedisCommands;
import redis.clients.jedis.commands.JedisCommands;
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
import redis.clients.jedis.patch.BinaryClient;
import redis.clients.jedis.resps.KeyedListElement;
import redis.clients.jedis.resps.LCSMatchResult;
import redis.clients.jedis.util.SafeEncoder;
import redis.clients.jedis.util.Slowlog;

/**
 * Forwards every Jedis command to one target, so each client writes only how it reaches its
 * servers: the server-wide commands run on each node that {@link #eachNode} visits.
 */
public abstract class AbstractJedisClient<T extends JedisCommands & BinaryJedisCommands> implements JedisClient {

    /**
     * The one command target; its type must offer both the String and the binary command sets,
     * which lets every overload here forward without conversion. Whether it reaches one server or
     * a cluster depends on what the subclass passes in.
     */
    protected final T jedis;

    /**
     * Stores the target unchanged; a null target is not rejected here and surfaces as a
     * NullPointerException on the first forwarded command.
     */
    protected AbstractJedisClient(T jedis) {
        this.jedis = jedis;
    }

    /**
     * Runs the command on each server of this client, with a connection of its own, and lists
     * the results.
     */
    protected abstract <R> List<R> eachNode(Function<Jedis, R> command);

    /**
     * Unregisters the client from CloseableJedisClientManager and RedisTracker; subclasses release
     * what they hold.
     */
    @Override
    public void close() {
        // An override that does not call super.close() leaves the client in RedisTracker's open
        // map, so getTrackMessage keeps counting it.
        CloseableJedisClientManager.remove(this);
        RedisTracker.untrack(this);
    }

    @Override
    public Set<String> keys(String pattern) {
        // Merging into one set drops a key name that appears on more than one node; the set is
        // filled from inside the command, so the list that eachNode returns is ignored.
        Set<String> keys = new HashSet<>();
        eachNode(node -> keys.addAll(node.keys(pattern)));
        return keys;
    }

    @Override
    public void select(int index) {
        // Every node gets the same index; the replies that eachNode collects are discarded.
        eachNode(node -> node.select(index));
    }

    @Override
    public List<Map> getRedisInfo() {
        // One map per node, in the order eachNode returns its results, each built from that node's
        // full INFO text.
        return eachNode(node -> parseInfo(node.info()));
    }

    @Override
    public List<Slowlog> getLogs(long maxLen) {
        // Entries are appended node after node into one list with no resorting, so they are
        // grouped by node rather than by time; maxLen applies per node, so with three nodes and
        // maxLen 10 up to 30 entries come back.
        List<Slowlog> logs = new ArrayList<>();
        eachNode(node -> logs.addAll(node.slowlogGet(maxLen)));
        return logs;
    }

    @Override
    public Long dbSize() {
        // Sums the per-node key counts: nodes holding 10 and 15 keys give 25, and an empty result
        // list gives 0.
        return eachNode(Jedis::dbSize).stream().mapToLong(Long::longValue).sum();
    }

    /**
     * INFO's "name:value" lines as a map; section headers and blank lines are left out.
     */
    private static Map parseInfo(String info) {
        Map<String, String> values = new HashMap<>();
        // Splits on line feeds with an optional carriage return before each, so both line-end
        // styles work.
        for (String line : info.split("\r?\n")) {
            int colon = line.indexOf(':');
            // colon > 0 skips lines with no colon and lines that begin with one, and section
            // headers starting with "#" are skipped; "used_memory:1024" becomes key used_memory
            // with value 1024. Only the first colon splits, so a value keeps any later colons, and
            // a repeated name replaces the earlier value.
            if (colon > 0 && !line.startsWith("#")) {
                values.put(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        return values;
    }

    @Override
    public Long linsert(String key, BinaryClient.LIST_POSITION where, String pivot, String value) {
        // Maps the old enum to ListPosition by constant name, so BEFORE becomes
        // ListPosition.BEFORE; a name with no match makes valueOf throw IllegalArgumentException.
        return linsert(key, ListPosition.valueOf(where.name()), pivot, value);
    }

    @Override
    public Long linsert(byte[] key, BinaryClient.LIST_POSITION where, byte[] pivot, byte[] value) {
        // Same name mapping for binary arguments, then forwards through the binary ListPosition
        // overload.
        return linsert(key, ListPosition.valueOf(where.name()), pivot, value);
    }

    @Override
    public String set(String key, String value, String nxxx, String expx, long time) {
        // Turns the string flags into SetParams; with nxxx "NX", expx "EX" and time 60, the key is
        // written only when absent and expires after 60 seconds.
        return set(key, value, setParams(nxxx, expx, time));
    }

    @Override
    public String set(String key, String value, String nxxx) {
        // With no expiry part only the NX or XX condition can apply, and time 0 is never used.
        return set(key, value, setParams(nxxx, null, 0));
    }

    @Override
    public String set(byte[] key, byte[] value, byte[] nxxx, byte[] expx, long time) {
        // The binary flags are decoded to strings with SafeEncoder first, so the same
        // case-insensitive matching applies to both forms.
        return set(key, value, setParams(SafeEncoder.encode(nxxx), SafeEncoder.encode(expx), time));
    }

    @Override
    public String set(byte[] key, byte[] value, byte[] nxxx) {
        // Only the condition flag is decoded; the expiry slot is null, which matches neither EX
        // nor PX.
        return set(key, value, setParams(SafeEncoder.encode(nxxx), null, 0));
    }

    /**
     * The SET flags: nxxx "NX" or "XX", expx "EX" (seconds) or "PX" (milliseconds).
     */
    private static SetParams setParams(String nxxx, String expx, long time) {
        SetParams params = new SetParams();
        // equalsIgnoreCase also accepts "nx" or "Nx"; null or any other text leaves the condition
        // unset, so SET overwrites whatever is there.
        if ("NX".equalsIgnoreCase(nxxx)) {
            params.nx();
        } else if ("XX".equalsIgnoreCase(nxxx)) {
            params.xx();
        }
        // Any other expx value, null included, is ignored and time goes unused, so these flags
        // then give the key no expiry.
        if ("EX".equalsIgnoreCase(expx)) {
            params.ex(time);
        } else if ("PX".equalsIgnoreCase(expx)) {
            params.px(time);
        }
        return params;
    }

    @Override
    public ScanResult<Map.Entry<String, String>> hscan(String key, int cursor) {
        // Converts the int cursor to decimal text, so cursor 0 starts a new scan as "0"; the
        // String-cursor overload does the work.
        return hscan(key, String.valueOf(cursor));
    }

    @Override
    public ScanResult<String> sscan(String key, int cursor) {
        // Same int-to-String cursor conversion as hscan, for sets.
        return sscan(key, String.valueOf(cursor));
    }

    @Override
    public ScanResult<Tuple> zscan(String key, int cursor) {
        // Same cursor conversion, for sorted sets.
        return zscan(key, String.valueOf(cursor));
    }

    /**
     * From here every String-key command forwards to the single target with arguments and result
     * untouched; none goes through eachNode, so in a multi-node subclass each reaches only the
     * server the target routes that key to.
     */
    @Override
    public String set(String key, String value) {
        return jedis.set(key, value);
    }

    /**
     * The nxxx and expx overloads above end here; with NX on an existing key Redis writes nothing
     * and replies nil instead of OK.
     */
    @Override
    public String set(String key, String value, SetParams params) {
        return jedis.set(key, value, params);
    }

    @Override
    public String get(String key) {
        return jedis.get(key);
    }

    /**
     * GETDEL returns the value and deletes the key in one command; a missing key gives null and
     * deletes nothing.
     */
    @Override
    public String getDel(String key) {
        return jedis.getDel(key);
    }

    /**
     * GETEX reads the value and, through params, can set or clear its expiry in the same step.
     */
    @Override
    public String getEx(String key, GetExParams params) {
        return jedis.getEx(key, params);
    }

    /**
     * Single-key form, so the reply is a Boolean rather than a count.
     */
    @Override
    public Boolean exists(String key) {
        return jedis.exists(key);
    }

    /**
     * PERSIST replies 1 when an expiry was removed and 0 when the key is missing or had none.
     */
    @Override
    public Long persist(String key) {
        return jedis.persist(key);
    }

    /**
     * TYPE replies a type name such as string, list or hash, and none for a missing key.
     */
    @Override
    public String type(String key) {
        return jedis.type(key);
    }

    /**
     * DUMP's serialized bytes are what restore and restoreReplace accept; a missing key gives
     * null.
     */
    @Override
    public byte[] dump(String key) {
        return jedis.dump(key);
    }

    /**
     * ttl is in milliseconds with 0 meaning no expiry; plain RESTORE fails when the key already
     * exists, while restoreReplace overwrites it.
     */
    @Override
    public String restore(String key, long ttl, byte[] serializedValue) {
        return jedis.restore(key, ttl, serializedValue);
    }

    @Override
    public String restoreReplace(String key, long ttl, byte[] serializedValue) {
        return jedis.restoreReplace(key, ttl, serializedValue);
    }

    @Override
    public String restore(String key, long ttl, byte[] serializedValue, RestoreParams params) {
        return jedis.restore(key, ttl, serializedValue, params);
    }

    /**
     * expire and pexpire take relative seconds and milliseconds; expireAt and pexpireAt take
     * absolute Unix times in those same two units.
     */
    @Override
    public Long expire(String key, long seconds) {
        return jedis.expire(key, seconds);
    }

    @Override
    public Long pexpire(String key, long milliseconds) {
        return jedis.pexpire(key, milliseconds);
    }

    @Override
    public Long expireAt(String key, long unixTime) {
        return jedis.expireAt(key, unixTime);
    }

    @Override
    public Long pexpireAt(String key, long millisecondsTimestamp) {
        return jedis.pexpireAt(key, millisecondsTimestamp);
    }

    /**
     * TTL and PTTL reply -2 for a missing key and -1 for a key with no expiry, so both must be
     * checked before reading the reply as time left.
     */
    @Override
    public Long ttl(String key) {
        return jedis.ttl(key);
    }

    @Override
    public Long pttl(String key) {
        return jedis.pttl(key);
    }

    /**
     * TOUCH updates the key's last access time and replies 1 when the key exists, otherwise 0.
     */
    @Override
    public Long touch(String key) {
        return jedis.touch(key);
    }

    /**
     * SETBIT replies with the bit's previous value; the String overload sends the value as text
     * for the server to read as 0 or 1.
     */
    @Override
    public Boolean setbit(String key, long offset, boolean value) {
        return jedis.setbit(key, offset, value);
    }

    @Override
    public Boolean setbit(String key, long offset, String value) {
        return jedis.setbit(key, offset, value);
    }

    /**
     * Bits past the end of the stored string read as false.
     */
    @Override
    public Boolean getbit(String key, long offset) {
        return jedis.getbit(key, offset);
    }

    /**
     * SETRANGE pads with zero bytes when offset is past the end: writing "ab" at offset 3 of "x"
     * gives x, two zero bytes, then ab, and replies 5.
     */
    @Override
    public Long setrange(String key, long offset, String value) {
        return jedis.setrange(key, offset, value);
    }

    /**
     * Both offsets are inclusive and may count back from the end, so 0 and -1 return the whole
     * string.
     */
    @Override
    public String getrange(String key, long startOffset, long endOffset) {
        return jedis.getrange(key, startOffset, endOffset);
    }

    /**
     * Sets the new value and returns the old one, or null when the key did not exist.
     */
    @Override
    public String getSet(String key, String value) {
        return jedis.getSet(key, value);
    }

    /**
     * Replies 1 when the key was created and 0 when it already existed, leaving that value
     * unchanged.
     */
    @Override
    public Long setnx(String key, String value) {
        return jedis.setnx(key, value);
    }

    /**
     * setex and psetex set value and expiry together, in seconds and milliseconds.
     */
    @Override
    public String setex(String key, long seconds, String value) {
        return jedis.setex(key, seconds, value);
    }

    @Override
    public String psetex(String key, long milliseconds, String value) {
        return jedis.psetex(key, milliseconds, value);
    }

    /**
     * The counter commands fail on a value that is not an integer and start a missing key from 0,
     * so decrBy(key, 3) on no key gives -3.
     */
    @Override
    public Long decrBy(String key, long decrement) {
        return jedis.decrBy(key, decrement);
    }

    @Override
    public Long decr(String key) {
        return jedis.decr(key);
    }

    @Override
    public Long incrBy(String key, long increment) {
        return jedis.incrBy(key, increment);
    }

    /**
     * Works on the value as a decimal float, so 0.5 added to 10 gives 10.5.
     */
    @Override
    public Double incrByFloat(String key, double increment) {
        return jedis.incrByFloat(key, increment);
    }

    /**
     * The path of the example's counter: the first call on a missing key gives 1, and each later
     * call adds 1.
     */
    @Override
    public Long incr(String key) {
        return jedis.incr(key);
    }

    /**
     * Creates the key when missing; the reply is the new length, so appending "lo" to "hel" gives
     * 5.
     */
    @Override
    public Long append(String key, String value) {
        return jedis.append(key, value);
    }

    /**
     * SUBSTR is the older name of GETRANGE, with the same inclusive offsets.
     */
    @Override
    public String substr(String key, int start, int end) {
        return jedis.substr(key, start, end);
    }

    /**
     * The reply counts only fields newly created, so overwriting an existing field replies 0; the
     * map form counts across all its fields.
     */
    @Override
    public Long hset(String key, String field, String value) {
        return jedis.hset(key, field, value);
    }

    @Override
    public Long hset(String key, Map<String, String> hash) {
        return jedis.hset(key, hash);
    }

    @Override
    public String hget(String key, String field) {
        return jedis.hget(key, field);
    }

    /**
     * Writes the field only when it is absent, replying 1 or 0.
     */
    @Override
    public Long hsetnx(String key, String field, String value) {
        return jedis.hsetnx(key, field, value);
    }

    /**
     * Replies OK rather than a count, unlike hset with a map.
     */
    @Override
    public String hmset(String key, Map<String, String> hash) {
        return jedis.hmset(key, hash);
    }

    /**
     * The list follows the order of fields, with null in the place of each missing field.
     */
    @Override
    public List<String> hmget(String key, String... fields) {
        return jedis.hmget(key, fields);
    }

    /**
     * Starts a missing field from 0, so adding 5 to no field gives 5; a field value that is not an
     * integer makes the command fail.
     */
    @Override
    public Long hincrBy(String key, String field, long value) {
        return jedis.hincrBy(key, field, value);
    }

    @Override
    public Double hincrByFloat(String key, String field, double value) {
        return jedis.hincrByFloat(key, field, value);
    }

    @Override
    public Boolean hexists(String key, String field) {
        return jedis.hexists(key, field);
    }

    /**
     * Replies how many of the given fields existed and were removed; absent ones are not counted.
     */
    @Override
    public Long hdel(String key, String... field) {
        return jedis.hdel(key, field);
    }

    @Override
    public Long hlen(String key) {
        return jedis.hlen(key);
    }

    @Override
    public Set<String> hkeys(String key) {
        return jedis.hkeys(key);
    }

    @Override
    public List<String> hvals(String key) {
        return jedis.hvals(key);
    }

    /**
     * The example prints this map; a missing key has no fields, so the map is empty.
     */
    @Override
    public Map<String, String> hgetAll(String key) {
        return jedis.hgetAll(key);
    }

    /**
     * With a positive count the fields are distinct and at most the hash's size; a negative count
     * may repeat fields and returns exactly its absolute value.
     */
    @Override
    public String hrandfield(String key) {
        return jedis.hrandfield(key);
    }

    @Override
    public List<String> hrandfield(String key, long count) {
        return jedis.hrandfield(key, count);
    }

    @Override
    public Map<String, String> hrandfieldWithValues(String key, long count) {
        return jedis.hrandfieldWithValues(key, count);
    }

    /**
     * Appends at the tail in argument order, so rpush(k, "first", "third") on an empty key gives
     * [first, third] and replies 2.
     */
    @Override
    public Long rpush(String key, String... string) {
        return jedis.rpush(key, string);
    }

    /**
     * Each value goes to the head in turn, so lpush(k, "a", "b") leaves b before a.
     */
    @Override
    public Long lpush(String key, String... string) {
        return jedis.lpush(key, string);
    }

    /**
     * 0 for a missing key; a key holding another type makes the command fail.
     */
    @Override
    public Long llen(String key) {
        return jedis.llen(key);
    }

    /**
     * Both ends are inclusive and negative indexes count from the tail, so 0 and -1 give the whole
     * list, as the example uses.
     */
    @Override
    public List<String> lrange(String key, long start, long stop) {
        return jedis.lrange(key, start, stop);
    }

    /**
     * Keeps only the inclusive range and deletes the key when nothing is left.
     */
    @Override
    public String ltrim(String key, long start, long stop) {
        return jedis.ltrim(key, start, stop);
    }

    /**
     * A negative index counts from the tail, so -1 is the last element; an index out of range
     * gives null.
     */
    @Override
    public String lindex(String key, long index) {
        return jedis.lindex(key, index);
    }

    /**
     * Fails on an index out of range or a missing key rather than growing the list.
     */
    @Override
    public String lset(String key, long index, String value) {
        return jedis.lset(key, index, value);
    }

    /**
     * A count above 0 removes from the head, below 0 from the tail, and 0 removes every match; the
     * reply is how many were removed.
     */
    @Override
    public Long lrem(String key, long count, String value) {
        return jedis.lrem(key, count, value);
    }

    /**
     * Null on an empty or missing list; the count forms return up to count elements.
     */
    @Override
    public String lpop(String key) {
        return jedis.lpop(key);
    }

    @Override
    public List<String> lpop(String key, int count) {
        return jedis.lpop(key, count);
    }

    /**
     * Gives the index of the first match, or null; params can set rank and maxlen, and count asks
     * for several indexes.
     */
    @Override
    public Long lpos(String key, String element) {
        return jedis.lpos(key, element);
    }

    @Override
    public Long lpos(String key, String element, LPosParams params) {
        return jedis.lpos(key, element, params);
    }

    @Override
    public List<Long> lpos(String key, String element, LPosParams params, long count) {
        return jedis.lpos(key, element, params, count);
    }

    @Override
    public String rpop(String key) {
        return jedis.rpop(key);
    }

    @Override
    public List<String> rpop(String key, int count) {
        return jedis.rpop(key, count);
    }

    /**
     * Replies how many members were new; members already in the set are not counted.
     */
    @Override
    public Long sadd(String key, String... member) {
        return jedis.sadd(key, member);
    }

    @Override
    public Set<String> smembers(String key) {
        return jedis.smembers(key);
    }

    @Override
    public Long srem(String key, String... member) {
        return jedis.srem(key, member);
    }

    /**
     * spop removes the members it returns, while srandmember leaves the set as it is.
     */
    @Override
    public String spop(String key) {
        return jedis.spop(key);
    }

    @Override
    public Set<String> spop(String key, long count) {
        return jedis.spop(key, count);
    }

    @Override
    public Long scard(String key) {
        return jedis.scard(key);
    }

    @Override
    public Boolean sismember(String key, String member) {
        return jedis.sismember(key, member);
    }

    /**
     * One Boolean per member, in the order given.
     */
    @Override
    public List<Boolean> smismember(String key, String... members) {
        return jedis.smismember(key, members);
    }

    @Override
    public String srandmember(String key) {
        return jedis.srandmember(key);
    }

    /**
     * A negative count allows repeats, as with hrandfield.
     */
    @Override
    public List<String> srandmember(String key, int count) {
        return jedis.srandmember(key, count);
    }

    /**
     * Counts bytes, not characters, so multi-byte UTF-8 text reports more than its char length.
     */
    @Override
    public Long strlen(String key) {
        return jedis.strlen(key);
    }

    /**
     * Replies how many members were added; an existing member only gets its new score and counts 0
     * unless params ask for changed members to be counted.
     */
    @Override
    public Long zadd(String key, double score, String member) {
        return jedis.zadd(key, score, member);
    }

    @Override
    public Long zadd(String key, double score, String member, ZAddParams params) {
        return jedis.zadd(key, score, member, params);
    }

    @Override
    public Long zadd(String key, Map<String, Double> scoreMembers) {
        return jedis.zadd(key, scoreMembers);
    }

    @Override
    public Long zadd(String key, Map<String, Double> scoreMembers, ZAddParams params) {
        return jedis.zadd(key, scoreMembers, params);
    }

    /**
     * Sends ZADD with INCR, so the reply is the member's new score; when NX or XX in params stops
     * the write, the reply is null.
     */
    @Override
    public Double zaddIncr(String key, double score, String member, ZAddParams params) {
        return jedis.zaddIncr(key, score, member, params);
    }

    /**
     * Rank ranges are inclusive and allow negative indexes; the server replies in score order.
     */
    @Override
    public Set<String> zrange(String key, long start, long stop) {
        return jedis.zrange(key, start, stop);
    }

    @Override
    public Long zrem(String key, String... members) {
        return jedis.zrem(key, members);
    }

    /**
     * Adds increment to the member's score, creating it at 0 first; the reply is the new score, so
     * 2.5 added to 1 gives 3.5.
     */
    @Override
    public Double zincrby(String key, double increment, String member) {
        return jedis.zincrby(key, increment, member);
    }

    @Override
    public Double zincrby(String key, double increment, String member, ZIncrByParams params) {
        return jedis.zincrby(key, increment, member, params);
    }

    /**
     * zrank counts from the lowest score and zrevrank from the highest, both from 0; a missing
     * member gives null.
     */
    @Override
    public Long zrank(String key, String member) {
        return jedis.zrank(key, member);
    }

    @Override
    public Long zrevrank(String key, String member) {
        return jedis.zrevrank(key, member);
    }

    @Override
    public Set<String> zrevrange(String key, long start, long stop) {
        return jedis.zrevrange(key, start, stop);
    }

    @Override
    public Set<Tuple> zrangeWithScores(String key, long start, long stop) {
        return jedis.zrangeWithScores(key, start, stop);
    }

    @Override
    public Set<Tuple> zrevrangeWithScores(String key, long start, long stop) {
        return jedis.zrevrangeWithScores(key, start, stop);
    }

    @Override
    public String zrandmember(String key) {
        return jedis.zrandmember(key);
    }

    @Override
    public Set<String> zrandmember(String key, long count) {
        return jedis.zrandmember(key, count);
    }

    @Override
    public Set<Tuple> zrandmemberWithScores(String key, long count) {
        return jedis.zrandmemberWithScores(key, count);
    }

    @Override
    public Long zcard(String key) {
        return jedis.zcard(key);
    }

    /**
     * null for a missing member; zmscore gives one Double or null per member, in order.
     */
    @Override
    public Double zscore(String key, String member) {
        return jedis.zscore(key, member);
    }

    @Override
    public List<Double> zmscore(String key, String... members) {
        return jedis.zmscore(key, members);
    }

    /**
     * Removes and returns the highest-scored member, zpopmin the lowest; with count, up to that
     * many.
     */
    @Override
    public Tuple zpopmax(String key) {
        return jedis.zpopmax(key);
    }

    @Override
    public Set<Tuple> zpopmax(String key, int count) {
        return jedis.zpopmax(key, count);
    }

    @Override
    public Tuple zpopmin(String key) {
        return jedis.zpopmin(key);
    }

    @Override
    public Set<Tuple> zpopmin(String key, int count) {
        return jedis.zpopmin(key, count);
    }

    /**
     * SORT orders numerically by default and fails on non-numeric elements unless
     * sortingParameters set ALPHA.
     */
    @Override
    public List<String> sort(String key) {
        return jedis.sort(key);
    }

    @Override
    public List<String> sort(String key, SortingParams sortingParameters) {
        return jedis.sort(key, sortingParameters);
    }

    /**
     * The String bounds accept "(" for an exclusive end and -inf or +inf, so "(1" to "+inf" counts
     * scores above 1.
     */
    @Override
    public Long zcount(String key, double min, double max) {
        return jedis.zcount(key, min, max);
    }

    @Override
    public Long zcount(String key, String min, String max) {
        return jedis.zcount(key, min, max);
    }

    @Override
    public Set<String> zrangeByScore(String key, double min, double max) {
        return jedis.zrangeByScore(key, min, max);
    }

    @Override
    public Set<String> zrangeByScore(String key, String min, String max) {
        return jedis.zrangeByScore(key, min, max);
    }

    /**
     * The reverse forms take max before min, so passing them the other way round returns nothing.
     */
    @Override
    public Set<String> zrevrangeByScore(String key, double max, double min) {
        return jedis.zrevrangeByScore(key, max, min);
    }

    /**
     * offset and count act like LIMIT: offset 10 with count 5 gives the 11th to 15th matches.
     */
    @Override
    public Set<String> zrangeByScore(String key, double min, double max, int offset, int count) {
        return jedis.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, String max, String min) {
        return jedis.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<String> zrangeByScore(String key, String min, String max, int offset, int count) {
        return jedis.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, double max, double min, int offset, int count) {
        return jedis.zrevrangeByScore(key, max, min, offset, count);
    }

    /**
     * The WithScores forms return Tuples pairing each member with its score.
     */
    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, double min, double max) {
        return jedis.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, double max, double min) {
        return jedis.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, double min, double max, int offset, int count) {
        return jedis.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<String> zrevrangeByScore(String key, String max, String min, int offset, int count) {
        return jedis.zrevrangeByScore(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, String min, String max) {
        return jedis.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, String max, String min) {
        return jedis.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(String key, String min, String max, int offset, int count) {
        return jedis.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, double max, double min, int offset, int count) {
        return jedis.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(String key, String max, String min, int offset, int count) {
        return jedis.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    /**
     * Removes by inclusive rank, so 0 and -1 empties the set and the key is deleted.
     */
    @Override
    public Long zremrangeByRank(String key, long start, long stop) {
        return jedis.zremrangeByRank(key, start, stop);
    }

    @Override
    public Long zremrangeByScore(String key, double min, double max) {
        return jedis.zremrangeByScore(key, min, max);
    }

    @Override
    public Long zremrangeByScore(String key, String min, String max) {
        return jedis.zremrangeByScore(key, min, max);
    }

    /**
     * Lex bounds need "[" or "(" before a member, or "-" and "+" for the ends, and give consistent
     * results only when all members share one score.
     */
    @Override
    public Long zlexcount(String key, String min, String max) {
        return jedis.zlexcount(key, min, max);
    }

    @Override
    public Set<String> zrangeByLex(String key, String min, String max) {
        return jedis.zrangeByLex(key, min, max);
    }

    @Override
    public Set<String> zrangeByLex(String key, String min, String max, int offset, int count) {
        return jedis.zrangeByLex(key, min, max, offset, count);
    }

    @Override
    public Set<String> zrevrangeByLex(String key, String max, String min) {
        return jedis.zrevrangeByLex(key, max, min);
    }

    @Override
    public Set<String> zrevrangeByLex(String key, String max, String min, int offset, int count) {
        return jedis.zrevrangeByLex(key, max, min, offset, count);
    }

    @Override
    public Long zremrangeByLex(String key, String min, String max) {
        return jedis.zremrangeByLex(key, min, max);
    }

    /**
     * Replies the new length, or -1 when pivot is absent; in the example "second" goes before
     * "third", giving [first, second, third].
     */
    @Override
    public Long linsert(String key, ListPosition where, String pivot, String value) {
        return jedis.linsert(key, where, pivot, value);
    }

    /**
     * lpushx and rpushx push only onto an existing list; on a missing key they reply 0 and create
     * nothing.
     */
    @Override
    public Long lpushx(String key, String... string) {
        return jedis.lpushx(key, string);
    }

    @Override
    public Long rpushx(String key, String... string) {
        return jedis.rpushx(key, string);
    }

    /**
     * Blocks the target's connection for up to timeout seconds, 0 meaning forever, while the list
     * is empty; the int form replies key and value as a two-element list, the double form as a
     * KeyedListElement.
     */
    @Override
    public List<String> blpop(int timeout, String key) {
        return jedis.blpop(timeout, key);
    }

    @Override
    public KeyedListElement blpop(double timeout, String key) {
        return jedis.blpop(timeout, key);
    }

    @Override
    public List<String> brpop(int timeout, String key) {
        return jedis.brpop(timeout, key);
    }

    @Override
    public KeyedListElement brpop(double timeout, String key) {
        return jedis.brpop(timeout, key);
    }

    /**
     * Replies 1 when the key existed and 0 otherwise; unlink replies the same but frees the memory
     * in the background.
     */
    @Override
    public Long del(String key) {
        return jedis.del(key);
    }

    @Override
    public Long unlink(String key) {
        return jedis.unlink(key);
    }

    /**
     * Replies its argument unchanged, over the target's connection.
     */
    @Override
    public String echo(String string) {
        return jedis.echo(string);
    }

    /**
     * Moves the key to dbIndex, replying 0 when it is missing here or already exists there.
     */
    @Override
    public Long move(String key, int dbIndex) {
        return jedis.move(key, dbIndex);
    }

    /**
     * Counts set bits; start and end are inclusive byte offsets, negative from the end.
     */
    @Override
    public Long bitcount(String key) {
        return jedis.bitcount(key);
    }

    @Override
    public Long bitcount(String key, long start, long end) {
        return jedis.bitcount(key, start, end);
    }

    /**
     * Returns the bit offset of the first bit equal to value; params limit the search to a byte
     * range.
     */
    @Override
    public Long bitpos(String key, boolean value) {
        return jedis.bitpos(key, value);
    }

    @Override
    public Long bitpos(String key, boolean value, BitPosParams params) {
        return jedis.bitpos(key, value, params);
    }

    /**
     * One step of a cursor scan: pass the returned cursor back until it is "0" again, and expect
     * an element more than once.
     */
    @Override
    public ScanResult<Map.Entry<String, String>> hscan(String key, String cursor) {
        return jedis.hscan(key, cursor);
    }

    @Override
    public ScanResult<Map.Entry<String, String>> hscan(String key, String cursor, ScanParams params) {
        return jedis.hscan(key, cursor, params);
    }

    @Override
    public ScanResult<String> sscan(String key, String cursor) {
        return jedis.sscan(key, cursor);
    }

    @Override
    public ScanResult<Tuple> zscan(String key, String cursor) {
        return jedis.zscan(key, cursor);
    }

    @Override
    public ScanResult<Tuple> zscan(String key, String cursor, ScanParams params) {
        return jedis.zscan(key, cursor, params);
    }

    @Override
    public ScanResult<String> sscan(String key, String cursor, ScanParams params) {
        return jedis.sscan(key, cursor, params);
    }

    /**
     * pfadd replies 1 when at least one internal register of the HyperLogLog changed, and pfcount
     * returns an approximate count of distinct elements.
     */
    @Override
    public Long pfadd(String key, String... elements) {
        return jedis.pfadd(key, elements);
    }

    @Override
    public long pfcount(String key) {
        return jedis.pfcount(key);
    }

    /**
     * Takes longitude before latitude; coordinates outside the valid range make the command fail.
     */
    @Override
    public Long geoadd(String key, double longitude, double latitude, String member) {
        return jedis.geoadd(key, longitude, latitude, member);
    }

    @Override
    public Long geoadd(String key, Map<String, GeoCoordinate> memberCoordinateMap) {
        return jedis.geoadd(key, memberCoordinateMap);
    }

    @Override
    public Long geoadd(String key, GeoAddParams params, Map<String, GeoCoordinate> memberCoordinateMap) {
        return jedis.geoadd(key, params, memberCoordinateMap);
    }

    /**
     * Without a unit the distance is in meters; a missing member gives null.
     */
    @Override
    public Double geodist(String key, String member1, String member2) {
        return jedis.geodist(key, member1, member2);
    }

    @Override
    public Double geodist(String key, String member1, String member2, GeoUnit unit) {
        return jedis.geodist(key, member1, member2, unit);
    }

    /**
     * One 11-character geohash string per member, null for a missing one.
     */
    @Override
    public List<String> geohash(String key, String... members) {
        return jedis.geohash(key, members);
    }

    /**
     * One GeoCoordinate per member in order, null for a missing one.
     */
    @Override
    public List<GeoCoordinate> geopos(String key, String... members) {
        return jedis.geopos(key, members);
    }

    /**
     * The Readonly variants send GEORADIUS_RO, which cannot take STORE options.
     */
    @Override
    public List<GeoRadiusResponse> georadius(String key, double longitude, double latitude, double radius, GeoUnit unit) {
        return jedis.georadius(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(String key, double longitude, double latitude, double radius, GeoUnit unit) {
        return jedis.georadiusReadonly(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadius(String key, double longitude, double latitude, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadius(key, longitude, latitude, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(String key, double longitude, double latitude, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadiusReadonly(key, longitude, latitude, radius, unit, param);
    }

    /**
     * Centers the search on an existing member's position instead of given coordinates; a missing
     * member makes the command fail.
     */
    @Override
    public List<GeoRadiusResponse> georadiusByMember(String key, String member, double radius, GeoUnit unit) {
        return jedis.georadiusByMember(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(String key, String member, double radius, GeoUnit unit) {
        return jedis.georadiusByMemberReadonly(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMember(String key, String member, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadiusByMember(key, member, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(String key, String member, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadiusByMemberReadonly(key, member, radius, unit, param);
    }

    /**
     * arguments are the raw BITFIELD subcommand words, such as GET u8 0; bitfieldReadonly allows
     * only GET.
     */
    @Override
    public List<Long> bitfield(String key, String... arguments) {
        return jedis.bitfield(key, arguments);
    }

    @Override
    public List<Long> bitfieldReadonly(String key, String... arguments) {
        return jedis.bitfieldReadonly(key, arguments);
    }

    /**
     * Length of the field's value, 0 when the field or the key is missing.
     */
    @Override
    public Long hstrlen(String key, String field) {
        return jedis.hstrlen(key, field);
    }

    /**
     * Passing StreamEntryID.NEW_ENTRY lets the server choose the id; maxLen with approximateLength
     * trims the stream in the same command.
     */
    @Override
    public StreamEntryID xadd(String key, StreamEntryID id, Map<String, String> hash) {
        return jedis.xadd(key, id, hash);
    }

    @Override
    public StreamEntryID xadd(String key, StreamEntryID id, Map<String, String> hash, long maxLen, boolean approximateLength) {
        return jedis.xadd(key, id, hash, maxLen, approximateLength);
    }

    @Override
    public StreamEntryID xadd(String key, Map<String, String> hash, XAddParams params) {
        return jedis.xadd(key, hash, params);
    }

    @Override
    public Long xlen(String key) {
        return jedis.xlen(key);
    }

    /**
     * start and end are inclusive ids; xrevrange takes end before start and lists the newest
     * first.
     */
    @Override
    public List<StreamEntry> xrange(String key, StreamEntryID start, StreamEntryID end) {
        return jedis.xrange(key, start, end);
    }

    @Override
    public List<StreamEntry> xrange(String key, StreamEntryID start, StreamEntryID end, int count) {
        return jedis.xrange(key, start, end, count);
    }

    @Override
    public List<StreamEntry> xrevrange(String key, StreamEntryID end, StreamEntryID start) {
        return jedis.xrevrange(key, end, start);
    }

    @Override
    public List<StreamEntry> xrevrange(String key, StreamEntryID end, StreamEntryID start, int count) {
        return jedis.xrevrange(key, end, start, count);
    }

    /**
     * Replies how many of ids were pending in group and are now acknowledged.
     */
    @Override
    public long xack(String key, String group, StreamEntryID... ids) {
        return jedis.xack(key, group, ids);
    }

    /**
     * makeStream adds MKSTREAM, so a missing stream is created; without it a missing key makes the
     * command fail.
     */
    @Override
    public String xgroupCreate(String key, String groupname, StreamEntryID id, boolean makeStream) {
        return jedis.xgroupCreate(key, groupname, id, makeStream);
    }

    @Override
    public String xgroupSetID(String key, String groupname, StreamEntryID id) {
        return jedis.xgroupSetID(key, groupname, id);
    }

    /**
     * Replies 1 when the group existed and was removed, 0 otherwise.
     */
    @Override
    public long xgroupDestroy(String key, String groupname) {
        return jedis.xgroupDestroy(key, groupname);
    }

    /**
     * Replies how many pending entries the removed consumer still had.
     */
    @Override
    public Long xgroupDelConsumer(String key, String groupname, String consumername) {
        return jedis.xgroupDelConsumer(key, groupname, consumername);
    }

    /**
     * The two-argument form gives the summary; the others list pending entries, optionally for one
     * consumer.
     */
    @Override
    public StreamPendingSummary xpending(String key, String groupname) {
        return jedis.xpending(key, groupname);
    }

    @Override
    public List<StreamPendingEntry> xpending(String key, String groupname, StreamEntryID start, StreamEntryID end, int count, String consumername) {
        return jedis.xpending(key, groupname, start, end, count, consumername);
    }

    @Override
    public List<StreamPendingEntry> xpending(String key, String groupname, XPendingParams params) {
        return jedis.xpending(key, groupname, params);
    }

    /**
     * Replies how many of ids existed and were deleted.
     */
    @Override
    public long xdel(String key, StreamEntryID... ids) {
        return jedis.xdel(key, ids);
    }

    /**
     * approximate adds "~", letting the server keep somewhat more than maxLen entries.
     */
    @Override
    public long xtrim(String key, long maxLen, boolean approximate) {
        return jedis.xtrim(key, maxLen, approximate);
    }

    @Override
    public long xtrim(String key, XTrimParams params) {
        return jedis.xtrim(key, params);
    }

    /**
     * Moves pending entries idle for at least minIdleTime milliseconds to consumername; the JustId
     * forms return ids only.
     */
    @Override
    public List<StreamEntry> xclaim(String key, String group, String consumername, long minIdleTime, long newIdleTime, int retries, boolean force, StreamEntryID... ids) {
        return jedis.xclaim(key, group, consumername, minIdleTime, newIdleTime, retries, force, ids);
    }

    @Override
    public List<StreamEntry> xclaim(String key, String group, String consumername, long minIdleTime, XClaimParams params, StreamEntryID... ids) {
        return jedis.xclaim(key, group, consumername, minIdleTime, params, ids);
    }

    @Override
    public List<StreamEntryID> xclaimJustId(String key, String group, String consumername, long minIdleTime, XClaimParams params, StreamEntryID... ids) {
        return jedis.xclaimJustId(key, group, consumername, minIdleTime, params, ids);
    }

    /**
     * The entry's key is the cursor id for the next call; call again with it until the server
     * returns 0-0.
     */
    @Override
    public Map.Entry<StreamEntryID, List<StreamEntry>> xautoclaim(String key, String group, String consumerName, long minIdleTime, StreamEntryID start, XAutoClaimParams params) {
        return jedis.xautoclaim(key, group, consumerName, minIdleTime, start, params);
    }

    @Override
    public Map.Entry<StreamEntryID, List<StreamEntryID>> xautoclaimJustId(String key, String group, String consumerName, long minIdleTime, StreamEntryID start, XAutoClaimParams params) {
        return jedis.xautoclaimJustId(key, group, consumerName, minIdleTime, start, params);
    }

    @Override
    public StreamInfo xinfoStream(String key) {
        return jedis.xinfoStream(key);
    }

    @Override
    public List<StreamGroupInfo> xinfoGroup(String key) {
        return jedis.xinfoGroup(key);
    }

    @Override
    public List<StreamConsumersInfo> xinfoConsumers(String key, String group) {
        return jedis.xinfoConsumers(key, group);
    }

    /**
     * Compares the two given strings, not keys, so no key routing is involved.
     */
    @Override
    public LCSMatchResult strAlgoLCSStrings(final String strA, final String strB, final StrAlgoLCSParams params) {
        return jedis.strAlgoLCSStrings(strA, strB, params);
    }

    /**
     * From here the byte[] overloads forward the same commands for binary keys and values, with
     * the same replies as their String forms; bytes pass through with no encoding step in this
     * class.
     */
    @Override
    public String set(byte[] key, byte[] value) {
        return jedis.set(key, value);
    }

    @Override
    public String set(byte[] key, byte[] value, SetParams params) {
        return jedis.set(key, value, params);
    }

    @Override
    public byte[] get(byte[] key) {
        return jedis.get(key);
    }

    @Override
    public byte[] getDel(byte[] key) {
        return jedis.getDel(key);
    }

    @Override
    public byte[] getEx(byte[] key, GetExParams params) {
        return jedis.getEx(key, params);
    }

    @Override
    public Boolean exists(byte[] key) {
        return jedis.exists(key);
    }

    @Override
    public Long persist(byte[] key) {
        return jedis.persist(key);
    }

    @Override
    public String type(byte[] key) {
        return jedis.type(key);
    }

    @Override
    public byte[] dump(byte[] key) {
        return jedis.dump(key);
    }

    @Override
    public String restore(byte[] key, long ttl, byte[] serializedValue) {
        return jedis.restore(key, ttl, serializedValue);
    }

    @Override
    public String restoreReplace(byte[] key, long ttl, byte[] serializedValue) {
        return jedis.restoreReplace(key, ttl, serializedValue);
    }

    @Override
    public String restore(byte[] key, long ttl, byte[] serializedValue, RestoreParams params) {
        return jedis.restore(key, ttl, serializedValue, params);
    }

    @Override
    public Long expire(byte[] key, long seconds) {
        return jedis.expire(key, seconds);
    }

    @Override
    public Long pexpire(byte[] key, long milliseconds) {
        return jedis.pexpire(key, milliseconds);
    }

    @Override
    public Long expireAt(byte[] key, long unixTime) {
        return jedis.expireAt(key, unixTime);
    }

    @Override
    public Long pexpireAt(byte[] key, long millisecondsTimestamp) {
        return jedis.pexpireAt(key, millisecondsTimestamp);
    }

    @Override
    public Long ttl(byte[] key) {
        return jedis.ttl(key);
    }

    @Override
    public Long pttl(byte[] key) {
        return jedis.pttl(key);
    }

    @Override
    public Long touch(byte[] key) {
        return jedis.touch(key);
    }

    @Override
    public Boolean setbit(byte[] key, long offset, boolean value) {
        return jedis.setbit(key, offset, value);
    }

    @Override
    public Boolean setbit(byte[] key, long offset, byte[] value) {
        return jedis.setbit(key, offset, value);
    }

    @Override
    public Boolean getbit(byte[] key, long offset) {
        return jedis.getbit(key, offset);
    }

    @Override
    public Long setrange(byte[] key, long offset, byte[] value) {
        return jedis.setrange(key, offset, value);
    }

    @Override
    public byte[] getrange(byte[] key, long startOffset, long endOffset) {
        return jedis.getrange(key, startOffset, endOffset);
    }

    @Override
    public byte[] getSet(byte[] key, byte[] value) {
        return jedis.getSet(key, value);
    }

    @Override
    public Long setnx(byte[] key, byte[] value) {
        return jedis.setnx(key, value);
    }

    @Override
    public String setex(byte[] key, long seconds, byte[] value) {
        return jedis.setex(key, seconds, value);
    }

    @Override
    public String psetex(byte[] key, long milliseconds, byte[] value) {
        return jedis.psetex(key, milliseconds, value);
    }

    @Override
    public Long decrBy(byte[] key, long decrement) {
        return jedis.decrBy(key, decrement);
    }

    @Override
    public Long decr(byte[] key) {
        return jedis.decr(key);
    }

    @Override
    public Long incrBy(byte[] key, long increment) {
        return jedis.incrBy(key, increment);
    }

    @Override
    public Double incrByFloat(byte[] key, double increment) {
        return jedis.incrByFloat(key, increment);
    }

    /**
     * The binary counters still need the stored bytes to read as a decimal integer.
     */
    @Override
    public Long incr(byte[] key) {
        return jedis.incr(key);
    }

    @Override
    public Long append(byte[] key, byte[] value) {
        return jedis.append(key, value);
    }

    @Override
    public byte[] substr(byte[] key, int start, int end) {
        return jedis.substr(key, start, end);
    }

    @Override
    public Long hset(byte[] key, byte[] field, byte[] value) {
        return jedis.hset(key, field, value);
    }

    /**
     * In a HashMap, byte[] keys compare by identity, so two arrays of equal content are two
     * entries; the server then sets that field once and counts it once.
     */
    @Override
    public Long hset(byte[] key, Map<byte[], byte[]> hash) {
        return jedis.hset(key, hash);
    }

    @Override
    public byte[] hget(byte[] key, byte[] field) {
        return jedis.hget(key, field);
    }

    @Override
    public Long hsetnx(byte[] key, byte[] field, byte[] value) {
        return jedis.hsetnx(key, field, value);
    }

    @Override
    public String hmset(byte[] key, Map<byte[], byte[]> hash) {
        return jedis.hmset(key, hash);
    }

    /**
     * Null entries mark missing fields, as in the String form, so the list keeps one slot per
     * requested field.
     */
    @Override
    public List<byte[]> hmget(byte[] key, byte[]... fields) {
        return jedis.hmget(key, fields);
    }

    @Override
    public Long hincrBy(byte[] key, byte[] field, long value) {
        return jedis.hincrBy(key, field, value);
    }

    @Override
    public Double hincrByFloat(byte[] key, byte[] field, double value) {
        return jedis.hincrByFloat(key, field, value);
    }

    @Override
    public Boolean hexists(byte[] key, byte[] field) {
        return jedis.hexists(key, field);
    }

    @Override
    public Long hdel(byte[] key, byte[]... field) {
        return jedis.hdel(key, field);
    }

    @Override
    public Long hlen(byte[] key) {
        return jedis.hlen(key);
    }

    @Override
    public Set<byte[]> hkeys(byte[] key) {
        return jedis.hkeys(key);
    }

    @Override
    public List<byte[]> hvals(byte[] key) {
        return jedis.hvals(key);
    }

    @Override
    public Map<byte[], byte[]> hgetAll(byte[] key) {
        return jedis.hgetAll(key);
    }

    @Override
    public byte[] hrandfield(byte[] key) {
        return jedis.hrandfield(key);
    }

    @Override
    public List<byte[]> hrandfield(byte[] key, long count) {
        return jedis.hrandfield(key, count);
    }

    @Override
    public Map<byte[], byte[]> hrandfieldWithValues(byte[] key, long count) {
        return jedis.hrandfieldWithValues(key, count);
    }

    @Override
    public Long rpush(byte[] key, byte[]... args) {
        return jedis.rpush(key, args);
    }

    @Override
    public Long lpush(byte[] key, byte[]... args) {
        return jedis.lpush(key, args);
    }

    @Override
    public Long llen(byte[] key) {
        return jedis.llen(key);
    }

    @Override
    public List<byte[]> lrange(byte[] key, long start, long stop) {
        return jedis.lrange(key, start, stop);
    }

    @Override
    public String ltrim(byte[] key, long start, long stop) {
        return jedis.ltrim(key, start, stop);
    }

    @Override
    public byte[] lindex(byte[] key, long index) {
        return jedis.lindex(key, index);
    }

    @Override
    public String lset(byte[] key, long index, byte[] value) {
        return jedis.lset(key, index, value);
    }

    @Override
    public Long lrem(byte[] key, long count, byte[] value) {
        return jedis.lrem(key, count, value);
    }

    @Override
    public byte[] lpop(byte[] key) {
        return jedis.lpop(key);
    }

    @Override
    public List<byte[]> lpop(byte[] key, int count) {
        return jedis.lpop(key, count);
    }

    @Override
    public Long lpos(byte[] key, byte[] element) {
        return jedis.lpos(key, element);
    }

    @Override
    public Long lpos(byte[] key, byte[] element, LPosParams params) {
        return jedis.lpos(key, element, params);
    }

    @Override
    public List<Long> lpos(byte[] key, byte[] element, LPosParams params, long count) {
        return jedis.lpos(key, element, params, count);
    }

    @Override
    public byte[] rpop(byte[] key) {
        return jedis.rpop(key);
    }

    @Override
    public List<byte[]> rpop(byte[] key, int count) {
        return jedis.rpop(key, count);
    }

    /**
     * Array contents, not identities, decide membership on the server, so two equal arrays add one
     * member.
     */
    @Override
    public Long sadd(byte[] key, byte[]... member) {
        return jedis.sadd(key, member);
    }

    @Override
    public Set<byte[]> smembers(byte[] key) {
        return jedis.smembers(key);
    }

    @Override
    public Long srem(byte[] key, byte[]... member) {
        return jedis.srem(key, member);
    }

    @Override
    public byte[] spop(byte[] key) {
        return jedis.spop(key);
    }

    @Override
    public Set<byte[]> spop(byte[] key, long count) {
        return jedis.spop(key, count);
    }

    @Override
    public Long scard(byte[] key) {
        return jedis.scard(key);
    }

    @Override
    public Boolean sismember(byte[] key, byte[] member) {
        return jedis.sismember(key, member);
    }

    @Override
    public List<Boolean> smismember(byte[] key, byte[]... members) {
        return jedis.smismember(key, members);
    }

    @Override
    public byte[] srandmember(byte[] key) {
        return jedis.srandmember(key);
    }

    @Override
    public List<byte[]> srandmember(byte[] key, int count) {
        return jedis.srandmember(key, count);
    }

    @Override
    public Long strlen(byte[] key) {
        return jedis.strlen(key);
    }

    @Override
    public Long zadd(byte[] key, double score, byte[] member) {
        return jedis.zadd(key, score, member);
    }

    @Override
    public Long zadd(byte[] key, double score, byte[] member, ZAddParams params) {
        return jedis.zadd(key, score, member, params);
    }

    /**
     * As with hset, distinct arrays of equal content are distinct keys of a HashMap here.
     */
    @Override
    public Long zadd(byte[] key, Map<byte[], Double> scoreMembers) {
        return jedis.zadd(key, scoreMembers);
    }

    @Override
    public Long zadd(byte[] key, Map<byte[], Double> scoreMembers, ZAddParams params) {
        return jedis.zadd(key, scoreMembers, params);
    }

    @Override
    public Double zaddIncr(byte[] key, double score, byte[] member, ZAddParams params) {
        return jedis.zaddIncr(key, score, member, params);
    }

    @Override
    public Set<byte[]> zrange(byte[] key, long start, long stop) {
        return jedis.zrange(key, start, stop);
    }

    @Override
    public Long zrem(byte[] key, byte[]... members) {
        return jedis.zrem(key, members);
    }

    @Override
    public Double zincrby(byte[] key, double increment, byte[] member) {
        return jedis.zincrby(key, increment, member);
    }

    @Override
    public Double zincrby(byte[] key, double increment, byte[] member, ZIncrByParams params) {
        return jedis.zincrby(key, increment, member, params);
    }

    @Override
    public Long zrank(byte[] key, byte[] member) {
        return jedis.zrank(key, member);
    }

    @Override
    public Long zrevrank(byte[] key, byte[] member) {
        return jedis.zrevrank(key, member);
    }

    @Override
    public Set<byte[]> zrevrange(byte[] key, long start, long stop) {
        return jedis.zrevrange(key, start, stop);
    }

    @Override
    public Set<Tuple> zrangeWithScores(byte[] key, long start, long stop) {
        return jedis.zrangeWithScores(key, start, stop);
    }

    @Override
    public Set<Tuple> zrevrangeWithScores(byte[] key, long start, long stop) {
        return jedis.zrevrangeWithScores(key, start, stop);
    }

    @Override
    public byte[] zrandmember(byte[] key) {
        return jedis.zrandmember(key);
    }

    @Override
    public Set<byte[]> zrandmember(byte[] key, long count) {
        return jedis.zrandmember(key, count);
    }

    @Override
    public Set<Tuple> zrandmemberWithScores(byte[] key, long count) {
        return jedis.zrandmemberWithScores(key, count);
    }

    @Override
    public Long zcard(byte[] key) {
        return jedis.zcard(key);
    }

    @Override
    public Double zscore(byte[] key, byte[] member) {
        return jedis.zscore(key, member);
    }

    @Override
    public List<Double> zmscore(byte[] key, byte[]... members) {
        return jedis.zmscore(key, members);
    }

    @Override
    public Tuple zpopmax(byte[] key) {
        return jedis.zpopmax(key);
    }

    @Override
    public Set<Tuple> zpopmax(byte[] key, int count) {
        return jedis.zpopmax(key, count);
    }

    @Override
    public Tuple zpopmin(byte[] key) {
        return jedis.zpopmin(key);
    }

    @Override
    public Set<Tuple> zpopmin(byte[] key, int count) {
        return jedis.zpopmin(key, count);
    }

    @Override
    public List<byte[]> sort(byte[] key) {
        return jedis.sort(key);
    }

    @Override
    public List<byte[]> sort(byte[] key, SortingParams sortingParameters) {
        return jedis.sort(key, sortingParameters);
    }

    @Override
    public Long zcount(byte[] key, double min, double max) {
        return jedis.zcount(key, min, max);
    }

    /**
     * The byte bounds carry the same text syntax as the String forms, such as "(1" or "-inf",
     * encoded as bytes.
     */
    @Override
    public Long zcount(byte[] key, byte[] min, byte[] max) {
        return jedis.zcount(key, min, max);
    }

    @Override
    public Set<byte[]> zrangeByScore(byte[] key, double min, double max) {
        return jedis.zrangeByScore(key, min, max);
    }

    @Override
    public Set<byte[]> zrangeByScore(byte[] key, byte[] min, byte[] max) {
        return jedis.zrangeByScore(key, min, max);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min) {
        return jedis.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<byte[]> zrangeByScore(byte[] key, double min, double max, int offset, int count) {
        return jedis.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, byte[] max, byte[] min) {
        return jedis.zrevrangeByScore(key, max, min);
    }

    @Override
    public Set<byte[]> zrangeByScore(byte[] key, byte[] min, byte[] max, int offset, int count) {
        return jedis.zrangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min, int offset, int count) {
        return jedis.zrevrangeByScore(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min, double max) {
        return jedis.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max, double min) {
        return jedis.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min, double max, int offset, int count) {
        return jedis.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<byte[]> zrevrangeByScore(byte[] key, byte[] max, byte[] min, int offset, int count) {
        return jedis.zrevrangeByScore(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, byte[] min, byte[] max) {
        return jedis.zrangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, byte[] max, byte[] min) {
        return jedis.zrevrangeByScoreWithScores(key, max, min);
    }

    @Override
    public Set<Tuple> zrangeByScoreWithScores(byte[] key, byte[] min, byte[] max, int offset, int count) {
        return jedis.zrangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max, double min, int offset, int count) {
        return jedis.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    @Override
    public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, byte[] max, byte[] min, int offset, int count) {
        return jedis.zrevrangeByScoreWithScores(key, max, min, offset, count);
    }

    @Override
    public Long zremrangeByRank(byte[] key, long start, long stop) {
        return jedis.zremrangeByRank(key, start, stop);
    }

    @Override
    public Long zremrangeByScore(byte[] key, double min, double max) {
        return jedis.zremrangeByScore(key, min, max);
    }

    @Override
    public Long zremrangeByScore(byte[] key, byte[] min, byte[] max) {
        return jedis.zremrangeByScore(key, min, max);
    }

    @Override
    public Long zlexcount(byte[] key, byte[] min, byte[] max) {
        return jedis.zlexcount(key, min, max);
    }

    @Override
    public Set<byte[]> zrangeByLex(byte[] key, byte[] min, byte[] max) {
        return jedis.zrangeByLex(key, min, max);
    }

    @Override
    public Set<byte[]> zrangeByLex(byte[] key, byte[] min, byte[] max, int offset, int count) {
        return jedis.zrangeByLex(key, min, max, offset, count);
    }

    @Override
    public Set<byte[]> zrevrangeByLex(byte[] key, byte[] max, byte[] min) {
        return jedis.zrevrangeByLex(key, max, min);
    }

    @Override
    public Set<byte[]> zrevrangeByLex(byte[] key, byte[] max, byte[] min, int offset, int count) {
        return jedis.zrevrangeByLex(key, max, min, offset, count);
    }

    @Override
    public Long zremrangeByLex(byte[] key, byte[] min, byte[] max) {
        return jedis.zremrangeByLex(key, min, max);
    }

    /**
     * The end point of the LIST_POSITION binary overload, after its name mapping.
     */
    @Override
    public Long linsert(byte[] key, ListPosition where, byte[] pivot, byte[] value) {
        return jedis.linsert(key, where, pivot, value);
    }

    @Override
    public Long lpushx(byte[] key, byte[]... arg) {
        return jedis.lpushx(key, arg);
    }

    @Override
    public Long rpushx(byte[] key, byte[]... arg) {
        return jedis.rpushx(key, arg);
    }

    @Override
    public Long del(byte[] key) {
        return jedis.del(key);
    }

    @Override
    public Long unlink(byte[] key) {
        return jedis.unlink(key);
    }

    @Override
    public byte[] echo(byte[] arg) {
        return jedis.echo(arg);
    }

    @Override
    public Long move(byte[] key, int dbIndex) {
        return jedis.move(key, dbIndex);
    }

    @Override
    public Long bitcount(byte[] key) {
        return jedis.bitcount(key);
    }

    @Override
    public Long bitcount(byte[] key, long start, long end) {
        return jedis.bitcount(key, start, end);
    }

    @Override
    public Long pfadd(byte[] key, byte[]... elements) {
        return jedis.pfadd(key, elements);
    }

    @Override
    public long pfcount(byte[] key) {
        return jedis.pfcount(key);
    }

    @Override
    public Long geoadd(byte[] key, double longitude, double latitude, byte[] member) {
        return jedis.geoadd(key, longitude, latitude, member);
    }

    @Override
    public Long geoadd(byte[] key, Map<byte[], GeoCoordinate> memberCoordinateMap) {
        return jedis.geoadd(key, memberCoordinateMap);
    }

    @Override
    public Long geoadd(byte[] key, GeoAddParams params, Map<byte[], GeoCoordinate> memberCoordinateMap) {
        return jedis.geoadd(key, params, memberCoordinateMap);
    }

    @Override
    public Double geodist(byte[] key, byte[] member1, byte[] member2) {
        return jedis.geodist(key, member1, member2);
    }

    @Override
    public Double geodist(byte[] key, byte[] member1, byte[] member2, GeoUnit unit) {
        return jedis.geodist(key, member1, member2, unit);
    }

    /**
     * The hashes come back as the bytes of the same text the String form returns.
     */
    @Override
    public List<byte[]> geohash(byte[] key, byte[]... members) {
        return jedis.geohash(key, members);
    }

    @Override
    public List<GeoCoordinate> geopos(byte[] key, byte[]... members) {
        return jedis.geopos(key, members);
    }

    @Override
    public List<GeoRadiusResponse> georadius(byte[] key, double longitude, double latitude, double radius, GeoUnit unit) {
        return jedis.georadius(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(byte[] key, double longitude, double latitude, double radius, GeoUnit unit) {
        return jedis.georadiusReadonly(key, longitude, latitude, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadius(byte[] key, double longitude, double latitude, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadius(key, longitude, latitude, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusReadonly(byte[] key, double longitude, double latitude, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadiusReadonly(key, longitude, latitude, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMember(byte[] key, byte[] member, double radius, GeoUnit unit) {
        return jedis.georadiusByMember(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(byte[] key, byte[] member, double radius, GeoUnit unit) {
        return jedis.georadiusByMemberReadonly(key, member, radius, unit);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMember(byte[] key, byte[] member, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadiusByMember(key, member, radius, unit, param);
    }

    @Override
    public List<GeoRadiusResponse> georadiusByMemberReadonly(byte[] key, byte[] member, double radius, GeoUnit unit, GeoRadiusParam param) {
        return jedis.georadiusByMemberReadonly(key, member, radius, unit, param);
    }

    /**
     * The cursor is bytes here; the int-cursor conversion exists only for String keys.
     */
    @Override
    public ScanResult<Map.Entry<byte[], byte[]>> hscan(byte[] key, byte[] cursor) {
        return jedis.hscan(key, cursor);
    }

    @Override
    public ScanResult<Map.Entry<byte[], byte[]>> hscan(byte[] key, byte[] cursor, ScanParams params) {
        return jedis.hscan(key, cursor, params);
    }

    @Override
    public ScanResult<byte[]> sscan(byte[] key, byte[] cursor) {
        return jedis.sscan(key, cursor);
    }

    @Override
    public ScanResult<byte[]> sscan(byte[] key, byte[] cursor, ScanParams params) {
        return jedis.sscan(key, cursor, params);
    }

    @Override
    public ScanResult<Tuple> zscan(byte[] key, byte[] cursor) {
        return jedis.zscan(key, cursor);
    }

    @Override
    public ScanResult<Tuple> zscan(byte[] key, byte[] cursor, ScanParams params) {
        return jedis.zscan(key, cursor, params);
    }

    /**
     * Each subcommand word is its own byte[] argument, so GET u8 0 is passed as three arrays.
     */
    @Override
    public List<Long> bitfield(byte[] key, byte[]... arguments) {
        return jedis.bitfield(key, arguments);
    }

    @Override
    public List<Long> bitfieldReadonly(byte[] key, byte[]... arguments) {
        return jedis.bitfieldReadonly(key, arguments);
    }

    @Override
    public Long hstrlen(byte[] key, byte[] field) {
        return jedis.hstrlen(key, field);
    }

    /**
     * id is raw bytes, such as "*" encoded to let the server choose, and the reply is the new id's
     * bytes.
     */
    @Override
    public byte[] xadd(byte[] key, byte[] id, Map<byte[], byte[]> hash, long maxLen, boolean approximateLength) {
        return jedis.xadd(key, id, hash, maxLen, approximateLength);
    }

    @Override
    public byte[] xadd(byte[] key, Map<byte[], byte[]> hash, XAddParams params) {
        return jedis.xadd(key, hash, params);
    }

    @Override
    public Long xlen(byte[] key) {
        return jedis.xlen(key);
    }

    @Override
    public List<byte[]> xrange(byte[] key, byte[] start, byte[] end) {
        return jedis.xrange(key, start, end);
    }

    @Override
    public List<byte[]> xrange(byte[] key, byte[] start, byte[] end, int count) {
        return jedis.xrange(key, start, end, count);
    }

    @Override
    public List<byte[]> xrevrange(byte[] key, byte[] end, byte[] start) {
        return jedis.xrevrange(key, end, start);
    }

    @Override
    public List<byte[]> xrevrange(byte[] key, byte[] end, byte[] start, int count) {
        return jedis.xrevrange(key, end, start, count);
    }

    /**
     * ids are raw id bytes, such as the text 1-0 encoded.
     */
    @Override
    public Long xack(byte[] key, byte[] group, byte[]... ids) {
        return jedis.xack(key, group, ids);
    }

    @Override
    public String xgroupCreate(byte[] key, byte[] consumer, byte[] id, boolean makeStream) {
        return jedis.xgroupCreate(key, consumer, id, makeStream);
    }

    @Override
    public String xgroupSetID(byte[] key, byte[] consumer, byte[] id) {
        return jedis.xgroupSetID(key, consumer, id);
    }

    @Override
    public Long xgroupDestroy(byte[] key, byte[] consumer) {
        return jedis.xgroupDestroy(key, consumer);
    }

    @Override
    public Long xgroupDelConsumer(byte[] key, byte[] consumer, byte[] consumerName) {
        return jedis.xgroupDelConsumer(key, consumer, consumerName);
    }

    @Override
    public Long xdel(byte[] key, byte[]... ids) {
        return jedis.xdel(key, ids);
    }

    @Override
    public Long xtrim(byte[] key, long maxLen, boolean approximateLength) {
        return jedis.xtrim(key, maxLen, approximateLength);
    }

    @Override
    public Long xtrim(byte[] key, XTrimParams params) {
        return jedis.xtrim(key, params);
    }

    /**
     * Binary replies come back as unparsed Object trees, unlike the typed String forms.
     */
    @Override
    public Object xpending(byte[] key, byte[] groupname) {
        return jedis.xpending(key, groupname);
    }

    @Override
    public List<Object> xpending(byte[] key, byte[] groupname, byte[] start, byte[] end, int count, byte[] consumername) {
        return jedis.xpending(key, groupname, start, end, count, consumername);
    }

    @Override
    public List<Object> xpending(byte[] key, byte[] groupname, XPendingParams params) {
        return jedis.xpending(key, groupname, params);
    }

    /**
     * Claimed entries come back as raw bytes rather than parsed StreamEntry objects.
     */
    @Override
    public List<byte[]> xclaim(byte[] key, byte[] groupname, byte[] consumername, long minIdleTime, long newIdleTime, int retries, boolean force, byte[]... ids) {
        return jedis.xclaim(key, groupname, consumername, minIdleTime, newIdleTime, retries, force, ids);
    }

    @Override
    public List<byte[]> xclaim(byte[] key, byte[] group, byte[] consumername, long minIdleTime, XClaimParams params, byte[]... ids) {
        return jedis.xclaim(key, group, consumername, minIdleTime, params, ids);
    }

    @Override
    public List<byte[]> xclaimJustId(byte[] key, byte[] group, byte[] consumername, long minIdleTime, XClaimParams params, byte[]... ids) {
        return jedis.xclaimJustId(key, group, consumername, minIdleTime, params, ids);
    }

    /**
     * The raw reply list starts with the next cursor id, as the String form's entry key does.
     */
    @Override
    public List<Object> xautoclaim(byte[] key, byte[] groupName, byte[] consumerName, long minIdleTime, byte[] start, XAutoClaimParams params) {
        return jedis.xautoclaim(key, groupName, consumerName, minIdleTime, start, params);
    }

    @Override
    public List<Object> xautoclaimJustId(byte[] key, byte[] groupName, byte[] consumerName, long minIdleTime, byte[] start, XAutoClaimParams params) {
        return jedis.xautoclaimJustId(key, groupName, consumerName, minIdleTime, start, params);
    }

    /**
     * Returns the typed StreamInfo even for a binary key; xinfoStreamBinary gives the raw reply.
     */
    @Override
    public StreamInfo xinfoStream(byte[] key) {
        return jedis.xinfoStream(key);
    }

    @Override
    public Object xinfoStreamBinary(byte[] key) {
        return jedis.xinfoStreamBinary(key);
    }

    @Override
    public List<StreamGroupInfo> xinfoGroup(byte[] key) {
        return jedis.xinfoGroup(key);
    }

    @Override
    public List<Object> xinfoGroupBinary(byte[] key) {
        return jedis.xinfoGroupBinary(key);
    }

    @Override
    public List<StreamConsumersInfo> xinfoConsumers(byte[] key, byte[] group) {
        return jedis.xinfoConsumers(key, group);
    }

    @Override
    public List<Object> xinfoConsumersBinary(byte[] key, byte[] group) {
        return jedis.xinfoConsumersBinary(key, group);
    }

    /**
     * Like every command after the eachNode group, this last forwarder runs only on the target.
     */
    @Override
    public LCSMatchResult strAlgoLCSStrings(final byte[] strA, final byte[] strB, final StrAlgoLCSParams params) {
        return jedis.strAlgoLCSStrings(strA, strB, params);
    }
}
