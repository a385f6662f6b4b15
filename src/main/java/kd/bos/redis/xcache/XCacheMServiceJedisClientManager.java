/*
 * Tracks XCacheMServiceJedisClient instances by numeric id so they can all be disabled together.
 * create assigns an id and registers the client, and remove drops it by id. clear forgets every
 * client without disabling any.
 */
package kd.bos.redis.xcache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import redis.clients.jedis.Jedis;

public class XCacheMServiceJedisClientManager {
    /**
     * Static, so ids are unique across all manager instances; the first id given out is 1.
     */
    private static final AtomicLong idGenerator = new AtomicLong(0L);
    private final Map<Long, XCacheMServiceJedisClient> clients = new ConcurrentHashMap<>();

    public XCacheMServiceJedisClient create(Jedis jedis) {
        XCacheMServiceJedisClient client = new XCacheMServiceJedisClient(jedis, this, idGenerator.incrementAndGet());
        add(client);
        return client;
    }

    private void add(XCacheMServiceJedisClient client) {
        clients.put(client.getId(), client);
    }

    public void remove(XCacheMServiceJedisClient client) {
        clients.remove(client.getId());
    }

    public void disableAll(String reason) {
        for (XCacheMServiceJedisClient client : clients.values()) {
            client.disable(reason);
        }
    }

    public void clear() {
        clients.clear();
    }
}
