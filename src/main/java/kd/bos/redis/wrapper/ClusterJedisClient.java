/*
 * Routes JedisClient calls to a shared JedisCluster by reflection. The proxy built in the
 * constructor matches each call to the cluster's public method with the same name and parameter
 * types, then hands it with the cluster to JedisClientProxy.invoke. eachNode borrows one
 * connection from each node's pool in turn. Both eval forms are mapped by hand to the cluster's
 * key-list and key-count forms.
 */
package kd.bos.redis.wrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import kd.bos.redis.JedisClient;
import kd.bos.redis.JedisClientProxy;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPool;

/**
 * A JedisClient over a shared JedisCluster: each command runs as the cluster's method of the same
 * name and parameters, so the node of the key's slot answers; a command the cluster lacks throws
 * UnsupportedOperationException. Server-wide commands run on every node.
 */
public class ClusterJedisClient extends AbstractJedisClient<JedisClient> {

    private final JedisCluster cluster;

    public ClusterJedisClient(JedisCluster cluster) {
        super(forward(cluster));
        this.cluster = cluster;
    }

    /**
     * The lookup runs on every call and is not cached. getMethod needs an exact match of parameter
     * types, so a cluster overload taking varargs or an extra argument does not match.
     */
    private static JedisClient forward(JedisCluster cluster) {
        return (JedisClient) Proxy.newProxyInstance(JedisClient.class.getClassLoader(), new Class<?>[] { JedisClient.class },
            (proxy, method, args) -> {
                Method target;
                try {
                    target = cluster.getClass().getMethod(method.getName(), method.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    throw new UnsupportedOperationException("JedisCluster does not support " + method);
                }
                return JedisClientProxy.invoke(target, cluster, args);
            });
    }

    @Override
    protected <R> List<R> eachNode(Function<Jedis, R> command) {
        List<R> results = new ArrayList<>();
        for (JedisPool pool : cluster.getClusterNodes().values()) {
            // try-with-resources returns each borrowed connection to its pool even when the
            // command throws. Results keep the order of the node map.
            try (Jedis node = pool.getResource()) {
                results.add(command.apply(node));
            }
        }
        return results;
    }

    @Override
    public Object eval(String script, String key, List<String> args) {
        return cluster.eval(script, Collections.singletonList(key), args);
    }

    @Override
    public Object eval(String script, int keyCount, String... params) {
        return cluster.eval(script, keyCount, params);
    }

    @Override
    public List<String> blpop(String arg) {
        // ClusterAndShardedTest expects blpop of a String key on a cluster url to throw
        // UnsupportedOperationException.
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
}
