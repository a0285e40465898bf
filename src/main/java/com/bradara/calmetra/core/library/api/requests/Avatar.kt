/*
 * Holds a single integer avatar id, sent in JSON as "avatar_id".
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Avatar(
    @Json(name = "avatar_id")
    val avatarId: Int,
)
