package com.sylevo.cp365.api;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Shared error handler for API calls. It logs the failure; when it was given a Context and the
 * failure is a network or HTTP error, it also tells the user. Subclasses override accept, call
 * super.accept first, then do their own clean-up.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    private static final String TAG = "ErrorConsumer";

    private final Context context;

    public ErrorConsumer() {
        this(null);
    }

    public ErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
        if (context == null || !isNetworkError(throwable)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Toasts need a Looper; errors delivered on a worker thread are only logged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    protected static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof IOException || throwable instanceof HttpException;
    }
}
