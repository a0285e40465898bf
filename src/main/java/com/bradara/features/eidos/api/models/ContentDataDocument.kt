package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * Both groups must be present. Content may be absent.
 */
@JsonClass(generateAdapter = true)
data class ContentDataDocument(
    val mediagroup: List<PhotoContentItem>,
    val headgroup: List<HeadItem>,
    val content: List<ContentItem>?
)
