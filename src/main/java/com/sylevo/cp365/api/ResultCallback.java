package com.sylevo.cp365.api;

import io.reactivex.functions.Consumer;

/**
 * Callback handed to the ApiService helpers that subscribe for the caller: one receives the
 * result, another the Throwable.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
