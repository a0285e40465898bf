/*
 * Adapts a SourceResolver to RxJava's Observable.create: each subscription starts one resolution
 * and hands the emitter to emitResult or emitCast, which forward the callback's outcome to the
 * emitter.
 */
package com.alletec.doris.sourceresolver;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SourceSubscriber implements ObservableOnSubscribe {
    // 0 emits the resolved content data, any other value emits the cast data
    public final int mode;
    public final SourceResolver resolver;
    public final ResolvableSource source;

    public SourceSubscriber(SourceResolver resolver, ResolvableSource source, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.source = source;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        // Every subscriber triggers a fresh resolver call, so nothing is shared or cached between
        // subscriptions.
        switch (mode) {
            case 0:
                resolver.emitResult(source, e);
                break;
            default:
                resolver.emitCast(source, e);
        }
    }
}
