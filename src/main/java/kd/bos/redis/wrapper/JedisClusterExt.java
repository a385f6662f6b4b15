/*
 * Extends the Jedis cluster client with a string HSCAN that is sent to the node owning the key's
 * hash slot. The constructors only forward their settings to the parent. The second constructor
 * also takes a user name and passes null for the parent argument that follows the password.
 */
package kd.bos.redis.wrapper;

import java.util.Map;
import java.util.Set;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisClusterCommand;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;

public class JedisClusterExt extends JedisCluster {
    public JedisClusterExt(Set<HostAndPort> jedisClusterNode, int connectionTimeout, int soTimeout, int maxAttempts, String password, final JedisPoolConfig poolConfig) {
        super(jedisClusterNode, connectionTimeout, soTimeout, maxAttempts, password, poolConfig);
    }

    public JedisClusterExt(Set<HostAndPort> jedisClusterNode, int connectionTimeout, int soTimeout, int maxAttempts, String user, String password, final JedisPoolConfig poolConfig) {
        super(jedisClusterNode, connectionTimeout, soTimeout, maxAttempts, user, password, null, poolConfig);
    }

    public ScanResult<Map.Entry<String, String>> hscan(final String key, final String cursor, final ScanParams params) {
        // run(key) picks the connection by the key's slot. It uses the inherited maxAttempts and
        // maxTotalRetriesDuration as the retry limits.
        return (new JedisClusterCommand<ScanResult<Map.Entry<String, String>>>(this.connectionHandler, this.maxAttempts, this.maxTotalRetriesDuration) {
            public ScanResult<Map.Entry<String, String>> execute(Jedis connection) {
                return connection.hscan(key, cursor, params);
            }
        }).run(key);
    }
}
