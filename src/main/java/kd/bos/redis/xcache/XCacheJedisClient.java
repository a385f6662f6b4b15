package kd.bos.redis.xcache;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.redis.JedisClient;
import kd.bos.redis.analysis.AnalysisResult;
import kd.bos.redis.analysis.BigKeyAnalysis;
import kd.bos.redis.analysis.KeySummary;
import kd.bos.redis.wrapper.CommonJedisClient;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.commands.ProtocolCommand;
import redis.clients.jedis.util.SafeEncoder;

/**
 * XCache 客户端
 */
public class XCacheJedisClient extends CommonJedisClient implements JedisClient, XCacheCommands, BigKeyAnalysis {
    public XCacheJedisClient(Jedis jedis) {
        super(jedis);
    }

    /**
     * Only commands whose raw bytes match a Command constant pass, so any ProtocolCommand spelled
     * the same is accepted too. A null cmd is rejected.
     */
    @Override
    public Object sendExtendCommand(ProtocolCommand cmd, byte[]... args) {
        if (!allowedCommand(cmd)) {
            throw new UnsupportedOperationException(String.format("XCache not allowed to execute this command: [%s]", cmd == null ? "null" : new String(cmd.getRaw(), StandardCharsets.UTF_8)));
        }
        return jedis.sendCommand(cmd, args);
    }

    /**
     * SCANDATA 逐步遍历数据库中的 key 与内存信息
     *
     * @param cursor 游标
     * @param params 遍历条件
     * @return 结果
     */
    @Override
    public ScanResult<ScanDataSummary> scanData(String cursor, XCacheScanParams params) {
        // The cursor must come first, followed by name/value pairs from params.
        List<byte[]> args = new ArrayList<>();
        args.add(SafeEncoder.encode(cursor));
        args.addAll(params.getParams());
        Object result = sendExtendCommand(Command.SCANDATA, args.toArray(new byte[args.size()][]));
        return ScanDataResultCreator.create(result);
    }

    /**
     * Set multiple hash fields to multiple values and set expire seconds
     *
     * @param key           key
     * @param expireSeconds 过期时间，时间单位：秒
     * @param field         field
     * @param value         value
     * @return The number of fields that were added to the hash. field
     */
    @Override
    public Long hsetex(final String key, long expireSeconds, final String field, final String value) {
        List<byte[]> args = new ArrayList<>();
        args.add(SafeEncoder.encode(key));
        // The expiry is sent as a decimal string, e.g. 60 becomes "60".
        args.add(SafeEncoder.encode(String.valueOf(expireSeconds)));
        args.add(SafeEncoder.encode(field));
        args.add(SafeEncoder.encode(value));
        // The cast assumes an integer reply.
        return (Long) sendExtendCommand(Command.XC_HSETEX, args.toArray(new byte[args.size()][]));
    }

    /**
     * Set multiple hash fields to multiple values and set expire seconds
     *
     * @param key           key
     * @param expireSeconds 过期时间，时间单位：秒
     * @param hash          hash
     * @return The number of fields that were added to the hash. field
     */
    @Override
    public Long hsetex(final String key, long expireSeconds, final Map<String, String> hash) {
        // Sized for key, expiry and two slots per entry: three fields give 8. An empty map sends
        // only key and expiry.
        List<byte[]> args = new ArrayList<>(hash.size() * 2 + 2);
        args.add(SafeEncoder.encode(key));
        args.add(SafeEncoder.encode(String.valueOf(expireSeconds)));
        for (Map.Entry<String, String> each : hash.entrySet()) {
            args.add(SafeEncoder.encode(each.getKey()));
            args.add(SafeEncoder.encode(each.getValue()));
        }
        return (Long) sendExtendCommand(Command.XC_HSETEX, args.toArray(new byte[args.size()][]));
    }

    /**
     * Atomically: 1. Delete the specific key 2. Recreate it as a list 3. Set an expiration time for the key
     *
     * @param key           key
     * @param expireSeconds 过期时间，时间单位：秒
     * @param elements      element
     * @return The number of elements inserted into the list
     */
    @Override
    public Long lresetex(String key, long expireSeconds, String... elements) {
        // With no elements only key and expiry are sent.
        List<byte[]> args = new ArrayList<>(elements.length + 2);
        args.add(SafeEncoder.encode(key));
        args.add(SafeEncoder.encode(String.valueOf(expireSeconds)));
        for (String each : elements) {
            args.add(SafeEncoder.encode(each));
        }
        return (Long) sendExtendCommand(Command.XC_LRESETEX, args.toArray(new byte[args.size()][]));
    }

    /**
     * 分析 redis 中的大 key
     *
     * @param kb 超过多少 KB 的 key
     * @param topN 只保留占用内存 topN 的 key
     * @return key 的信息摘要
     */
    @Override
    public AnalysisResult<KeySummary> analysis(int kb, int topN) {
        long beginTime = System.currentTimeMillis();
        // Non-positive kb or topN returns an empty result with equal start and end times, without
        // sending any command.
        if (kb <= 0 || topN <= 0) {
            return AnalysisResult.of(beginTime, beginTime, 0L, Collections.emptyList());
        }
        // topN is capped at 1000.
        topN = Math.min(1000, topN);
        long analyzedCount = 0;
        Set<String> scannedKeys = new HashSet<>();
        // Ordered by memory usage so the list keeps the largest keys first.
        TopNList<ScanDataSummary> topNList = new TopNList<>(topN, Comparator.comparing(ScanDataSummary::getMemoryUsage));
        String cursor = XCacheScanParams.SCAN_POINTER_START;
        XCacheScanParams params = new XCacheScanParams();
        // Up to 1000 keys per round, filtered server side by size; kb 64 sends "64K".
        params.count(1000).memory(String.format("%sK", kb));
        // Iterates until the cursor returns to "0". A key can be returned more than once, so
        // analyzedCount counts repeats while scannedKeys stops double entries.
        do {
            ScanResult<ScanDataSummary> scanResult = scanData(cursor, params);
            cursor = scanResult.getCursor();
            for (ScanDataSummary each : scanResult.getResult()) {
                analyzedCount++;
                if (scannedKeys.contains(each.getKey())) {
                    // 已经扫描过此 key
                    continue;
                }
                // Only keys that entered the list are remembered, including ones later evicted, so
                // a key is never inserted twice.
                if (topNList.insert(each)) {
                    scannedKeys.add(each.getKey());
                }
            }
        } while (!XCacheScanParams.SCAN_POINTER_START.equals(cursor));
        List<KeySummary> keySummaries =
            topNList.getList().stream().map(d -> new KeySummary(d.getKey(), d.getType(), d.getMemoryUsage(), d.getLength())).collect(Collectors.toList());
        return AnalysisResult.of(beginTime, System.currentTimeMillis(), analyzedCount, keySummaries);
    }

    /**
     * 判断是否允许执行此命令
     *
     * @param cmd 命令
     * @return is allowed
     */
    protected boolean allowedCommand(ProtocolCommand cmd) {
        // Protected so subclasses can change which commands pass.
        if (cmd == null) {
            return false;
        }
        for (Command each : Command.values()) {
            if (Arrays.equals(each.getRaw(), cmd.getRaw())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拓展的 redis 协议命令
     */
    public enum Command implements ProtocolCommand {
        /**
         * Raw bytes are the constant names unchanged, e.g. "XC_HSETEX", unlike the lowercased scan
         * parameter names.
         */
        SCANDATA, XC_HSETEX, XC_LRESETEX;
        private final byte[] raw;

        Command() {
            raw = SafeEncoder.encode(name());
        }

        @Override
        public byte[] getRaw() {
            return raw;
        }
    }
}
