package com.bradara.android.videoplayer

/**
 * Represents a playlist of videos.
 *
 * This class extends the ArrayList class, allowing it to store a list of VideoAsset objects.
 * It also provides additional functionality for handling a list of video assets.
 *
 * @property startIndex The starting index of the playlist.
 */
class VideoAssetPlaylist : ArrayList<VideoAsset> {
  val startIndex: Int

  /**
   * A null list gives an empty playlist. An out-of-range startIndex falls back to 0, so an empty
   * playlist has startIndex 0.
   */
  constructor(videoAsset: List<VideoAsset>?, startIndex: Int) : super() {
    if (videoAsset != null) {
      addAll(videoAsset)
    }
    this.startIndex = if (startIndex >= 0 && startIndex < this.size) startIndex else 0
  }

  constructor(currentItem: VideoAsset) : this(listOf(currentItem), 0)

  /**
   * @return true if the playlist contains multiple video assets, false otherwise.
   */
  fun hasMultipleItems(): Boolean = size > 1

}
