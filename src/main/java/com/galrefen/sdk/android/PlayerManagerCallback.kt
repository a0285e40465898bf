/*
 * Turns resolved player settings into a PlayerManager that draws into a SimplePlayerView, then
 * hands it to a waiting GalrefenSdk.Result. onSettingsResolved packs the services into one
 * ServiceContainer, builds the view, then a main player from ExoDorisBuilder, a cast player and an
 * audio player, which DorisMultiPlayer joins. The tracks, ad-break, queue and lifecycle managers
 * all wrap that one multi-player. Resolution failures reach the request only as converted SDK
 * errors.
 */
package com.galrefen.sdk.android

import com.alletec.doris.DorisMultiPlayer
import com.alletec.doris.ExoDorisBuilder
import com.alletec.doris.audio.DorisAudioPlayer
import com.alletec.doris.chromecast.CastPlayer
import com.alletec.doris.chromecast.CastPlayerSettings
import com.alletec.doris.common.ad.pal.PalSdkServiceImpl
import com.alletec.doris.common.ad.ui.DorisAdOverlayFactory
import com.alletec.doris.custom.ui.DorisExtensionProvider
import com.alletec.doris.custom.ui.view.DorisOutput
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.custom.ui.view.components.SimplePlayerView
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.service.LocalizationService
import com.alletec.doris.service.PictureInPictureService
import com.alletec.doris.service.ServiceContainer
import com.galrefen.sdk.android.ads.AdBreaksManager
import com.galrefen.sdk.android.beacon.BeaconServiceImpl
import com.galrefen.sdk.android.chromecast.CastAuthManagerImpl
import com.galrefen.sdk.android.config.PlayerConfig
import com.galrefen.sdk.android.error.toSdkError
import com.galrefen.sdk.android.lifecycle.CustomUiLifecycleManager
import com.galrefen.sdk.android.queue.QueueManagerImpl
import com.galrefen.sdk.android.queue.QueueServiceImpl
import com.galrefen.sdk.android.settings.PlayerSettings
import com.galrefen.sdk.android.settings.SettingsResolver
import com.galrefen.sdk.android.source.SourceResolverImpl
import com.galrefen.sdk.android.tracks.TracksManager
import com.galrefen.sdk.android.ui.SimpleUiManager

/**
 * Builds a [PlayerManager] with the simple UI once the player settings are resolved and delivers
 * it to the request.
 */
internal class PlayerManagerCallback(
    private val sdk: GalrefenSdk,
    private val playerConfig: PlayerConfig,
    private val output: DorisOutput,
    private val playerManagerRequest: GalrefenSdk.Result,
) : SettingsResolver.Result {

    override fun onSettingsResolved(settings: PlayerSettings) {
        // Beacon and source services share the SDK's auth manager and API config; only the source
        // resolver also takes the resolved settings.
        val beaconService = BeaconServiceImpl(sdk.config.authManager, sdk.config.apiConfig)
        val sourceResolver = SourceResolverImpl(sdk.config.authManager, sdk.config.apiConfig, settings)

        // PAL
        val palSdkService = PalSdkServiceImpl(sdk.context)

        // Services
        val pictureInPictureService = PictureInPictureService(sdk.context)
            .apply { setEnabled(playerConfig.isPipEnabled) }

        val localizationService = LocalizationService(playerConfig.localization)

        // Autoplay of the next item follows the resolved settings, while dynamic tabs stay off for
        // this simple UI.
        val queueService = QueueServiceImpl(
            sdk.config.authManager,
            sdk.config.apiConfig,
            autoPlayEnabled = settings.autoPlayNextEnabled,
            dynamicTabsEnabled = false,
        )

        // One container is passed to the main player, the cast player and the multi-player, so all
        // of them use the same service instances.
        val serviceContainer = ServiceContainer.Builder().apply {
            this.beaconService = beaconService
            this.localizationService = localizationService
            this.palSdkService = palSdkService
            pipService = pictureInPictureService
            this.queueService = queueService
            this.sourceResolver = sourceResolver
        }.build()

        // PAL initialization is queued on the service's own handler, so it runs later rather than
        // inside this callback.
        palSdkService.handler.post { palSdkService.initialize() }

        // UI
        val uiLayout = DorisCoordinatorLayout(sdk.context)
        val view = SimplePlayerView(uiLayout)
        val simpleUiManager = SimpleUiManager(view)

        val extensionProvider = DorisExtensionProvider(view)

        // The player renders into the simple view's surface, so the view has to exist before this
        // build.
        val doris = ExoDorisBuilder(sdk.context)
            .setSurfaceView(view.surfaceView)
            .setServiceContainer(serviceContainer)
            .setExtensionProvider(extensionProvider)
            .setTracksPolicy(TracksPolicy.fromMap(settings.audioToSubtitleLanguages))
            .build()

        val castPlayerSettings = CastPlayerSettings(settings.seekIntervalVod, settings.seekIntervalLive)

        // The !! throws if no ad overlay can be created for the view; the exception leaves this
        // method before onSuccess, and onError is not called from here.
        val castPlayer = CastPlayer(
            sdk.context,
            castAuthManager = CastAuthManagerImpl(sdk.config.authManager, sdk.config.apiConfig),
            castPlayerSettings,
            adOverlayView = DorisAdOverlayFactory.createOverlay(view)!!,
            serviceContainer = serviceContainer,
        )

        val audioPlayer = DorisAudioPlayer(sdk.context)

        // The request's output serves as the multi-player's audio-mode handler; doris!! throws if
        // the builder returned null.
        val multiPlayer = DorisMultiPlayer(
            context = sdk.context,
            exoPlayer = doris!!,
            castPlayer,
            audioPlayer = audioPlayer,
            serviceContainer = serviceContainer,
            onAudioModeHandler = output,
        )

        val trackManager = TracksManager(multiPlayer)
        val adBreaksManager = AdBreaksManager(multiPlayer)
        val queueManager = QueueManagerImpl(multiPlayer)
        val uiLifecycleManager = CustomUiLifecycleManager(multiPlayer)

        PlayerManager(
            multiPlayer,
            trackManager,
            adBreaksManager,
            queueManager,
            simpleUiManager,
            uiLifecycleManager,
            pictureInPictureService,
        ).apply {
            // The SDK keeps this manager as its current one before the request is told, replacing
            // any manager from an earlier request.
            sdk.playerManager = this
        }.also {
            playerManagerRequest.onSuccess(it)
        }
    }

    /**
     * No player is built on failure, and the SDK's stored manager is left as it was.
     */
    override fun onError(throwable: Throwable) {
        playerManagerRequest.onError(throwable.toSdkError())
    }
}
