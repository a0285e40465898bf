/*
 * Holds one question read from JSON, with six required fields whose snake_case keys such as
 * answer_1 map to camelCase properties, plus an empty companion object.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class Question(
    @Json(name = "uuid")
    val uuid: String,
     @Json(name = "name")
     val name: String,
     @Json(name = "answer_1")
     val answer1: String,
     @Json(name = "answer_2")
     val answer2: String,
     @Json(name = "result")
     val result: String,
     @Json(name = "order")
     val order: Int,
) {
     companion object
}
