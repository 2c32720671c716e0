/*
 * Forwards calls on a dynamic proxy to a delegate whose class may come from a different class
 * loader. On every call the matching method is found again by reflection, and the delegate's own
 * exception is passed straight back to the caller.
 */
package app.flags.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

/**
 * Forwards each proxied call to the method with the same name and parameter types on the
 * delegate, resolved through the delegate's own class loader.
 */
public final class FeatureFlagHandler implements InvocationHandler {
    public final FeatureFlagHolderBoundaryInterface mDelegate;

    public FeatureFlagHandler(FeatureFlagHolderBoundaryInterface delegate) {
        mDelegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ClassLoader loader = mDelegate.getClass().getClassLoader();
        try {
            // The interface is loaded again by name through the delegate's loader. Classes with
            // the same name from different loaders are distinct types, so the proxy-side Method
            // could not be invoked on the delegate.
            Class<?> delegateClass = Class.forName(
                method.getDeclaringClass().getName(), true, loader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            // The lookup matches parameter Class objects by identity, so those types must resolve
            // to the same classes in both loaders. getDeclaredMethod finds only methods declared
            // on that interface itself, not inherited ones.
            Method delegateMethod = delegateClass.getDeclaredMethod(
                method.getName(), parameterTypes);
            return delegateMethod.invoke(mDelegate, args);
        } catch (InvocationTargetException e) {
            // This unwraps the reflection wrapper so callers see exactly what the delegate threw.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing method or an access failure becomes unchecked here.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
