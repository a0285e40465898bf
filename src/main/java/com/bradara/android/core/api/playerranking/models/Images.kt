/*
 * Holds image URLs; the big image is optional and imageUrl is required.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Images(
    val bigImageUrl: String?,
    val imageUrl: String,
)
