package com.bradara.feature.uefatv.api.galrefen

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.service.LocalizationService
import com.bradara.euro2016.R
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.bradara.feature.uefatv.api.data.DiceConstants
import com.galrefen.sdk.android.PlayerManager
import com.galrefen.sdk.android.GalrefenSdk
import com.galrefen.sdk.android.config.PlayerConfig
import com.galrefen.sdk.android.config.UserInterfaceConfig
import com.galrefen.sdk.android.config.GalrefenSdkConfig
import com.galrefen.sdk.android.error.GalrefenSdkError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GalrefenSdkManager(authManager: GalrefenAuthManager, diceConstants: DiceConstants) {

    internal val sdkConfig: GalrefenSdkConfig
    /**
     * Must be assigned (initSDK) before requestPlayerManager is called, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galrefenSdk: GalrefenSdk

    /** Builds the SDK for [context]'s application with this manager's config. */
    fun initSDK(context: Context) {
        galrefenSdk = GalrefenSdk(context.applicationContext, sdkConfig)
    }

    init {
        // Any environment other than PROD or PRE (the staging realm) falls back to the production
        // realm.
        val realm = when (diceConstants.env) {
            Environment.PROD -> "dce.examplerealm"
            Environment.PRE -> "shd.examplerealm"
            else -> "dce.examplerealm"
        }
        // PRE uses the PRODUCTION API environment; only the remaining environments use
        // STAGING.
        val environment = when (diceConstants.env) {
            Environment.PROD, Environment.PRE -> ApiConfig.Env.PRODUCTION
            else -> ApiConfig.Env.STAGING
        }
        val apiConfig = ApiConfig(environment, realm, diceConstants.context.getString(R.string.uefatv_api_key))
        sdkConfig = GalrefenSdkConfig.Builder()
                .apiConfig(apiConfig)
                .authManager(authManager)
                .build()
    }


    /**
     * Suspends until the SDK answers. onError rethrows the GalrefenSdkError to the caller. If no
     * callback ever fires, the coroutine stays suspended.
     */
    suspend fun requestPlayerManager(lifecycleOwner: LifecycleOwner,
                                     viewModel: UefaTvVideoViewModel) = suspendCoroutine<PlayerManager> { continuation ->
        galrefenSdk.requestPlayerManager(uiConfig = UserInterfaceConfig.default, result = object : GalrefenSdk.Result {
            override fun onSuccess(playerManager: PlayerManager) {
                continuation.resume(playerManager)
            }

            override fun onError(error: GalrefenSdkError) {
                continuation.resumeWithException(error)
            }
        }, lifecycleOwner = lifecycleOwner, playerConfig = PlayerConfig.builder()
                .shouldFullscreenInLandscape(true)
                .localization(LocalizationService.Config())
                .build(), output = viewModel)
    }

}
