package redis.clients.jedis.patch;

/**
 * Stand-in for the patched Jedis that kept BinaryClient.LIST_POSITION, which no served Jedis
 * has; implementations map it to ListPosition by name.
 */
public class BinaryClient {

	public enum LIST_POSITION {
		BEFORE, AFTER
	}
}
