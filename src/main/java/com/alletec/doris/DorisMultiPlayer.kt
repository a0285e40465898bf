package com.alletec.doris

import android.content.Context
import android.graphics.Bitmap
import com.alletec.doris.analytics.playback.PlaybackStats
import com.alletec.doris.audio.DorisAudioPlayer
import com.alletec.doris.chromecast.CastPlayer
import com.alletec.doris.chromecast.util.getCastContext
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.VideoType
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * One player over the local Doris player, the cast player and the audio-only player. A load is
 * resolved by [DorisSourceLoader] in the current [PlaybackMode]; playback calls go to the player
 * that plays now: the cast player while a cast session runs, the audio player after an audio-only
 * load went to the audio service, else the local player. All three send their events to
 * [onAudioModeHandler]. When a cast session starts or ends, the current source is loaded again on
 * the other side at the position reached.
 */
class DorisMultiPlayer internal constructor(
  context: Context,
  val exoPlayer: ExoDoris,
  val castPlayer: CastPlayer,
  val audioPlayer: DorisAudioPlayer,
  serviceContainer: ServiceContainer,
  private val onAudioModeHandler: DorisPlayerOutput?,
) : SessionManagerListener<CastSession> {

  enum class PlaybackMode { local, cast }

  var playbackMode: PlaybackMode = PlaybackMode.local
    private set

  /** True while the audio service plays the last local load. */
  var isAudioMode: Boolean = false
    private set

  private val sourceLoader: SourceLoader = DorisSourceLoader(
    context, exoPlayer, castPlayer, audioPlayer, serviceContainer.sourceResolver, serviceContainer.queueService,
  )
  private var source: ResolvableSource? = null
  private var result: SourceResolver.Result? = null
  private val sessionManager = getCastContext(context).sessionManager

  init {
    exoPlayer.setOutput(onAudioModeHandler)
    castPlayer.output = onAudioModeHandler
    audioPlayer.setOutput(onAudioModeHandler)
    sessionManager.addSessionManagerListener(this, CastSession::class.java)
    // A session that is already connected casts the first load.
    if (sessionManager.currentCastSession?.isConnected == true) playbackMode = PlaybackMode.cast
  }

  /** Resolves [source] and loads it in the current mode; [result] hears the content or the error. */
  fun load(source: ResolvableSource, result: SourceResolver.Result?) {
    this.source = source
    this.result = result
    sourceLoader.load(source, playbackMode, result) { useAudioService -> isAudioMode = useAudioService }
  }

  /** The cast or audio player when one of them plays now; null for the local player. */
  private val otherPlayer: SimpleDorisPlayer?
    get() = when {
      playbackMode == PlaybackMode.cast -> castPlayer
      isAudioMode -> audioPlayer
      else -> null
    }

  val videoType: VideoType
    get() = otherPlayer?.videoType ?: exoPlayer.videoType

  fun getCurrentPosition(): Long = otherPlayer?.currentPosition ?: exoPlayer.getCurrentPosition()

  fun isPlayingAd(): Boolean = otherPlayer?.isPlayingAd ?: exoPlayer.isPlayingAd()

  fun getPlaybackStats(): PlaybackStats = otherPlayer?.playbackStats ?: exoPlayer.playbackStats

  fun getPreviewImage(positionMs: Long): Bitmap? =
    otherPlayer.let { if (it != null) it.getThumbnail(positionMs) else exoPlayer.getThumbnail(positionMs) }

  fun play() {
    otherPlayer?.play() ?: exoPlayer.play()
  }

  fun pause() {
    otherPlayer?.pause() ?: exoPlayer.pause()
  }

  fun stop() {
    otherPlayer?.stop() ?: exoPlayer.stop()
  }

  fun seekTo(positionMs: Long) {
    otherPlayer?.seekTo(positionMs) ?: exoPlayer.seekTo(positionMs)
  }

  fun seekBy(offsetMs: Long) {
    otherPlayer.let { if (it != null) it.seekTo(it.currentPosition + offsetMs) else exoPlayer.seekBy(offsetMs) }
  }

  fun seekToDefaultPosition() {
    otherPlayer?.seekToDefaultPosition() ?: exoPlayer.seekToDefaultPosition()
  }

  fun setStartPosition(positionMs: Long) {
    otherPlayer?.setStartPosition(positionMs) ?: exoPlayer.setResumePosition(positionMs)
  }

  fun selectTrack(track: Track) {
    otherPlayer?.selectTrack(track) ?: exoPlayer.selectTrack(track)
  }

  fun setPlaybackSpeed(speed: Float) {
    otherPlayer?.setPlaybackSpeed(speed) ?: exoPlayer.setPlaybackSpeed(speed)
  }

  fun setPlaybackQuality(quality: PlaybackQuality) {
    otherPlayer.let { if (it != null) it.setQuality(quality) else exoPlayer.playbackQuality = quality }
  }

  /** In a cast session next and previous move the receiver's queue; the audio player has none. */
  fun playNext() {
    when {
      playbackMode == PlaybackMode.cast -> castPlayer.next()
      otherPlayer == null -> exoPlayer.playNext()
    }
  }

  fun playPrevious() {
    when {
      playbackMode == PlaybackMode.cast -> castPlayer.previous()
      otherPlayer == null -> exoPlayer.playPrevious()
    }
  }

  /** The ad session's id that the ad markers carry; the local player's playback stats report it as their stream session. */
  fun setAdTag(tag: String?) {
    exoPlayer.setPlaybackStatsTag(tag)
  }

  /** The host came to the foreground: the local player's media session is active again. */
  fun onHostStarted() {
    exoPlayer.activateSession()
  }

  /** The host went to the background without background playback: the media session goes inactive. */
  fun onHostStopped() {
    exoPlayer.deactivateSession()
  }

  /** The host is gone: the cast listener is removed and the local player is released (the audio service keeps its own). */
  fun onHostDestroyed() {
    sessionManager.removeSessionManagerListener(this, CastSession::class.java)
    exoPlayer.release()
  }

  override fun onSessionStarting(session: CastSession) {
    onAudioModeHandler?.onPlayerEvent(DorisPlayerEvent.CastConnecting)
  }

  override fun onSessionStarted(session: CastSession, sessionId: String) = switchTo(PlaybackMode.cast)

  override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = switchTo(PlaybackMode.cast)

  override fun onSessionEnded(session: CastSession, error: Int) = switchTo(PlaybackMode.local)

  // Ending still has the cast position; ended covers a session that went without ending.
  override fun onSessionEnding(session: CastSession) = switchTo(PlaybackMode.local)

  override fun onSessionResumeFailed(session: CastSession, error: Int) {}

  override fun onSessionResuming(session: CastSession, sessionId: String) {}

  override fun onSessionStartFailed(session: CastSession, error: Int) {}

  override fun onSessionSuspended(session: CastSession, reason: Int) {}

  /**
   * Pauses the player that played, then loads the current source again in [mode]. A VOD goes on
   * from the position reached; a live source starts where its own position says.
   */
  private fun switchTo(mode: PlaybackMode) {
    if (playbackMode == mode) return
    val position = getCurrentPosition()
    pause()
    playbackMode = mode
    isAudioMode = false
    if (mode == PlaybackMode.cast) {
      // The cast player reports CastConnected here.
      castPlayer.setStartPosition(position)
    } else {
      onAudioModeHandler?.onPlayerEvent(DorisPlayerEvent.CastDisconnected)
    }
    val current = source ?: return
    val start = if (current.isLive) current.positionMs else position
    load(ResolvableSource(current.id, current.isLive, start, current.context, current.castData), result)
  }
}
