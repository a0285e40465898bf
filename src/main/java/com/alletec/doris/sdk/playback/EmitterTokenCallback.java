/*
 * Bridges callback-style token delivery to an RxJava emitter: the AuthManager token callbacks and
 * a Play services task failure listener each end the emitter's stream. The kind only picks the
 * error message used when a token arrives as null. AuthManager creates kind 0 for a cache-keyed
 * auth token, 1 for the plain auth token and 2 for the refresh token.
 */
package com.alletec.doris.sdk.playback;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class EmitterTokenCallback implements AuthManager.AuthTokenCallback, AuthManager.RefreshTokenCallback, OnFailureListener {
    public final int kind;

    public final ObservableEmitter<String> emitter;

    public EmitterTokenCallback(ObservableEmitter<String> emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public void onToken(String token) {
        // Kinds 0 and 1 behave the same. A non-null token is emitted and the stream completed at
        // once, so each subscription sees at most one value.
        switch (kind) {
            case 0:
                // The disposed check skips emitting after the subscriber has gone away.
                if (!emitter.isDisposed()) {
                    if (token == null) {
                        emitter.onError(new IllegalStateException("Auth token is null"));
                    } else {
                        emitter.onNext(token);
                        emitter.onComplete();
                    }
                }
                break;
            case 1:
                if (!emitter.isDisposed()) {
                    if (token == null) {
                        emitter.onError(new IllegalStateException("Auth token is null"));
                    } else {
                        emitter.onNext(token);
                        emitter.onComplete();
                    }
                }
                break;
            default:
                if (!emitter.isDisposed()) {
                    if (token == null) {
                        emitter.onError(new IllegalStateException("Refresh token is null"));
                    } else {
                        emitter.onNext(token);
                        emitter.onComplete();
                    }
                }
        }
    }

    @Override
    public void onTokenError(com.alletec.doris.sdk.util.AuthException e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override
    public void onFailure(final Exception e) {
        Log.e("PalSdkServiceImpl", "Generate PAL nonce fail", e);
        this.emitter.onError(e);
    }
}
