/*
 * Keeps one map, shared by all threads, from each registered client to the id of the thread that
 * put it. closeAll, run at the end of a thread's work, closes only the clients that thread put and
 * has not since removed. ConcurrentHashMap lets closeAll iterate while other threads put or
 * remove.
 */
package kd.bos.redis.wrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.redis.JedisClient;

/**
 * Knows which thread each handed-out client was opened on until it is closed, so the host can
 * close at the end of a thread's work what that thread left open.
 */
public class CloseableJedisClientManager {

    private static final Map<JedisClient, Long> openClients = new ConcurrentHashMap<>();

    public static void put(JedisClient client) {
        openClients.put(client, Thread.currentThread().getId());
    }

    static void remove(JedisClient client) {
        openClients.remove(client);
    }

    /**
     * For the host: closes the clients the current thread left open.
     */
    public static void closeAll() {
        long threadId = Thread.currentThread().getId();
        openClients.forEach((client, owner) -> {
            if (owner == threadId) {
                client.close();
            }
        });
    }
}
