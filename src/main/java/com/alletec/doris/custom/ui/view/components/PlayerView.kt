/*
 * Builds the mobile player's screen as a single view. During construction it creates the view for
 * each UI piece, wraps it in a component stored in a DorisPlayerViewComponents container, and adds
 * it to the player view, to its top or bottom bar container, or to the surrounding coordinator
 * layout. Each component slot first holds an EMPTY placeholder and is then replaced by the real
 * component. The bar containers, the hosted overlay view and the visible flag are attached in
 * posted tasks that run after construction. The view plugins are created next, and the appearance,
 * timer and gesture managers are registered as listeners of the state manager. At runtime, the
 * View callbacks apply display cutout padding to the bars, refresh components on configuration
 * change, cancel the pending hide task on detach, and route touches through the gesture and
 * tap-to-seek detectors.
 */
package com.alletec.doris.custom.ui.view.components

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.alletec.doris.custom.ui.view.DorisViewController
import com.alletec.doris.custom.ui.view.components.common.audio.DorisAudioBackgroundDimComponent
import com.alletec.doris.custom.ui.view.components.common.audio.DorisAudioBackgroundDimView
import com.alletec.doris.custom.ui.view.components.common.audio.DorisAudioLabelComponent
import com.alletec.doris.custom.ui.view.components.common.audio.DorisAudioLabelView
import com.alletec.doris.custom.ui.view.components.common.audio.base.AudioBackgroundDimComponent
import com.alletec.doris.custom.ui.view.components.common.audio.base.AudioLabelComponent
import com.alletec.doris.custom.ui.view.components.common.channellogo.base.ChannelLogoComponent
import com.alletec.doris.custom.ui.view.components.common.controls.base.PlaybackControlsComponent
import com.alletec.doris.custom.ui.view.components.common.dim.DorisDimOverlayComponent
import com.alletec.doris.custom.ui.view.components.common.dim.DorisDimOverlayView
import com.alletec.doris.custom.ui.view.components.common.dim.base.DimOverlayComponent
import com.alletec.doris.custom.ui.view.components.common.loading.base.LoadingComponent
import com.alletec.doris.custom.ui.view.components.common.nowplaying.DorisNowPlayingComponent
import com.alletec.doris.custom.ui.view.components.common.nowplaying.DorisNowPlayingView
import com.alletec.doris.custom.ui.view.components.common.nowplaying.base.NowPlayingComponent
import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.SkipMarkerComponent
import com.alletec.doris.custom.ui.view.components.common.thumbnail.DorisContentThumbnailComponent
import com.alletec.doris.custom.ui.view.components.common.thumbnail.DorisContentThumbnailView
import com.alletec.doris.custom.ui.view.components.common.thumbnail.base.ContentThumbnailComponent
import com.alletec.doris.custom.ui.view.components.common.timebar.base.TimeBarComponent
import com.alletec.doris.custom.ui.view.components.common.topbar.base.TopBarComponent
import com.alletec.doris.custom.ui.view.components.common.watermark.DorisWatermarkImageComponent
import com.alletec.doris.custom.ui.view.components.common.watermark.DorisWatermarkImageView
import com.alletec.doris.custom.ui.view.components.common.watermark.DorisWatermarkLabelComponent
import com.alletec.doris.custom.ui.view.components.common.watermark.DorisWatermarkLabelView
import com.alletec.doris.custom.ui.view.components.common.watermark.base.WatermarkComponent
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerViewComponents
import com.alletec.doris.custom.ui.view.components.mobile.cast.DorisCastStateComponent
import com.alletec.doris.custom.ui.view.components.mobile.cast.DorisCastStateView
import com.alletec.doris.custom.ui.view.components.mobile.cast.base.CastStateComponent
import com.alletec.doris.custom.ui.view.components.mobile.channellogo.DorisChannelLogoComponent
import com.alletec.doris.custom.ui.view.components.mobile.channellogo.DorisChannelLogoView
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisAdPlaybackControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisAdPlaybackControlsView
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisDelayedLoadControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisDelayedLoadControlsView
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisPlaybackControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisPlaybackControlsView
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisRestartControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisRestartControlsView
import com.alletec.doris.custom.ui.view.components.mobile.controls.base.DelayedLoadControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.base.RestartControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.error.DorisErrorOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.error.DorisErrorOverlayView
import com.alletec.doris.custom.ui.view.components.mobile.error.base.ErrorOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.DorisExternalOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.DorisExternalOverlayView
import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base.ExternalOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.loading.DorisLoadingComponent
import com.alletec.doris.custom.ui.view.components.mobile.loading.DorisLoadingView
import com.alletec.doris.custom.ui.view.components.mobile.nerdstats.DorisNerdStatsComponent
import com.alletec.doris.custom.ui.view.components.mobile.nerdstats.DorisNerdStatsView
import com.alletec.doris.custom.ui.view.components.mobile.nerdstats.base.NerdStatsComponent
import com.alletec.doris.custom.ui.view.components.mobile.overlay.DorisControlsOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.overlay.DorisControlsOverlayView
import com.alletec.doris.custom.ui.view.components.mobile.overlay.OverlayViewFactory
import com.alletec.doris.custom.ui.view.components.mobile.overlay.base.ControlsOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.playlist.DorisPlaylistComponent
import com.alletec.doris.custom.ui.view.components.mobile.playlist.DorisPlaylistView
import com.alletec.doris.custom.ui.view.components.mobile.playlist.base.IPlaylistComponent
import com.alletec.doris.custom.ui.view.components.mobile.playlist.base.PlaylistComponent
import com.alletec.doris.custom.ui.view.components.mobile.playlist.bottomsheet.DorisBottomSheetBehavior
import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.DorisScreenControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.DorisScreenControlsView
import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base.ScreenControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.skipmarker.DorisSkipMarkerComponent
import com.alletec.doris.custom.ui.view.components.mobile.skipmarker.DorisSkipMarkerOutput
import com.alletec.doris.custom.ui.view.components.mobile.skipmarker.DorisSkipMarkerView
import com.alletec.doris.custom.ui.view.components.mobile.timebar.DorisTimeBarComponent
import com.alletec.doris.custom.ui.view.components.mobile.timebar.DorisTimeBarView
import com.alletec.doris.custom.ui.view.components.mobile.topbar.DorisCloseButtonComponent
import com.alletec.doris.custom.ui.view.components.mobile.topbar.DorisCloseButtonView
import com.alletec.doris.custom.ui.view.components.mobile.topbar.DorisTopBarComponent
import com.alletec.doris.custom.ui.view.components.mobile.topbar.DorisTopBarView
import com.alletec.doris.custom.ui.view.components.mobile.topbar.base.CloseButtonComponent
import com.alletec.doris.custom.ui.view.overlay.base.BaseOverlay
import com.alletec.doris.custom.ui.view.plugin.ViewPlugins
import com.alletec.doris.custom.ui.view.plugin.appearance.ViewAppearanceManager
import com.alletec.doris.custom.ui.view.plugin.chromecast.ViewChromecastManager
import com.alletec.doris.custom.ui.view.plugin.configChange.ViewConfigChangePlugin
import com.alletec.doris.custom.ui.view.plugin.gesture.ViewGestureManager
import com.alletec.doris.custom.ui.view.plugin.nerdstats.ViewNerdStatsManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewTimerManager
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.alletec.doris.custom.utils.ScreenUtils
import com.google.common.collect.ImmutableList
import com.bradara.euro2016.R

import es.lorretec.media3.common.AdOverlayInfo
import es.lorretec.media3.common.util.Log

/**
 * Base class for the player view.
 *
 * Builds the player's UI components and the view plugins that drive them.
 */
abstract class PlayerView(
    layout: DorisCoordinatorLayout,
    val overlayViewFactory: OverlayViewFactory,
    val mainViewModel: MainViewModel
) : SimplePlayerView(layout) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** No overlay view is built here; a subclass may give one, which the external overlay hosts. */
    open val overlayView: BaseOverlay? = null
    /**
     * Assigned once, at the end of the component-building part of init. It holds every real
     * component and both bar containers that the callbacks below read.
     */
    val components: PlayerViewComponents
    /**
     * Assigned once, after the components. The touch, detach and configuration callbacks read
     * their managers from here.
     */
    val plugins: ViewPlugins

    /** Whether the external overlay was opened from the top bar and not dismissed since (the view controller keeps it). */
    val externalOverlayState = ExternalOverlayState()

    class ExternalOverlayState {
        var isExternalOverlayShown = false
    }

    /**
     * Always reports no ad overlay views, as an empty immutable list.
     */
    override fun getAdOverlayInfos(): List<AdOverlayInfo> = ImmutableList.of()

    init {
        // Init requires the concrete instance to be a DorisPlayerView; any other subclass fails
        // this cast with a ClassCastException before any view is built.
        val view = this as DorisPlayerView

        // Initialize Components
        val coordinatorLayout = view.coordinatorLayout
        val contentFrame = view.getContentFrame()
        val viewModel = view.mainViewModel
        // Every component built below is stored in this one container. It is published to the
        // components property only once building ends.
        val components = DorisPlayerViewComponents()

        // Components that are still EMPTY
        components.controlsOverlay = ControlsOverlayComponent.EMPTY
        components.dimOverlay = DimOverlayComponent.EMPTY
        components.playbackControls = PlaybackControlsComponent.EMPTY
        // The alternate controls start as the same EMPTY instance; they are replaced by the ad
        // controls later in init.
        components.playbackControlsAlt = components.playbackControls
        components.loading = LoadingComponent.EMPTY
        components.topBar = TopBarComponent.EMPTY
        components.timeBar = TimeBarComponent.EMPTY
        components.screenControls = ScreenControlsComponent.EMPTY
        components.delayedLoadControls = DelayedLoadControlsComponent.EMPTY
        components.restartControls = RestartControlsComponent.EMPTY
        components.playlist = PlaylistComponent.EMPTY
        components.contentThumbnail = ContentThumbnailComponent.EMPTY
        components.closeButton = CloseButtonComponent.EMPTY
        components.watermark = WatermarkComponent.EMPTY
        // Like the alternate controls, the alternate watermark starts as the same EMPTY instance
        // as the main one; the watermark label component replaces it further down.
        components.watermarkAlt = components.watermark
        components.errorOverlay = ErrorOverlayComponent.EMPTY
        components.nerdStats = NerdStatsComponent.empty
        components.externalOverlay = ExternalOverlayComponent.EMPTY
        components.nowPlaying = NowPlayingComponent.EMPTY
        components.channelLogo = ChannelLogoComponent.EMPTY
        components.skipMarker = SkipMarkerComponent.EMPTY
        components.audioLabel = AudioLabelComponent.EMPTY
        components.audioBackgroundDim = AudioBackgroundDimComponent.EMPTY
        components.castState = CastStateComponent.EMPTY

        // These back-references are set before updateState, so the state update can reach the
        // layouts, this view and the view model.
        components.coordinatorLayout = coordinatorLayout
        components.playerView = view
        components.mainViewModel = viewModel
        // This runs while every component is still EMPTY and before horizontalMargin, isTablet or
        // hasPlaylist are read below.
        components.updateState()

        // Must be set before the Components are constrained to the parent's id
        view.id = R.id.component_parent

        // The thumbnail Component is added first so it sits behind the others
        val thumbnailView = DorisContentThumbnailView(view, viewModel)
        thumbnailView.id = R.id.component_thumbnail
        components.contentThumbnail = DorisContentThumbnailComponent(thumbnailView)
        // Full size and pinned to all four edges of the parent id set above; the same full-size
        // layout is reused by most overlays below.
        view.addView(thumbnailView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val controlsOverlayView = DorisControlsOverlayView(view, viewModel)
        controlsOverlayView.id = R.id.component_overlay
        components.controlsOverlay = DorisControlsOverlayComponent(controlsOverlayView)
        view.addView(controlsOverlayView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        // Built with the coordinator layout as its first argument, yet added as a child of this
        // player view.
        val audioBackgroundView = DorisAudioBackgroundDimView(coordinatorLayout, viewModel)
        audioBackgroundView.id = R.id.component_audio_background
        components.audioBackgroundDim = DorisAudioBackgroundDimComponent(audioBackgroundView)
        view.addView(audioBackgroundView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val audioLabelView = DorisAudioLabelView(coordinatorLayout, viewModel)
        audioLabelView.id = R.id.component_audio_label
        // Forced left-to-right, so right-to-left locales do not mirror the label's layout.
        audioLabelView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        components.audioLabel = DorisAudioLabelComponent(audioLabelView)
        view.addView(audioLabelView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val dimOverlayView = DorisDimOverlayView(view, viewModel)
        dimOverlayView.id = R.id.component_dim_overlay
        // This component alone also receives the view model's overlayViewModel, the same object
        // whose listeners gain a PlayerViewOverlayListener at the end of init.
        components.dimOverlay = DorisDimOverlayComponent(dimOverlayView, viewModel.overlayViewModel)
        view.addView(dimOverlayView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        // External overlay, hosting the overlay view if there is one
        val externalOverlayView = DorisExternalOverlayView(view, viewModel)
        externalOverlayView.id = R.id.component_external_overlay
        val externalOverlayComponent = DorisExternalOverlayComponent(externalOverlayView)
        // A click anywhere on the overlay container reports visibility true to the component's
        // output.
        externalOverlayView.setOnClickListener { externalOverlayComponent.output.onVisibilityChanged(true) }
        // The overlay view is read in a posted task, after a subclass has finished initializing.
        view.post {
            val overlay = view.overlayView
            externalOverlayComponent.overlay = overlay
            if (overlay != null) {
                // A close listener is attached only when an overlay exists; otherwise the component
                // simply holds null.
                // BaseOverlay's close listener declares no callback, so the listener set here hears
                // nothing yet.
                overlay.setOnCloseListener(object : BaseOverlay.OnCloseListener {})
                externalOverlayView.addView(overlay)
            }
        }
        components.externalOverlay = externalOverlayComponent
        view.addView(externalOverlayView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val errorOverlayView = DorisErrorOverlayView(view, viewModel)
        errorOverlayView.id = R.id.component_error_overlay
        val errorOverlayComponent = DorisErrorOverlayComponent(errorOverlayView)
        // The retry button forwards to the component output. Long presses on the title and message
        // both share one dismiss handler.
        errorOverlayView.retryButton.setOnClickListener { errorOverlayComponent.output.onRetry() }
        // The long click is left unconsumed, so other long-click handling on the view still runs.
        val errorOverlayLongClickHandler = View.OnLongClickListener {
            errorOverlayComponent.output.onDismiss()
            false
        }
        errorOverlayView.titleText.setOnLongClickListener(errorOverlayLongClickHandler)
        errorOverlayView.messageText.setOnLongClickListener(errorOverlayLongClickHandler)
        components.errorOverlay = errorOverlayComponent
        view.addView(errorOverlayView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val nerdStatsView = DorisNerdStatsView(view, viewModel)
        nerdStatsView.id = R.id.component_nerd_stats
        components.nerdStats = DorisNerdStatsComponent(nerdStatsView)
        // Constrained to start, top and bottom only, with no end constraint, unlike the other
        // full-size overlays.
        view.addView(nerdStatsView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val playbackControlsView = DorisPlaybackControlsView(view, viewModel)
        // Set before the component wraps the view, so the component starts with animation enabled.
        playbackControlsView.animating = true
        playbackControlsView.id = R.id.component_playback_controls
        components.playbackControls = DorisPlaybackControlsComponent(playbackControlsView)
        view.addView(playbackControlsView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val adPlaybackControlsView = DorisAdPlaybackControlsView(view, viewModel)
        adPlaybackControlsView.animatingIcon = true
        val adPlaybackControlsComponent = DorisAdPlaybackControlsComponent(adPlaybackControlsView)
        // The play button toggles: it asks the output to pause when the component reports playing,
        // and to play otherwise.
        adPlaybackControlsView.playButton.setOnClickListener {
            if (adPlaybackControlsComponent.playing) {
                adPlaybackControlsComponent.output.onPause()
            } else {
                adPlaybackControlsComponent.output.onPlay()
            }
        }
        // This replaces the EMPTY shared with playbackControls; from here on the two slots hold
        // different components.
        components.playbackControlsAlt = adPlaybackControlsComponent
        view.addView(adPlaybackControlsView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val delayedLoadControlsView = DorisDelayedLoadControlsView(view, viewModel)
        delayedLoadControlsView.id = R.id.component_resume_controls
        components.delayedLoadControls = DorisDelayedLoadControlsComponent(delayedLoadControlsView)
        view.addView(delayedLoadControlsView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        val restartControlsView = DorisRestartControlsView(view, viewModel)
        restartControlsView.id = R.id.component_restart_controls
        components.restartControls = DorisRestartControlsComponent(restartControlsView)
        view.addView(restartControlsView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
            // The margin is horizontalMargin plus 24 raw pixels, mirrored on the right. For
            // example, a horizontalMargin of 16 gives 40 px on each side.
            leftMargin = components.horizontalMargin + 24
            rightMargin = leftMargin
        })

        val loadingView = DorisLoadingView(view, viewModel)
        loadingView.id = R.id.component_loading
        // Added after the controls and overlays, so the spinner draws over them.
        components.loading = DorisLoadingComponent(loadingView)
        // The loading view wraps its layout's spinner, whose square size the layout gives.
        view.addView(loadingView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
        })

        // Top ConstraintLayout components:
        components.topConstraintLayout = ConstraintLayout(view.context).also {
            it.id = R.id.component_top_bar_container
        }
        // Full width, wrapping its content height, and pinned to the top edge of the player view.
        val topContainerParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
        }

        // Close Button:
        val closeButtonView = DorisCloseButtonView(view, viewModel)
        closeButtonView.id = R.id.component_close
        val closeButtonComponent = DorisCloseButtonComponent(closeButtonView)
        // A click on the close button is forwarded to the component output's onClose.
        closeButtonView.closeButton.setOnClickListener { closeButtonComponent.output.onClose() }
        components.closeButton = closeButtonComponent
        val closeButtonParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = components.topConstraintLayout.id
            topToTop = components.topConstraintLayout.id
            bottomToBottom = components.topConstraintLayout.id
            // Uses 24 px from the top on tablets and 8 px otherwise. The left margin is 12 px less
            // than horizontalMargin, so 16 becomes 4.
            topMargin = if (components.isTablet) 24 else 8
            leftMargin = components.horizontalMargin - 12
        }

        // Top Bar:
        val topBarView = DorisTopBarView(view, viewModel)
        topBarView.id = R.id.component_top_bar
        components.topBar = DorisTopBarComponent(topBarView, viewModel)
        // MATCH_CONSTRAINT width stretches the bar between the close button's end and the
        // container's end. The top margin follows the same tablet rule as the close button.
        val topBarParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = closeButtonView.id
            endToEnd = components.topConstraintLayout.id
            topToTop = components.topConstraintLayout.id
            topMargin = if (components.isTablet) 24 else 8
            leftMargin = components.horizontalMargin
            rightMargin = leftMargin
        }
        // The top bar joins the container at once. The close button it is constrained to is added
        // in the posted task, and then the whole container is attached to this view.
        components.topConstraintLayout.addView(topBarView, topBarParams)
        view.post {
            components.topConstraintLayout.addView(closeButtonView, closeButtonParams)
            view.addView(components.topConstraintLayout, topContainerParams)
        }

        // Bottom ConstraintLayout components:
        components.bottomConstraintLayout = ConstraintLayout(view.context).also {
            it.id = R.id.component_bottom_bar_container
        }
        // The bottom bar is fixed left-to-right, so the time bar, screen controls and skip marker
        // keep their sides in right-to-left locales.
        components.bottomConstraintLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        components.bottomConstraintLayout.setBackgroundColor(Color.TRANSPARENT)
        // Full width, wrapping its height, and pinned to the bottom edge of the player view.
        val bottomContainerParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            endToEnd = view.id
            bottomToBottom = view.id
        }

        // Used only as the tablet bottom margin for the screen controls and time bar. It is 96 px
        // when a playlist exists and horizontalMargin minus 12 otherwise; on phones both bottom
        // margins are 0.
        val endMargin = if (components.hasPlaylist) 96 else components.horizontalMargin - 12
        // The screen controls take exactly this height, and the now-playing view is lifted by it,
        // so the three stay aligned with the slider.
        val sliderHeight = components.getTimeBarHeight()

        // Screen Controls
        val screenControlsView = DorisScreenControlsView(view, viewModel)
        screenControlsView.id = R.id.component_screen_controls
        val screenControlsComponent = DorisScreenControlsComponent(screenControlsView)
        // A click on the fullscreen button is forwarded to the component output.
        screenControlsView.fullscreenButton.setOnClickListener { screenControlsComponent.output.onFullScreenClick() }
        components.screenControls = screenControlsComponent
        // Anchored to the bottom-end corner of the bottom container and inset by horizontalMargin
        // from the right.
        components.bottomConstraintLayout.addView(screenControlsView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, sliderHeight).apply {
            endToEnd = components.bottomConstraintLayout.id
            bottomToBottom = components.bottomConstraintLayout.id
            rightMargin = components.horizontalMargin
            bottomMargin = if (components.isTablet) endMargin else 0
        })

        // Time Bar:
        val timeBarView = DorisTimeBarView(view, viewModel)
        timeBarView.id = R.id.component_time_bar
        components.timeBar = DorisTimeBarComponent(timeBarView)
        // Stretches from the container's start to the screen controls' start, so the time bar
        // takes the width those controls leave.
        val timeBarParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = components.bottomConstraintLayout.id
            endToStart = screenControlsView.id
            bottomToBottom = components.bottomConstraintLayout.id
            bottomMargin = if (components.isTablet) endMargin else 0
            leftMargin = components.horizontalMargin
        }

        // Now Playing:
        val nowPlayingMargin = ScreenUtils.dpToPx(coordinatorLayout.context, 10f)
        val nowPlayingView = DorisNowPlayingView(coordinatorLayout, viewModel)
        nowPlayingView.id = R.id.component_watch_from
        components.nowPlaying = DorisNowPlayingComponent(nowPlayingView)
        // Aligned to the time bar's bottom and lifted by 11 dp plus sliderHeight, so it sits above
        // the slider. At density 2 with a sliderHeight of 48, that lift is 22 + 48 = 70 px.
        val nowPlayingParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = components.bottomConstraintLayout.id
            endToEnd = components.bottomConstraintLayout.id
            bottomToBottom = components.timeBar.view.id
            horizontalBias = 0f
            leftMargin = components.horizontalMargin + nowPlayingMargin
            rightMargin = 0
            bottomMargin = ScreenUtils.dpToPx(coordinatorLayout.context, 11f) + sliderHeight
        }
        nowPlayingView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        components.bottomConstraintLayout.addView(nowPlayingView, nowPlayingParams)
        // The time bar joins the container only in this posted task, and the bottom container is
        // attached to the player view right after it.
        view.post {
            components.bottomConstraintLayout.addView(timeBarView, timeBarParams)
            view.addView(components.bottomConstraintLayout, bottomContainerParams)
        }

        // Playlist:
        val playlistView = DorisPlaylistView(coordinatorLayout, viewModel)
        playlistView.id = R.id.component_playlist
        components.playlist = DorisPlaylistComponent(playlistView)
        val playlistParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val isTabletWithPlaylist = components.isTablet && components.hasPlaylist
        // The behavior is told whether this is a tablet with a playlist; both flags come from the
        // components state.
        components.bottomSheetBehavior = DorisBottomSheetBehavior<DorisPlaylistView>(coordinatorLayout.context, isTabletWithPlaylist)
        playlistParams.behavior = components.bottomSheetBehavior
        coordinatorLayout.addView(playlistView, playlistParams)

        // Initialize Playlist margins
        val playlistMargin = ScreenUtils.dpToPx(coordinatorLayout.context, 10f)
        val playlistInput: IPlaylistComponent.Input = components.playlist
        val margin = components.horizontalMargin + playlistMargin
        playlistInput.updateState(margin, margin, margin)

        // Watermarks are added to the coordinator layout
        val watermarkImageView = DorisWatermarkImageView(coordinatorLayout, contentFrame, viewModel)
        watermarkImageView.id = R.id.component_watermark_image
        components.watermark = DorisWatermarkImageComponent(watermarkImageView)
        // Inserted at index 1 of the coordinator layout, which must already have at least one
        // child, or addView throws IndexOutOfBoundsException. Inserting the label at index 1
        // afterwards pushes the image to index 2.
        coordinatorLayout.addView(watermarkImageView, 1, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val watermarkLabelView = DorisWatermarkLabelView(coordinatorLayout, viewModel)
        watermarkLabelView.id = R.id.component_watermark_label
        components.watermarkAlt = DorisWatermarkLabelComponent(watermarkLabelView)
        coordinatorLayout.addView(watermarkLabelView, 1, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // Channel logo:
        val channelLogoView = DorisChannelLogoView(coordinatorLayout, viewModel)
        channelLogoView.id = R.id.component_channel_logo
        components.channelLogo = DorisChannelLogoComponent(channelLogoView)
        // The logo is 60 dp wide and centred horizontally at the top. Its top margin is 8 dp plus
        // 24 raw pixels, which is 40 px at density 2.
        val logoWidth = ScreenUtils.dpToPx(channelLogoView.context, 60f)
        view.addView(channelLogoView, ConstraintLayout.LayoutParams(logoWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            topToTop = view.id
            endToEnd = view.id
            topMargin = ScreenUtils.dpToPx(channelLogoView.context, 8f) + 24
        })

        // Skip marker, placed above the TimeBar:
        val skipMarkerView = DorisSkipMarkerView(coordinatorLayout, viewModel)
        skipMarkerView.id = R.id.component_skip_marker
        skipMarkerView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val skipMarkerComponent = DorisSkipMarkerComponent(skipMarkerView)
        // The view's output is wired to its own component before the component is stored.
        skipMarkerView.output = DorisSkipMarkerOutput(skipMarkerComponent)
        components.skipMarker = skipMarkerComponent
        val skipMarkerMargin = ScreenUtils.dpToPx(coordinatorLayout.context, 10f)
        // Placed at the end side, with its bottom 55 dp above the time bar's bottom. When the time
        // bar view is GONE, ConstraintLayout uses the 12 dp gone margin instead.
        components.bottomConstraintLayout.addView(skipMarkerView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            endToEnd = components.bottomConstraintLayout.id
            bottomToBottom = components.timeBar.view.id
            leftMargin = components.horizontalMargin + skipMarkerMargin
            rightMargin = leftMargin
            bottomMargin = ScreenUtils.dpToPx(coordinatorLayout.context, 55f)
            goneBottomMargin = ScreenUtils.dpToPx(coordinatorLayout.context, 12f)
        })

        // Cast state:
        val castStateView = DorisCastStateView(view, viewModel)
        castStateView.id = R.id.component_cast_state
        components.castState = DorisCastStateComponent(castStateView)
        // Centred in the player view; the 240 px bottom margin shrinks the centring space, which
        // lifts the view by about 120 px.
        view.addView(castStateView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = view.id
            endToEnd = view.id
            topToTop = view.id
            bottomToBottom = view.id
            bottomMargin = 240
        })

        // Posted tasks run in the order queued, so this flag turns true only after the overlay,
        // top bar and bottom bar tasks above have run.
        view.post { components.isPlayerVisible = true }
        // Assigned through this because the local variable shadows the property.
        this.components = components

        // Initialize Plugins
        val pluginViewModel = view.mainViewModel
        // The appearance and state managers share the player's main view model. The gesture and
        // chromecast managers only take the context.
        val appearanceManager = ViewAppearanceManager(view, pluginViewModel)
        val gestureManager = ViewGestureManager(view.context)
        val stateManager = ViewStateManager(pluginViewModel)
        val timerManager = ViewTimerManager()
        val nerdStatsManager = ViewNerdStatsManager()
        val configChangePlugin = ViewConfigChangePlugin()
        Log.getLogLevel()

        // State change observers
        val listeners = stateManager.listeners
        listeners.add(appearanceManager)
        listeners.add(timerManager)
        listeners.add(gestureManager)

        plugins = ViewPlugins().also {
            it.appearanceManager = appearanceManager
            it.gestureManager = gestureManager
            it.viewStateManager = stateManager
            it.timerManager = timerManager
            it.chromecastManager = ViewChromecastManager(view.context)
            it.nerdStatsManager = nerdStatsManager
            it.configChangeManager = configChangePlugin
        }

        // Done last, after components and plugins exist, so the overlay listener never sees a
        // half-built view.
        mainViewModel.overlayViewModel.listeners.add(PlayerViewOverlayListener())
    } // init

    /**
     * Pads the top or bottom bar container so its controls clear a display cutout. It does nothing
     * before API 28, or without a parent that has window insets. Only the horizontal padding
     * changes; top and bottom padding are kept.
     */
    fun applyDisplayCutoutPadding(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The view's parent is cast to ViewGroup, so the view must already be attached to a
            // parent. The insets are null when it has no window.
            val rootWindowInsets = (view.parent as ViewGroup).rootWindowInsets
            if (rootWindowInsets != null) {
                val displayCutout = rootWindowInsets.displayCutout
                if (displayCutout != null && !displayCutout.boundingRects.isEmpty()) {
                    // Only a single cutout is handled
                    if (displayCutout.boundingRects.size <= 1) {
                        val boundingRect = displayCutout.boundingRects[0]
                        // A cutout whose rect starts at y 0 counts as a top notch, and one whose
                        // bottom equals the display height counts as a bottom notch.
                        val isTopNotch = boundingRect.top == 0
                        val isBottomNotch = boundingRect.bottom == ScreenUtils.getDisplayHeight(context)
                        val safeInsetLeft = displayCutout.safeInsetLeft
                        val safeInsetRight = displayCutout.safeInsetRight
                        val isLeftInset = safeInsetLeft > 0 && isTopNotch
                        val isRightInset = safeInsetRight > 0 && isTopNotch
                        val isBottomLeftInset = safeInsetLeft > 0 && isBottomNotch
                        val isBottomRightInset = safeInsetRight > 0 && isBottomNotch

                        // With no side insets, the horizontal padding of both bars is reset to 0,
                        // which clears padding left from an earlier rotation.
                        if (safeInsetLeft == 0 && safeInsetRight == 0) {
                            val bottomBarContainer = components.bottomConstraintLayout
                            bottomBarContainer.setPadding(0, bottomBarContainer.paddingTop, 0, bottomBarContainer.paddingBottom)
                            val topBarContainer = components.topConstraintLayout
                            topBarContainer.setPadding(0, topBarContainer.paddingTop, 0, topBarContainer.paddingBottom)
                            return
                        }
                        // Only the first matching case is applied. For example, a top notch with
                        // safeInsetLeft 80 pads only the top bar's left by 80 and returns, even
                        // when there is also a right inset.
                        if (isLeftInset) {
                            val topBarContainer = components.topConstraintLayout
                            topBarContainer.setPadding(safeInsetLeft, topBarContainer.paddingTop, topBarContainer.paddingRight, topBarContainer.paddingBottom)
                            return
                        }
                        if (isRightInset) {
                            val topBarContainer = components.topConstraintLayout
                            topBarContainer.setPadding(topBarContainer.paddingLeft, topBarContainer.paddingTop, safeInsetRight, topBarContainer.paddingBottom)
                            return
                        }
                        if (isBottomLeftInset) {
                            val bottomBarContainer = components.bottomConstraintLayout
                            bottomBarContainer.setPadding(safeInsetLeft, bottomBarContainer.paddingTop, bottomBarContainer.paddingRight, bottomBarContainer.paddingBottom)
                            return
                        }
                        // The bottom-right case is the last one checked; a notch neither at the
                        // top nor at the bottom leaves the padding as it is.
                        if (isBottomRightInset) {
                            val bottomBarContainer = components.bottomConstraintLayout
                            bottomBarContainer.setPadding(bottomBarContainer.paddingLeft, bottomBarContainer.paddingTop, safeInsetRight, bottomBarContainer.paddingBottom)
                        }
                    }
                }
            }
        }
    }

    // View Override Functions

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cutout padding is reapplied whenever new insets are dispatched, and the insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            applyDisplayCutoutPadding(v)
            insets
        }
        // The post reapplies the padding after the first layout pass, once the parent has root
        // window insets.
        post { applyDisplayCutoutPadding(this) }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // Update Components when the screen size changes
        super.onConfigurationChanged(newConfig)
        // Components are resized before the plugin is told, so the output sees the updated layout.
        components.refreshComponents()

        // Without an output (no view controller yet) only the layout update above runs; no
        // visibility changes and no rotation event.
        plugins.configChangeManager.output?.onConfigurationChanged(newConfig)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val timerManager = plugins.timerManager
        // A pending hide task is cancelled, so it cannot run against a detached view. The insets
        // listener set on attach is also removed.
        timerManager.handler.removeCallbacks(timerManager.hideTask)
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pass the motion event through the gesture detectors before the view handles it
        val gestureManager = plugins.gestureManager
        // The gesture handler's detector sees every event first, before any tap-to-seek check.
        gestureManager.gestureHandler.detector.onTouchEvent(event)
        val tapToSeek = gestureManager.tapToSeekDetector
        // Tap-to-seek runs only in the controls, ui-hidden, seeking and fast-seeking states.
        if (tapToSeek.stateManager.isOneOf(ViewStateManager.State.controls, ViewStateManager.State.uiHidden,
                ViewStateManager.State.seeking, ViewStateManager.State.fastSeeking)) {
            val action = event.action
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // The distance is measured in screen coordinates against the down point
                    // recorded at ACTION_DOWN. With downX 300, an up event at rawX 305 and a slop
                    // of 8, the tap is still inside the slop.
                    val distanceX = Math.abs(tapToSeek.downX - Math.abs(event.rawX))
                    val distanceY = Math.abs(tapToSeek.downY - Math.abs(event.rawY))
                    val touchSlop = tapToSeek.touchSlop
                    // A tap that stayed within the slop seeks towards the tapped half of the screen
                    if (!(distanceX > touchSlop) && !(distanceY > touchSlop)) {
                        // The view-local x is compared against half the system display width. On a
                        // 1080 px wide display, x 700 gives direction 1 (forward) and x 400 gives
                        // -1.
                        val direction = if (event.x.toInt() > Resources.getSystem().displayMetrics.widthPixels / 2) 1 else -1
                        // A forward tap fires only if forward seeking is allowed, and a backward
                        // tap only if backward seeking is; the event time goes with it.
                        if ((direction != 1 || tapToSeek.canSeekForward) && (direction != -1 || tapToSeek.canSeekBackward)) {
                            tapToSeek.listener.onTapToSeek(direction, event.eventTime)
                        }
                    }
                }
            } else {
                // ACTION_DOWN only records the start point; move events neither record nor fire.
                tapToSeek.downX = Math.abs(event.rawX)
                tapToSeek.downY = Math.abs(event.rawY)
            }
        }
        // The second gesture detector runs after tap-to-seek, and the base class still handles the
        // event.
        gestureManager.gestureDetector.onTouchEvent(event)
        super.onTouchEvent(event)
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each touch
        // sequence coming to this view.
        return true
    } // onTouchEvent()
}
