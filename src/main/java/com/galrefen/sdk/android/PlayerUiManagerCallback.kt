/*
 * Builds the full player UI and the player behind it once settings are resolved, then delivers the
 * PlayerManager to a GalrefenSdk.Result; requestPlayerManager uses this for the default UI config
 * and, on success, adds the lifecycle manager as an observer of the screen's lifecycle. Settings
 * flow into the services and into a MainViewModel that the view and view controller read. The glue
 * is built before the controller and the player, so both are assigned to it afterwards, and the
 * view must exist before the main player because that player renders into its surface.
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
import com.alletec.doris.custom.ui.DorisGlue
import com.alletec.doris.custom.ui.DorisUi
import com.alletec.doris.custom.ui.DorisUiProvider
import com.alletec.doris.custom.ui.view.DorisViewController
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView
import com.alletec.doris.custom.ui.view.components.mobile.overlay.OverlayViewFactory
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.service.LocalizationService
import com.alletec.doris.service.PictureInPictureService
import com.alletec.doris.service.ServiceContainer
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.galrefen.sdk.android.ads.AdBreaksManager
import com.galrefen.sdk.android.beacon.BeaconServiceImpl
import com.galrefen.sdk.android.chromecast.CastAuthManagerImpl
import com.galrefen.sdk.android.config.PlayerConfig
import com.galrefen.sdk.android.error.toSdkError
import com.galrefen.sdk.android.lifecycle.DefaultUiLifecycleManager
import com.galrefen.sdk.android.queue.QueueManagerImpl
import com.galrefen.sdk.android.queue.QueueServiceImpl
import com.galrefen.sdk.android.settings.PlayerSettings
import com.galrefen.sdk.android.settings.SettingsResolver
import com.galrefen.sdk.android.source.SourceResolverImpl
import com.galrefen.sdk.android.tracks.TracksManager
import com.galrefen.sdk.android.ui.PlayerUiManager
import com.galrefen.sdk.android.vcid.PubNubManagerImpl

internal class PlayerUiManagerCallback(
    private val sdk: GalrefenSdk,
    private val playerConfig: PlayerConfig,
    private val videoViewModel: UefaTvVideoViewModel,
    private val request: GalrefenSdk.Result,
) : SettingsResolver.Result {

    override fun onSettingsResolved(settings: PlayerSettings) {
        val beaconService = BeaconServiceImpl(sdk.config.authManager, sdk.config.apiConfig)
        val sourceResolver = SourceResolverImpl(sdk.config.authManager, sdk.config.apiConfig, settings)

        // PAL
        val palSdkService = PalSdkServiceImpl(sdk.context)

        // Services
        val pictureInPictureService = PictureInPictureService(sdk.context)
            .apply { setEnabled(playerConfig.isPipEnabled) }

        val localizationService = LocalizationService(playerConfig.localization)

        // Unlike the simple-UI callback's queue service, this one turns dynamic tabs on; autoplay
        // still follows the settings.
        val queueService = QueueServiceImpl(
            sdk.config.authManager,
            sdk.config.apiConfig,
            autoPlayEnabled = settings.autoPlayNextEnabled,
            dynamicTabsEnabled = true,
        )

        // The same container reaches the glue, the view controller, the main player, the cast
        // player and the multi-player.
        val serviceContainer = ServiceContainer.Builder().apply {
            this.beaconService = beaconService
            this.localizationService = localizationService
            this.palSdkService = palSdkService
            pipService = pictureInPictureService
            this.queueService = queueService
            this.sourceResolver = sourceResolver
        }.build()

        palSdkService.handler.post { palSdkService.initialize() }

        // PubNub: the realm's VCID key (realm_env_vcid) names the watermark messages' channel.
        val pubNubManager = PubNubManagerImpl(
            sdk.config.apiConfig.cacheKey,
            sdk.config.authManager,
        )

        // UiGlue
        val viewModel = MainViewModel().apply {
            // The seek bar and the cast player get the same VOD and live seek intervals from the
            // settings.
            seekBarViewModel.apply {
                seekIntervalVod = settings.seekIntervalVod
                seekIntervalLive = settings.seekIntervalLive
            }
            // Casting and double tap are set off and the PiP toggle on as fixed values,
            // independent of the settings.
            togglesViewModel.apply {
                isCastingEnabled = false
                autoPlayNext = settings.autoPlayNextEnabled
                isPiPEnabled = true
                isDoubleTapEnabled = false
                // The settings store whether the share button is hidden, so the value is inverted:
                // shareButtonHidden true gives shareEnabled false.
                shareEnabled = !settings.shareButtonHidden
                isPlaybackQualityEnabled = settings.playbackQualityChangeAllowed
            }
            renderingViewModel.apply {
                translation = RenderingViewModel.UiTranslationViewModel(settings.translations)
                // The primary colour is also the accent (the loading spinner).
                style = RenderingViewModel.UiStyleViewModel(settings.primaryColor, settings.backgroundColor, settings.primaryColor)
            }
            // The starting playback quality comes from the settings; whether the viewer may change
            // it comes from playbackQualityChangeAllowed above.
            mediaViewModel.playbackQuality = settings.playbackQuality
        }
        // The glue starts with only the services; its view controller, video view model and player
        // are filled in further down once they exist.
        val uiGlue = DorisGlue(serviceContainer)

        // UiLayout
        val uiLayout = DorisCoordinatorLayout(sdk.context)

        // View
        val view =
            DorisPlayerView(uiLayout, OverlayViewFactory, viewModel)

        // ViewController
        val viewController = DorisViewController(
            sdk.context,
            view,
            uiGlue,
            viewModel,
            serviceContainer,
        )

        // UI
        uiGlue.apply {
            // The qualified this picks the constructor's view model, since inside apply the bare
            // name resolves to the glue's own property; the controller was built with this glue,
            // so the glue only gets it now.
            videoViewModel = this@PlayerUiManagerCallback.videoViewModel
            this.viewController = viewController
        }
        val ui = DorisUi(
            uiLayout,
            view,
            viewController,
            uiGlue,
        )

        // The provider pairs the assembled UI with the screen's view model, and PlayerUiManager
        // wraps it together with the PubNub manager.
        val uiProvider = DorisUiProvider(
            ui,
            videoViewModel,
        )

        val playerUiManager = PlayerUiManager(uiProvider, pubNubManager)

        val extensionProvider = DorisExtensionProvider(view)

        val doris = ExoDorisBuilder(sdk.context)
            .setSurfaceView(view.surfaceView)
            .setServiceContainer(serviceContainer)
            .setExtensionProvider(extensionProvider)
            .setTracksPolicy(TracksPolicy.fromMap(settings.audioToSubtitleLanguages))
            .build()

        val castPlayerSettings = CastPlayerSettings(settings.seekIntervalVod, settings.seekIntervalLive)

        // The !! throws if no ad overlay can be made for the view, leaving this method before any
        // result is sent.
        val castPlayer = CastPlayer(
            sdk.context,
            castAuthManager = CastAuthManagerImpl(sdk.config.authManager, sdk.config.apiConfig),
            castPlayerSettings,
            adOverlayView = DorisAdOverlayFactory.createOverlay(view)!!,
            serviceContainer = serviceContainer,
        )

        val audioPlayer = DorisAudioPlayer(sdk.context)

        val multiPlayer = DorisMultiPlayer(
            context = sdk.context,
            exoPlayer = doris!!,
            castPlayer,
            audioPlayer = audioPlayer,
            serviceContainer = serviceContainer,
            // The UI manager hears each load and its content through the PlayerManager below.
            onAudioModeHandler = playerUiManager.glue,
        )

        // The player is assigned to the UI manager's glue only once it exists, closing the loop
        // left open when the glue was built.
        multiPlayer.also { mPlayer -> playerUiManager.ui.glue.player = mPlayer }

        val trackManager = TracksManager(multiPlayer)
        val adBreaksManager = AdBreaksManager(multiPlayer)
        val queueManager = QueueManagerImpl(multiPlayer)
        // This lifecycle manager takes the UI manager as well as the player.
        val uiLifecycleManager = DefaultUiLifecycleManager(multiPlayer, playerUiManager)

        PlayerManager(
            multiPlayer,
            trackManager,
            adBreaksManager,
            queueManager,
            playerUiManager,
            uiLifecycleManager,
            pictureInPictureService,
        ).apply {
            // Stored on the SDK before the request hears of it, replacing any manager from an
            // earlier request.
            sdk.playerManager = this
        }.also {
            request.onSuccess(it)
        }
    }

    /**
     * On failure nothing is built, and the resolver's throwable reaches the request converted by
     * toSdkError.
     */
    override fun onError(throwable: Throwable) {
        request.onError(throwable.toSdkError())
    }
}
