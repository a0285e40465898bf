package com.galrefen.sdk.android.chromecast

import castauth.AdapterFactory
import castauth.ButtonClickLambda
import castauth.FragmentCallback
import com.alletec.doris.chromecast.auth.CastAuthManager
import com.alletec.doris.chromecast.auth.messenger.handler.`CastAuthMessageHandler$handleGetLoginDetails$1`
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.PlaybackService
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CastAuthManagerImpl(
    val authManager: AuthManager,
    val apiConfig: ApiConfig,
) : CastAuthManager {

    /**
     * Built the same way as in BeaconServiceImpl, from apiConfig.c and authManager.
     */
    val playbackService: PlaybackService = PlaybackServiceImpl.g(apiConfig.c, authManager)
    private val disposables = CompositeDisposable()

    /**
     * Results and errors reach result on the main thread. Each call adds one more subscription to
     * disposables.
     */
    fun requestLoginDetails(result: `CastAuthMessageHandler$handleGetLoginDetails$1`) {

        val d = authManager.f()
            .flatMap(AdapterFactory(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ButtonClickLambda(result),
                FragmentCallback(result)
            )
        disposables.add(d)
    }
}
