package com.bradara.idp;

import com.gigya.android.sdk.network.GigyaError;

/**
 * Answer of one request of the sign-in module: the result, or the sign-in service's error.
 */
public interface IdpResponseHandler<T> {

    void onSuccess(T result);

    void onError(GigyaError error);
}
