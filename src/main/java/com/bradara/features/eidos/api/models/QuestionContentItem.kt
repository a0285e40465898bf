/*
 * Models a question entry whose markup comes from the "_html" key, tagged with the QUESTION type.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionContentItem(
    @Json(name = "_html")
    val html: String,
) : ContentItem(
    type = ContentItem.Type.QUESTION
)
