package kd.bos.redis.analysis;

/**
 * Finds the keys that take the most memory.
 */
public interface BigKeyAnalysis {

    /**
     * @param kb   only keys of at least this many KB
     * @param topN how many of the largest to keep
     */
    AnalysisResult<KeySummary> analysis(int kb, int topN);
}
