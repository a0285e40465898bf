package com.bradara.feature.common.api.country.model

import com.squareup.moshi.JsonClass

/**
 * Model to catch the country api json response
 */
@JsonClass(generateAdapter = true)
data class UserCountry(
  val countryName: String,
  val fifaCountryCode: String
)
