/*
 * Content item of type ANSWERS whose answer list is read from the JSON key "_json".
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswersContentItem(
    @Json(
        name = "_json"
    ) val answers: List<AnswerItem>,
) : ContentItem(
    type = ContentItem.Type.ANSWERS
)
