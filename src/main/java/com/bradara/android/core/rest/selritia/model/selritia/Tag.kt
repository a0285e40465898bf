/*
 * JSON tag in which name is required and value falls back to null when missing; TagJsonAdapter
 * reads and writes it.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag (
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: String? = null,
)
