package kd.bos.fake.redis;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Consumer;

import com.github.fppt.jedismock.RedisClient;
import com.github.fppt.jedismock.RedisServer;

import kd.bos.redis.wrapper.CommonJedisClient;

import redis.clients.jedis.Jedis;

/**
 * Stand-in for the platform's fake Redis of lightweight deploys: a client of its own in-process
 * Redis (jedis-mock), so each fake url holds its own data and needs no server. Its connections are
 * served on daemon threads, so a program that used it still ends when its main returns.
 */
public class JedisClientFake extends CommonJedisClient {

    public JedisClientFake(String url) {
        super(connect());
    }

    private static Jedis connect() {
        try {
            // Never started: it holds the data and serves the connections accepted below.
            RedisServer server = RedisServer.newRedisServer();
            Constructor<RedisClient> client = RedisClient.class.getDeclaredConstructor(RedisServer.class,
                    Socket.class, Consumer.class);
            client.setAccessible(true);
            ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
            daemon(() -> {
                try {
                    while (true) {
                        daemon(client.newInstance(server, socket.accept(), (Consumer<RedisClient>) c -> { }));
                    }
                } catch (IOException | ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            return new Jedis(socket.getInetAddress().getHostAddress(), socket.getLocalPort());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }
}
