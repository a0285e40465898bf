/*
 * Pairs a competition with its images. Both are required when read from JSON.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Context(
    val competition: Competition,
    val images: Images
)
