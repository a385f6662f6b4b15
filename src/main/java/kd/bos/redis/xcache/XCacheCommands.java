package kd.bos.redis.xcache;

import java.util.Map;

import redis.clients.jedis.ScanResult;

/**
 * XCache 拓展命令
 */
public interface XCacheCommands {
    /**
     * SCANDATA 逐步遍历数据库中的 key 与内存信息
     *
     * @param cursor 游标
     * @param params 遍历条件
     * @return 结果
     */
    ScanResult<ScanDataSummary> scanData(String cursor, XCacheScanParams params);

    /**
     * Set multiple hash fields to multiple values and set expire seconds
     *
     * @param key           key
     * @param expireSeconds 过期时间，时间单位：秒
     * @param field         field
     * @param value         value
     * @return The number of fields that were added to the hash. field
     */
    Long hsetex(final String key, long expireSeconds, final String field, final String value);

    /**
     * Set multiple hash fields to multiple values and set expire seconds
     *
     * @param key           key
     * @param expireSeconds 过期时间，时间单位：秒
     * @param hash          hash
     * @return The number of fields that were added to the hash. field
     */
    Long hsetex(final String key, long expireSeconds, final Map<String, String> hash);

    /**
     * Atomically: 1. Delete the specific key 2. Recreate it as a list 3. Set an expiration time for the key
     *
     * @param key           key
     * @param expireSeconds 过期时间，时间单位：秒
     * @param elements      element
     * @return The number of elements inserted into the list
     */
    Long lresetex(String key, long expireSeconds, String... elements);
}
