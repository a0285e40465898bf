/*
 * Holds one leaderboard read from snake_case JSON, and maps its free-text type onto a known enum
 * for tests with ofType.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leaderboard(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "user_rank") val userRank: Int?,
    @Json(name = "user_rank_percentage") val userRankPercentage: String?,
    @Json(name = "total_users") val totalUsers: Int,
    @Json(name = "position") val position: Int
) {
    /**
     * The match ignores case, so "game_leaderboard" gives GAME_LEADERBOARD; an unrecognized type
     * yields null, which makes ofType false.
     */
    val typeEnum: Type?
        get() = Type.values().find { it.name.equals(type, ignoreCase = true) }

    fun ofType(vararg types: Type): Boolean {
        return typeEnum in types
    }

    enum class Type {
        GH_LEADERBOARD,
        GAME_LEADERBOARD
    }
}
