/*
 * Holds an ID token and an access token that Moshi maps to and from JSON.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectToken(
  val idToken: String,
  val accessToken: String,
)
