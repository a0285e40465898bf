package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * Only id, title and files are read and written by the adapter; figures is recomputed from files
 * and never serialized.
 */
@JsonClass(generateAdapter = true)
data class GalleryDetailData(
    val id: String,
    val title: String,
    val files: Files<GalleryDetailDocument>
) {
    // First figure of every photo item; null when there is no content file
    val figures = files.contentDotJson?.let { json ->
        json.data.document.content.mapNotNull { it.figure.firstOrNull() }
    }
}
