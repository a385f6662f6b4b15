/*
 * Adapts a ShardedJedis: keyed calls reach the shard of their key, through the ShardedJedis itself
 * or by getShard. eachNode applies a command to every shard's Jedis in shard order. close also
 * closes the ShardedJedis after the superclass close.
 */
package kd.bos.redis.wrapper;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;

/**
 * A JedisClient over a ShardedJedis: a keyed command runs on the key's shard, a server-wide one
 * on every shard.
 */
public class ShardedJedisClient extends AbstractJedisClient<ShardedJedis> {

    public ShardedJedisClient(ShardedJedis jedis) {
        super(jedis);
    }

    @Override
    protected <R> List<R> eachNode(Function<Jedis, R> command) {
        // Results come back one per shard; the two-db test in ClusterAndShardedTest expects two
        // info entries.
        return jedis.getAllShards().stream().map(command).collect(Collectors.toList());
    }

    @Override
    public void close() {
        super.close();
        jedis.close();
    }

    @Override
    public Object eval(String script, String key, List<String> args) {
        // getShard(key) is the same choice ShardedJedis makes for set and get, so the script finds
        // the key where it was written.
        return jedis.getShard(key).eval(script, Collections.singletonList(key), args);
    }

    /**
     * Runs on the shard of the first key; with no key, on the shard the script hashes to.
     */
    @Override
    public Object eval(String script, int keyCount, String... params) {
        return jedis.getShard(keyCount > 0 ? params[0] : script).eval(script, keyCount, params);
    }

    @Override
    public List<String> blpop(String arg) {
        // A blocking pop waits only on the shard that owns its key.
        return jedis.getShard(arg).blpop(arg);
    }

    @Override
    public List<String> brpop(String arg) {
        return jedis.getShard(arg).brpop(arg);
    }

    @Override
    public List<byte[]> blpop(byte[] arg) {
        return jedis.getShard(arg).blpop(arg);
    }

    @Override
    public List<byte[]> brpop(byte[] arg) {
        return jedis.getShard(arg).brpop(arg);
    }
}
