/*
 * Holds a poll's optional id, read from the JSON key "data-poll-id".
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollContentItemAttributes(
    @Json(name = "data-poll-id") val pollId: String?,
)
