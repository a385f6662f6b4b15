/*
 * Wraps a target in a JDK dynamic proxy of one interface, so every call on the proxy runs the
 * advice's before, then the target method, then the advice's after with the result.
 */
package kd.bos.redis;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kd.bos.trace.instrument.AOP;

/**
 * Proxies of an interface that run the advice around each call of the target.
 */
public class JedisClientProxy {

	public static Object createProxy(Object target, Class<?> cls, AOP aop) {
		return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[] { cls }, (proxy, method, args) -> {
			aop.before(proxy, method, args);
			// If the target throws, after is skipped and the target's own exception reaches the
			// caller.
			Object result = invoke(method, target, args);
			aop.after(proxy, method, args, result);
			return result;
		});
	}

	/**
	 * Calls the method, throwing what the target throws rather than its reflective wrapper.
	 */
	public static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}
}
