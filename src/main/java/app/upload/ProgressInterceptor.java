/*
 * OkHttp interceptor that swaps each response body for a wrapper whose source counts bytes as they
 * are consumed and reports the running total. The wrapper keeps the original content type and
 * length. Progress only advances as the consumer reads, so nothing is reported until the body is
 * read.
 */
package app.upload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports the download progress of every response to the listener (none when it is null).
 */
public class ProgressInterceptor implements Interceptor {

    private final ReadProgressListener listener;

    public ProgressInterceptor(ReadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (listener == null || response.body() == null) {
            return response;
        }
        // The wrapper goes onto a copy built from the response; reads still come from the original
        // body's source underneath.
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ReadProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ReadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and reused, so repeated source() calls share one counter
            // instead of restarting at zero.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source source) {
            return new ForwardingSource(source) {
                private long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 marks end of stream and adds nothing. For example, reads of 8192, then
                    // 2000, then -1 report 8192, 10192, and 10192 with done true.
                    total += read != -1 ? read : 0;
                    // contentLength is -1 when the length is unknown, and the listener receives it
                    // as it is.
                    listener.onProgress(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
