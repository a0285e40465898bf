/*
 * Deserialized scores response, holding the dated score groups, an optional value read from the
 * "last_updated" key, and an optional leaderboard.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.ScoresLeaderboard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ScoresData(
    val items: List<ScoresGroup>,
    @SerialName("last_updated") val lastUpdated: Int?,
    val leaderboard: ScoresLeaderboard?,
)
