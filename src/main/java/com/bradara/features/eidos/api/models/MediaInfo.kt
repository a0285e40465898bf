/*
 * A media item with a required URL and optional credit, duration and size.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaInfo(
    val credit: String?,
    val duration: String?,
    val mediaUrl: String,
    val width: String?,
    val height: String?
)
