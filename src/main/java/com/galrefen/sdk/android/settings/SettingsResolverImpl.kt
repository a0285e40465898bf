package com.galrefen.sdk.android.settings

import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.PlaybackService
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import com.alletec.doris.sdk.playback.internal.HttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Resolves the player's settings from the playback API's init call for the SDK's realm. The init
 * answer carries no settings field, so a successful call gives [PlayerSettings]' defaults; a
 * failed call reaches [SettingsResolver.Result.onError].
 */
class SettingsResolverImpl(authManager: AuthManager, private val apiConfig: ApiConfig) : SettingsResolver {

    private val playbackService: PlaybackService = PlaybackServiceImpl.getInstance(apiConfig.apiKey, authManager)

    private val disposables = CompositeDisposable()

    /** Asks the API once; [result] hears it on the main thread. */
    fun resolve(result: SettingsResolver.Result) {
        @Suppress("UNCHECKED_CAST")
        val init = playbackService.init(apiConfig.realm, apiConfig.env) as Observable<HttpResponse.Init>
        disposables.add(
            init
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.onSettingsResolved(PlayerSettings()) }, { result.onError(it) })
        )
    }
}
