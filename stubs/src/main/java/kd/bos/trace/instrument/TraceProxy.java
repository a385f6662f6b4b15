package kd.bos.trace.instrument;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.dynamic.scaffold.subclass.ConstructorStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;
import org.objenesis.ObjenesisStd;

/**
 * Stand-in for the platform's trace proxy: a subclass of a concrete class whose public methods
 * run the advice around the same method of the target, so the proxy is still of that class.
 */
public class TraceProxy {

	private static final Map<Class<?>, Class<?>> proxyClasses = new ConcurrentHashMap<>();

	private static final ObjenesisStd objenesis = new ObjenesisStd();

	public static Object createProxy(Object target, Class<?> cls, AOP aop) {
		Class<?> proxyClass = proxyClasses.computeIfAbsent(cls, c -> new ByteBuddy()
				.subclass(c, ConstructorStrategy.Default.NO_CONSTRUCTORS)
				.defineField("handler", InvocationHandler.class, Visibility.PUBLIC)
				.method(ElementMatchers.isPublic()).intercept(InvocationHandlerAdapter.toField("handler"))
				.make().load(c.getClassLoader()).getLoaded());
		Object proxy = objenesis.newInstance(proxyClass);
		InvocationHandler handler = (self, method, args) -> {
			aop.before(self, method, args);
			Object result;
			try {
				result = method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			aop.after(self, method, args, result);
			return result;
		};
		try {
			proxyClass.getField("handler").set(proxy, handler);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return proxy;
	}
}
