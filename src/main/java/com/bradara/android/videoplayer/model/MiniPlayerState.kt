/*
 * Immutable snapshot of mini-player state where every field has a default, so MiniPlayerState() is
 * not live, not casting, with no asset and all action flags false. audioHeight defaults to -1f
 * rather than zero, and data class copy() lets callers change single fields.
 */
package com.bradara.android.videoplayer.model

import com.bradara.android.videoplayer.VideoAsset

data class MiniPlayerState(
    val isLive: Boolean = false,
    val videoAsset: VideoAsset? = null,
    val isCastingToExternalDevice: Boolean = false,
    val castingTitle: String? = null,
    val shouldPause: Boolean = false,
    val shouldStartPlayback: Boolean = false,
    val shouldStopPlayback: Boolean = false,
    val wasClickedBefore: Boolean = false,
    val shouldShowXMark: Boolean = false,
    val shouldNavigate: Boolean = false,
    val audioHeight: Float = -1f,
)
