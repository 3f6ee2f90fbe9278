package com.pridavio.expert.recommend.app.callback;

/**
 * Result of an expert API request ("service,method"), delivered on the main thread: onSuccess
 * with the parsed reply (whose resultCode the caller checks), or onFailed when the request or the
 * parsing failed.
 *
 * @param <T> the reply type
 */
public interface ApiCallback<T> {

    void onSuccess(T result);

    void onFailed();
}
