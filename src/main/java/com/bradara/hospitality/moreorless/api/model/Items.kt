/*
 * Generic list response with an optional items list and an optional quiz_uuid string, where an
 * absent key leaves its field null.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Items<T> (
    @Json(name = "items")
    val items: List<T>? = null,
    @Json(name = "quiz_uuid")
    val quizUuid: String? = null
)
