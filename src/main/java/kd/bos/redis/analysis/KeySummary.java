package kd.bos.redis.analysis;

public class KeySummary {

    private final String key;

    private final String type;

    private final long memoryUsage;

    private final long length;

    public KeySummary(String key, String type, long memoryUsage, long length) {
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
