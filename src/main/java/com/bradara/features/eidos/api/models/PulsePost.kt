/*
 * Post whose optional text comes from the JSON key "Body"; isValid returns false for every
 * instance.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PulsePost(
    @Json(name = "Body") val text: String? = null,
) : BasePost() {
    override fun isValid(): Boolean = false
}
