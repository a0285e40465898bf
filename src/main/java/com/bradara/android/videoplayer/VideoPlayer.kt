package com.bradara.android.videoplayer

import androidx.media3.common.PlaybackException

/**
 * Interface for a video player.
 */
interface VideoPlayer {

  /**
   * Implementations of this interface will receive updates on the progress of video playback,
   * buffering state, playing state, and error events.
   */
  interface StatusCallback {

    /**
     * Called when the video playback progress changes.
     *
     * @param position The current playback position in milliseconds.
     * @param duration The total duration of the video in milliseconds.
     */
    fun onProgress(position: Long, duration: Long) = Unit

    /**
     * Receives the playWhenReady in effect when the player went idle.
     */
    fun onIdle(playWhenReady: Boolean) = Unit

    /**
     * Called when an error occurs during video playback.
     *
     * @param exception The playback exception that occurred.
     */
    fun onError(exception: PlaybackException) = Unit

    /**
     * Called when the buffering state changes.
     */
    fun onBuffering() = Unit

    /**
     * Called when the playing state changes.
     *
     * @param isPlaying A boolean indicating whether the video is currently playing or not.
     */
    fun onPlayingChanged(isPlaying: Boolean) = Unit

    /**
     * Can arrive again for the same READY state when only playWhenReady changes.
     */
    fun onReady(playWhenReady: Boolean) = Unit

    fun onSeekableProgress(position: Long, duration: Long) = Unit

    /**
     * Default bodies are no-ops, so implementers override only the events they need.
     */
    fun onThresholdReached() = Unit

    fun onContentStarted() = Unit

    fun onPlaybackStopped() = Unit

    fun onVideoStarted() = Unit
  }

}
