/*
 * JSON model of an item: the required "id" maps to selriTiaId, and "tags" defaults to an empty
 * list.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "id") val selriTiaId: String,
    @Json(name = "tags") val tags: List<Tag> = emptyList()
)
