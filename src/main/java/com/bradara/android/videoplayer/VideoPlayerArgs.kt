/*
 * Carries card type, asset, and autoplay and force-play flags together.
 */
package com.bradara.android.videoplayer

data class VideoPlayerArgs(val videoCardType: VideoCardType, val videoAsset: VideoAsset, val shouldAutoPlay: Boolean, val forcePlayVideo: Boolean)
