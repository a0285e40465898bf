/*
 * Wraps one ExoPlayer that plays a single video, optionally with IMA ads, and forwards its events
 * to an optional VideoPlayerManager. playVideo resets the per-video state, builds a media source,
 * prepares it and applies autoplay. The listener callbacks cache the playback state and
 * play-when-ready so handlePlaybackState sees both. On ready it starts a loop that reports
 * progress every 500 ms. The loop and the ad-state collector share one main-thread scope, which
 * ended playback cancels.
 */
package com.bradara.android.videoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.bradara.android.videoplayer.ad.AdEventListener
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class ExoVideoPlayer(
  private val context: Context,
  private val adEventListener: AdEventListener,
  private val adErrorListener: AdErrorEvent.AdErrorListener,
  private val imaSdkSettings: ImaSdkSettings,
) : Player.Listener, VideoPlayer {
  /**
   * Receives every status callback; while it is null, events are dropped.
   */
  var playerManager: VideoPlayerManager? = null
  private val mediaSourceFactory = DefaultMediaSourceFactory(context)
  /**
   * Always assigned in init, so the isInitialized checks below never skip.
   */
  lateinit var player: ExoPlayer
  /**
   * adLoader and adViewProvider are read unchecked when playVideo builds an ad-only source, so
   * they must be assigned before such a call.
   */
  lateinit var adLoader: ImaAdsLoader
  lateinit var adViewProvider: PlayerView

  /**
   * Content must pass this position, in ms, before the threshold can fire.
   */
  private var startPosition: Long = 0
  /**
   * Applied once, on the first ready state while an ad plays, then zeroed.
   */
  private var pendingSeekPosition = 0L
  private var isVideoReady = false
  private var hasPassedThreshold = false
  /**
   * playVideo sets this to Long.MAX_VALUE, so the first loop tick only records a position and the
   * threshold needs a later, larger one.
   */
  private var lastPosition = 0L
  private var progressJob: Job? = null
  /**
   * Starts at 0, which matches no state in handlePlaybackState, so a play-when-ready change before
   * the first state change triggers nothing.
   */
  private var playbackState: Int = 0
  private var playWhenReady: Boolean = false
  private var autoPlay = false

  val currentPosition: Long
    get() = player.currentPosition

  val duration: Long
    get() = player.duration

  val isAdPlaying: Boolean
    get() = adEventListener.state.value.isAdPlaying

  /**
   * Also true while buffering, since only idle and ended count as not playing.
   */
  val isPlaying: Boolean
    get() = player.playWhenReady && player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_IDLE

  interface Factory {
    fun create(): ExoVideoPlayer
  }

  companion object {
    /**
     * Runs once per class load and installs a process-wide cookie manager that accepts cookies
     * only from the server that set them.
     */
    init {
      with(CookieManager()) {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        if (CookieHandler.getDefault() !== this) {
          CookieHandler.setDefault(this)
        }
      }
    }
  }

  init {
    if (!::player.isInitialized) {
      // Check that the player has not been initialized. If it has, skip init.
      val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
      val renderersFactory = DefaultRenderersFactory(context)
      // Seek back and forward both move by 10 seconds.
      player = ExoPlayer.Builder(context, renderersFactory)
        .setBandwidthMeter(bandwidthMeter)
        .setSeekBackIncrementMs(10000L)
        .setSeekForwardIncrementMs(10000L)
        .build()
      player.addListener(this)
    }
  }

  /**
   * Detaches the player from the ad loader before releasing the loader, resets ad state and clears
   * the factory's ad insertion components; the ExoPlayer itself stays alive.
   */
  fun release() {
    if (::adLoader.isInitialized) {
      adLoader.setPlayer(null)
      adLoader.release()
    }
    adEventListener.reset()
    mediaSourceFactory.clearLocalAdInsertionComponents()
  }

  private fun handlePlaybackState(playbackState: Int, playWhenReady: Boolean) {
    when (playbackState) {
      ExoPlayer.STATE_IDLE -> playerManager?.onIdle(playWhenReady)
      ExoPlayer.STATE_BUFFERING -> playerManager?.onBuffering()
      // Restarts the progress loop on each ready state; content counts as started only when no ad
      // is playing or loading.
      ExoPlayer.STATE_READY -> {
        startVideoProgressUpdates()
        if (isAdPlaying) {
          if (pendingSeekPosition > 0L) {
            seekTo(pendingSeekPosition)
            pendingSeekPosition = 0L
          }
        } else if (!adEventListener.state.value.isAdLoading) {
          playerManager?.onContentStarted()
        }
        isVideoReady = true
        playerManager?.onReady(playWhenReady)
      }
      ExoPlayer.STATE_ENDED -> stopPlayback()
    }
  }

  /**
   * Cancelling the shared scope also ends the header card's ad-state collector; the stop is
   * reported only outside an ad.
   */
  private fun stopPlayback() {
    progressJob?.cancel()
    progressJob = null
    getScope().cancel()
    scope?.cancel()
    if (!isAdPlaying) {
      playerManager?.onPlaybackStopped()
    }
  }

  /**
   * Only cancels the loop; the next ready state starts it again.
   */
  fun pausePlayback() {
    player.playWhenReady = false
    progressJob?.cancel()
    progressJob = null
  }

  fun playVideo(
    videoAsset: VideoAsset,
    videoCardType: VideoCardType,
    startPosition: Long,
    pendingSeekPosition: Long,
    autoPlay: Boolean
  ) {
    if (::player.isInitialized) {
      isVideoReady = false
      this.startPosition = startPosition
      this.pendingSeekPosition = pendingSeekPosition
      hasPassedThreshold = false
      lastPosition = Long.MAX_VALUE
      this.autoPlay = autoPlay

      val adTagUrl = videoAsset.adTagUrl
      val url = videoAsset.url

      playerManager?.onVideoStarted()

      val mediaSource: MediaSource
      // A content URL gets an ads configuration when a tag exists; with no URL, a 1 µs silent
      // source is wrapped so only the ad tag plays, with a fresh random ads id each call.
      if (!url.isNullOrEmpty()) {
        val mediaItem = MediaItem.Builder()
          .setUri(url)
        if (!adTagUrl.isNullOrEmpty()) {
          mediaItem.setAdsConfiguration(
            MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUrl)).build()
          )
        }
        mediaSource = mediaSourceFactory.createMediaSource(mediaItem.build())
      } else {
        mediaSource =
          AdsMediaSource(
            SilenceMediaSource(1),
            DataSpec(Uri.parse(adTagUrl)),
            UUID.randomUUID(),
            mediaSourceFactory,
            adLoader,
            adViewProvider
          )
      }
      player.setMediaSource(mediaSource)
      player.prepare()
      player.playWhenReady = this.autoPlay

      when (videoCardType) {
        VideoCardType.DRAW_DETAILS_HEADER -> {
          // For header cards, any ad-playing state forces playback on even when autoPlay is false,
          // until the scope is cancelled.
          getScope().launch {
            adEventListener.state.collectLatest { adState ->
              if (adState.isAdPlaying) {
                player.playWhenReady = true
              }
            }
          }
        }
        else -> Unit
      }
    }
  }

  fun seekTo(position: Long) {
    player.seekTo(position)
  }

  fun addPlayerListener(listener: Player.Listener) {
    player.addListener(listener)
  }

  private var scope: CoroutineScope? = null

  /**
   * Reuses the active scope or makes a new main-thread one; SupervisorJob keeps one failed child
   * from cancelling the others.
   */
  private fun getScope(): CoroutineScope {
    val current = scope
    if (current != null && current.isActive) {
      return current
    }
    current?.cancel()
    return CoroutineScope(
      Dispatchers.Main + SupervisorJob()
    ).also { scope = it }
  }

  private fun startVideoProgressUpdates() {
    progressJob?.cancel()
    progressJob = null

    progressJob = getScope().launch {
      while (isActive) {
        if (isVideoReady) {
          // Example: startPosition 5000, tick one at 5100 records 5100 against Long.MAX_VALUE,
          // tick two at 5600 fires the threshold. During ads this runs every tick, so it can fire
          // repeatedly.
          if ((!hasPassedThreshold && player.currentPosition > startPosition) || isAdPlaying) {
            if (player.currentPosition > lastPosition) {
              hasPassedThreshold = true
              playerManager?.onThresholdReached()
            }
            lastPosition = player.currentPosition
          }
          if (!isAdPlaying) {
            val timeline = player.currentTimeline
            val window = Timeline.Window()
            if (!timeline.isEmpty) timeline.getWindow(player.currentMediaItemIndex, window)
            val isLiveStream = window.isLive()
            val isUnSeekable = window.isDynamic && Util.usToMs(window.durationUs) == C.TIME_UNSET
            // Non-live windows, or dynamic ones with unset duration, report the raw position. Live
            // ones report duration plus offset minus position, clamped at 0: 60000 + 2000 − 50000
            // gives 12000.
            if (!isLiveStream || isUnSeekable) {
              playerManager?.onProgress(player.currentPosition, player.duration)
            } else {
              timeline.getWindow(player.currentMediaItemIndex, window)
              val windowOffsetInMs = Util.usToMs(window.positionInFirstPeriodUs)
              val positionInMs = Util.usToMs(window.durationUs) +
                windowOffsetInMs -
                player.currentPosition
              val positionInMsSeekable = if (positionInMs < 0) 0L else positionInMs
              if (positionInMsSeekable != C.TIME_UNSET) {
                playerManager?.onProgress(positionInMsSeekable, player.duration)
              }
            }
          }
        }
        delay(500)
      }
    }
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    this.playWhenReady = playWhenReady
    handlePlaybackState(playbackState, playWhenReady)
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    this.playbackState = playbackState
    handlePlaybackState(playbackState, playWhenReady)
  }

  /**
   * During an ad, an error stops playback; otherwise it reaches the manager unless the cause is a
   * decoder initialisation failure.
   */
  override fun onPlayerError(error: PlaybackException) {
    Timber.e(
      error.cause,
      "VideoPlayback: OnPlayerError: %s - %s",
      error.toString(),
      error.cause.toString()
    )
    if (isAdPlaying) {
      stopPlayback()
    } else {
      if (playerManager != null && error.cause !is MediaCodecRenderer.DecoderInitializationException) {
        playerManager?.onError(error)
      }
    }
  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit
  override fun onRepeatModeChanged(repeatMode: Int) = Unit
  override fun onTracksChanged(tracks: Tracks) = Unit
}
