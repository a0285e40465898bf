/*
 * Pairs one competition with its images, both required nested objects.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Context(
    val competition: Competition,
    val images: Images,
)
