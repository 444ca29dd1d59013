/*
 * Callback receiving download progress: bytes read, total length, and completion.
 */
package dalneria.gingkgoschool.network_utils.download_progress;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
