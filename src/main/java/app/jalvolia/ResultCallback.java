/*
 * Forwards upload progress to the ID-scan SDK callback.
 */
package app.jalvolia;

import com.jalvolia.sdk.JalvoLiaIDScanResultCallback;

/**
 * Reports an ID-scan upload's progress to the SDK as the fraction sent.
 */
public final class ResultCallback implements UploadProgressListener {
    public final JalvoLiaIDScanResultCallback callback;

    public ResultCallback(JalvoLiaIDScanResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long bytesWritten, long totalBytes) {
        // Casting before dividing makes 512 of 2048 bytes give 0.25 rather than 0; a totalBytes of
        // 0 gives NaN or infinity.
        callback.uploadProgress((float) bytesWritten / totalBytes);
    }
}
