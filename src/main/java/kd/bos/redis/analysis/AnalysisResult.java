/*
 * Holds an analysis outcome in final fields set once through of: begin and end times, the count of
 * entries read, and the items found.
 */
package kd.bos.redis.analysis;

import java.util.List;

/**
 * What an analysis found, with when it ran and how many entries it read.
 */
public class AnalysisResult<T> {

    private final long beginTime;

    private final long endTime;

    private final long analyzedCount;

    private final List<T> result;

    private AnalysisResult(long beginTime, long endTime, long analyzedCount, List<T> result) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.analyzedCount = analyzedCount;
        this.result = result;
    }

    /**
     * The list is kept as passed, not copied, so later changes to it show through getResult.
     */
    public static <T> AnalysisResult<T> of(long beginTime, long endTime, long analyzedCount, List<T> result) {
        return new AnalysisResult<>(beginTime, endTime, analyzedCount, result);
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getAnalyzedCount() {
        return analyzedCount;
    }

    public List<T> getResult() {
        return result;
    }
}
