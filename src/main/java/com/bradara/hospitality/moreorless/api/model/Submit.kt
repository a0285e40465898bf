/*
 * Holds a list of votes plus an optional user_uuid and username, mapped to the JSON names in each
 * Json annotation.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Submit (
    @Json(name = "votes" )
    val votes : List<Vote>,

    @Json(name = "user_uuid" )
    val userUuid : String?,

    @Json(name = "username" )
    val username : String?
)
