/*
 * Adds progress reporting to OkHttp transfers by wrapping bodies in counting decorators. For
 * downloads, a client built from HttpUtil's shared one gets a network interceptor that swaps each
 * response body for one whose source counts the bytes read. For uploads, a request body is wrapped
 * so that its writes pass through a counting sink. Listeners receive running totals, the content
 * length and a done flag on the thread doing the I/O.
 */
package dalneria.gingkgoschool.network_utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

import dalneria.gingkgoschool.network_utils.download_progress.ProgressResponseListener;
import dalneria.gingkgoschool.network_utils.upload_progress.ProgressRequestListener;

/**
 * Wraps response and request bodies so that the bytes read or written are reported to a
 * progress listener.
 */
public class ProgressHelper {

    /**
     * A client derived from HttpUtil's shared one whose responses report read progress.
     */
    public static OkHttpClient addProgressResponseListener(final ProgressResponseListener listener) {
        // newBuilder keeps the base client's settings and connection pool, and the interceptor is
        // added only to the returned client.
        return HttpUtil.getInstance().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The real response is fetched first and then rebuilt with only its body replaced,
                // so status and headers pass through unchanged.
                Response original = chain.proceed(chain.request());
                return original.newBuilder()
                        .body(new ProgressResponseBody(original.body(), listener))
                        .build();
            }
        }).build();
    }

    /**
     * The request body that reports the bytes written while it is sent.
     */
    public static RequestBody addProgressRequestListener(RequestBody requestBody, ProgressRequestListener listener) {
        return new ProgressRequestBody(requestBody, listener);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private final ProgressResponseListener mListener;
        /**
         * Built lazily and then kept, so every call to source() returns the same counting stream
         * and the total is never reset.
         */
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body, ProgressResponseListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    // Running total for this one source.
                    long totalRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // -1 marks end of stream and is not added; for example, reads of 4096,
                        // 1000 and then -1 report 4096, 5096 and finally 5096 with done true.
                        if (read != -1) {
                            totalRead += read;
                        }
                        if (mListener != null) {
                            // The listener is told on every read, including the final one, and
                            // contentLength may be -1 when the length is unknown.
                            mListener.onResponseProgress(totalRead, mBody.contentLength(), read == -1);
                        }
                        return read;
                    }
                });
            }
            return mSource;
        }
    }

    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody mBody;
        private final ProgressRequestListener mListener;

        ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing, so every callback compares against the same length.
            final long contentLength = contentLength();
            // The counting sink is buffered, so the wrapped body writes into it and the counts
            // arrive in buffered chunks.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (mListener != null) {
                        // done is true only when the bytes written equal the stated length; with
                        // an unknown length of -1 it stays false.
                        mListener.onRequestProgress(written, contentLength, written == contentLength);
                    }
                }
            });
            mBody.writeTo(counting);
            // Flushing pushes the bytes still held in the counting buffer down to sink; without
            // it, the tail of the body and its last progress report could be lost.
            counting.flush();
        }
    }
}
