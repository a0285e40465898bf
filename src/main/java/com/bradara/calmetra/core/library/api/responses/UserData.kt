/*
 * Pairs a User with its Token from the JSON keys user and token; token may be null, user may not.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.calmetra.core.library.model.Token
import com.bradara.calmetra.core.library.model.User

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "user") val user: User,
    @Json(name = "token") val token: Token?
)
