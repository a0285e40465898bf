/*
 * Holds the content list of photo items in a gallery detail document.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryDetailDocument(
    val content: List<PhotoContentItem>
)
