/*
 * Callback receiving upload progress: bytes written, total length, and completion.
 */
package dalneria.gingkgoschool.network_utils.upload_progress;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
