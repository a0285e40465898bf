/*
 * Connects a media player to a custom player UI and to a video-screen view model, in both
 * directions. Player and ad events arrive through the `DorisOutput` callbacks and are turned into
 * updates of view controller components, the view state manager and the media, toggles and
 * playlist view models. User actions come back through `handleViewEvent`: each is first turned
 * into player calls, then fed to `UefaTvVideoViewModel` for tracking, fullscreen state and
 * playlist index bookkeeping. The `player`, `viewController` and `videoViewModel` properties start
 * null and are assigned from outside after construction; until they are set, most events are
 * dropped. The live-edge state in `viewController.liveEdgeHolder` is written by two event kinds:
 * `TimelineReady` sets the threshold and resets the flag, and `PositionChanged` updates the flag.
 */
package com.alletec.doris.custom.ui

import android.view.View
import android.widget.RadioGroup
import com.alletec.doris.DorisMultiPlayer
import com.alletec.doris.chromecast.CastState
import com.alletec.doris.chromecast.isActive
import com.alletec.doris.common.ad.pal.PalSdkService
import com.alletec.doris.custom.ui.view.DorisOutput
import com.alletec.doris.custom.ui.view.DorisViewController
import com.alletec.doris.custom.ui.view.DorisViewEvent
import com.alletec.doris.custom.ui.view.components.common.watermark.DorisWatermarkLabelView
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel
import com.alletec.doris.custom.utils.LiveEdgeUtils
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.State
import com.alletec.doris.entity.VideoType
import com.alletec.doris.service.PictureInPictureService
import com.alletec.doris.service.ServiceContainer
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.presentation.video.UefaTvVideoState
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.bradara.feature.uefatv.api.data.content.model.DiceVodModel
import es.lorretec.media3.common.C
import es.lorretec.media3.common.util.Log
import kotlin.math.max
import kotlin.math.min

internal class DorisGlue(
    serviceContainer: ServiceContainer
) : DorisOutput,
    PictureInPictureService.EventListener {

    /**
     * Both services may be absent from the container, so every use below goes through a safe call.
     */
    val pipService: PictureInPictureService? = serviceContainer.pipService
    val palSdkService: PalSdkService? = serviceContainer.palSdkService

    /**
     * While null, ad events and view events are ignored, and player events only reach
     * `videoViewModel`.
     */
    var player: DorisMultiPlayer? = null
    /**
     * Supplies the player view, its components and plugins, and the main view model that every UI
     * update in this class goes through.
     */
    var viewController: DorisViewController? = null
    /**
     * Receives every non-null player event after the UI has handled it. It also gets fullscreen
     * and playlist bookkeeping from view events.
     */
    var videoViewModel: UefaTvVideoViewModel? = null

    init {

        // The `contains` check keeps this instance from being registered twice if the same
        // listener list is reused.
        pipService?.listeners?.let {
            if (!it.contains(this))
                it.add(this)
        }
    }

    override fun onAdEvent(event: DorisAdEvent?) {
        // Both the view controller and the player must be attached; otherwise the ad event is
        // dropped without any side effect.
        val viewController = viewController ?: return
        val playerView = viewController.playerView
        val mainViewModel = viewController.model
        val togglesViewModel = mainViewModel.togglesViewModel

        val player = player ?: return
        when (event) {
            is DorisAdEvent.AdBreakStarted -> {
                togglesViewModel.isAdPlaying = true
                // Ad breaks always run at normal speed. The end branch below restores the user's
                // rate from `mediaViewModel`, so the rate chosen before the ad comes back
                // afterwards.
                player.setPlaybackSpeed(1f)
                playerView.plugins.viewStateManager.dispatchEvent(ViewStateManager.StateChangingEvent.adStarted)
            }

            is DorisAdEvent.AdBreakEnded -> {
                togglesViewModel.isAdPlaying = false
                player.setPlaybackSpeed(mainViewModel.mediaViewModel.playbackRate)
                playerView.plugins.viewStateManager.dispatchEvent(ViewStateManager.StateChangingEvent.adEnded)
            }

            is DorisAdEvent.AdResumed,
            is DorisAdEvent.AdStarted,
                -> playerView.components.playbackControlsAlt.play()

            is DorisAdEvent.AdPaused -> viewController.hideControls()
            is DorisAdEvent.AdClicked -> {
                // The PAL service is torn down on an ad click; the `Released` player event later
                // calls `initialize` on it again.
                palSdkService?.destroy()
            }

            is DorisAdEvent.AdMarkersChanged -> {
                val adMarkers = event.adMarkers

                // The ad tag is handed to the player before the time bar gets the marker times and
                // played flags for the new ad groups.
                player.setAdTag(event.tag)
                playerView.components.timeBar.setAdMarkers(
                    adMarkers.adGroupTimesMs,
                    adMarkers.playedAdGroups
                )
            }

            is DorisAdEvent.Error -> {
                val error = event.error
                // Ad errors are only logged; playback and UI state are left unchanged.
                Log.e(TAG, "Ad exception", error)
            }

            else -> {}
        }
    }

    override fun onPlayerEvent(event: DorisPlayerEvent?) {
        // A null event is ignored completely and is not forwarded to `videoViewModel` either.
        event ?: return

        val viewController = viewController
        if (viewController != null) {

            // Holds the live-edge `threshold` in ms and the latched `isAtEdge` flag.
            // `TimelineReady` resets both and the position branch updates the flag.
            val threshold = viewController.liveEdgeHolder
            val mainViewModel = viewController.model
            val playerView = viewController.playerView
            val mediaViewModel = mainViewModel.mediaViewModel

            val player = player
            if (player != null) {

                when (event) {
                    is DorisPlayerEvent.StateChanged -> {
                        val state = event.state
                        val components = playerView.components

                        // Every state change first enables the controls and hides the spinner.
                        // Only LOADING and BUFFERING turn the controls off again, so every other
                        // state leaves the controls enabled.
                        components.playbackControls.setControlsEnabled(true)
                        components.loading.hide()

                        when (state) {
                            State.LOADING,
                            State.BUFFERING -> {
                                with(playerView.components) {
                                    playbackControls.setControlsEnabled(false)
                                    loading.show()
                                }
                            }

                            State.PREPARED -> {
                                // The video type is read from the player once it is prepared. A
                                // `tapOnControl` event then goes to the view state manager.
                                mediaViewModel.setVideoType(player.videoType)

                                playerView.plugins.viewStateManager.dispatchEvent(
                                    ViewStateManager.StateChangingEvent.tapOnControl
                                )
                            }

                            State.PLAYING -> playerView.components.playbackControls.play()
                            State.PAUSED -> playerView.components.playbackControls.pause()
                            State.ENDED -> {
                                playerView.components.playlist.hide()
                                // On end the playlist overlay is hidden and the view state manager
                                // receives `restart`.
                                playerView.plugins.viewStateManager.dispatchEvent(ViewStateManager.StateChangingEvent.restart)
                            }

                            else -> Unit
                        }
                    }

                    is DorisPlayerEvent.VideoTypeChanged -> {
                        mediaViewModel.setVideoType(player.videoType)
                    }

                    is DorisPlayerEvent.PositionChanged -> {
                        // The type is refreshed on every tick, so the live check below always uses
                        // the player's current type.
                        mediaViewModel.setVideoType(player.videoType)

                        val contentPosition = event.contentPositionMs
                        val position = event.positionMs
                        val duration = event.durationMs
                        val bufferedPosition = event.bufferedMs
                        val components = playerView.components
                        val plugins = playerView.plugins
                        // While the user is seeking or fast-seeking, position ticks must not
                        // overwrite the time bar, or the dragged position would jump back.
                        if (!plugins.viewStateManager.state.isOneOf(
                                ViewStateManager.State.seeking,
                                ViewStateManager.State.fastSeeking
                            )
                        ) {
                            components.timeBar.updatePosition(
                                contentPosition,
                                position,
                                duration,
                                bufferedPosition
                            )
                        }

                        if (mainViewModel.mediaViewModel.videoType?.isLive() == true) {
                            // `livePosition` is how far, in ms, the buffer runs ahead of playback.
                            // The flag uses hysteresis: with a threshold of 25000, a gap of 20000
                            // sets it true, 36000 sets it false, and 30000 keeps the previous
                            // value.
                            val livePosition = bufferedPosition - position
                            when {
                                livePosition < threshold.threshold -> threshold.isAtEdge = true
                                livePosition > (threshold.threshold + 10 * 1000) -> threshold.isAtEdge =
                                    false
                            }

                            val liveEdge = threshold.isAtEdge

                            // At the edge: scrubbing is off, the time bar is in live mode, the
                            // now-playing indicator is on and tap-to-seek forward is blocked. Away
                            // from the edge, all of this is reversed.
                            components.playbackControls.setScrubbing(!liveEdge)
                            components.timeBar.setLiveMode(liveEdge)
                            components.nowPlaying.setPlaying(liveEdge)

                            plugins.gestureManager.tapToSeekDetector.canSeekForward = !liveEdge

                            val settingsDialog = viewController.settingsDialog
                            // If the settings dialog is open at the live edge with a rate above 1,
                            // child 1 of the speed group is checked. Child 2 stays disabled until
                            // playback leaves the edge.
                            settingsDialog?.findViewById<RadioGroup>(R.id.radio_group_playback_speed)
                                ?.let { radioGroup ->
                                    if (liveEdge && settingsDialog.mediaViewModel.playbackRate > 1f) {
                                        radioGroup.check(radioGroup.getChildAt(1).id)
                                    }
                                    radioGroup.getChildAt(2).isEnabled =
                                        !liveEdge // disabled while at the live edge
                                }

                            viewController.settingsDialog?.let { settingsDialog ->
                                when {
                                    // A second, global latch on `LiveEdgeUtils.isAtLiveEdge` uses
                                    // the raw position instead of the buffer gap. Below 10000 ms
                                    // it sets true and above 20000 ms it sets false, so 15000
                                    // keeps the last value. It governs child 0 and rates below 1.
                                    position < (10 * 1000) -> LiveEdgeUtils.isAtLiveEdge = true
                                    position > (20 * 1000) -> LiveEdgeUtils.isAtLiveEdge = false
                                }
                                val liveEdgeSettingsDialogElse = LiveEdgeUtils.isAtLiveEdge
                                settingsDialog.findViewById<RadioGroup>(R.id.radio_group_playback_speed)
                                    ?.let { radioGroup ->
                                        if (liveEdgeSettingsDialogElse && settingsDialog.mediaViewModel.playbackRate < 1f) {
                                            radioGroup.check(radioGroup.getChildAt(1).id)
                                        }
                                        radioGroup.getChildAt(0).isEnabled =
                                            !liveEdgeSettingsDialogElse // disabled within the first seconds of the window
                                    }
                            }
                        }

                        // The skip marker range is updated on every tick, live or not, from the
                        // playback position to the buffered position.
                        components.skipMarker.setRange(position, bufferedPosition)
                    }

                    is DorisPlayerEvent.AspectRatioChanged -> {
                        playerView.setAspectRatio(event.aspectRatio)
                    }

                    is DorisPlayerEvent.TrackInfoChanged -> {
                        val tracks = event.tracks
                        // Both lists are cleared and refilled, so they mirror only the latest
                        // track info; tracks that are neither audio nor text are dropped.
                        mediaViewModel.audioTracks.clear()
                        mediaViewModel.subtitleTracks.clear()
                        tracks.forEach { track ->
                            if (track.trackType == C.TRACK_TYPE_AUDIO) {
                                mediaViewModel.audioTracks.add(track)
                            } else if (track.isText()) {
                                mediaViewModel.subtitleTracks.add(track)
                            }
                        }
                    }

                    is DorisPlayerEvent.TrackSelectChanged -> {
                        val tracks = event.tracks
                        // Selected tracks are routed as view events through the view controller's
                        // `glue`, not handled here directly; an empty list dispatches nothing.
                        val glue = viewController.glue

                        // Audio tracks are dispatched as audio selections and text tracks as subtitle selections.
                        if (tracks.isNotEmpty()) {
                            tracks.forEach { track ->
                                if (track.trackType == C.TRACK_TYPE_AUDIO) {
                                    glue.handleViewEvent(DorisViewEvent.AudioTrackSelected(track))
                                } else if (track.isText()) {
                                    glue.handleViewEvent(DorisViewEvent.SubtitleSelected(track))
                                }
                            }
                        }
                    }

                    is DorisPlayerEvent.CueChanged -> {
                        val cues = event.cues
                        playerView.subtitleView.setCues(cues)
                    }

                    is DorisPlayerEvent.TimelineReady -> {
                        // The PAL service is told to pause as soon as a timeline is ready.
                        palSdkService?.notifyPause()

                        val timelineStartMs = event.timelineStartMs
                        val timelineEndMs = event.timelineEndMs

                        // live edge threshold: 4/3 of the timeline window, clamped to 25..50 s
                        val liveEdgeThreshold =
                            if (timelineStartMs > 0) {
                                val diff = timelineEndMs - timelineStartMs
                                Math.round((diff * 4L) / 3f).toLong()
                            } else {
                                25 * 1000L
                            }

                        // The edge flag is reset so every new timeline starts off the edge until a
                        // position tick falls under the new threshold.
                        threshold.isAtEdge = false
                        threshold.threshold = min(max(liveEdgeThreshold, 25 * 1000L), 50 * 1000L)
                    }

                    is DorisPlayerEvent.RenderedFirstFrame -> {
                        // The shutter covering the video surface is hidden once real video is on
                        // screen.
                        playerView.shutterView.visibility = View.INVISIBLE
                    }

                    is DorisPlayerEvent.CastConnecting -> {
                        // Picture-in-picture is disabled while a cast session connects or is
                        // connected and re-enabled on disconnect. Cast start-of-playback leaves it
                        // unchanged and only refreshes the video type.
                        pipService?.setEnabled(false)
                        viewController.postCastState(CastState.CONNECTING)
                    }

                    is DorisPlayerEvent.CastConnected -> {
                        pipService?.setEnabled(false)
                        viewController.postCastState(CastState.CONNECTED)
                    }

                    is DorisPlayerEvent.CastStartedPlaying -> {
                        mediaViewModel.setVideoType(player.videoType)
                        viewController.postCastState(CastState.PLAYING)
                    }

                    is DorisPlayerEvent.CastDisconnected -> {
                        pipService?.setEnabled(true)
                        viewController.postCastState(CastState.NOT_CONNECTED)
                    }

                    is DorisPlayerEvent.PlaylistChanged -> {
                        val queue = event.queue
                        val playlistViewModel = mainViewModel.playlistViewModel
                        // The queue is stored before listeners are notified, so
                        // `onPlaylistChanged` handlers read the new queue.
                        playlistViewModel.queue = queue
                        playlistViewModel.listeners.forEach {
                            it.onPlaylistChanged()
                        }
                    }

                    is DorisPlayerEvent.PlaylistLoadNext, is DorisPlayerEvent.PlaylistLoadPrevious -> {
                        // Moving to the next or previous playlist item sends the view state
                        // manager back to `prepare`.
                        playerView.plugins.viewStateManager.dispatchEvent(ViewStateManager.StateChangingEvent.prepare)
                    }

                    is DorisPlayerEvent.Released -> {
                        // Re-initializes the PAL service after the player is released, pairing
                        // with the `destroy` on ad click.
                        palSdkService?.initialize()
                    }

                    is DorisPlayerEvent.Error -> {
                        // A player error switches on no-ads mode and moves the view to its error
                        // state. The error overlay shows the translated message, which is null
                        // when no translation is loaded.
                        mainViewModel.togglesViewModel.isNoAdsModeOn = true
                        playerView.plugins.viewStateManager.dispatchEvent(ViewStateManager.StateChangingEvent.error)
                        playerView.components.errorOverlay.showError(mainViewModel.renderingViewModel.translation?.getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.errorLoadingVideo))
                    }

                    else -> {}
                }
            }
        }

        // Forwarded after UI handling, even when the view controller or player is missing.
        videoViewModel?.onPlayerEvent(event)
    }

    override fun onPlay() {
    }

    override fun onPause() {
    }

    /**
     * Shows the live watermark label that the SDK's channel sends, in the player view's label
     * component; null hides it. Without a view controller nothing shows.
     */
    fun displayWatermarkLabel(label: WatermarkLabel?) {
        // If the `watermarkAlt` view is not a `DorisWatermarkLabelView`, the safe cast yields null
        // and the label is silently dropped.
        val labelView = viewController?.playerView?.components?.watermarkAlt?.view as? DorisWatermarkLabelView
        labelView?.setLabel(label)
    }

    /**
     * Runs in two phases: player commands first, then `videoViewModel` bookkeeping. With no player
     * attached it returns early, so the second phase is skipped too.
     */
    fun handleViewEvent(event: DorisViewEvent?) {
        event ?: return

        val player = player ?: run {
            Log.w(TAG, "Player is not attached yet, ignoring view event.")
            return
        }

        when (event) {
            is DorisViewEvent.PlayButtonTap -> player.play()
            is DorisViewEvent.PauseButtonTap -> player.pause()
            is DorisViewEvent.ForwardLiveButtonTap,
            is DorisViewEvent.LiveBadgeButtonTap -> player.seekToDefaultPosition()

            is DorisViewEvent.SeekByEvent -> {
                player.seekBy(event.seekOffset)
            }

            is DorisViewEvent.SeekBarValueChanged -> {
                player.seekTo(event.position)
            }

            is DorisViewEvent.ResumeButtonTap -> {
                player.play()
            }

            is DorisViewEvent.RestartButtonTap -> {
                // Restart on live content passes `C.TIME_UNSET` instead of a position. On-demand
                // content restarts from 0, and playback resumes in both cases.
                if (player.videoType.isLive()) {
                    player.setStartPosition(C.TIME_UNSET)
                } else {
                    player.setStartPosition(0)
                }
                player.play()
            }

            is DorisViewEvent.WatchFromBeginningTap -> {
                player.seekTo(0)
            }

            is DorisViewEvent.WatchFromLiveTap -> {
                // Passes `C.TIME_UNSET` rather than a concrete position.
                player.seekTo(C.TIME_UNSET)
            }

            is DorisViewEvent.VideoViewTap -> {
                palSdkService?.dispatchTouchEvent(event.touchMotionEvent)
            }

            is DorisViewEvent.TrackSelectedEvent -> {
                player.selectTrack(event.selectedTrack)
            }

            is DorisViewEvent.PlaybackRateChanged -> {
                player.setPlaybackSpeed(event.playbackRate)
            }

            is DorisViewEvent.PlaybackQualitySettingChanged -> {
                player.setPlaybackQuality(event.playbackQuality)
            }

            is DorisViewEvent.QueueItemSelected -> {
                // Selecting a queue item only pauses here; the index is not moved by this event.
                player.pause()
            }

            is DorisViewEvent.QueueItemSelectedPrevious -> {
                player.playPrevious()
            }

            is DorisViewEvent.QueueItemSelectedNext, is DorisViewEvent.QueueItemSelectedAutoNext -> {
                player.playNext()
            }

            is DorisViewEvent.RequestPreviewImage -> {
                val position = event.position

                // The preview is fetched synchronously and shown at the same position. Without a
                // view controller it is fetched and discarded.
                val bitmap = player.getPreviewImage(position)

                viewController?.playerView?.components?.timeBar?.showPreview(
                    position,
                    bitmap
                )
            }

            is DorisViewEvent.RequestNerdStats -> {
                val stats = player.getPlaybackStats()

                viewController?.playerView?.components?.nerdStats?.onPlaybackStats(stats)
            }

            is DorisViewEvent.HostDestroyed -> {
                player.onHostDestroyed()
            }

            is DorisViewEvent.HostStarted -> {
                player.onHostStarted()

                val togglesViewModel = viewController?.model?.togglesViewModel

                // When the host starts again, playback resumes only if an ad is playing or the
                // type is exactly `VideoType.LIVE`; other content stays paused.
                if ((togglesViewModel != null && togglesViewModel.isAdPlaying) || player.videoType == VideoType.LIVE) {
                    player.play()
                }
            }

            is DorisViewEvent.HostStopped -> {
                // Stops only when a view controller is attached, casting is inactive and
                // background playback is off. With no view controller, `shouldStop` stays false
                // and the player keeps running.
                var shouldStop = false

                viewController?.let { viewController ->
                    val togglesViewModel = viewController.model.togglesViewModel

                    val isCastActive = togglesViewModel.castState.isActive()
                    val isBackgroundPlaybackEnabled = togglesViewModel.keepPlayingInBackground

                    if (!isCastActive && !isBackgroundPlaybackEnabled) {
                        shouldStop = true
                    }
                }

                if (shouldStop) {
                    // The host is told it stopped before the player is paused. Controls are then
                    // hidden if the pause caught an ad.
                    player.onHostStopped()
                    player.pause()

                    if (player.isPlayingAd()) {
                        viewController?.hideControls()
                    }
                }
            }

            else -> {}
        }

        videoViewModel?.let {
            // From here on, only `UefaTvVideoViewModel` state is touched; it runs only when a
            // video view model is attached.
            val uiState = it.uiStateFlow
            val videoList = it.videoList

            when (event) {
                is DorisViewEvent.FullScreenOffButtonTap -> {
                    // Tracking runs only when the current index maps to a non-null model. The
                    // state is emitted only when `currentVideoState` exists, and it carries just
                    // the fullscreen flag.
                    val videoModel: DiceVodModel? = videoList[it.currentIndex]
                    if (videoModel != null) {
                        it.tracker.trackVideoEvent(
                            eventName = "video_fullscreen_off",
                            adsPageName = it.basePath,
                            vod = videoModel,
                            videoType = "",
                            isReloadClicked = false,
                            isFullScreen = false,
                            isDownloaded = false,
                        )
                    }
                    it.currentVideoState?.let {
                        uiState.tryEmit(UIState.Success(UefaTvVideoState(isFullScreen = false)))
                    }
                }

                is DorisViewEvent.FullScreenOnButtonTap -> {
                    val videoModel: DiceVodModel? = videoList[it.currentIndex]
                    if (videoModel != null) {
                        it.tracker.trackVideoEvent(
                            eventName = "video_fullscreen_on",
                            adsPageName = it.basePath,
                            vod = videoModel,
                            videoType = "",
                            isReloadClicked = false,
                            isFullScreen = true,
                            isDownloaded = false,
                        )
                    }
                    it.currentVideoState?.let {
                        uiState.tryEmit(UIState.Success(UefaTvVideoState(isFullScreen = true)))
                    }
                }

                is DorisViewEvent.PlayButtonTap -> {
                    // Both play and pause taps clear `wasStarted`.
                    it.wasStarted = false
                }

                is DorisViewEvent.PauseButtonTap -> {
                    it.wasStarted = false
                }

                is DorisViewEvent.BackButtonTap -> {
                    it.navigator.goBack()
                }

                // playlist
                is DorisViewEvent.QueueItemSelectedAutoNext -> {
                    // Auto-next marks `wasStarted` even when the index cannot advance. For
                    // example, with three videos and index 2, the flag is set but the index stays
                    // at 2.
                    it.wasStarted = true
                    if (it.currentIndex + 1 <= videoList.lastIndex
                    ) {
                        it.currentIndex += 1
                    }
                }

                is DorisViewEvent.QueueItemSelectedNext -> {
                    // Manual next advances within bounds but leaves `wasStarted` untouched.
                    if (it.currentIndex + 1 <= videoList.lastIndex
                    ) {
                        it.currentIndex += 1
                    }
                }

                is DorisViewEvent.QueueItemSelectedPrevious -> {
                    // Previous clears `wasStarted` only when the index actually moves; at index 0
                    // nothing changes.
                    if (it.currentIndex - 1 >= 0
                    ) {
                        it.currentIndex -= 1
                        it.wasStarted = false
                    }
                }

                else -> {}
            }
        }
    }

    companion object {

        @JvmField
        val TAG: String = DorisGlue::class.java.name
    }

}
