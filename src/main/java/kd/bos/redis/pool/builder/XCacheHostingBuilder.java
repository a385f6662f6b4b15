/*
 * Delegates to RedisInfoParser, which strips the xcache prefix itself before reading hosts.
 */
package kd.bos.redis.pool.builder;

import kd.bos.redis.pool.builder.bean.RedisInfo;

public class XCacheHostingBuilder {

	/**
	 * Reads an xcache url with the parser of every url form.
	 */
	public static RedisInfo parseUrl(String url) {
		return RedisInfoParser.parse(url);
	}
}
