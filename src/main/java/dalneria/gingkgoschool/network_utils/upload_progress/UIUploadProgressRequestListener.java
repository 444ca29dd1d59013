package dalneria.gingkgoschool.network_utils.upload_progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress for the UI: the progress that OkHttp reports on its writer thread is handed to
 * onUIRequestProgress on the main thread.
 */
public abstract class UIUploadProgressRequestListener implements ProgressRequestListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIRequestProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIRequestProgress(long bytesWrite, long contentLength, boolean done);
}
