package com.alletec.doris.sdk.playback;

import android.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * It is the responsibility of this interface to get essential information from the application, and then pass
 * it to the SDK, bridging application with SDK.
 */
public interface AuthManager {

    void requestAuthToken(AuthTokenCallback callback);

    void requestRefreshToken(EmitterTokenCallback callback);

    /**
     * Kind 2 selects the "Refresh token is null" error in EmitterTokenCallback.
     */
    default void fetchRefreshToken(ObservableEmitter<String> emitter) {
        this.requestRefreshToken(new EmitterTokenCallback(emitter, 2));
    }

    /**
     * Kinds 1 and 0 both report a null token as "Auth token is null".
     */
    default void fetchAuthToken(ObservableEmitter<String> emitter) {
        this.requestAuthToken(new EmitterTokenCallback(emitter, 1));
    }

    void requestAuthTokenFor(String cacheKey, EmitterTokenCallback callback);

    default void fetchAuthTokenFor(String cacheKey, ObservableEmitter<String> emitter) {
        this.requestAuthTokenFor(cacheKey, new EmitterTokenCallback(emitter, 0));
    }

    /**
     * Use rxjava3-compatible code to pass a getter to the SDK which will help you get the latest auth token
     * via request and emitter.
     *
     * @return An observable subscribing for fetching latest auth token.
     */
    default Observable<String> observeAuthToken() {
        // AuthManagerSubscriber kind 0 routes to fetchAuthToken, which then uses callback kind 1.
        return Observable.create(new AuthManagerSubscriber(this, 0));
    }

    /**
     * Use rxjava3-compatible code to pass a getter to the SDK which will help you get the latest auth token via
     * request and emitter.
     *
     * @param cacheKey A key used for distinguishing tokens.
     * @return An observable subscribing for fetching latest auth token.
     */
    default Observable<String> observeAuthTokenFor(String cacheKey) {
        // Each subscription makes a fresh requestAuthTokenFor call, and nothing is cached here.
        return Observable.create(emitter -> this.requestAuthTokenFor(cacheKey, new EmitterTokenCallback(emitter, 0)));
    }

    /**
     * Use rxjava3-compatible code to pass a getter to the SDK which will help you get the latest refresh token via
     * callback and emitter.
     *
     * @return An observable subscribing for fetching latest refresh token.
     */
    default Observable<String> observeRefreshToken() {
        return Observable.create(new AuthManagerSubscriber(this, 1));
    }

    /**
     * Use rxjava3-compatible code to combine and pass two getters to help you get the latest auth token and refresh
     * token via callback and emitter.
     *
     * @return An observable subscribing for fetching latest auth token and refresh token.
     */
    default Observable<Pair<String, String>> observeTokenPair() {
        // zip emits a pair only after both tokens arrive. An error or a null token on either side
        // fails the pair.
        return Observable.zip(observeAuthToken(), observeRefreshToken(), Pair::create);
    }

    interface AuthTokenCallback {
        void onToken(String authToken);

        default void onTokenError(com.alletec.doris.sdk.util.AuthException e) {
        }
    }

    /**
     * Declares no methods; tokens reach EmitterTokenCallback through AuthTokenCallback.onToken.
     */
    interface RefreshTokenCallback {
    }
}
