package com.galrefen.sdk.android

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.media.MediaRouter
import com.alletec.doris.chromecast.CastDiscoveryManager
import com.alletec.doris.chromecast.util.getCastContext
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.galrefen.sdk.android.config.GalrefenSdkConfig
import com.galrefen.sdk.android.config.PlayerConfig
import com.galrefen.sdk.android.config.UserInterfaceConfig
import com.galrefen.sdk.android.error.GalrefenSdkError
import com.galrefen.sdk.android.settings.SettingsResolverImpl

/**
 * The [GalrefenSdk] class is the main entry point for the Galrefen SDK.
 *
 * @param context The application context.
 * @param config The SDK configuration.
 */
@Suppress("EmptyClassBlock")
public class GalrefenSdk internal constructor(
    public val context: Context,
    internal val config: GalrefenSdkConfig,
) {

    public var playerManager: PlayerManager? = null

    public val settingsResolver: SettingsResolverImpl =
        SettingsResolverImpl(config.authManager, config.apiConfig)

    internal val castDiscoveryManager = CastDiscoveryManager(context)

    /**
     * An interface that is used to show the outcome of a request: the player manager, or the
     * error that kept it from being built.
     */
    public interface Result {
        public fun onSuccess(playerManager: PlayerManager)

        public fun onError(error: GalrefenSdkError)
    }

    /**
     * Removing the callback before adding it leaves it registered once, with this selector and the
     * active-discovery flag, even if an earlier instance had already added it to the shared
     * router.
     */
    init {
        // Restart cast route discovery
        castDiscoveryManager.mediaRouter.run {
            removeCallback(castDiscoveryManager.mediaRouteCallback)
            addCallback(
                castDiscoveryManager.mediaRouteSelector,
                castDiscoveryManager.mediaRouteCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY,
            )
        }
        // Routes are refreshed right away so already known devices show without waiting for the
        // next discovery callback.
        castDiscoveryManager.refreshRoutes()
        getCastContext(context)
    }

    /**
     * Resolves the player settings, then builds a [PlayerManager] with the UI that [uiConfig]
     * names; [result] hears it or the error. The manager's lifecycle manager follows
     * [lifecycleOwner], and [output] (the screen's view model) hears the player's events.
     */
    public fun requestPlayerManager(
        uiConfig: UserInterfaceConfig,
        result: Result,
        lifecycleOwner: LifecycleOwner,
        playerConfig: PlayerConfig,
        output: UefaTvVideoViewModel,
    ) {
        val request = object : Result {
            override fun onSuccess(playerManager: PlayerManager) {
                lifecycleOwner.lifecycle.addObserver(playerManager.uiLifecycleManager)
                result.onSuccess(playerManager)
            }

            override fun onError(error: GalrefenSdkError) {
                result.onError(error)
            }
        }
        settingsResolver.resolve(
            when (uiConfig) {
                UserInterfaceConfig.default -> PlayerUiManagerCallback(this, playerConfig, output, request)
            },
        )
    }

    public companion object

    /**
     * Lets UI code re-run route refresh without holding the discovery manager.
     */
    internal val uiRefresher: () -> Unit = { castDiscoveryManager.refreshRoutes() }
}
