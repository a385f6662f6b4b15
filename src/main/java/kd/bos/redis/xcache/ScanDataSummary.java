/*
 * Immutable summary of one key from a SCANDATA reply: its name, value type, memory usage and
 * length. The big-key analysis ranks these summaries by memory usage.
 */
package kd.bos.redis.xcache;

/**
 * SCANDATA 命令获取的 key 的基本信息
 */
public class ScanDataSummary {
    /**
     * key
     */
    private final String key;
    /**
     * key 类型，如 hash
     */
    private final String type;
    /**
     * 消耗的内存空间
     */
    private final long memoryUsage;
    /**
     * hash 长度等
     */
    private final long length;

    /**
     * Boxed values from the reply parser are unboxed here, so a null usage or length throws
     * NullPointerException.
     */
    public ScanDataSummary(String key, String type, long memoryUsage, long length) {
        this.key = key;
        this.type = type;
        this.memoryUsage = memoryUsage;
        this.length = length;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public long getMemoryUsage() {
        return memoryUsage;
    }

    public long getLength() {
        return length;
    }
}
