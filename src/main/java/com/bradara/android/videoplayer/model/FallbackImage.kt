/*
 * Header media content variant that holds an integer image resource ID instead of a video.
 */
package com.bradara.android.videoplayer.model

data class FallbackImage(val fallbackImageResId: Int) : HeaderMediaContent()
