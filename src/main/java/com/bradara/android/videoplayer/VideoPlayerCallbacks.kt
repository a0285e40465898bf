/*
 * Optional hooks for state changes, ending, pausing, resetting and stopping; each defaults to
 * nothing.
 */
package com.bradara.android.videoplayer

import com.bradara.android.videoplayer.model.VideoState

interface VideoPlayerCallbacks {
  fun onVideoStateChanged(videoState: VideoState) = Unit

  fun onVideoEnded() = Unit

  fun onVideoPaused() = Unit

  fun onVideoReset() = Unit

  fun onStopped() = Unit
}
