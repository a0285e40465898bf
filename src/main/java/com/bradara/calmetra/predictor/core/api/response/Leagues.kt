/*
 * Decodes a league listing: one global League, lists of public and private leagues, and two status
 * flags about the leaderboard.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.League
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only leaderboard_active accepts JSON null. No property has a default, so under the default
 * decoding settings every key must be present.
 */
@Serializable
data class Leagues(
    @SerialName("leaderboard_active") val leaderboardActive: Boolean?,
    @SerialName("is_calculating_leaderboard") val isCalculatingLeaderboard: Boolean,
    @SerialName("global_leaderboard") val global: League,
    @SerialName("public") val `public`: List<League>,
    @SerialName("private") val `private`: List<League>
)
