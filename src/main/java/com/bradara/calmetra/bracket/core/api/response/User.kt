/*
 * Serializable response describing one user with leaderboard standing, points breakdown, predicted
 * slot teams and question predictions, mapped from snake_case JSON keys.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.PredictedSlotTeam
import com.bradara.calmetra.bracket.core.model.QuestionPrediction
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only username accepts null; questionPredictions is read from the bonus_predictions key, so its
 * wire name differs from the property name.
 */
@Serializable
data class User(
    val id: Int,
    val username: String?,
    @SerialName("season_leaderboard") val seasonLeaderboard: SeasonLeaderboard,
    @SerialName("points_breakdown") val pointsBreakdown: PointsBreakdown,
    @SerialName("predicted_slot_teams") val predictedSlotTeams: List<PredictedSlotTeam>,
    @SerialName("bonus_predictions") val questionPredictions: List<QuestionPrediction>,
)
