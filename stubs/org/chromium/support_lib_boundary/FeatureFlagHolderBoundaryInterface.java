// Stands in for androidx.webkit's boundary interface to the WebView's feature flags.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
