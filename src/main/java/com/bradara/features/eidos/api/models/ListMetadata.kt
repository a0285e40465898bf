package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/** Where a page link stands in its list, read by ListMetadataJsonAdapter. */
@JsonClass(generateAdapter = true)
data class ListMetadata(
    val position: Int?,
)
