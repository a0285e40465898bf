package com.galrefen.sdk.android.chromecast

import android.util.Log
import com.alletec.doris.chromecast.auth.CastAuthManager
import com.alletec.doris.chromecast.auth.CastOtp
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.PlaybackService
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import com.alletec.doris.sdk.playback.internal.HttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CastAuthManagerImpl(
    val authManager: AuthManager,
    val apiConfig: ApiConfig,
) : CastAuthManager {

    /**
     * Built the same way as in BeaconServiceImpl, from apiConfig.apiKey and authManager.
     */
    val playbackService: PlaybackService = PlaybackServiceImpl.getInstance(apiConfig.apiKey, authManager)
    private val disposables = CompositeDisposable()

    /**
     * The details reach result on the main thread; an error is only logged. Each call adds one more
     * subscription to disposables.
     */
    override fun requestLoginDetails(result: (CastOtp) -> Unit) {

        // The refresh token is exchanged for a one-time pin under the config's realm.
        val d = authManager.observeTokenPair()
            .flatMap { tokens ->
                (playbackService.exchangeOtp(apiConfig.env, tokens.second, apiConfig.realm) as Observable<*>).map { answer ->
                    val otp = answer as HttpResponse.Otp
                    CastOtp(tokens.first, tokens.second, otp.pin, otp.anchor)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { details -> result(details) },
                { error -> Log.e("CastAuthManager", "Login details error.", error) }
            )
        disposables.add(d)
    }
}
