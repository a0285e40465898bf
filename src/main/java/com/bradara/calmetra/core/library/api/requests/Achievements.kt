/*
 * Carries a collection of integer ids, serialized under the key "achievement_ids".
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Achievements(
    @Json(name = "achievement_ids")
    val achievementIds: Collection<Int>,
)
