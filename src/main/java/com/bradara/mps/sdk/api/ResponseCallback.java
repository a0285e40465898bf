package com.bradara.mps.sdk.api;

/**
 * Answer of one ApiClient request: the result, or the reason it failed.
 */
public interface ResponseCallback<T> {

    void onSuccess(T result);

    void onFailure(String message);
}
