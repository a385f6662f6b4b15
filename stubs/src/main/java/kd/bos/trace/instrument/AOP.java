package kd.bos.trace.instrument;

import java.lang.reflect.Method;

/**
 * Stand-in for the platform's advice: runs before and after each proxied call.
 */
public interface AOP {

	void before(Object proxy, Method method, Object[] args);

	void after(Object proxy, Method method, Object[] args, Object result);
}
