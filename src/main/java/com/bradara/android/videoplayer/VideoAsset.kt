package com.bradara.android.videoplayer

/*
 * The first non-null of the stream URL, the URL and the fallback URL.
 */
val VideoAsset.resolvedUrl: String? get() = streamUrl ?: url ?: fallbackUrl
