/*
 * Holds one required sponsor code, read from the "sponsorCode" key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsorsAttributes(
    val sponsorCode: String,
)
