/*
 * Passes key, type, memory usage and length unchanged to ScanDataSummary and adds nothing of its
 * own.
 */
package kd.bos.redis.analysis;

import kd.bos.redis.xcache.ScanDataSummary;

/**
 * What an analysis tells of one key: the same facts SCANDATA gives.
 */
public class KeySummary extends ScanDataSummary {

    public KeySummary(String key, String type, long memoryUsage, long length) {
        super(key, type, memoryUsage, length);
    }
}
