package com.bradara.android.videoplayer.model

/**
 * What a collapsing header shows: a video, or a fallback image when there is none.
 */
sealed class HeaderMediaContent
