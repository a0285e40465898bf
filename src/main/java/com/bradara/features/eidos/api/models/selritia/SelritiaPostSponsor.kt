/*
 * Moshi model holding one required sponsor code, read from the lbPostSponsorCode key.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelritiaPostSponsor(
    @Json(name = "lbPostSponsorCode")
    public val sponsorCode: String
)
