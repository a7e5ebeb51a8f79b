package com.brirafen.common.nonView;

/**
 * Result of a request made through a view-model for Java and Kotlin callers: onSuccess with the
 * parsed body, onError with the failure (ignored unless overridden).
 */
public interface NetJavaListener<T> {
    void onSuccess(T t);

    default void onError(Throwable e) {
    }
}
