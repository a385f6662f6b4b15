/*
 * A single-method supplier, so builders can return lambdas as pools.
 */
package kd.bos.redis.pool;

/**
 * Hands out the resource of one url: a pooled Jedis, the shared cluster, or an XCache client.
 */
public interface Pool0<T> {

	T getResource();
}
