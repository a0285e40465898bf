/*
 * Holds an avatar's numeric id and url string, serialized through a Moshi-generated adapter.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Avatar(
    @Json(name = "id") var id: Int,
    @Json(name = "url") var url: String,
)
