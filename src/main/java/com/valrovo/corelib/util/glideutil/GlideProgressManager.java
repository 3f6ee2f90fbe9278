/*
 * Reports download progress from one shared OkHttpClient to any number of registered listeners.
 * Each response through the client has its body wrapped in ProgressResponseBody, whose reads call
 * broadcastListener, which forwards the update to every live listener. Listeners are held weakly,
 * so callers must keep their own reference for as long as they want updates; cleared entries are
 * pruned during broadcast. Updates carry no request identity, so each listener hears every
 * download made with this client.
 */
package com.valrovo.corelib.util.glideutil;

import android.util.Log;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Glide 方式下载 包含进度条
 */
public class GlideProgressManager {
    private static OkHttpClient httpClient;
    private static final List<WeakReference<ProgressListener>> listeners = Collections.synchronizedList(new ArrayList<WeakReference<ProgressListener>>());

    private static final ProgressListener broadcastListener = new ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done) {
            // Locks on the list itself, the lock Collections.synchronizedList uses internally, so
            // the read-and-prune pass is not interleaved with add or remove.
            synchronized (listeners) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ProgressListener listener = listeners.get(i).get();
                    if (listener == null) {
                        // Stepping i and size back keeps the next entry from being skipped:
                        // removing index 1 of 3 shifts the old index 2 to 1, which is read next.
                        listeners.remove(i);
                        i--;
                        size--;
                    } else {
                        listener.onProgress(bytesRead, contentLength, done);
                    }
                }
            }
        }
    };

    private GlideProgressManager() {
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Built once and reused; each result of chain.proceed(...) is rebuilt with its body() wrapped
            // so reads report to broadcastListener.
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Response response = chain.proceed(chain.request());
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(response.body(), broadcastListener))
                                    .build();
                        }
                    })
                    .build();
        }
        return httpClient;
    }

    public static void addListener(ProgressListener listener) {
        // The identity lookup keeps one object from being registered twice; null is ignored.
        if (listener != null && findReference(listener) == null) {
            listeners.add(new WeakReference<>(listener));
            Log.d(GlideProgressManager.class.getSimpleName(), "Glide download listener add");
        }
    }

    public static void removeListener(ProgressListener listener) {
        if (listener != null) {
            WeakReference<ProgressListener> reference = findReference(listener);
            if (reference != null) {
                listeners.remove(reference);
                Log.d(GlideProgressManager.class.getSimpleName(), "Glide download listener remove");
            }
        }
    }

    private static WeakReference<ProgressListener> findReference(ProgressListener listener) {
        List<WeakReference<ProgressListener>> listeners = GlideProgressManager.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            WeakReference<ProgressListener> reference = listeners.get(i);
            // Compares referents by identity, not equals; cleared references never match a
            // non-null listener.
            if (reference.get() == listener) {
                return reference;
            }
        }
        return null;
    }
}
