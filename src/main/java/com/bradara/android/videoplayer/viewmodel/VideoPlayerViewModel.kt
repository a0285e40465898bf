/*
 * Holds the observable state of one video player card and keeps it in step with player, ad,
 * casting and user events. The initial VideoPlayerState is built once from the card arguments, the
 * player manager and the stored mute preference. After that, most public methods read
 * mutablePlayerState.value, copy it with changed fields and write it back, and playerState exposes
 * the same flow read-only. The init block loads bumper tracking tags and then mirrors ad playback
 * into the state, and the buffering timer and the cast progress listener also receive this view
 * model. A single restartable delayed job hides the controls, and the watch-time tracker is
 * attached to the ExoPlayer at creation and removed in onCleared.
 */
package com.bradara.android.videoplayer.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.VideoWatchTimeTracker
import com.bradara.android.videoplayer.ad.AdEventListener
import com.bradara.android.videoplayer.chromecast.VideoCastingViewModel
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.model.PlaybackLocation
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.source.local.VideosPreferences
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance gets its VideoPlayerArgs through VideoPlayerViewModelFactory, while every other
 * constructor parameter is injected.
 */
@HiltViewModel(assistedFactory = VideoPlayerViewModelFactory::class)
class VideoPlayerViewModel @AssistedInject constructor(
    val application: Application,
    @Assisted val args: VideoPlayerArgs,
    val castingViewModel: VideoCastingViewModel,
    sponsorService: SponsorsService,
    val eidosRepository: EidosRepository,
    competitionSwitcher: CompetitionSwitcher,
    private val adEventListener: AdEventListener,
    private val watchTimeTracker: VideoWatchTimeTracker,
    val playerManager: VideoPlayerManager,
    private val videosPreferences: VideosPreferences
) : ViewModel() {

    /**
     * Job that hides the player controls after a delay.
     */
    private var hideControlsJob: Job? = null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this must stay above
     * bufferingTimer and the init block, which both read it.
     */
    internal val mutablePlayerState = run {
        val videoAsset = args.videoAsset
        val videoCardType = args.videoCardType
        // Draw cards start as PLAYING and every other card type starts as STOPPED.
        val playingState = if (videoCardType.isDrawCard()) VideoPlayState.PLAYING else VideoPlayState.STOPPED
        // For draw cards, the play counts as user-initiated only when the manager already holds
        // this asset and reports itself ready. Other card types are always treated as
        // user-initiated.
        val isUserInitiated = if (videoCardType.isDrawCard()) {
            playerManager.isAssetLoaded(videoAsset) && playerManager.isPlayerReady()
        } else {
            true
        }
        // This when has no else branch, so adding a VideoCardType needs a branch here. These three
        // types follow the live player volume: they are muted only when the volume is exactly 0f.
        // With no player, null == 0f is false, so they start unmuted.
        val mutedStatus = when (videoCardType) {
            VideoCardType.MINIPLAYER,
            VideoCardType.PLAYLIST,
            VideoCardType.DRAW_DETAILS_HEADER -> playerManager.exoVideoPlayer?.player?.volume == 0f
            // Match details headers start muted when the stored preference says so, and otherwise
            // follow the player volume.
            VideoCardType.MATCH_DETAILS_HEADER ->
                if (!videosPreferences.isMuted())
                    playerManager.exoVideoPlayer?.player?.volume == 0f
                else
                    true
            // These card types always start muted.
            VideoCardType.HERO,
            VideoCardType.POLLS,
            VideoCardType.HEADER_WITH_VIDEO_CONTENT,
            VideoCardType.HOMEFEED_CARD -> true
        }
        // The sponsor lookup is keyed by the asset's sponsor key and the currently selected
        // competition id.
        val sponsor = sponsorService.findSponsor(
            videoAsset.sponsorKey,
            competitionSwitcher.selectedCompetition.competitionId
        )
        // The tag becomes the found sponsor's id, or falls back to sponsorKey, and is null if both
        // are missing. Because videoAsset is args.videoAsset, this writes into the argument object
        // itself.
        videoAsset.sponsorTag = sponsor?.id ?: videoAsset.sponsorKey
        // The arguments are positional, so their order must match VideoPlayerState's constructor.
        // The state starts Idle, with 0L progress and duration and LOCAL playback. The one
        // computed flag is true only when Google Play Services reports SUCCESS for the required
        // version code.
        MutableStateFlow(
            VideoPlayerState(
                args.videoAsset,
                args.videoCardType,
                false,
                false,
                false,
                playingState,
                mutedStatus,
                false,
                false,
                false,
                isUserInitiated,
                args.shouldAutoPlay,
                true,
                args.forcePlayVideo,
                VideoState.Idle,
                0L,
                0L,
                false,
                false,
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    application,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                ) == ConnectionResult.SUCCESS,
                null,
                PlaybackLocation.LOCAL
            )
        )
    }

    @Suppress("UnsafeCallOnNullableType")
    private val bufferingTimer = run {
        // The timer receives this flow, a listener bound to this view model and
        // updateSlowConnection as a callback. updateVideoState cancels it for every state except
        // Buffering.
        BufferingStatusTimer(
            mutablePlayerState,
            PlayStateChangeListener(this),
            ::updateSlowConnection
        )
    }

    /**
     * This is the same flow object, typed read-only for observers.
     */
    val playerState: StateFlow<VideoPlayerState> = mutablePlayerState

    init {
        viewModelScope.launch {
            // This suspends until the tag request finishes, so ad state is not mirrored before the
            // asset is republished.
            loadBumperVideoTrackingTags()
            // collectLatest never returns, so it must stay last in this coroutine. Each ad state
            // changes only isAdPlaying, through update, which retries atomically against
            // concurrent writers.
            adEventListener.state.collectLatest { adState ->
                mutablePlayerState.update { state ->
                    state.copy(isAdPlaying = adState.isAdPlaying)
                }
            }
        }
        // If the manager has no ExoPlayer yet, the tracker is not attached.
        playerManager.getExoPlayer()?.addListener(watchTimeTracker)
    }

    /**
     * Seeded once with the casting flow's value at construction.
     */
    val castState = MutableStateFlow(castingViewModel.castingFlow.value)

    /**
     * Progress listener registered on the remote media client while casting.
     */
    private val progressListener = CastProgressListener(this)

    /**
     * Loads the tracking tags of assets that have a sponsor bumper and republishes the asset.
     */
    private suspend fun loadBumperVideoTrackingTags() {
        // Only the asset from this snapshot is written back after the suspending request.
        val videoPlayer = mutablePlayerState.value

        // Only assets with a sponsor bumper need tracking tags
        val isBumper = videoPlayer.videoAsset.sponsorKey != null || videoPlayer.videoAsset.sponsorTag != null
        // Example: an asset with an id and a sponsorKey triggers the request. An asset without an
        // id skips it but is still republished below.
        val videoAssetId = videoPlayer.videoAsset.id

        if (videoAssetId != null && isBumper) {
            // Fetches the video page for this asset id.
            val apiResponse = eidosRepository.remoteDataSource.api.getVideoPage(videoAssetId)
            // The safe cast turns any response other than Success into null.
            val videoDetails = (apiResponse as? NetworkResponse.Success)?.body?.model?.data
            // A failed request or missing data sets trackingTags to null; the video's tags are its
            // hashtags.
            videoPlayer.videoAsset.trackingTags = videoDetails?.hashtags
        }

        // update writes the snapshot's asset into the latest state, so fields that other writers
        // changed during the request are kept.
        mutablePlayerState.update { it.copy(videoAsset = videoPlayer.videoAsset) }
    }

    /**
     * Updates the play state reported by the player.
     */
    fun updatePlayState(playState: VideoPlayState, isUserPlay: Boolean) {
        val currentState = mutablePlayerState.value

        // While forcePlayVideo is set, shouldResume is forced to false whatever isUserPlay is, and
        // forcePlayVideo is cleared once a playing state arrives. Example: force=true, PLAYING,
        // isUserPlay=true gives shouldResume=false and force=false. A later PAUSED with
        // isUserPlay=true then gives shouldResume=true.
        val state = currentState.copy(
            playingState = playState,
            shouldResume = if (currentState.forcePlayVideo) false else isUserPlay,
            forcePlayVideo = if (playState.isPlaying()) false else currentState.forcePlayVideo
        )
        mutablePlayerState.value = state
    }

    /**
     * Updates the current [VideoState] and manages player behavior based on the new state.
     *
     * @param state The new [VideoState] to apply.
     * @param isStateChangedFromView When true, an Idle state also replaces an error state.
     */
    fun updateVideoState(state: VideoState, isStateChangedFromView: Boolean) {
        val playerState = mutablePlayerState.value

        // Cancel the buffering timer for any state other than Buffering
        if (state !is VideoState.Buffering) {
            // Cancelled before the state is written, so a stopped buffering timer cannot fire
            // after play or error states.
            bufferingTimer.cancel()
        }

        when (state) {
            is VideoState.InPlayState -> {
                // Controls are shown only for the first index while not casting. The hide job then
                // clears them after 3 seconds.
                mutablePlayerState.value = playerState.copy(
                    videoState = state,
                    shouldShowControls = (!playerManager.isCasting() && state.isFirstIndex)
                )
                scheduleHideControls()
            }

            is VideoState.Idle -> {
                // An Idle state is dropped when the current state is an error or connection state,
                // unless the view sent it. Example: from SlowInternetConnection, an Idle with
                // isStateChangedFromView=false is ignored, while the same call with true is
                // applied.
                val shouldShowControls = when (playerState.videoState) {
                    is VideoState.GenericError,
                    is VideoState.NoInternetConnection,
                    is VideoState.SlowInternetConnection -> false

                    else -> true
                }

                if (isStateChangedFromView || shouldShowControls) {
                    mutablePlayerState.value = playerState.copy(videoState = state)
                }
            }

            else -> mutablePlayerState.value = playerState.copy(videoState = state)
        }
    }

    /**
     * Updates the muted flag of the player.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        val playerValue = mutablePlayerState.value

        // isMuted takes the isFullScreen value as is, and the hide timer restarts.
        mutablePlayerState.value = playerValue.copy(isMuted = isFullScreen)
        scheduleHideControls()
        when (playerValue.videoCardType) {
            VideoCardType.MATCH_DETAILS_HEADER -> {
                // Match details headers persist the muted preference.
                videosPreferences.setMuted(isFullScreen)
            }

            else -> {
                // No action defined for other card types
            }
        }
    }

    /**
     * Shows a loading indicator.
     *
     * Draw cards show the buffering indicator right away, other cards wait 2 seconds first.
     */
    fun showLoading() {
        val playerState = mutablePlayerState.value
        // An existing GenericError is replaced with loading at once, with no delay and no Idle
        // check.
        if (playerState.videoState is VideoState.GenericError) {
            updateVideoState(VideoState.Buffering(shouldShowLoading = true), false)
            return
        }

        val isPreview = !args.videoCardType.isDrawCard()

        viewModelScope.launch {
            if (isPreview) {
                // Non-draw cards wait 2000 ms, while draw cards go straight to the check below.
                delay(2_000)
            }
            // Double-check state after delay
            if (mutablePlayerState.value.videoState is VideoState.Idle) {
                // Loading replaces only Idle, so any state set during the wait, such as an
                // InPlayState, keeps the indicator hidden.
                updateVideoState(VideoState.Buffering(shouldShowLoading = true), false)
            }
        }
    }


    /**
     * Subscribe on Google Cast Session active flag updates.
     */
    suspend fun subscribeCastingSessionUpdates(
        videoCardType: VideoCardType,
        videoAsset: VideoAsset,
        shouldAutoPlay: Boolean,
    ) {
        // collectLatest cancels the handling of the previous value when a new one arrives. This
        // call suspends for as long as the caller's scope lives.
        castingViewModel.castingFlow.collectLatest { isChromecastSessionActive ->
            if (isChromecastSessionActive) {
                // Match details headers load the asset into the cast queue
                if (videoCardType == VideoCardType.MATCH_DETAILS_HEADER) {
                    VideoCastingViewModel.loadQueue(castingViewModel, videoAsset, null)
                }
                // Determine which video is currently loaded in the player.
                // If it's not the same as the one we want to cast, start playback.
                val currentVideoId = playerManager.currentAsset?.id
                // Compares nullable ids, so if both are null the video counts as the same and is
                // not replayed.
                val isDifferentVideo = currentVideoId != videoAsset.id

                if (isDifferentVideo) {
                    // Playback starts with the manager's current mute state and the caller's
                    // autoPlay flag.
                    playerManager.setLiveStream(true)
                    playerManager.playAsset(
                        asset = videoAsset,
                        cardType = videoCardType,
                        isStopped = false,
                        autoPlay = shouldAutoPlay,
                        isMuted = playerManager.isMuted()
                    )
                }
                // Registers a progress update every 500 ms with the cast client. Nothing is
                // registered if no client is available.
                getRemoteMediaClient(application)?.addProgressListener(progressListener, 500)
            } else {
                // Unregistered when the session ends.
                getRemoteMediaClient(application)?.removeProgressListener(progressListener)
            }
            // Read after the cast calls above, so the copy starts from the latest state.
            val videoPlayer = mutablePlayerState.value
            val castingTitle = castingViewModel.getCastingStatusText()
            if (isChromecastSessionActive) {
                mutablePlayerState.value = videoPlayer.copy(
                    playingState = VideoPlayState.PLAYING_REMOTELY,
                    castingTitle = castingTitle,
                    playbackLocation = PlaybackLocation.REMOTE
                )
            } else if (videoPlayer.isRemote()) {
                // Ending a session restores local PLAYING only if the state was remote, so a card
                // that never cast keeps its play state.
                mutablePlayerState.value = videoPlayer.copy(
                    playingState = VideoPlayState.PLAYING,
                    castingTitle = null,
                    playbackLocation = PlaybackLocation.LOCAL
                )
            }
        }
    }

    override fun onCleared() {
        cancelHideControlsJob()
        hideControlsJob = null
        // Detaches the tracker from whichever ExoPlayer the manager returns now.
        playerManager.getExoPlayer()?.removeListener(watchTimeTracker)
        super.onCleared()
    }

    /**
     * Cancels any pending job to hide the player controls.
     */
    fun cancelHideControlsJob() {
        hideControlsJob?.cancel(null)
        hideControlsJob?.cancel()
    }
    /**
     * Shows the slow connection state while the video plays locally.
     */
    fun updateSlowConnection() {
        val state = mutablePlayerState.value
        // Applied only while playing locally. A paused, stopped or remote player keeps its state.
        if (state.playingState.isPlaying() && !state.isRemote()) {
            mutablePlayerState.value = state.copy(
                videoState = VideoState.SlowInternetConnection,
                shouldShowControls = false
            )
        }
    }

    /**
     * Hides the player controls after a 3-second delay.
     */
    fun scheduleHideControls() {
        // Cancelling first keeps at most one pending hide job, so each call restarts the full
        // 3-second window.
        cancelHideControlsJob()
        hideControlsJob = viewModelScope.launch {
            delay(3000)
            // Reads the value after the delay, so changes made during the wait survive and only
            // shouldShowControls changes.
            mutablePlayerState.value = mutablePlayerState.value.copy(shouldShowControls = false)
        }
    }

    /**
     * When isShowControlsRequested is true, stopped or paused becomes PLAYING and any other state
     * becomes PAUSED. Otherwise the play state is kept. Control visibility always flips, and the
     * hide timer restarts.
     */
    fun togglePlayPause(isShowControlsRequested: Boolean) {
        val currentState = mutablePlayerState.value
        val newPlayingState = if (isShowControlsRequested) {
            if (currentState.playingState.isStopped() || currentState.playingState.isPaused()) VideoPlayState.PLAYING else VideoPlayState.PAUSED
        } else {
            currentState.playingState
        }

        mutablePlayerState.value = currentState.copy(
            playingState = newPlayingState,
            shouldShowControls = !currentState.shouldShowControls,
        )
        scheduleHideControls()
    }

    /**
     * Toggles between playing and paused after a user action.
     */
    fun togglePlayback() {
        val currentState = mutablePlayerState.value

        val newPlayingState = when {
            // Local or remote playing becomes PAUSED and every other state becomes PLAYING. Unlike
            // updatePlayState, shouldResume is always set to true.
            !currentState.playingState.isPlaying() && !currentState.playingState.isPlayingRemotely() -> VideoPlayState.PLAYING
            else -> VideoPlayState.PAUSED
        }

        mutablePlayerState.value = currentState.copy(
            playingState = newPlayingState,
            shouldResume = true
        )
        scheduleHideControls()
    }

    fun updateProgress(progress: Long, totalDuration: Long) {
        // Both values are stored as given, with no range check, and both start at 0L.
        mutablePlayerState.value = mutablePlayerState.value.copy(
            currentProgress = progress,
            duration = totalDuration
        )
    }

    companion object
}
