/*
 * Receives the running count of bytes written and the total.
 */
package app.jalvolia;

public interface UploadProgressListener {
    void onProgress(long bytesWritten, long totalBytes);
}
