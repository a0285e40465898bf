/*
 * Answer attributes; the required answer id is read from the JSON key "data-answer-id".
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerItemAttributes(
    @Json(
        name = "data-answer-id"
    ) val answerId: String,
)
