/*
 * Moshi model holding a required list title and optional links.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentListModelData(
    val title: String,
    val links: Links?,
)
