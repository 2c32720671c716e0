/*
 * Tests FeatureFlagHandler as the invocation handler of a java.lang.reflect.Proxy over
 * FeatureFlagHolderBoundaryInterface. proxyOf wraps a lambda delegate in such a proxy, and the
 * test expects getSupportedFeatures to return the delegate's array and to let the delegate's own
 * exception through unchanged.
 */
package app.flags.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;
import org.junit.Test;

public class FeatureFlagHandlerTest {
    static FeatureFlagHolderBoundaryInterface proxyOf(FeatureFlagHolderBoundaryInterface delegate) {
        return (FeatureFlagHolderBoundaryInterface) Proxy.newProxyInstance(FeatureFlagHandlerTest.class.getClassLoader(),
                new Class<?>[] {FeatureFlagHolderBoundaryInterface.class}, new FeatureFlagHandler(delegate));
    }

    @Test
    public void forwardsCallsAndRethrowsTheDelegatesOwnException() {
        assertArrayEquals(new String[] {"FORCE_DARK"}, proxyOf(() -> new String[] {"FORCE_DARK"}).getSupportedFeatures());

        IllegalStateException thrown = new IllegalStateException("no WebView");
        try {
            proxyOf(() -> {
                throw thrown;
            }).getSupportedFeatures();
            fail();
        } catch (IllegalStateException e) {
            // The same instance must arrive here: a wrapped exception would escape this catch, and
            // a new IllegalStateException would fail assertSame.
            assertSame(thrown, e);
        }
    }
}
