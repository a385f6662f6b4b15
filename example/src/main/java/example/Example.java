/*
 * Takes a client for the url in args[0], closed by try-with-resources, then writes and reads back
 * a string, a two-field hash, a three-element list, the matching keys and a counter.
 */
package example;

import kd.bos.redis.JedisClient;
import kd.bos.redis.RedisFactory;

import redis.clients.jedis.patch.BinaryClient;

/**
 * Gets a client for the url given, runs string, hash, list and counter commands, and prints the values
 * read back.
 */
public class Example {

	public static void main(String[] args) {
		try (JedisClient client = RedisFactory.getJedisClient(args[0])) {
			client.set("example:greeting", "hello");
			System.out.println("get example:greeting = " + client.get("example:greeting"));

			client.hset("example:user", "name", "Ada");
			client.hset("example:user", "lang", "Java");
			System.out.println("hgetAll example:user = " + client.hgetAll("example:user"));

			// Deleting first stops rpush from appending to a list left by an earlier run.
			client.del("example:list");
			client.rpush("example:list", "first", "third");
			client.linsert("example:list", BinaryClient.LIST_POSITION.BEFORE, "third", "second");
			System.out.println("lrange example:list = " + client.lrange("example:list", 0, -1));

			System.out.println("keys example:* = " + client.keys("example:*"));
			System.out.println("incr example:counter = " + client.incr("example:counter"));
		}
	}
}
