/*
 * Immutable header state pairing a required stream URL and video asset with optional ticker
 * messages, title, thumbnail and display flags, each defaulted.
 */
package com.bradara.android.videoplayer.ui.compose.data

import com.bradara.android.videoplayer.VideoAsset

data class VideoHeaderModel(
    val streamUrl: String,
    val showTickerMessage: Boolean = false,
    val primaryMessage: String? = null,
    val secondaryMessage: String? = null,
    val videoAsset: VideoAsset,
    val videoTitle: String? = null,
    val shouldDisplayTitle: Boolean = false,
    val isUnlocked: Boolean = true,
    val videoThumbnail: String? = null
)
