/*
 * Models a token pair that arrives in one of two JSON shapes, both read through the same parent
 * properties.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class DiceTokenResponse(
  open val authorisationToken: String,
  open val refreshToken: String
) {
  /**
   * Uses the property names themselves as the JSON keys.
   */
  @JsonClass(generateAdapter = true)
  data class DiceTokenGenericResponse(
        override val authorisationToken: String,
    override val refreshToken: String
  ) : DiceTokenResponse(authorisationToken, refreshToken)


  /**
   * Maps the snake_case keys access_token and refresh_token onto the shared property names.
   */
  @JsonClass(generateAdapter = true)
  data class DiceTokenExchangeResponse(
        @Json(name = "access_token") override val authorisationToken: String,
        @Json(name = "refresh_token") override val refreshToken: String
  ) : DiceTokenResponse(authorisationToken, refreshToken)

}
