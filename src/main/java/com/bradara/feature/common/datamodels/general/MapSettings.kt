/*
 * Map configuration read from JSON: an optional display mode, an extra URL, and categories, each
 * with an image URL and an optional zoom level.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapSettings (
    val type: MapDisplayMode? = null,
    val additionalUrl: String? = null,
    val illustratedCategoriesList: List<IllustratedCategory>? = null
) {
    @JsonClass(generateAdapter = true)
    data class IllustratedCategory (
        val category: String,
        val imageUrl: String,
        val zoomLevel: String? = null
    )
}
