/*
 * Passes each upload progress event on to the SDK callback as the fraction of bytes sent so far.
 */
package listeners;

import app.jalvolia.UploadProgressListener;

import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback;

/**
 * Reports a face-scan upload's progress to the SDK as the fraction sent.
 */
public class ResponseCallback implements UploadProgressListener {
    public final JalvoLiaFaceScanResultCallback callback;

    public ResponseCallback(JalvoLiaFaceScanResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long bytesWritten, long totalBytes) {
        // The float cast on bytesWritten makes this a floating-point division, so 512 of 2048
        // gives 0.25 instead of integer 0; a zero total gives NaN or Infinity.
        callback.uploadProgress((float) bytesWritten / totalBytes);
    }
}
