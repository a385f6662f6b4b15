/*
 * Builds the option list for the SCANDATA command. Each setter stores one encoded value in an
 * enum-keyed map, so calling it again replaces the earlier value. getParams flattens the map into
 * name and value byte pairs in the order match, count, type, memory, whatever order the setters
 * ran in.
 */
package kd.bos.redis.xcache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import redis.clients.jedis.Protocol;
import redis.clients.jedis.args.Rawable;
import redis.clients.jedis.util.SafeEncoder;

/**
 * SCANDATA 命令的参数，构造者模式
 * <p>
 * <pre>
 * @param match:   key 模糊匹配
 * @param count:   遍历次数
 * @param type:    值数据类型，如 "hash"
 * @param memory:  扫描占用内存范围，用于统计大key。10k表示过滤出占用内存10k以上的数据
 * </pre>
 */
public class XCacheScanParams {
    private final Map<PARAM, byte[]> params = new EnumMap<>(PARAM.class);

    /**
     * The cursor "0" starts a scan, and the big-key analysis also stops when the server returns
     * it.
     */
    public static final String SCAN_POINTER_START = String.valueOf(0);

    private enum PARAM implements Rawable {
        MATCH, COUNT, TYPE, MEMORY;
        private final byte[] raw;

        PARAM() {
            // Option names are sent in lower case, so MEMORY goes out as memory. The English
            // locale keeps this independent of the default locale.
            raw = SafeEncoder.encode(name().toLowerCase(Locale.ENGLISH));
        }

        public byte[] getRaw() {
            return raw;
        }
    }

    public XCacheScanParams match(final String pattern) {
        params.put(PARAM.MATCH, SafeEncoder.encode(pattern));
        return this;
    }

    /**
     * The count is encoded as decimal text, so 1000 becomes the bytes of "1000". A null Integer
     * throws on unboxing.
     */
    public XCacheScanParams count(final Integer count) {
        params.put(PARAM.COUNT, Protocol.toByteArray(count));
        return this;
    }

    public XCacheScanParams type(final String type) {
        params.put(PARAM.TYPE, SafeEncoder.encode(type));
        return this;
    }

    public XCacheScanParams memory(final String memory) {
        params.put(PARAM.MEMORY, SafeEncoder.encode(memory));
        return this;
    }

    /**
     * Returns a read-only list, which is empty if no setter was called. Example: count(1000) then
     * memory("10K") yields count, 1000, memory, 10K.
     */
    public Collection<byte[]> getParams() {
        List<byte[]> paramsList = new ArrayList<>(params.size());

        for (Map.Entry<PARAM, byte[]> param : params.entrySet()) {
            paramsList.add(param.getKey().getRaw());
            paramsList.add(param.getValue());
        }

        return Collections.unmodifiableCollection(paramsList);
    }
}
