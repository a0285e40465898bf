package com.bradara.android.videoplayer

/**
 * Callback interface for the mini player.
 */
interface MiniPlayerCallbacks {

  /**
   * Retrieves the progress of the video player.
   *
   * @return The progress of the video player.
   */
  fun getProgress(): Float

  /**
   * Called when the video asset is changed.
   *
   * @param videoAsset The new video asset that has been changed.
   */
  fun onAssetChanged(videoAsset: VideoAsset)

  /**
   * Called when the view is closed.
   */
  fun onClose()
}
