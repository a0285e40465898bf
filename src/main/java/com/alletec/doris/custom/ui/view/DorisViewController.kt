/*
 * Turns user input from the mobile player's components and plugins into view-state transitions and
 * player events. DorisViewController gives each component and plugin an output callback. Most
 * callbacks first dispatch a StateChangingEvent to the view state manager so the appearance can
 * change. They then forward a DorisViewEvent to the glue, which drives playback. Construction
 * order matters: services, the route dialog and the settings dialog are set up before any callback
 * can fire, and the prepare event is dispatched only after every output and the cast listener are
 * in place.
 */
package com.alletec.doris.custom.ui.view

import android.content.Context
import android.content.res.Configuration
import android.view.MotionEvent
import androidx.media3.ui.AspectRatioFrameLayout
import com.alletec.doris.chromecast.CastState
import com.alletec.doris.chromecast.util.getCurrentCastState
import com.alletec.doris.custom.ui.DorisGlue
import com.alletec.doris.custom.ui.chromecast.ChromecastRouteDialog
import com.alletec.doris.custom.ui.entity.annotation.Annotation
import com.alletec.doris.custom.ui.view.components.common.controls.base.IPlaybackControlsComponent
import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.ISkipMarkerComponent
import com.alletec.doris.custom.ui.view.components.common.timebar.base.ITimeBarComponent
import com.alletec.doris.custom.ui.view.components.common.topbar.base.ITopBarComponent
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView
import com.alletec.doris.custom.ui.view.components.mobile.controls.base.IDelayedLoadControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.base.IRestartControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.error.base.IErrorOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base.IExternalOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.playlist.base.IPlaylistComponent
import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base.IScreenControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.topbar.base.ICloseButtonComponent
import com.alletec.doris.custom.ui.view.overlay.FullOverlay
import com.alletec.doris.custom.ui.view.plugin.appearance.ViewAppearanceManager
import com.alletec.doris.custom.ui.view.plugin.configChange.ViewConfigChangePlugin
import com.alletec.doris.custom.ui.view.plugin.gesture.ViewGestureManager
import com.alletec.doris.custom.ui.view.plugin.nerdstats.ViewNerdStatsManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager.StateChangingEvent
import com.alletec.doris.custom.ui.view.settings.SettingsDialog
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.alletec.doris.custom.ui.view.viewmodels.MediaViewModel
import com.alletec.doris.custom.ui.view.viewmodels.TogglesViewModel
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.QueueItem
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.VideoType
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.util.LiveEdgeHolder
import com.google.android.gms.cast.framework.CastStateListener

/**
 * Does all its wiring in init, so a fully constructed controller already routes every component
 * and plugin output. As a CastStateListener it keeps the top bar's cast button in step with device
 * availability.
 */
internal open class DorisViewController(
    context: Context,
    val playerView: DorisPlayerView,
    val glue: DorisGlue,
    model: MainViewModel,
    services: ServiceContainer
) : DorisViewInput(model), CastStateListener {
    /**
     * The threshold is set once here, at construction.
     */
    val liveEdgeHolder = LiveEdgeHolder().apply { threshold = 25000L }
    val routeDialog: ChromecastRouteDialog
    /**
     * Assigned in init rather than in the constructor, before createSettingsDialog runs, because
     * the settings dialog reads localizationService from it.
     */
    val services: ServiceContainer

    var settingsDialog: SettingsDialog? = null

    /** The view state before the last rotation. */
    var lastState: ViewStateManager.State? = null

    /**
     * Reads the manager's state on every call and caches nothing, so two calls can differ if an
     * event is dispatched between them.
     */
    fun currentState(): ViewStateManager.State = playerView.plugins.viewStateManager.state

    /**
     * Overrides no callback, so the interface's default bodies apply; init registers it with the
     * toggles view model.
     */
    val toggleListener: TogglesViewModel.OnChangeListener =
            object : TogglesViewModel.OnChangeListener {}

    /**
     * Registered with the media view model in init, so it hears every change of video type.
     */
    val mediaListener =
            object : MediaViewModel.OnChangeListener {

                // Replays the current state to the appearance managers among the state listeners,
                // so visibility is worked out again for the new video type. The state itself is
                // not changed, and no other listener is told.
                override fun onVideoTypeChanged(type: VideoType?) {

                    val viewStateManager = playerView.plugins.viewStateManager

                    for (listener in viewStateManager.listeners) {
                        if (listener is ViewAppearanceManager) {
                            listener.onStateChanged(viewStateManager.state)
                        }
                    }
                }
            }

    /**
     * Detaches and dismisses any existing dialog before building a new one, so the old dialog can
     * no longer send callbacks. The new dialog is returned but not stored here; init assigns it to
     * settingsDialog.
     */
    fun createSettingsDialog(): SettingsDialog {

        settingsDialog?.let {
            it.listener = null
            it.dismiss()
            settingsDialog = null
        }

        return SettingsDialog(
                playerView.context,
                model,
                services.localizationService,
                object : SettingsDialog.Output {

                    // Showing and hiding the dialog move the view state machine, so controls can
                    // react while settings are open.
                    override fun onShow() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.settingsShown
                        )
                    }

                    override fun onDismiss() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.settingsDismissed
                        )
                    }

                    override fun onSubtitleTrackSelected(track: Track) {

                        glue.handleViewEvent(DorisViewEvent.SubtitleSelected(track))
                    }

                    override fun onAudioTrackSelected(track: Track) {

                        glue.handleViewEvent(DorisViewEvent.AudioTrackSelected(track))
                    }

                    override fun onPlaybackSpeedSelected(speed: Float) {

                        glue.handleViewEvent(DorisViewEvent.PlaybackRateChanged(speed))
                    }

                    override fun onPlaybackQualitySelected(quality: PlaybackQuality) {

                        // The chosen quality is written to the model before the event goes to the
                        // glue, so the model already holds it when the glue handles the event.
                        model.mediaViewModel.playbackQuality = quality
                        glue.handleViewEvent(
                                DorisViewEvent.PlaybackQualitySettingChanged(quality)
                        )
                    }

                    override fun onNerdStatsChanged(visible: Boolean) {

                        with(playerView) {

                            if (visible) {

                                // Removing any pending updateTask first keeps repeated toggles
                                // from scheduling it twice. output.onUpdate then requests stats at
                                // once, and the task is posted again after 1000 ms.
                                plugins.nerdStatsManager.run {
                                    handler.removeCallbacks(updateTask)
                                    output.onUpdate()
                                    handler.postDelayed(updateTask, 1000)
                                }

                                components.nerdStats.show()
                            } else {

                                // Hiding only cancels the pending task and the component; the last
                                // stats stay in the component until it is shown again.
                                plugins.nerdStatsManager.handler.removeCallbacks(
                                        plugins.nerdStatsManager.updateTask
                                )
                                components.nerdStats.hide()
                            }
                        }
                    }
                }
        )
    }

    /**
     * Acts only on the alternate playback controls; the main controls are driven through view
     * state events.
     */
    fun hideControls() {

        playerView.components.playbackControlsAlt.hideControls()
    }

    /**
     * The order below is required: services first, then the dialogs, listeners, component outputs
     * and plugin outputs. The prepare event comes last.
     */
    init {

        this.services = services
        routeDialog = ChromecastRouteDialog()
        settingsDialog = createSettingsDialog()
        with(model) {
            mediaViewModel.listeners.add(mediaListener)
            togglesViewModel.listeners.add(toggleListener)
        }

        with(playerView.components) {
            playbackControls.output =
                object : IPlaybackControlsComponent.Output {

                    // A seek starting from the playback controls is reported as a fast seek, the
                    // same event the double-tap gesture uses.
                    override fun onSeekBegin() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.fastSeekingStarted
                        )
                    }

                    override fun onPause() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )
                        glue.handleViewEvent(DorisViewEvent.PauseButtonTap)
                    }

                    override fun onPlay() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )
                        glue.handleViewEvent(DorisViewEvent.PlayButtonTap)
                    }

                    override fun onSeekEnd() {

                        // Both the controls and the time bar leave seek mode before
                        // fastSeekingEnded, so the state change sees them idle.
                        playbackControls.endSeek()
                        timeBar.endSeek()
                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.fastSeekingEnded
                        )
                    }

                    // The controls show position and the time bar shows the seek value. Only a
                    // positive seek counts as forward. For example, seek 10000 gives
                    // ForwardButtonTap(10000), while -10000 or 0 gives RewindButtonTap with the
                    // value unchanged.
                    override fun onSeekUpdate(position: Long, seek: Long) {

                        playbackControls.updatePosition(position)
                        timeBar.updateProgress(seek)

                        glue.handleViewEvent(
                                if (seek > 0) {

                                    DorisViewEvent.ForwardButtonTap(seek)
                                } else {

                                    DorisViewEvent.RewindButtonTap(seek)
                                }
                        )
                    }
                }

            // The alternate controls handle only play and pause, with the same state event and
            // glue event as the main controls.
            playbackControlsAlt.output =
                object : IPlaybackControlsComponent.Output {

                    override fun onPause() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )
                        glue.handleViewEvent(DorisViewEvent.PauseButtonTap)
                    }

                    override fun onPlay() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )
                        glue.handleViewEvent(DorisViewEvent.PlayButtonTap)
                    }
                }

            errorOverlay.output =
                object : IErrorOverlayComponent.Output {

                    override fun onDismiss() {

                        throw NullPointerException()
                    }

                    override fun onRetry() {

                        // The view returns to the prepare state before the retry request reaches
                        // the glue.
                        playerView.plugins.viewStateManager.dispatchEvent(StateChangingEvent.prepare)

                        glue.handleViewEvent(DorisViewEvent.RetryButtonTap())
                    }
                }

            topBar.output =
                object : ITopBarComponent.Output {

                    override fun onShareClick() {

                        glue.handleViewEvent(DorisViewEvent.ShareButtonTap)
                    }

                    override fun onChromecastClick() {

                        // Reuses the single route dialog built in init rather than creating one
                        // per click.
                        topBar.showRouteDialog(routeDialog)
                    }

                    override fun onSettingsClick() {

                        settingsDialog!!.show()
                    }

                    override fun onExternalStatsClick() {
                        glue.handleViewEvent(DorisViewEvent.ExternalOverlayButtonTap)
                        // Only a FullOverlay counts as portrait; a null overlay view or any other
                        // overlay type selects the landscape variant of the shown event.
                        val isPortrait = playerView.overlayView?.let { it is FullOverlay } ?: false
                        playerView.plugins.viewStateManager.dispatchEvent(
                            if (isPortrait)
                                StateChangingEvent.externalOverlayShown
                            else
                                StateChangingEvent.externalLandscapeOverlayShown
                        )
                        // The shown flag is set after the state event is dispatched.
                        playerView.externalOverlayState.isExternalOverlayShown = true
                    }

                }

            externalOverlay.output =
                object : IExternalOverlayComponent.Output {

                    // The landscape dismissed event is dispatched only when isVisible is true, but
                    // the shown flag is cleared for either value.
                    override fun onVisibilityChanged(isVisible: Boolean) {
                        if (isVisible) {
                            playerView.plugins.viewStateManager.dispatchEvent(
                                    StateChangingEvent.externalLandscapeOverlayDismissed
                            )
                        }
                        playerView.externalOverlayState.isExternalOverlayShown = false
                    }

                }

            // Closing is passed straight to the glue as a back tap, with no state event.
            closeButton.output =
                object : ICloseButtonComponent.Output {

                    override fun onClose() {

                        glue.handleViewEvent(DorisViewEvent.BackButtonTap)
                    }
                }

            delayedLoadControls.output =
                object : IDelayedLoadControlsComponent.Output {

                    // Both delayed-load actions count as a tap on a control; starting the load is
                    // reported to the glue as a restart.
                    override fun onResume() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )
                        glue.handleViewEvent(DorisViewEvent.ResumeButtonTap)
                    }

                    override fun onLoadStart() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )
                        glue.handleViewEvent(DorisViewEvent.RestartButtonTap)
                    }
                }

            restartControls.output =
                object : IRestartControlsComponent.Output {

                    override fun onRestart() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )

                        glue.handleViewEvent(DorisViewEvent.RestartButtonTap)
                    }

                    // The item argument is not forwarded; the playlist is reset and the glue gets
                    // an event with no arguments.
                    override fun onReplayItem(item: QueueItem) {

                        playlist.reset()
                        glue.handleViewEvent(DorisViewEvent.QueueItemSelectedPrevious())
                    }

                    // isAuto alone picks the event: true sends QueueItemSelectedAutoNext, false
                    // sends QueueItemSelectedNext. In both cases the playlist is reset first.
                    override fun onPlayItem(item: QueueItem, isAuto: Boolean) {

                        playlist.reset()

                        if (isAuto) {

                            glue.handleViewEvent(DorisViewEvent.QueueItemSelectedAutoNext())
                        } else {

                            glue.handleViewEvent(DorisViewEvent.QueueItemSelectedNext())
                        }
                    }
                }

            playlist.output =
                object : IPlaylistComponent.Output {

                    // Collapsing with back and hiding by drag are distinct state events, so the
                    // state manager can treat them differently.
                    override fun onBack() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.playlistCollapsed
                        )
                    }

                    override fun onHide() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.playlistDragged
                        )
                    }

                    override fun onItemSelected(element: QueueItem) {

                        playlist.reset()

                        // No current item id is tracked, so any selection is forwarded
                        val currentId: String? = null
                        if (element.id != currentId) {

                            glue.handleViewEvent(DorisViewEvent.QueueItemSelected())
                        }
                    }

                    // Fades components in step with a playlist sheet drag. Inside the with block,
                    // this.state is the appearance manager's state, while state is the Int passed
                    // by the sheet. Alpha is adjusted only while the view is in the playlist
                    // state; the shown and hidden events at the end are sent in any state.
                    override fun onSlide(offset: Float, state: Int) {

                        with(playerView.plugins.appearanceManager) {

                            if (this.state == ViewStateManager.State.playlist) {

                                with(components) {

                                    // While state is 1, the playlist follows the offset only until
                                    // it is fully opaque.
                                    if (playlist.view.alpha < 1 && state == 1) {

                                        playlist.setAlpha(offset)
                                    }

                                    val controlsAlpha = 1 - offset

                                    // In state 1 the controls can only fade out. For example,
                                    // offset 0.3 with alpha 1 gives 0.7; a later offset of 0.2
                                    // gives 1 - 0.2 = 0.8, but min(0.8, 0.7) keeps 0.7.
                                    when (state) {
                                        1 -> {
                                            // Once the playback controls reach alpha 0 they are
                                            // left alone; the other three follow the playback
                                            // controls' alpha, not their own.
                                            if (playbackControls.view.alpha != 0F) {

                                                val minControlsAlpha =
                                                        controlsAlpha.coerceAtMost(
                                                                playbackControls.view.alpha
                                                        )
                                                playbackControls.setAlpha(minControlsAlpha)
                                                timeBar.setAlpha(minControlsAlpha)
                                                nowPlaying.setAlpha(minControlsAlpha)
                                                screenControls.setAlpha(minControlsAlpha)
                                            }

                                            // The top bar, channel logo and close button fade in
                                            // with the offset until the top bar is fully opaque.
                                            if (topBar.view.alpha != 1F) {

                                                topBar.setAlpha(offset)
                                                channelLogo.setAlpha(offset)
                                                closeButton.setAlpha(offset)
                                            }

                                            // Exact equality: only an offset of exactly 1 gives 0
                                            // here, and then the four controls are hidden
                                            // outright, not just made transparent.
                                            if (controlsAlpha == 0F) {

                                                playbackControls.hide()
                                                timeBar.hide()
                                                nowPlaying.hide()
                                                screenControls.hide()
                                            }
                                        }
                                        else -> {

                                            // Every other state value caps the four controls at
                                            // the lower of the offset and the playback controls'
                                            // alpha, so they cannot get brighter than they already
                                            // are. The top bar group and the playlist take the
                                            // offset directly.
                                            offset.coerceAtMost(playbackControls.view.alpha).let {

                                                playbackControls.setAlpha(it)
                                                screenControls.setAlpha(it)
                                                timeBar.setAlpha(it)
                                                nowPlaying.setAlpha(it)
                                            }

                                            topBar.setAlpha(offset)
                                            channelLogo.setAlpha(offset)
                                            closeButton.setAlpha(offset)
                                            playlist.setAlpha(offset)
                                        }
                                    }
                                }
                            }

                            // Only the exact ends of the drag reach the glue: 0 as hidden, 1 as
                            // shown. Values between them send nothing.
                            when (offset) {
                                0f -> glue.handleViewEvent(DorisViewEvent.PlaylistHide)
                                1f -> glue.handleViewEvent(DorisViewEvent.PlaylistShown)
                                else -> {}
                            }
                        }
                    }

                }

            timeBar.output =
                object : ITimeBarComponent.Output {

                    // Dragging on the time bar is reported as a seek start, not as playback.
                    override fun onPlay() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.seekingStarted
                        )
                    }

                    override fun onSeek(duration: Long) {

                        // The playback controls leave seek mode and the state ends seeking before
                        // the new value goes to the glue.
                        playbackControls.endSeek()
                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.seekingEnded
                        )

                        glue.handleViewEvent(DorisViewEvent.SeekBarValueChanged(duration))
                    }

                    // Scrubbing only requests a preview image; the position is not changed until
                    // onSeek.
                    override fun onScrub(dataImage: Long) {

                        glue.handleViewEvent(DorisViewEvent.RequestPreviewImage(dataImage))
                    }

                    // Handled within the view: the time bar shows the annotation itself and the
                    // glue is not told.
                    override fun onAnnotationClick(data: Annotation) {

                        playerView.components.timeBar.showAnnotation(data)
                    }

                    // Reported to the glue as a live badge tap, after the tap-on-control state
                    // event.
                    override fun onHide() {

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.tapOnControl
                        )

                        glue.handleViewEvent(DorisViewEvent.LiveBadgeButtonTap)
                    }
                }

            screenControls.output =
                object : IScreenControlsComponent.Output {

                    override fun onFullScreenClick() {

                        // isFullScreen is nullable; only true sends the off event, so null is
                        // treated as not full screen and sends the on event.
                        val index = model.togglesViewModel.isFullScreen

                        if (index == true) {

                            glue.handleViewEvent(DorisViewEvent.FullScreenOffButtonTap)
                        } else {

                            glue.handleViewEvent(DorisViewEvent.FullScreenOnButtonTap)
                        }
                    }
                }

            skipMarker.output = object : ISkipMarkerComponent.Output {

                // A skip reuses the seek bar event, so the glue seeks to the marker position as if
                // the bar were dragged there.
                override fun onSkipClicked(position: Long) {
                    glue.handleViewEvent(DorisViewEvent.SeekBarValueChanged(position))
                }

            }
        }

        with(playerView.plugins) {

            gestureManager.output =
                object : ViewGestureManager.Output {

                    override fun onVideoViewTap(event: MotionEvent) {

                        // The state manager learns of the interaction before the glue gets the
                        // tap.
                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.userInteractionBegan
                        )

                        glue.handleViewEvent(DorisViewEvent.VideoViewTap(event))
                    }

                    override fun onResizeFill() {

                        // ZOOM fills the view and crops the video to keep its aspect ratio; FIT
                        // below shows the whole frame with bars.
                        playerView.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }

                    override fun onResizeNormal() {

                        playerView.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }

                    override fun onFastSeekStart() {

                        // Fast seek gestures are ignored for live video; any other video type,
                        // including null, is handled.
                        if (model.mediaViewModel.videoType == VideoType.LIVE) {
                            return
                        }

                        with(playerView.plugins) {

                            // tapOnControl comes before fastSeekingStarted, so the controls are
                            // brought up before fast seeking begins.
                            viewStateManager.dispatchEvent(StateChangingEvent.tapOnControl)
                            viewStateManager.dispatchEvent(StateChangingEvent.fastSeekingStarted)
                        }
                    }

                    override fun onFastSeekEnd() {

                        if (model.mediaViewModel.videoType == VideoType.LIVE) {
                            return
                        }

                        with(playerView.components) {

                            playbackControls.endSeek()
                            timeBar.endSeek()
                        }

                        playerView.plugins.viewStateManager.dispatchEvent(
                                StateChangingEvent.fastSeekingEnded
                        )
                    }

                    // Gesture seeks reach the glue as SeekTap, unlike the controls' forward and
                    // rewind events, and carry the seek value.
                    override fun onSeek(currentTime: Long, seekTime: Long) {

                        if (model.mediaViewModel.videoType == VideoType.LIVE) {
                            return
                        }

                        with(playerView.components) {

                            playbackControls.updatePosition(currentTime)
                            timeBar.updateProgress(seekTime)
                        }

                        glue.handleViewEvent(DorisViewEvent.SeekTap(seekTime))
                    }
                }

            // The player view builds no overlay, modal or size plugin (ViewPlugins holds the seven it
            // builds), so no outputs are wired for them; rotation comes through the config-change
            // plugin below.
            // The player view hands each configuration change here: the orientation is recorded
            // and the orientation-bound components are shown or hidden again.
            configChangeManager.output =
                ViewConfigChangePlugin.Output { newConfig ->
                    val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                    // Any orientation other than landscape, including undefined, counts as not
                    // landscape.
                    val togglesViewModel = model.togglesViewModel
                    // Recorded before the rotation event below, so it still holds the state from
                    // before the change.
                    lastState = currentState()
                    // The toggle is set before components update and before the rotation event, so
                    // listeners see the new orientation.
                    togglesViewModel.isLandscape = isLandscape

                    // Update orientation specific Components
                    val playerPlugins = playerView.plugins
                    // The eight components named below are refreshed; other components keep their
                    // visibility until the next state change.
                    val views = playerPlugins.appearanceManager.views
                    views.topBar.updateVisibility(isLandscape)
                    views.timeBar.updateVisibility(isLandscape)
                    views.screenControls.updateVisibility(isLandscape)
                    views.restartControls.updateVisibility(isLandscape)
                    views.playlist.updateVisibility(isLandscape)
                    views.externalOverlay.updateVisibility(isLandscape)
                    views.nowPlaying.updateVisibility(isLandscape)
                    views.channelLogo.updateVisibility(isLandscape)

                    // Dispatched last, after the toggle and visibilities are in place.
                    playerPlugins.viewStateManager.dispatchEvent(StateChangingEvent.rotation)
                }

            nerdStatsManager.output =
                object : ViewNerdStatsManager.Output {

                    // Each update is a stats request to the glue; the settings callback above
                    // calls this directly when stats are shown.
                    override fun onUpdate() {

                        glue.handleViewEvent(DorisViewEvent.RequestNerdStats)
                    }
                }

            // If the cast context is null, no listener is registered, and cast availability stays
            // at the value set just below.
            chromecastManager.castContext?.addCastStateListener(this@DorisViewController)

            // Sets the initial cast button state, because the listener only reports later changes.
            playerView.components.topBar.setCastAvailable(
                    getCurrentCastState(context) != CastState.NO_DEVICES_AVAILABLE
            )
            // Dispatched after every output and the cast listener are set, so the first state
            // change finds all callbacks wired.
            viewStateManager.dispatchEvent(StateChangingEvent.prepare)
        }
    }
    /**
     * The raw Int is mapped through CastState.from; any state other than no devices available
     * marks casting as available.
     */
    override fun onCastStateChanged(state: Int) {
        playerView.components.topBar.setCastAvailable(CastState.from(state) != CastState.NO_DEVICES_AVAILABLE)
    }

    /**
     * View.post queues the updater on the UI thread instead of running it in the caller's thread.
     */
    fun postCastState(state: CastState) {
        playerView.post(CastStateUpdater(this, state))
    }
}
