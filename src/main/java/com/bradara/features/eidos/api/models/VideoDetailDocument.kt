package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * Holds the video document's required mediagroup list and its optional headgroup list.
 */
@JsonClass(generateAdapter = true)
data class VideoDetailDocument(
    val mediagroup: List<PhotoContentItem>,
    val headgroup: List<HeadItem>?,
)
