package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * One revision of a remote settings document; GhRemoteConfig keeps the parameters of the highest
 * revision.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfig(
    @Json(name = "revision") val revision: Int,
    @Json(name = "parameters") val parameters: JSONObject?,
)
