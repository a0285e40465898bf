/*
 * Holds the attributes of an extra content item read from "emk-" keys; only the type is required.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraContentItemAttributes(
    @Json(name= "emk-type") val type: ExtraAttributeType,
    @Json(name= "emk-data-id") val id: String?,
    @Json(name= "emk-class") val extraClass: ExtraClassType?
)
