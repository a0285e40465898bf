package com.alletec.doris.sourceresolver;

import com.alletec.doris.sourceresolver.data.CastCustomData;
import com.alletec.doris.sourceresolver.data.ContentData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Resolves a {@link ResolvableSource} into content data and, optionally, cast data.
 */
public interface SourceResolver {

    /**
     * Callback for resolve. An implementation reports either an error or a single content item.
     * After onContent the stream built by emitResult is already complete.
     */
    interface Result {
        void onError(Throwable error);
        void onContent(ContentData data);
    }

    /**
     * Callback for resolveCast. It has no error path, so a cast stream can end only through
     * onCast.
     */
    interface CastResult {
        void onCast(CastCustomData customData);
    }

    /**
     * Both resolve methods do nothing here, so observables from this instance never emit and never
     * terminate.
     */
    SourceResolver DEFAULT = new SourceResolver() {};

    /**
     * Resolves the given source into a {@link ContentData} instance and reports it through the callback.
     * The default implementation does nothing.
     * @param source {@link ResolvableSource} to parse to {@link ContentData}
     * @param callback {@link SourceResolver.Result}
     */
    default void resolve(ResolvableSource source, SourceResolver.Result callback) {}

    /**
     * Optional part of SourceResolver that resolves the given source into a {@link CastCustomData} instance.
     * The default implementation does nothing.
     * @param source {@link ResolvableSource} to parse to {@link CastCustomData}
     * @param callback {@link SourceResolver.CastResult}
     */
    default void resolveCast(ResolvableSource source, SourceResolver.CastResult callback) {}

    /**
     * Each subscription calls resolve again; nothing is cached between subscribers.
     */
    default Observable<ContentData> observable(ResolvableSource source) {
        return Observable.create(new SourceSubscriber(this, source, 0));
    }

    default Observable<CastCustomData> castObservable(ResolvableSource source) {
        return Observable.create(new SourceSubscriber(this, source, 1));
    }

    /**
     * Bridges the callback to the emitter. Content gives exactly one onNext followed by
     * onComplete, while an error ends the stream with nothing emitted.
     */
    default void emitResult(ResolvableSource source, ObservableEmitter<ContentData> e){
        resolve(source, new Result() {
            @Override
            public void onError(Throwable error) {
                e.onError(error);
            }

            @Override
            public void onContent(ContentData data) {
                e.onNext(data);
                e.onComplete();
            }
        });
    }

    /**
     * A resolver that never calls onCast leaves this stream open.
     */
    default void emitCast(ResolvableSource source, ObservableEmitter<CastCustomData> e){
        resolveCast(source, new CastResult() {
            @Override
            public void onCast(CastCustomData data) {
                e.onNext(data);
                e.onComplete();
            }
        });
    }
}
