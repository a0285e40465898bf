/*
 * Converts a video asset into a Cast queue item by filling movie-type metadata from whichever
 * asset fields are present, wrapping it in a buffered MP4 MediaInfo keyed by the asset URL, and
 * returning null when that URL is absent.
 */
package com.bradara.android.videoplayer.utils

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import com.bradara.android.videoplayer.VideoAsset

/**
 * This is a simple extension function to create a [MediaQueueItem] from any [VideoAsset]
 */
fun VideoAsset.toMediaQueueItem(): MediaQueueItem? {
    val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
    movieMetadata.apply {
        section?.let { putString(MediaMetadata.KEY_SUBTITLE, it) }
        title?.let { putString(MediaMetadata.KEY_TITLE, it) }
        // A custom metadata key carries the asset id alongside the standard subtitle and title
        // keys.
        videoId?.let { putString("videoId", it) }
        // A null or empty thumbnail URL adds no image.
        if (thumbnailUrl?.isNotEmpty() == true) {
            addImage(WebImage(Uri.parse(thumbnailUrl)))
        }
    }

    val videoInfo =
        url?.let {
            MediaInfo.Builder(it)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mp4")
                .setMetadata(movieMetadata)
                .apply { durationMillis?.let { setStreamDuration(it) } }
                .build()
        }

    videoInfo?.let { mediaInfo ->
        return MediaQueueItem.Builder(mediaInfo)
            .build()
    }
    // Reached only when the asset had no URL, so no MediaInfo was built.
    return null
}
