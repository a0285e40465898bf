/*
 * Embeds a `ContinuousPlayerItemView` in Compose and drives it from a `VideoStateUiModel`. The
 * factory runs once per view: it fades the view in, binds the asset and theme, gives its video
 * view to the `VideoPlayerManager` and wires the control callback and click handling. The update
 * block runs again with later data. It copies each non-null `playerState` field onto the view, so
 * a null field leaves the matching view state as it was.
 */
package com.bradara.android.videoplayer.ui.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.ContinuousPlayerItemView
import com.bradara.feature.core.panenka.compose.LocalTheme

@Composable
fun VideoViewWithControls(modifier: Modifier = Modifier, data: VideoStateUiModel, videoPlayerManager: VideoPlayerManager) {
  val localTheme = LocalTheme.current
  AndroidView(
    modifier = modifier,
    factory = { context ->
      ContinuousPlayerItemView(context).apply {
        // The view starts at 0.3 alpha and animates to full opacity over 400 ms.
        alpha = 0.3f

        bind(
          data.videoAsset, localTheme
        )

        videoPlayerManager.setVideoView(videoView)
        playerControls.setCallback(data.callback)
        animate().setDuration(400L).alpha(1.0f).start()
        setOnClickListener(
          // handle view interaction
          VideoClickListener(data)
        )
      }
    },
    update = { videoView ->
      data.playerState?.let { playerState ->

        // bind player view if playing
        if (playerState.isPlaying == true) {
          // Binding happens only when `isPlaying` is exactly true; false or null skip it.
          videoPlayerManager.setVideoView(videoView.videoView)
        }

        val position = playerState.position
        val duration = playerState.duration
        // The timeline is updated only when both values are present, and each is converted to Long
        // first.
        if (position != null && duration != null) {
          videoView.playerControls.updateTimeline(
            position.toLong(),
            duration.toLong()
          )
        }
        playerState.isVideoVisible?.let { videoView.setVideoViewVisibilityAnimated(it) }
        playerState.isLoading?.let { videoView.setLoading(it) }
        // Only true acts here; false or null leave the placeholder and VOD controls as they were.
        if(playerState.isPlaceholder == true){
          videoView.playerControls.vodControlsContainer?.visibility = View.GONE
          videoView.binding.placeholderLayout.placeholderView.visibility = View.VISIBLE
        }

        playerState.isPlaying?.let { videoView.playerControls.setPlaying(it) }
        playerState.isControlsVisible?.let { videoView.setPlayerControlsVisibility(it) }
        // This block runs after the placeholder step, so a non-ad state makes
        // `vodControlsContainer` visible again, even when the placeholder hid it.
        playerState.isAd?.let { isAd ->
          videoView.playerControls.run {
            // Ad layout: prev/next are INVISIBLE and keep their space, duration and position texts
            // are GONE, and the time bar stops accepting input. `setVisible(controlsVisible)` then
            // reapplies the current visibility.
            if (isAd) {
              showStaticAd = true
              prevItemButton?.visibility = View.INVISIBLE
              nextItemButton?.visibility = View.INVISIBLE
              adLinkButton?.visibility = View.VISIBLE
              adDurationText?.visibility = View.VISIBLE
              adCounterText?.visibility = View.VISIBLE
              durationText?.visibility = View.GONE
              positionText?.visibility = View.GONE
              progressTimeBar?.isEnabled = false
              setVisible(controlsVisible)
            } else {
              // The non-ad branch also shows the VOD, play/pause, time bar and overlay views,
              // which the ad branch never changes.
              showStaticAd = false
              prevItemButton?.visibility = View.VISIBLE
              nextItemButton?.visibility = View.VISIBLE
              adLinkButton?.visibility = View.GONE
              adDurationText?.visibility = View.GONE
              adCounterText?.visibility = View.GONE
              durationText?.visibility = View.VISIBLE
              positionText?.visibility = View.VISIBLE
              vodControlsContainer?.visibility = View.VISIBLE
              progressTimeBar?.isEnabled = true
              playPauseContainer?.visibility = View.VISIBLE
              progressTimeBar?.visibility = View.VISIBLE
              backgroundOverlay?.visibility = View.VISIBLE
              setVisible(controlsVisible)
            }
          }
        }
      }
    }
  )
}
