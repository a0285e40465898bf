package com.bradara.android.videoplayer

/**
 * Callback interface for the mini player.
 */
interface MiniPlayerCallbacks {

  /**
   * The height in pixels of the audio mini player, which the video mini player stays above.
   */
  fun getAudioMiniPlayerHeight(): Float

  /**
   * Called when the mini player hands its asset over to a full screen; null when it has none.
   */
  fun onAssetChanged(videoAsset: VideoAsset?)

  /**
   * Called when the view is closed.
   */
  fun onClose()
}
