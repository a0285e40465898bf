/*
 * Holds image URLs: imageUrl is required and bigImageUrl may be null.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
    val bigImageUrl: String?,
    val imageUrl: String
)
