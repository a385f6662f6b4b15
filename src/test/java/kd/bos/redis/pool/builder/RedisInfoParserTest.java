/*
 * Checks how a url splits into hosts, db, user and password, and that trimUrl masks the password
 * alone.
 */
package kd.bos.redis.pool.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.stream.Collectors;

import kd.bos.redis.pool.builder.bean.RedisInfo;

import org.junit.jupiter.api.Test;

class RedisInfoParserTest {

	@Test
	void readsEveryPartOfTheGrammar() {
		// The password p=w keeps its second '=', so only the first '=' of a parameter separates
		// name from value; the comma gives two hosts.
		RedisInfo info = XCacheHostingBuilder.parseUrl("xcache:h1:1,h2:2/3?user=u&password=p=w");
		assertEquals("h1:1,h2:2", info.getHostAndPorts().stream().map(h -> h.getHost() + ":" + h.getPort())
				.collect(Collectors.joining(",")));
		assertEquals(3, info.getDb());
		assertEquals("u", info.getUser());
		assertEquals("p=w", info.getPassword());

		// With no /db and no query, db defaults to 0, and user and password are null.
		RedisInfo plain = RedisInfoParser.parse("h:6379");
		assertEquals(0, plain.getDb());
		assertNull(plain.getUser());
		assertNull(plain.getPassword());
	}

	@Test
	void trimUrlHidesOnlyThePassword() {
		// Only the password's value becomes ******; the other parameter and the order stay as
		// written.
		assertEquals("h:1/0?password=******&user=u", RedisInfoParser.trimUrl("h:1/0?password=p&user=u"));
	}
}
