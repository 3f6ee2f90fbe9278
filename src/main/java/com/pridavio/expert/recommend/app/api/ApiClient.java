/*
 * Sends form POSTs with OkHttp and hands the parsed reply back on the main thread through an
 * ApiCallback. request builds the form, works out the target type from the callback's generic
 * signature or from the raw-type table, and enqueues the call. When the reply arrives it is parsed
 * with Gson, and deliver posts onSuccess or onFailed to the main looper. One instance is shared,
 * and release cancels the calls queued or running on its OkHttp dispatcher.
 */
package com.pridavio.expert.recommend.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.model.SaleNumYearAndMonth;
import com.pridavio.expert.recommend.app.model.SalesDetaliBean;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.sylevo.cp365.api.ApiModule_ProvideApiServiceFactory;
import com.valrovo.expert.data.SportExpertBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the expert endpoint: every call is a form POST to "expert" under the app's API base
 * URL, with the "service,method" name in the field service_method and the parameters as further
 * fields. The reply is parsed into the callback's type argument; a raw callback gets the bean of
 * its "service,method" from RAW_RESULT_TYPES. Results arrive on the main thread.
 */
public class ApiClient {

    /** Reply beans of the calls whose callers pass a raw ApiCallback. */
    private static final Map<String, Class<?>> RAW_RESULT_TYPES = new HashMap<>();

    static {
        // Keyed by the exact serviceMethod string; a raw callback for a name missing here gets a
        // Map instead.
        RAW_RESULT_TYPES.put("expertService,getExpertBaseInfo", UserBaseInfo.class);
        RAW_RESULT_TYPES.put("zjtjIndexService,getMonthSalesDetail", SalesDetaliBean.class);
        RAW_RESULT_TYPES.put("zjtjIndexService,getMonthSalesInfo", SaleNumYearAndMonth.class);
        RAW_RESULT_TYPES.put("zjtjIndexService,getMyFocusExpertsPlanList", SportExpertBean.class);
    }

    /**
     * Created lazily under the class lock in getInstance and shared after that.
     */
    private static ApiClient instance;

    /**
     * Allows 15 seconds to connect and 20 to read; a timeout reaches onFailure and so ends in
     * onFailed.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper so callbacks run on the UI thread, whichever OkHttp thread finished
     * the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private ApiClient() {
    }

    /**
     * Synchronized so that two threads calling at once cannot create two clients.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient getClient(Context context) {
        return getInstance(context);
    }

    /** Same as request. */
    public <T> void post(String serviceMethod, Map<String, ?> params, ApiCallback<T> callback) {
        request(serviceMethod, params, callback);
    }

    public <T> void request(final String serviceMethod, Map<String, ?> params, final ApiCallback<T> callback) {
        // service_method goes first. A null parameter value is sent as an empty field, and any
        // other value as its String.valueOf.
        FormBody.Builder form = new FormBody.Builder().add("service_method", serviceMethod);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        Request request = new Request.Builder()
                .url(ApiModule_ProvideApiServiceFactory.baseUrl() + "expert")
                .post(form.build())
                .build();
        // Resolved before enqueueing, on the caller's thread, by reflection on the callback's
        // class.
        final Type type = resultType(serviceMethod, callback);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IO failure, including cancellation by release, reports onFailed with no
                // detail.
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                try {
                    // A non-2xx status, a missing body, or a body Gson cannot parse all leave
                    // result null, so the call reports onFailed; a body that parses to null does
                    // the same.
                    if (response.isSuccessful() && response.body() != null) {
                        result = gson.fromJson(response.body().string(), type);
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    // Closing in finally frees the connection whether or not parsing threw.
                    response.close();
                }
                deliver(callback, result, result != null);
            }
        });
    }

    /**
     * A null callback drops the result. Otherwise exactly one of onSuccess and onFailed runs, on
     * the main thread.
     */
    private <T> void deliver(final ApiCallback<T> callback, final T result, final boolean ok) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    /** The callback's ApiCallback type argument, else the table's bean, else a plain map. */
    private static Type resultType(String serviceMethod, ApiCallback<?> callback) {
        if (callback != null) {
            // Walks from the callback's class up through its superclasses. For example, an
            // anonymous new ApiCallback<UserBaseInfo>() lists ApiCallback<UserBaseInfo> among its
            // generic interfaces, which gives UserBaseInfo.
            for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Type t : c.getGenericInterfaces()) {
                    if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ApiCallback.class) {
                        return ((ParameterizedType) t).getActualTypeArguments()[0];
                    }
                }
            }
        }
        // When no type argument is found, uses the table's bean for this serviceMethod, or else
        // Map, so unlisted raw calls still get a parsed map.
        Class<?> raw = RAW_RESULT_TYPES.get(serviceMethod);
        return raw != null ? raw : Map.class;
    }

    /** Cancels the calls in flight; the client stays usable. */
    public void release() {
        // Cancelled calls end in onFailure, so their callbacks receive onFailed.
        client.dispatcher().cancelAll();
    }
}
