/*
 * Implements AuthManager around one cached Credential held in the credential field.
 * requestAuthToken and requestRefreshToken hand the cached authorisation or refresh token straight
 * to the callback when a credential is present, and otherwise subscribe to requestCredential.
 * requestAuthTokenFor never returns the cached token directly. In each subscription the work runs
 * on the io scheduler and results arrive on the Android main thread. There the new credential
 * replaces the cached one before the callback hears its token, and any error reaches the callback
 * as a new AuthException.
 */
package com.alletec.doris.sdk.util;

import android.text.TextUtils;

import com.alletec.doris.sdk.playback.AuthManager;
import com.alletec.doris.sdk.playback.EmitterTokenCallback;
import com.alletec.doris.sdk.playback.PlaybackServicePolicy;
import com.alletec.doris.sdk.playback.internal.HttpResponse;
import com.alletec.doris.sdk.playback.internal.HttpService;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

public class DiceAuthManagerImpl implements AuthManager {
    /**
     * Written in the success callbacks below, which run on the Android main thread, and read at
     * the start of each token method.
     */
    public HttpResponse.Credential credential;

    public static Observable requestCredential() {
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            if (!TextUtils.isEmpty(null)) {
                // Guest
                Locale locale = Locale.US;
                final String endpoint = PlaybackServicePolicy.baseUrl(null)
                    .concat("/api/v2/login/guest/checkin");
                RequestBody requestBody = RequestBody.create("", HttpService.JSON_TYPE);
                // Fails here with a NullPointerException
                throw null;
            }
            return Observable.error(new IOException("Unexpected request with empty realm"));
        } else if (TextUtils.isEmpty(null))
            return Observable.error(new IOException("Unexpected request with empty realm"));

        else if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            // Registered user
            Locale locale = Locale.US;
            final String endpoint = PlaybackServicePolicy.baseUrl(null).concat("/api/v2/login");
            Map<String, String> content = new HashMap<>(2);
            content.put("id", null);
            content.put("secret", null);
            String json = new Gson().toJson(content);
            RequestBody requestBody = RequestBody.create(json, HttpService.JSON_TYPE);
            throw null;
        } else
            return Observable.error(new IOException("Unexpected request with empty login " +
                "id/secret"));
    }

    @Override
    public final void requestAuthToken(AuthTokenCallback callback) {
        // A non-empty cached credential answers at once, synchronously on the calling thread, with
        // no network work.
        if (!HttpResponse.Credential.isEmpty(credential)) {
            callback.onToken(credential.authorisationToken);
            return;
        }
        // subscribeOn(io) moves the subscription off the calling thread wherever it sits in the
        // chain; observeOn(mainThread) makes the callbacks below, and the credential write, happen
        // on the main thread.
        requestCredential().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<HttpResponse.Credential>() {
                public void accept(HttpResponse.Credential newCredential) {
                    // The cache is replaced before the callback runs, so a token request made from
                    // inside onToken sees the new credential.
                    credential = newCredential;
                    callback.onToken(newCredential.authorisationToken);
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable t) {
                    // The original Throwable is dropped; callers only learn that the request
                    // failed, not why.
                    callback.onTokenError(new AuthException());
                }
            });
    }

    @Override
    public final void requestAuthTokenFor(String expiredToken, EmitterTokenCallback callback) {
        Observable requestCredential;
        // The field is read once, and this snapshot's refresh token is what the refresh body below
        // carries.
        final HttpResponse.Credential oldCredential = credential;
        // With nothing cached there is nothing to refresh, so this falls back to the full
        // credential request that requestAuthToken uses.
        if (HttpResponse.Credential.isEmpty(credential)) requestCredential = requestCredential();
        else if (TextUtils.isEmpty(null)) {
            requestCredential = Observable.error(new IOException("Unexpected request with empty " +
                "realm"));
        } else if (HttpResponse.Credential.isEmpty(oldCredential)) {
            requestCredential = Observable.error(new IOException("Unexpected request with empty " +
                "old credential"));
        } else {
            Locale locale = Locale.US;
            final String endpoint = PlaybackServicePolicy.baseUrl(null).concat("/api/v2/token/refresh");
            final String refreshtoken = oldCredential.refreshToken;
            if (oldCredential.authorisationToken != null) {
                oldCredential.authorisationToken.startsWith("Bearer ");
            }
            Map<String, String> content = new HashMap<>(1);
            content.put("refreshToken", refreshtoken);
            String json = new Gson().toJson(content);
            RequestBody requestBody = RequestBody.create(json, HttpService.JSON_TYPE);
            throw null;
        }
        requestCredential.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<HttpResponse.Credential>() {
                public void accept(HttpResponse.Credential newCredential) {
                    // A successful refresh replaces the cached credential, so later
                    // requestAuthToken calls return the new token without another request.
                    credential = newCredential;
                    callback.onToken(newCredential.authorisationToken);
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable t) {
                    callback.onTokenError(new AuthException());
                }
            });
    }

    @Override
    public final void requestRefreshToken(EmitterTokenCallback callback) {
        if (!HttpResponse.Credential.isEmpty(credential)) {
            // Hands back the refresh token rather than the authorisation token; otherwise this
            // mirrors requestAuthToken, including caching whatever credential a fetch returns.
            callback.onToken(credential.refreshToken);
            return;
        }
        requestCredential().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<HttpResponse.Credential>() {
                public void accept(HttpResponse.Credential newCredential) {
                    credential = newCredential;
                    callback.onToken(newCredential.refreshToken);
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable t) {
                    callback.onTokenError(new AuthException());
                }
            });
    }
}
