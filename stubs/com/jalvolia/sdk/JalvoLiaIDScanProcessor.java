// Stands in for the JalvoLia SDK's ID-scan processor: the app uploads each ID scan while the SDK waits.
package com.jalvolia.sdk;

public interface JalvoLiaIDScanProcessor {
    void processIDScanWhileJalvoLiaSDKWaits(JalvoLiaIDScanResult result, JalvoLiaIDScanResultCallback callback);
}
