package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json

/**
 * A competition of a user profile with its items (leaderboards or best finishes).
 */
data class ProfileCompetition<T>(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "items") val items: List<T>,
)
