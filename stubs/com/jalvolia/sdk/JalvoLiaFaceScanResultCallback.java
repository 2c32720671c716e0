// Stands in for the JalvoLia SDK's face-scan callback: the app reports upload progress, then moves the session on with the server's blob, or cancels it.
package com.jalvolia.sdk;

public interface JalvoLiaFaceScanResultCallback {
    void uploadProgress(float fraction);

    void proceed(String scanResultBlob);

    void cancel();
}
