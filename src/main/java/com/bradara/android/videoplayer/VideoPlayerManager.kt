package com.bradara.android.videoplayer

import com.bradara.android.videoplayer.utils.VideoTrackerHelper
import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bradara.android.videoplayer.chromecast.isCastConnecting
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the one player that every video card, header and the mini player share. It knows which
 * asset is loaded, forwards the player's status to the registered callbacks and keeps the
 * position of an asset that is left, so that the next surface can resume it.
 */
class VideoPlayerManager private constructor(
    private val exoVideoPlayerFactory: ExoVideoPlayer.Factory,
) : VideoPlayer.StatusCallback {

    private var context: Context? = null
    private val statusCallbacks = CopyOnWriteArrayList<VideoPlayer.StatusCallback>()
    private var renderListener: RenderListener? = null
    private var isLiveStream = false
    private var currentCardType: VideoCardType? = null
    private var isMiniPlayerShown = false

    /** The player wrapper; made by [initialize], and again on the next play after a release. */
    var exoVideoPlayer: ExoVideoPlayer? = null

    /** The asset loaded in the player, null when none is. */
    var currentAsset: VideoAsset? = null

    /** The playlist the current asset was opened from. */
    var playlist: VideoAssetPlaylist? = null

    /** Set for cards that start playing without a tap: their controls hide on the first frame. */
    var forcePlay = false

    /** A listener a surface adds to the player; that surface removes it again. */
    var playerListener: Player.Listener? = null

    var isFullscreen = false

    var showMiniPlayerOnResume = false

    /** Set while a screen that plays a video is opening; the screen clears it if it stops before its video loads. */
    var isVideoPlayerActivityOpening = false

    /** Set when a screen was opened by tapping the mini player. */
    var isOpenedFromMiniPlayer = false

    /** The screen the player is shown on, as the app's tracker names it. */
    var screenName: String? = null

    /** The tracker of the player's events; the app sets it at start-up. */
    var videoTrackerHelper: VideoTrackerHelper? = null

    /**
     * Cleared by a screen before it pauses the audio stream for its videos, set again before it
     * resumes that stream.
     */
    var audioStreamAllowed = true

    /** Whether the match detail's video pager is shown; the match detail screen keeps it in step. */
    var isVideoPagerVisible = false

    /** Set by the match detail when it leaves a video's full screen. */
    var isOrientationLocked = false

    /** Whether an asset is loaded in the shared player. */
    val isActive: Boolean
        get() = currentAsset != null

    /** The position the current asset resumes from; 0 starts it from the beginning. */
    var lastPosition: Long
        get() = currentAsset?.lastVisitedPosition ?: 0L
        set(value) {
            currentAsset?.lastVisitedPosition = value
        }

    /** What [saveResumeState] kept when a screen stopped; null until one did. */
    var savedState: SavedState? = null
        private set

    /** Keeps the current asset, its position and whether it should play on when its screen comes back. */
    fun saveResumeState(shouldStartPlaying: Boolean) {
        savedState = SavedState(currentAsset, getCurrentPositionMs(), shouldStartPlaying)
    }

    /** Makes the asset of [state] current again, to resume where it was saved. */
    fun restoreState(state: SavedState?) {
        val asset = state?.asset ?: return
        currentAsset = asset
        asset.lastVisitedPosition = state.position
    }

    private val firstFrameListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            renderListener?.onRenderedFirstFrame()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            statusCallbacks.forEach { it.onPlayingChanged(isPlaying) }
        }
    }

    fun initialize(context: Context) {
        this.context = context.applicationContext
        playerWrapper()
    }

    private fun playerWrapper(): ExoVideoPlayer =
        exoVideoPlayer ?: exoVideoPlayerFactory.create().also { wrapper ->
            wrapper.playerManager = this
            wrapper.player.addListener(firstFrameListener)
            exoVideoPlayer = wrapper
        }

    fun getExoPlayer(): ExoPlayer? = exoVideoPlayer?.player

    /**
     * Gives [playerView] the shared player (the view also shows its ads) and returns that player.
     */
    fun attachPlayer(playerView: PlayerView): ExoPlayer {
        val wrapper = playerWrapper()
        wrapper.adViewProvider = playerView
        return wrapper.player
    }

    /**
     * Loads [asset] and plays it when [autoPlay] is set. A stopped start begins at 0; otherwise
     * playback resumes where the asset was left.
     */
    fun playAsset(asset: VideoAsset, cardType: VideoCardType, isStopped: Boolean, autoPlay: Boolean, isMuted: Boolean) {
        val wrapper = playerWrapper()
        currentAsset = asset
        currentCardType = cardType
        setMuted(isMuted)
        val startPosition = if (isStopped) 0L else asset.lastVisitedPosition
        wrapper.playVideo(asset, cardType, startPosition, startPosition, autoPlay)
    }

    /**
     * Keeps the position of the asset at [url] and pauses it. Nothing happens when another asset
     * is loaded.
     */
    fun pause(url: String?, shouldTrackEvent: Boolean) {
        val asset = currentAsset ?: return
        if (url == null || asset.resolveUrl() != url) return
        exoVideoPlayer?.let { wrapper ->
            asset.lastVisitedPosition = wrapper.currentPosition
            wrapper.pausePlayback()
        }
    }

    /**
     * Plays the loaded asset on; false when there is nothing to play on or the player holds an
     * error.
     */
    fun tryRetry(shouldTrackEvent: Boolean): Boolean {
        val player = getExoPlayer() ?: return false
        if (currentAsset == null || player.currentMediaItem == null || player.playerError != null) return false
        player.playWhenReady = true
        return true
    }

    fun seekTo(position: Long) {
        exoVideoPlayer?.seekTo(position)
    }

    fun getCurrentPositionMs(): Long = exoVideoPlayer?.currentPosition ?: 0L

    /** Keeps a position reported from elsewhere (a cast device) for the current asset. */
    fun setCurrentPosition(positionMs: Long) {
        currentAsset?.lastVisitedPosition = positionMs
    }

    fun isCurrentAsset(asset: VideoAsset?): Boolean {
        val current = currentAsset ?: return false
        return asset != null && current.resolveUrl() != null && current.resolveUrl() == asset.resolveUrl()
    }

    fun isPlayingAsset(asset: VideoAsset?): Boolean = isCurrentAsset(asset) && isPlaying()

    fun isAssetLoaded(asset: VideoAsset?): Boolean = isCurrentAsset(asset) && getExoPlayer()?.currentMediaItem != null

    fun isPlayerReady(): Boolean = getExoPlayer()?.playbackState == Player.STATE_READY

    fun isPlaying(): Boolean = exoVideoPlayer?.isPlaying == true

    fun isBuffering(): Boolean = getExoPlayer()?.playbackState == Player.STATE_BUFFERING

    fun isCasting(): Boolean = context?.let { isCastConnecting(it) } ?: false

    fun isMuted(): Boolean = getExoPlayer()?.volume == 0f

    fun setMuted(muted: Boolean) {
        getExoPlayer()?.volume = if (muted) 0f else 1f
    }

    fun isLive(): Boolean = isLiveStream

    fun setLiveStream(isLive: Boolean) {
        isLiveStream = isLive
    }

    /** Whether the mini player is the surface that shows the video. */
    fun updateMiniPlayer(isShown: Boolean) {
        isMiniPlayerShown = isShown
    }

    /**
     * The mini player can take over the asset that a header, a playlist or the mini player itself
     * played; hero, home feed, draw and poll cards keep theirs.
     */
    fun isMiniPlayerAvailable(): Boolean = currentAsset != null && when (currentCardType) {
        VideoCardType.MATCH_DETAILS_HEADER,
        VideoCardType.MINIPLAYER,
        VideoCardType.HEADER_WITH_VIDEO_CONTENT,
        VideoCardType.PLAYLIST -> true
        else -> false
    }

    fun setRenderListener(listener: RenderListener?) {
        renderListener = listener
    }

    fun addStatusCallback(callback: VideoPlayer.StatusCallback) {
        if (!statusCallbacks.contains(callback)) statusCallbacks.add(callback)
    }

    fun removeStatusCallback(callback: VideoPlayer.StatusCallback) {
        statusCallbacks.remove(callback)
    }

    override fun onProgress(position: Long, duration: Long) = statusCallbacks.forEach { it.onProgress(position, duration) }

    override fun onIdle(playWhenReady: Boolean) = statusCallbacks.forEach { it.onIdle(playWhenReady) }

    override fun onError(exception: androidx.media3.common.PlaybackException) = statusCallbacks.forEach { it.onError(exception) }

    override fun onBuffering() = statusCallbacks.forEach { it.onBuffering() }

    override fun onReady(playWhenReady: Boolean) = statusCallbacks.forEach { it.onReady(playWhenReady) }

    override fun onThresholdReached() = statusCallbacks.forEach { it.onThresholdReached() }

    override fun onContentStarted() = statusCallbacks.forEach { it.onContentStarted() }

    override fun onPlaybackStopped() {
        currentAsset?.lastVisitedPosition = 0L
        statusCallbacks.forEach { it.onPlaybackStopped() }
    }

    override fun onVideoStarted() = statusCallbacks.forEach { it.onVideoStarted() }

    /** The asset a stopped screen showed, its position, and whether it was to play on. */
    data class SavedState(val asset: VideoAsset?, val position: Long, val shouldStartPlaying: Boolean)

    companion object {
        @Volatile
        private var instance: VideoPlayerManager? = null

        /** The one manager of the process; the first call's factory makes its players. */
        fun getInstance(exoVideoPlayerFactory: ExoVideoPlayer.Factory): VideoPlayerManager =
            instance ?: synchronized(this) {
                instance ?: VideoPlayerManager(exoVideoPlayerFactory).also { instance = it }
            }
    }
}
