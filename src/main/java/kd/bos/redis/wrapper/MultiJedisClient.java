/*
 * Spreads commands over several urls through a Dispatcher. The constructor's proxy takes each
 * call's first argument as the routing key, opens a client for the url the dispatcher returns,
 * runs the same method on it and closes it. eachNode instead opens the original connection of
 * every url in turn. The two eval forms route by their key by hand, since their first argument is
 * the script.
 */
package kd.bos.redis.wrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kd.bos.redis.JedisClient;
import kd.bos.redis.JedisClientProxy;
import kd.bos.redis.RedisFactory;
import kd.bos.redis.pool.router.Dispatcher;

import redis.clients.jedis.Jedis;

/**
 * A JedisClient over several urls: each keyed command runs on a client of the url the dispatcher
 * picks for its key, closed after the call; server-wide commands run on every url.
 */
public class MultiJedisClient extends AbstractJedisClient<JedisClient> {

    private final Dispatcher dispatcher;

    public MultiJedisClient(Dispatcher dispatcher) {
        super(forward(dispatcher));
        this.dispatcher = dispatcher;
    }

    private static JedisClient forward(Dispatcher dispatcher) {
        return (JedisClient) Proxy.newProxyInstance(JedisClient.class.getClassLoader(), new Class<?>[] { JedisClient.class },
            (proxy, method, args) -> {
                // Every forwarded call opens and closes its own client, so consecutive calls, even
                // on the same key, share no connection.
                try (JedisClient client = RedisFactory.getJedisClient(dispatcher.dispatch(args[0]))) {
                    return JedisClientProxy.invoke(method, client, args);
                }
            });
    }

    @Override
    protected <R> List<R> eachNode(Function<Jedis, R> command) {
        List<R> results = new ArrayList<>();
        for (String url : dispatcher.getUrls()) {
            // The cast gives eachNode's command the plain Jedis it takes. Each url's connection is
            // closed before the next one is opened.
            try (Jedis node = (Jedis) RedisFactory.$getJedisClientOriginal(url)) {
                results.add(command.apply(node));
            }
        }
        return results;
    }

    @Override
    public Object eval(String script, String key, List<String> args) {
        try (JedisClient client = RedisFactory.getJedisClient(dispatcher.dispatch(key))) {
            return client.eval(script, key, args);
        }
    }

    @Override
    public Object eval(String script, int keyCount, String... params) {
        // When keyCount is 0, params may be empty, so null is dispatched instead of a first key.
        try (JedisClient client = RedisFactory.getJedisClient(dispatcher.dispatch(keyCount > 0 ? params[0] : null))) {
            return client.eval(script, keyCount, params);
        }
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
}
