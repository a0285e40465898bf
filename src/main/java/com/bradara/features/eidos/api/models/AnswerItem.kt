/*
 * One answer: its HTML string from "_html" and its attributes object from "_attributes", both
 * required.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerItem(
    @Json(
        name = "_html"
    ) val html: String,
    @Json(
        name = "_attributes"
    ) val attributes: AnswerItemAttributes,
)
