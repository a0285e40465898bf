/*
 * Holds a social post's id, optional type and post URL, each read from its own "emk-" key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialContentItemAttributes(
    @Json(name = "emk-postid")
    val id: String,

    @Json(name = "emk-type")
    val type: SocialContentItemType?,

    @Json(name = "emk-posturl")
    val postUrl: String,
) {
    init {
        id.isNotBlank()
    }
}
