/*
 * Header media content variant that carries a single VideoAsset, sitting alongside FallbackImage
 * as a subtype.
 */
package com.bradara.android.videoplayer.model

import com.bradara.android.videoplayer.VideoAsset

data class Video(val videoAsset: VideoAsset) : HeaderMediaContent()
