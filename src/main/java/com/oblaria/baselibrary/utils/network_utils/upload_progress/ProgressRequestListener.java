/*
 * Reports request-body write progress: bytes written, total length, and completion flag.
 */
package com.oblaria.baselibrary.utils.network_utils.upload_progress;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
