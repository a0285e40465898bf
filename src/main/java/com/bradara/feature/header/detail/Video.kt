/*
 * Header media wrapping one video asset; it keeps the base class fading defaults unchanged.
 */
package com.bradara.feature.header.detail

import com.bradara.android.videoplayer.VideoAsset

internal data class Video(val videoAsset: VideoAsset) : HeaderMediaContent()
