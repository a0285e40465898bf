/*
 * Converts a compat catalog entry into the media3 MediaItem that the playback controller plays. It
 * copies the id, URI, titles, subtitle, artwork and artist.
 */
package com.example.android.uamp.media.extensions

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.bradara.feature.core.utils.htmlToTrimmedText

/**
 * Throws if the media ID is missing; a missing URI becomes Uri.EMPTY and a missing
 * subtitle becomes an empty string after HTML stripping.
 */
fun MediaMetadataCompat.toMediaItem(): MediaItem {
    val builder = MediaItem.Builder()
    // A missing media id throws NullPointerException here, before anything is built.
    builder.setMediaId(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!)
    // Uri.EMPTY marks the item as unplayable; playMediaItem returns false for it.
    builder.setUri(
        getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.toUri() ?: Uri.EMPTY
    )
    val metadataBuilder = MediaMetadata.Builder()
    metadataBuilder
        .setTitle(getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        .setDisplayTitle(getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
        .setSubtitle(description.subtitle?.toString()?.htmlToTrimmedText() ?: "")
        .setAlbumTitle(getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
        .setDescription(description.description)
        .setArtworkUri(description.iconUri)
        .setArtist(getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
    builder.setMediaMetadata(metadataBuilder.build())

    return builder.build()
}
