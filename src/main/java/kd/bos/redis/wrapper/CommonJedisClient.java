/*
 * Wraps a single Jedis connection: node-wide commands run once on it, eval passes straight
 * through, and pipelined exposes the connection's own Pipeline.
 */
package kd.bos.redis.wrapper;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;

/**
 * A JedisClient over one Jedis connection; close hands a pooled connection back to its pool.
 */
public class CommonJedisClient extends AbstractJedisClient<Jedis> {

    public CommonJedisClient(Jedis jedis) {
        super(jedis);
    }

    @Override
    protected <R> List<R> eachNode(Function<Jedis, R> command) {
        // One connection means one node, so a server-wide command yields a list of exactly one
        // result.
        return Collections.singletonList(command.apply(jedis));
    }

    @Override
    public void close() {
        super.close();
        jedis.close();
    }

    @Override
    public Object eval(String script, String key, List<String> args) {
        // The lone key goes in the key list, so the script reads it as KEYS[1].
        return jedis.eval(script, Collections.singletonList(key), args);
    }

    @Override
    public Object eval(String script, int keyCount, String... params) {
        return jedis.eval(script, keyCount, params);
    }

    @Override
    public List<String> blpop(String arg) {
        return jedis.blpop(arg);
    }

    @Override
    public List<String> brpop(String arg) {
        return jedis.brpop(arg);
    }

    @Override
    public List<byte[]> blpop(byte[] arg) {
        return jedis.blpop(arg);
    }

    @Override
    public List<byte[]> brpop(byte[] arg) {
        return jedis.brpop(arg);
    }

    /**
     * The Pipeline shares this client's connection, so it has to be synced before close releases
     * that connection.
     */
    public Pipeline pipelined() {
        return jedis.pipelined();
    }
}
