/*
 * Adapts an AuthManager to Observable.create, so that each subscription asks the manager for a
 * token and hands it the emitter.
 */
package com.alletec.doris.sdk.playback;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class AuthManagerSubscriber implements ObservableOnSubscribe<String> {

    public final int kind;

    public final AuthManager manager;

    public AuthManagerSubscriber(AuthManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Kind 0, passed by observeAuthToken, fetches the auth token. Any other kind, such as 1
        // from observeRefreshToken, fetches the refresh token.
        switch (kind) {
            case 0:
                manager.fetchAuthToken(observableEmitter);
                break;
            default:
                manager.fetchRefreshToken(observableEmitter);
        }
    }
}
