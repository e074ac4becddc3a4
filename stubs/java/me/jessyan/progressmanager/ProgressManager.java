// Replacement for the upload/download progress library (not served): an OkHttp interceptor that reports progress for registered URLs.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressManager {
    /** At most one report per interval, besides the final one. */
    private static final long REFRESH_MS = 150;
    private static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * Both maps hold their listeners strongly and nothing here removes them, unlike the library,
     * which keeps them in weak hash maps keyed by URL.
     */
    private final Map<String, List<ProgressListener>> requestListeners = new HashMap<>();
    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            List<ProgressListener> up = listeners(requestListeners, url);
            if (up != null && request.body() != null) {
                request = request.newBuilder()
                        .method(request.method(), new ProgressRequestBody(request.body(), up))
                        .build();
            }
            Response response = chain.proceed(request);
            // Download listeners are looked up by the URL of the request as sent; the library also
            // carries listeners across a redirect to the new location, which this interceptor does
            // not.
            List<ProgressListener> down = listeners(responseListeners, url);
            if (down != null && response.body() != null) {
                response = response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), down))
                        .build();
            }
            return response;
        }
    };

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Adds the progress interceptor to a client under construction. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    /** Reports upload progress of requests to this URL. */
    public void addRequestLisenter(String url, ProgressListener listener) {
        add(requestListeners, url, listener);
    }

    /** Reports download progress of responses from this URL. */
    public void addResponseListener(String url, ProgressListener listener) {
        add(responseListeners, url, listener);
    }

    private synchronized void add(Map<String, List<ProgressListener>> map, String url, ProgressListener listener) {
        if (url == null || listener == null) {
            return;
        }
        List<ProgressListener> list = map.get(url);
        if (list == null) {
            list = new ArrayList<>();
            map.put(url, list);
        }
        list.add(listener);
    }

    private synchronized List<ProgressListener> listeners(Map<String, List<ProgressListener>> map, String url) {
        List<ProgressListener> list = map.get(url);
        return list == null || list.isEmpty() ? null : new ArrayList<>(list);
    }

    /** Counts bytes of one transfer and posts snapshots to the listeners on the main thread. */
    private class Reporter {
        final long id = SystemClock.elapsedRealtime();
        final List<ProgressListener> listeners;
        long done;
        long lastPost;
        boolean finished;

        Reporter(List<ProgressListener> listeners) {
            this.listeners = listeners;
        }

        void progress(long read, long total, boolean finish) {
            if (finished) {
                return;
            }
            finished = finish;
            done += read;
            long now = SystemClock.elapsedRealtime();
            if (!finish && now - lastPost < REFRESH_MS) {
                return;
            }
            lastPost = now;
            // The snapshot holds only id, bytes so far, total and the finish flag; the library's
            // ProgressInfo also reports speed and the bytes and time of each interval.
            final ProgressInfo info = new ProgressInfo(id, done, total, finish);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener l : listeners) {
                        l.onProgress(info);
                    }
                }
            });
        }

        void error(final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener l : listeners) {
                        l.onError(id, e);
                    }
                }
            });
        }
    }

    private class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Reporter reporter;

        ProgressRequestBody(RequestBody delegate, List<ProgressListener> listeners) {
            this.delegate = delegate;
            this.reporter = new Reporter(listeners);
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            reporter.done = 0;
            reporter.finished = false;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    reporter.progress(byteCount, total, total > 0 && written >= total);
                }
            });
            try {
                delegate.writeTo(counting);
                counting.flush();
                if (total <= 0) {
                    reporter.progress(0, total, true);
                }
            } catch (IOException e) {
                reporter.error(e);
                throw e;
            }
        }
    }

    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final Reporter reporter;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners) {
            this.delegate = delegate;
            this.reporter = new Reporter(listeners);
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(delegate.source()) {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read;
                        try {
                            read = super.read(sink, byteCount);
                        } catch (IOException e) {
                            reporter.error(e);
                            throw e;
                        }
                        reporter.progress(read == -1 ? 0 : read, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
