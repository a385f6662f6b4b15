package xcache;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import com.github.fppt.jedismock.RedisServer;
import com.github.fppt.jedismock.Utils;
import com.github.fppt.jedismock.datastructures.RMDataStructure;
import com.github.fppt.jedismock.datastructures.RMHash;
import com.github.fppt.jedismock.datastructures.RMList;
import com.github.fppt.jedismock.datastructures.RMSet;
import com.github.fppt.jedismock.datastructures.RMString;
import com.github.fppt.jedismock.datastructures.RMZSet;
import com.github.fppt.jedismock.datastructures.Slice;
import com.github.fppt.jedismock.datastructures.ZSetEntry;
import com.github.fppt.jedismock.operations.server.MockExecutor;
import com.github.fppt.jedismock.server.Response;
import com.github.fppt.jedismock.server.ServiceOptions;
import com.github.fppt.jedismock.storage.OperationExecutorState;
import com.github.fppt.jedismock.storage.RedisBase;

/**
 * Stand-in for an XCache server, which can't be had here: an in-process Redis (jedis-mock) that
 * also runs XCache's SCANDATA, XC_HSETEX and XC_LRESETEX over its own data. Memory usage is the
 * count of the key's and its contents' stored bytes.
 */
public class XCacheServer {

	public static RedisServer start(int port) throws IOException {
		return RedisServer.newRedisServer(port, InetAddress.getLoopbackAddress()).setOptions(ServiceOptions.withInterceptor(XCacheServer::execute)).start();
	}

	public static void main(String[] args) throws IOException {
		RedisServer server = start(Integer.parseInt(args[0]));
		System.out.println("XCache stand-in listening on " + server.getHost() + ":" + server.getBindPort());
	}

	private static Slice execute(OperationExecutorState state, String name, List<Slice> params) {
		synchronized (state.lock()) {
			switch (name) {
				case "scandata":
					return scanData(state.base(), params);
				case "xc_hsetex":
					return withExpiry(state, "hset", params);
				case "xc_lresetex":
					MockExecutor.proceed(state, "del", params.subList(0, 1));
					return withExpiry(state, "rpush", params);
				default:
					return MockExecutor.proceed(state, name, params);
			}
		}
	}

	/**
	 * Runs the command on the key and the arguments after the expiry, then sets the expiry.
	 */
	private static Slice withExpiry(OperationExecutorState state, String command, List<Slice> params) {
		List<Slice> args = new ArrayList<>(params);
		Slice seconds = args.remove(1);
		Slice reply = MockExecutor.proceed(state, command, args);
		MockExecutor.proceed(state, "expire", Arrays.asList(params.get(0), seconds));
		return reply;
	}

	/**
	 * SCANDATA cursor [match pattern] [count n] [type t] [memory size]: reply [cursor, [[key, type,
	 * memoryUsage, length], ...]] for the keys at or above the memory size.
	 */
	private static Slice scanData(RedisBase base, List<Slice> params) {
		int cursor = Integer.parseInt(params.get(0).toString());
		Pattern match = Pattern.compile(".*");
		long count = 10;
		String type = null;
		long minBytes = 0;
		for (int i = 1; i + 1 < params.size(); i += 2) {
			String value = params.get(i + 1).toString();
			switch (params.get(i).toString().toLowerCase(Locale.ENGLISH)) {
				case "match":
					match = Pattern.compile(Utils.createRegexFromGlob(value));
					break;
				case "count":
					count = Long.parseLong(value);
					break;
				case "type":
					type = value;
					break;
				case "memory":
					minBytes = toBytes(value);
					break;
				default:
					return Response.error("ERR syntax error");
			}
		}
		List<Slice> keys = new ArrayList<>(base.keys());
		Collections.sort(keys);
		int end = (int) Math.min(keys.size(), cursor + count);
		List<Slice> found = new ArrayList<>();
		for (Slice key : keys.subList(Math.min(cursor, end), end)) {
			RMDataStructure value = base.getValue(key);
			if (value == null || !match.matcher(key.toString()).matches()
					|| (type != null && !type.equals(value.getTypeName()))) {
				continue;
			}
			long[] usage = usage(value);
			long memory = key.length() + usage[0];
			if (memory >= minBytes) {
				found.add(Response.array(Response.bulkString(key), Response.bulkString(Slice.create(value.getTypeName())),
						Response.integer(memory), Response.integer(usage[1])));
			}
		}
		String next = String.valueOf(end >= keys.size() ? 0 : end);
		return Response.array(Response.bulkString(Slice.create(next)), Response.array(found));
	}

	/**
	 * The stored bytes of a value and its length (elements, or bytes of a string).
	 */
	private static long[] usage(RMDataStructure value) {
		if (value instanceof RMString) {
			long bytes = ((RMString) value).getStoredData().length;
			return new long[] { bytes, bytes };
		}
		List<Slice> parts = new ArrayList<>();
		long scoreBytes = 0;
		if (value instanceof RMHash) {
			((RMHash) value).getStoredData().forEach((field, data) -> Collections.addAll(parts, field, data));
		} else if (value instanceof RMList) {
			parts.addAll(((RMList) value).getStoredData());
		} else if (value instanceof RMSet) {
			parts.addAll(((RMSet) value).getStoredData());
		} else if (value instanceof RMZSet) {
			for (ZSetEntry entry : ((RMZSet) value).entries(false)) {
				parts.add(entry.getValue());
				scoreBytes += Double.BYTES;
			}
		}
		long length = value instanceof RMHash ? parts.size() / 2 : parts.size();
		return new long[] { parts.stream().mapToLong(Slice::length).sum() + scoreBytes, length };
	}

	/**
	 * "10K" is 10240 bytes; M and G likewise, and a bare number is bytes.
	 */
	private static long toBytes(String size) {
		String unit = size.substring(size.length() - 1).toUpperCase(Locale.ENGLISH);
		int shift = "KMG".indexOf(unit) + 1;
		String number = shift == 0 ? size : size.substring(0, size.length() - 1);
		return Long.parseLong(number) << (10 * shift);
	}
}
