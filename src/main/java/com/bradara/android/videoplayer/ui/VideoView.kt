/*
 * Shows an ExoPlayer's video on the inflated layout's texture view and keeps the content frame's
 * aspect ratio in line with the video's size. Assigning `player` first detaches the previous
 * player (listener and texture view), then attaches the new one, so at most one player draws into
 * this view at a time. As the player's listener, the view gets two kinds of event that change the
 * aspect ratio: a video size change, and the first rendered frame. The first-frame event is also
 * passed on to `renderListener`, which then triggers an aspect-ratio refresh from the player's
 * current video size.
 */
package com.bradara.android.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.databinding.VpViewVideoBinding

class VideoView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Player.Listener {
  private val binding = VpViewVideoBinding.inflate(LayoutInflater.from(context), this)
  var player: ExoPlayer? = null
      set(value) {
        // Assigning the same instance again returns early, so its texture view and listener are
        // not cleared and reattached.
        if (field === value) return

        field?.run {
          removeListener(this@VideoView)
          clearVideoTextureView(binding.surfaceView)
        }

        field = value

        field?.run {
          setVideoTextureView(binding.surfaceView)
          // Removing before adding leaves this view registered once, even if it was already a
          // listener of the new player.
          removeListener(this@VideoView)
          addListener(this@VideoView)
        }
      }

  /**
   * While this is null, the first rendered frame is ignored entirely, and the aspect ratio follows
   * only `onVideoSizeChanged`.
   */
  var renderListener: RenderListener? = null

  override fun onRenderedFirstFrame() {
    // the aspect ratio is only refreshed while a render listener is attached
    renderListener?.let { listener ->
      listener.onRenderedFirstFrame()
      player?.let {
        val videoSize = it.videoSize
        updateAspectRatio(videoSize)
      }
    }

  }

  /**
   * Runs whether or not a render listener is attached.
   */
  override fun onVideoSizeChanged(videoSize: VideoSize) {
    updateAspectRatio(videoSize)
  }

  /**
   * The ratio is stored width times pixel ratio, over height. For example, 1920x1080 with pixel
   * ratio 1.0 gives about 1.78, and 1440x1080 with pixel ratio 1.333 also gives about 1.78. A
   * height of 0 falls back to 1f instead of dividing by zero.
   */
  private fun updateAspectRatio(videoSize: VideoSize) {
    val aspectRatio = if (videoSize.height == 0) 1f
    else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height.toFloat()
    binding.contentFrame.setAspectRatio(aspectRatio)
  }

  /**
   * Every override from here to the end of the class has an empty body, so those player events
   * leave this view unchanged.
   */
  override fun K(enabled: Boolean) {
    // no-op
  }

  override fun onTracksChanged(tracks: Tracks) {
    // no-op
  }

  override fun onVolumeChanged(volume: Float) {
    // no-op
  }

  override fun onAudioAttributesChanged(attributes: AudioAttributes) {
    // no-op
  }

  override fun onDeviceInfoChanged(info: DeviceInfo) {
    // no-op
  }

  override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    // no-op
  }

  override fun T(e: PlaybackException) {
    // no-op
  }

  override fun p0(e: PlaybackException) {
    // no-op
  }

  override fun onAvailableCommandsChanged(commands: Player.Commands) {
    // no-op
  }

  override fun onCues(group: CueGroup) {
    // no-op
  }

  override fun onMetadata(metadata: Metadata) {
    // no-op
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    // no-op
  }

  override fun V(state: Int) {
    // no-op
  }

  override fun H(state: Int) {
    // no-op
  }

  override fun onSurfaceSizeChanged(first: Int, second: Int) {
    // no-op
  }

  override fun L(position: Long) {
    // no-op
  }

  override fun l0(position: Long) {
    // no-op
  }

  override fun w(metadata: MediaMetadata) {
    // no-op
  }

  override fun onCues(list: List<Cue>) {
    // no-op
  }

  override fun c0(index: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
    // no-op
  }

  override fun I(index: Int, mediaItem: MediaItem) {
    // no-op
  }

  override fun M(metadata: MediaMetadata) {
    // no-op
  }

  override fun q0(position: Long) {
    // no-op
  }

  override fun onPlaybackParametersChanged(parameters: PlaybackParameters) {
    // no-op
  }

  override fun f0(state: Int, enabled: Boolean) {
    // no-op
  }

  override fun b0(state: Int) {
    // no-op
  }

  override fun t0(enabled: Boolean) {
    // no-op
  }

  override fun E(state: Int) {
    // no-op
  }

  override fun F(enabled: Boolean) {
    // no-op
  }

  override fun a(enabled: Boolean) {
    // no-op
  }

  override fun d0(enabled: Boolean) {
    // no-op
  }

  override fun o0(state: Int, enabled: Boolean) {
    // no-op
  }

  override fun k(state: Int, enabled: Boolean) {
    // no-op
  }

  override fun onEvents(player: Player, events: Player.Events) {
    // no-op
  }
}
