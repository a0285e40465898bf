/*
 * Observable source that reads a URL from a nested holder, sends an asynchronous GET through the
 * shared FetchUtil client, and hands the emitter to FetchUtil$1, which later delivers the body or
 * an error.
 */
package com.alletec.doris.common.ad.util;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import okhttp3.Request;

public final class FetchSubscriber implements ObservableOnSubscribe, FetchUtil.RequestBuilder {
    public final Object payload;

    public FetchSubscriber(Object payload) {
        this.payload = payload;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        // The payload wraps the request holder, whose own payload is the URL.
        FetchSubscriber self = (FetchSubscriber) this.payload;
        String url;
        // A payload that is not a String fails this cast, and the failure goes to the emitter
        // rather than being thrown.
        try {
            url = (String) self.payload;
        } catch (Throwable e) {
            observableEmitter.onError(e);
            return;
        }
        Request.Builder builder = new Request.Builder().url(url);
        FetchUtil.httpClient.newCall(builder.build()).enqueue(new FetchUtil$1(observableEmitter));
    }
}
