/*
 * OkHttp callback that bridges one HTTP call to an RxJava emitter: a failed call becomes onError,
 * and a successful response becomes a single onNext carrying the body text, followed by
 * onComplete.
 */
package com.alletec.doris.common.ad.util;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class FetchUtil$1 implements Callback {
    public final ObservableEmitter emitter;

    public FetchUtil$1(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.emitter.onError(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ObservableEmitter observableEmitter = this.emitter;
        // try-with-resources closes the body on every path; a non-2xx status or absent body
        // becomes an IOException so the catch reports it, as it does any error while reading the
        // body.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Unexpected response: " + response);
            }
            observableEmitter.onNext(body.string());
            observableEmitter.onComplete();
        } catch (Throwable e) {
            observableEmitter.onError(e);
        }
    }
}
