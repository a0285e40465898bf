/*
 * Owns the listener set and reports an advert clip's analytic events in two ways. First, each
 * event's tracking URLs, looked up in the clip's extensions, are fetched on an RxJava io thread,
 * with results observed on the main thread. Second, the five progress events from start to
 * complete are also passed to every listener through dispatch. Fetch subscriptions are collected
 * in one CompositeDisposable, and setting disabled stops both the fetches and the listener calls
 * for events not yet handled.
 */
package com.alletec.doris.common.ad.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.common.ad.util.FetchSubscriber;
import com.alletec.doris.common.ad.util.FetchUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;

public final class AdvertEventHandler {

    /**
     * Bound to the main looper, so dispatch runs listener calls on the UI thread whichever thread
     * calls it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch is iterating without a
     * ConcurrentModificationException; each iteration works on a snapshot.
     */
    public final CopyOnWriteArraySet<AdvertSessionManager.EventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Holds the subscription of each tracking fetch, so one dispose call on it cancels every fetch
     * still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Checked on entry and again for each event, so a change made while the loop runs affects only
     * the events not yet handled.
     */
    public boolean disabled;

    /**
     * A null events array does nothing. advertInfo and its clip are read without checks, so both
     * must be non-null.
     */
    public final void trackEvent(AdvertSession.AdvertInfo advertInfo, AdvertSession advertSession, AdvertSessionManager.AnalyticEvent... events) {
        if (disabled || events == null) return;
        for (AdvertSessionManager.AnalyticEvent event : events) {
            String eventName = event.name();
            AdvertBreakClip advertClip = advertInfo.clip;
            String[] eventUrls = (String[]) advertClip.extensions.get(event);
            // A missing extensions entry counts as zero URLs: no request is made, but a progress
            // event still reaches the listeners.
            int httpCallCount = eventUrls == null ? 0 : eventUrls.length;
            if (!disabled && httpCallCount != 0) {
                String clipSource = advertClip.key;
                for (String url : eventUrls) {
                    OkHttpClient httpClient = FetchUtil.httpClient;
                    FetchSubscriber fetchRequest = new FetchSubscriber(url);
                    // Both subscriber callbacks are empty, so the response and any error are
                    // dropped; the request is only fired.
                    Disposable disposable = Observable.create(new FetchSubscriber(fetchRequest))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> { }, error -> { });
                    disposables.add(disposable);
                }
            }
            String clipSource = advertClip.key;
            if (disabled) continue;
            // Event types outside these five send only their tracking requests and never reach
            // listeners.
            switch (event) {
                case start:
                case firstQuartile:
                case midpoint:
                case thirdQuartile:
                case complete:
                    // Progress events are delivered to listeners on the main thread.
                    dispatch(listener -> listener.onAnalyticEvent(event, advertSession));
                    break;
            }
        }
    }

    /**
     * Posts the call to the main thread for every listener; a listener that throws is skipped, so
     * the rest are still called.
     */
    public final void dispatch(Consumer<AdvertSessionManager.EventListener> call) {
        handler.post(() -> {
            for (AdvertSessionManager.EventListener listener : listeners) {
                try {
                    call.accept(listener);
                } catch (Exception e) {
                    // listener errors are ignored
                }
            }
        });
    }
}
