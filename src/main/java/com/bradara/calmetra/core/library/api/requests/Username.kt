/*
 * Request body holding one username string, serialized by Moshi under the key username.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Username(
   @Json(name = "username") val username: String
)
