package com.example.android.uamp.media.library

import android.support.v4.media.MediaMetadataCompat
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.models.WebContainerNode
import com.example.android.uamp.media.extensions.streamUrl

/**
 * Catalog entry of the audio show article: its stream link as the media URI and the root id as
 * the artist, which the player's listener reads back to tell a show from a podcast.
 */
fun MediaMetadataCompat.Builder.from(
    article: ArticleDetailModel,
    environment: Environment,
    rootId: String
): MediaMetadataCompat.Builder = apply {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, article.data.id)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, article.streamUrl())
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, article.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, article.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, article.data.summary)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, article.firstPhotoCaption(environment))
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, rootId)
}

/** Catalog entry of a podcast episode at [index] of [count], newest first. */
fun MediaMetadataCompat.Builder.from(
    node: WebContainerNode,
    environment: Environment,
    index: Int,
    count: Int,
    rootId: String
): MediaMetadataCompat.Builder = apply {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, node.id)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, node.document?.streamUrl())
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, node.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, node.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, node.description)
    putString(
        MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
        node.leadPhoto?.let { PhotoContentItem.getImageUrl(it, environment) }
    )
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, rootId)
    putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, index + 1L)
    putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, count.toLong())
}
