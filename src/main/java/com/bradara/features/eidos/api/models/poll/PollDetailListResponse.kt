/*
 * Wraps a list of poll details held under a single result key.
 */
package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollDetailListResponse(
    val result: List<PollDetail>,
)
