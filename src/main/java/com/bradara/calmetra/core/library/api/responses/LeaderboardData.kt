/*
 * A leaderboard response with a required list of entries under "items" and an optional list under
 * "near_by".
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.calmetra.core.library.model.LeaderboardItem

@JsonClass(generateAdapter = true)
data class LeaderboardData(
    @Json(name = "items")
    val items: List<LeaderboardItem>,
    @Json(name = "near_by")
    val nearBy: List<LeaderboardItem>?
)
