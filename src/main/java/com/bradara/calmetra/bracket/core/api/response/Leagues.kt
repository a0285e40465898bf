/*
 * Decodes a league listing into the global league, public and private League lists, and two
 * leaderboard-state flags.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.League
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only leaderboardActive accepts null; the other fields need non-null values, and either league
 * list may be empty.
 */
@Serializable
data class Leagues(
    @SerialName("leaderboard_active") val leaderboardActive: Boolean?,
    @SerialName("is_calculating_leaderboard") val isCalculatingLeaderboard: Boolean,
    @SerialName("global_leaderboard") val global: League,
    @SerialName("public") val `public`: List<League>,
    @SerialName("private") val `private`: List<League>
)
