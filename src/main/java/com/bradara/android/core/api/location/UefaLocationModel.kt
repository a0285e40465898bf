/*
 * Holds one location lookup result with six required string fields.
 */
package com.bradara.android.core.api.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UefaLocationModel(
    @Json(name = "CountryCode")
    val countryCode: String,

    @Json(name = "GeoRegion")
    val geoRegion: String,

    @Json(name = "RegionCode")
    val regionCode: String,

    @Json(name = "City")
    val city: String,

    @Json(name = "AreaCode")
    val areaCode: String,

    @Json(name = "Continent")
    val continent: String
)
