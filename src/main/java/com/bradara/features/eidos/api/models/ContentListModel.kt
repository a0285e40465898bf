/*
 * Moshi model pairing list metadata with content entries keyed by string.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentListModel(
    val data: ContentListModelData,
    val nodes: Map<String, ContentData>
)
