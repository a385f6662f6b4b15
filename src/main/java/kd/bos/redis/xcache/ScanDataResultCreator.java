package kd.bos.redis.xcache;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import redis.clients.jedis.ScanResult;
import redis.clients.jedis.exceptions.JedisDataException;

/**
 * SCANDATA 命令的响应结果解析生成器
 */
public class ScanDataResultCreator {
    private ScanDataResultCreator() {
    }

    /**
     * @param response 响应
     * @return 结果
     */
    public static ScanResult<ScanDataSummary> create(Object response) {
        // The expected reply is [cursor, [[key, type, memoryUsage, length], ...]]. The key and
        // type decode as UTF-8, the charset the keys are written in.
        try {
            List<Object> responseAsList = (List<Object>) response;
            String cursor = new String((byte[]) responseAsList.get(0));
            List<List<Object>> summaries = (List<List<Object>>) responseAsList.get(1);
            List<ScanDataSummary> dataResult =
                summaries.stream().map(list -> {
                    String key = new String((byte[]) list.get(0), StandardCharsets.UTF_8);
                    String type = new String((byte[]) list.get(1), StandardCharsets.UTF_8);
                    Long memoryUsage = (Long) list.get(2);
                    Long length = (Long) list.get(3);
                    return new ScanDataSummary(key, type, memoryUsage, length);
                }).collect(Collectors.toList());
            return new ScanResult<>(cursor, dataResult);

        } catch (ClassCastException | IndexOutOfBoundsException e) {
            throw new JedisDataException("Invalid response format for SCANDATA command", e);
        }
    }
}
