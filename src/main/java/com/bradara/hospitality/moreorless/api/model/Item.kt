/*
 * Generic wrapper for one optional payload under the item key, which is null when the key is
 * absent or null.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T> (
    @Json(name = "item")
    val item: T? = null
)
