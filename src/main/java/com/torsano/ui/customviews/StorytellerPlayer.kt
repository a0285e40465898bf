/*
 * Wraps one ExoPlayer that is passed between view owners and publishes its playback, buffering,
 * playing, first-frame and error status as flows. bindOwner pauses the outgoing video, moves the
 * player to the new owner's PlayerView, loads the URL and records the active id. loadMedia then
 * suspends until the listener reports a rendered frame for that id before it starts playback.
 * setMediaId pauses and snapshots the position and time, so a play request for the same id within
 * 150 ms can seek back. Errors in the 4000–4999 range rebuild the player once; other errors are
 * mapped into errorStateFlow.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.Log
import android.util.Range
import com.getstoryteller.media3.common.C
import com.getstoryteller.media3.common.MediaItem
import com.getstoryteller.media3.common.PlaybackException
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.exoplayer.DefaultLoadControl
import com.getstoryteller.media3.exoplayer.DefaultRenderersFactory
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.exoplayer.source.DefaultMediaSourceFactory
import com.getstoryteller.media3.exoplayer.source.ProgressiveMediaSource
import com.getstoryteller.media3.exoplayer.trackselection.DefaultTrackSelector
import com.getstoryteller.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import com.getstoryteller.media3.ui.AspectRatioFrameLayout
import com.getstoryteller.media3.ui.PlayerView
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.LogHelper
import com.torsano.data.preloading.PreloadManager
import com.torsano.data.preloading.VideoPreloader
import com.torsano.ui.common.requireLifecycleScope
import decoder.filter.DecoderFilter
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job

internal class StorytellerPlayer(
    val appContext: Context,
    val loggingService: BaseLogger,
    val preloadService: PreloadManager,
    val priorityTaskManager: PriorityTaskManager,
    val dataSourceFactory: CacheDataSource.Factory,
    ioScope: CoroutineScope
) : PlayerBase() {

    /**
     * Null after releasePlayer; every method here checks for null before using it and skips its
     * player work if it is null.
     */
    internal var exoPlayer: ExoPlayer? = null
    internal var savedPosition: Long = 0L
    /**
     * Last URL given to loadSource, kept even when no player exists, so the error retry can reload
     * it into the rebuilt player.
     */
    private var videoUrl: String? = null
    /**
     * Once true, later errors in the 4000–4999 range fall through to the ordinary error mapping
     * instead of another rebuild.
     */
    internal var retryAttempted: Boolean = false

    /**
     * setMediaId cancels and clears this job; PlayerJobLauncher cancels the old job and stores its
     * new one here.
     */
    internal var pendingJob: Job? = null
    /**
     * Weak references let the owner and view be collected even while this player still points at
     * them.
     */
    internal var ownerRef: WeakReference<PlayerOwner> = WeakReference(null)
    internal var playerViewRef: WeakReference<PlayerView> = WeakReference(null)

    private val _playbackState = MutableStateFlow(PlayerState.IDLE)
    val playbackStateFlow: StateFlow<PlayerState> = _playbackState

    internal val _isBuffering = MutableStateFlow(false)
    val isBufferingFlow: StateFlow<Boolean> = _isBuffering

    internal val _isPlaying = MutableStateFlow(false)
    val isPlayingFlow: StateFlow<Boolean> = _isPlaying

    /**
     * Id that was active when a frame was last rendered; bindOwner resets it to null so loadMedia
     * waits for a frame from the new source.
     */
    internal val _firstFrameOwner = MutableStateFlow<String?>(null)
    val firstFrameOwnerFlow: StateFlow<String?> = _firstFrameOwner

    /**
     * With one slot and DROP_OLDEST, tryEmit never fails or suspends, and a slow collector sees
     * only the latest signal.
     */
    private val _firstFrameEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val firstFrameEventsFlow: SharedFlow<Unit> = _firstFrameEvents

    /**
     * Set by bindOwner when a source is bound and by loadMedia when playback starts.
     */
    val activeVideoIdState = MutableStateFlow<String?>(null)

    /** The id of the video this player was last asked to play, or null. */
    fun currentVideoId(): String? = activeVideoIdState.value

    internal val _errorState = MutableStateFlow<PlaybackError?>(null)
    val errorStateFlow: StateFlow<PlaybackError?> = _errorState
    private val playerListener = object : Player.Listener {

        // Only a repeat of the same item emits, so each loop restart produces one event.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                _firstFrameEvents.tryEmit(Unit)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _isPlaying.value = isPlaying
        }

        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            reason: Int,
        ) {
            // Any playWhenReady change overwrites the state, including after Ended.
            _playbackState.value = if (playWhenReady) PlayerState.Started else PlayerState.Paused
        }

        // States not listed here, such as idle, leave every flow unchanged.
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> _isBuffering.value = true
                Player.STATE_READY -> _isBuffering.value = false
                Player.STATE_ENDED -> _playbackState.value = PlayerState.Ended
            }
        }

        override fun onRenderedFirstFrame() {
            loggingService.info("onRenderedFirstFrame ${currentVideoId()}", "StorytellerPlayerImpl:playback")
            // Tags the frame with whatever id is active at render time; loadMedia waits until this
            // matches its own id.
            _firstFrameOwner.value = currentVideoId()
        }

        override fun onPlayerError(error: PlaybackException) {
            val errorLogCode = error.errorCodeName
            val logMessage = "unknown-playbackError, code: ${error.errorCode}, errorName: $errorLogCode"
            loggingService.error(logMessage, "StorytellerPlayerImpl:playback:errors", error)
            // Decoder errors get one retry with a freshly built player
            if (Range(4000, 4999).contains(error.errorCode) && !retryAttempted) {
                // Captured before releasePlayer, which nulls exoPlayer.
                val savedRepeatMode = exoPlayer?.repeatMode ?: Player.REPEAT_MODE_OFF
                // Both values fall back to defaults when no player exists.
                val savedPlayWhenReady = exoPlayer?.playWhenReady ?: false
                releasePlayer()
                retryAttempted = true
                // The early return below skips publishing an error, so errorStateFlow does not
                // change for this attempt.
                exoPlayer = createExoPlayer(
                    appContext = appContext,
                    forceSoftwareDecoder = true,
                    configure = ConfigurePlayerAction(this@StorytellerPlayer, savedRepeatMode, savedPlayWhenReady),
                )
                videoUrl?.let { loadSource(it) }
                return
            }

            // Example: code 4003 on a first failure rebuilds the player; a second 4003 lands here
            // and becomes UnknownError, since it is neither 2000–2001 nor the bad-HTTP-status
            // code.
            val retryEligible: PlaybackError = when {
                // android.util.Range includes both ends, so codes 2000 and 2001 both match.
                Range(2000, 2001).contains(error.errorCode) -> {
                    ErrorWithoutRetry
                }

                error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                    ErrorWithRetry
                }

                else -> {
                    UnknownError
                }
            }
            _errorState.value = retryEligible
            // Cleared here so the flows do not stay in a playing or buffering state after the
            // failure.
            _isPlaying.value = false
            _isBuffering.value = false
        }
    }

    /**
     * -1 and the empty id mean no snapshot; with a time of -1, the elapsed-time check in loadMedia
     * is always far above 150 ms.
     */
    private var pauseTimeMillis: Long = -1
    private var pausePosition: Long = -1
    private var pausedVideoId: String = ""
    /**
     * Keys of paused requests; a key found here after the first frame stops loadMedia from
     * starting a non-provisional request.
     */
    private val pausedVideos = LinkedHashSet<PlayRequestKey>()

    /**
     * One observer, rewired to each new player and lifecycle scope by attachPlayerToView.
     */
    val lifecycleObserver: PlayerVisibilityListener = PlayerVisibilityListener(this)

    /**
     * Clears any paused mark, then suspends in first() until a frame is rendered for id; if no
     * such frame arrives, it waits until the caller's coroutine is cancelled.
     */
    override suspend fun loadMedia(id: String, repeatMode: Int, playWhenReady: Boolean, request: MediaRequest) {
        pausedVideos.remove(PlayRequestKey(id, request))
        loggingService.info("[play-request] $id currentOwner=${ownerRef.get()}", "StorytellerPlayerImpl:playback")
        loggingService.info("[play-request] $id, waiting for first frame", "StorytellerPlayerImpl:playback")

        // Wait until a first frame has been rendered for this id.
        firstFrameOwnerFlow.filterNotNull().filter { it == id }.first()

        // Checked after the suspension, so a pause that arrives during the wait is still honoured.
        if (pausedVideos.contains(PlayRequestKey(id, request)) && request != MediaRequest.PROVISIONAL) {
            loggingService.info("[play-request] $id, this video was paused", "StorytellerPlayerImpl:playback")
        } else {
            loggingService.info("[play-success] $id, first frame rendered", "StorytellerPlayerImpl:playback")
            if (loggingService.enabled) {
                Log.i("StorytellerPlayerImpl:playback", "")
            }

            // If the player was released during the wait, nothing starts and the active id is not
            // updated.
            val exo = exoPlayer ?: return
            exo.repeatMode = repeatMode

            // Example: pause of id "a" at time 1000 ms, position 5000; a request for "a" at 1100
            // gives 100 < 150 and 5000 > 0, so it seeks to 5000 when playWhenReady is false. A
            // request at 1200 skips this block. The snapshot is cleared only when the block runs.
            if (id == pausedVideoId && System.currentTimeMillis() - pauseTimeMillis < 150 && pausePosition > 0) {
                if (!playWhenReady) {
                    seekTo(pausePosition)
                }
                pauseTimeMillis = -1
                pausePosition = -1
            }
            // Playback starts whatever the playWhenReady argument is; that argument only decides
            // the seek above.
            exoPlayer?.playWhenReady = true
            activeVideoIdState.value = id
        }
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
        loggingService.info("seekTo $positionMs", "StorytellerPlayerImpl:playback")
    }

    /**
     * Pauses playback. The pending job is cancelled before any early return, so even a call that
     * pauses nothing stops that collection.
     */
    override fun setMediaId(id: String?) {
        val isProvisional = MediaRequest.PROVISIONAL
        pendingJob?.cancel()
        pendingJob = null

        if (exoPlayer == null) {
            LogHelper.warn(loggingService, "[pause-fail] pause $id not needed as player is null", tag = "StorytellerPlayerImpl:playback")
            return
        }

        loggingService.info("[pause-request] pause $id currentOwner=${ownerRef.get()}", "StorytellerPlayerImpl:playback")

        // Returns early only when nothing is playing and no id is active; a paused player with an
        // active id goes on.
        if (!isPlayingFlow.value && currentVideoId() == null) {
            LogHelper.warn(loggingService, "[pause-fail] pause $id not needed as nothing is currently playing", tag = "StorytellerPlayerImpl:playback")
            return
        }

        // a given video ID must belong to the current video, otherwise nothing is paused
        val noId = id == null
        // A null id pauses whatever is current; a non-null id must equal currentVideoId().
        if (!noId && id != currentVideoId()) {
            loggingService.warn("[pause-fail] pause $id currentOwner=${ownerRef.get()}", "StorytellerPlayerImpl:playback", null)
            return
        }

        exoPlayer?.let { exo ->
            synchronized(exo) {
                // Snapshot used by loadMedia to seek back after a quick pause and resume.
                pausePosition = exoPlayer?.currentPosition ?: -1
                pauseTimeMillis = System.currentTimeMillis()
                pausedVideoId = currentVideoId() ?: ""
            }
        }
        id?.let {
            if (isProvisional != MediaRequest.PROVISIONAL) {
                pausedVideos.add(PlayRequestKey(it, isProvisional))
            }
        }

        exoPlayer?.playWhenReady = false
        loggingService.info(
            "[pause-success] pause $id, reason: ${if (noId) "no id" else "id matches"}",
            "StorytellerPlayerImpl:playback",
        )
    }

    /**
     * Order matters: the first-frame owner is reset before the new source loads, and the active id
     * is set before the final setMediaId so that call passes its id check.
     */
    override fun bindOwner(id: String?, videoUrl: String, owner: PlayerOwner, styledPlayerView: PlayerView) {
        _firstFrameOwner.value = null
        // Pauses the outgoing video before ownership changes; this returns early if nothing is
        // playing and no id is active.
        setMediaId(currentVideoId())
        unbind(this, ownerRef.get())
        loggingService.info("Taking ownership $owner", "StorytellerPlayerImpl")

        ownerRef = WeakReference(owner)
        playerViewRef = WeakReference(styledPlayerView)
        exoPlayer?.let {
            attachPlayerToView(it, styledPlayerView)
        }

        loadSource(videoUrl)
        loggingService.info("rebind: $id newOwner: $owner", "StorytellerPlayerImpl:playback")

        activeVideoIdState.value = id
        // activeVideoIdState now equals id, so this pauses the newly loaded item until loadMedia
        // starts it.
        setMediaId(id)
    }

    /**
     * forceSoftwareDecoder is passed to DecoderFilter as the codec selector; the decoder retry
     * builds with it set to true.
     */
    fun createExoPlayer(appContext: Context, forceSoftwareDecoder: Boolean, configure: ConfigurePlayerAction): ExoPlayer {
        val renderersFactory = DefaultRenderersFactory(appContext).apply {
            setMediaCodecSelector(DecoderFilter(forceSoftwareDecoder))
        }
        val mediaSourcerFactory = DefaultMediaSourceFactory(appContext).apply {
            setDataSourceFactory(dataSourceFactory)
        }
        return ExoPlayer.Builder(appContext)
            .setRenderersFactory(renderersFactory)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(appContext))
            .setMediaSourceFactory(mediaSourcerFactory)
            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            .setPriorityTaskManager(priorityTaskManager)
            .build().apply {
                // The listener is added before configure runs, so changes made by configure
                // already reach the flows.
                addListener(playerListener)
                configure.invoke(this)
            }
    }

    /**
     * Resets the shared observer's fields, then seeds them from the player's current state; this
     * runs only when the view's context yields a lifecycle scope.
     */
    fun attachPlayerToView(player: ExoPlayer, view: PlayerView) {
        val scope = view.context.requireLifecycleScope()
        scope?.let {
            lifecycleObserver.hideJob?.cancel()
            lifecycleObserver.player?.removeListener(lifecycleObserver)
            lifecycleObserver.playWhenReady = false
            lifecycleObserver.isBuffering = false
            lifecycleObserver.isLoading = false
            lifecycleObserver.isPlaying = false
            lifecycleObserver.lifecycleScope = scope
            lifecycleObserver.player = player
            lifecycleObserver.playWhenReady = player.playWhenReady
            lifecycleObserver.isBuffering = player.playbackState == Player.STATE_BUFFERING
            lifecycleObserver.isLoading = player.isLoading
            lifecycleObserver.isPlaying = player.isPlaying
            // Removing before adding keeps a single registration even if the observer was already
            // on this player.
            player.removeListener(lifecycleObserver)
            player.addListener(lifecycleObserver)
        }
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        view.player = player
        view.setErrorMessageProvider(null)
        view.setKeepContentOnPlayerReset(true)
    }

    /**
     * Builds a fresh progressive source for each call, using DefaultLoadErrorHandlingPolicy with a
     * minimum of 3 load retries.
     */
    fun loadSource(videoUrl: String) {
        this.videoUrl = videoUrl
        // preloadService must be a VideoPreloader; otherwise the cast throws ClassCastException.
        val cacheable = preloadService as VideoPreloader
        val mediaItem = MediaItem.fromUri(videoUrl)
        val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(cacheable.playbackMediaSource).apply {
            setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(3))
        }.createMediaSource(mediaItem)
        val exo: ExoPlayer = exoPlayer ?: return
        exo.setMediaSource(mediaSource)
        exo.prepare()
    }

    /**
     * Stops the player and removes playerListener before release, so the flows get no further
     * callbacks, then detaches the view and drops the reference.
     */
    fun releasePlayer() {
        val exo = exoPlayer ?: return
        exo.stop()
        exoPlayer?.removeListener(playerListener)
        playerViewRef.get()?.player = null
        exoPlayer?.release()
        exoPlayer = null
    }
}
