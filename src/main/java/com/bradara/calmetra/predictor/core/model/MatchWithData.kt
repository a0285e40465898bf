package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A match as the screens show it: the match row with its two teams, its prediction types (with
 * their options and most popular predictions) and the stored predictions. The own prediction is
 * the one stored without a user id; an opponent's (H2H) carries the opponent's id.
 */
data class MatchWithData(
    @Embedded
    val match: Match,
    @Relation(parentColumn = "home_team_id", entityColumn = "id")
    val homeTeam: Team?,
    @Relation(parentColumn = "away_team_id", entityColumn = "id")
    val awayTeam: Team?,
    @Relation(parentColumn = "id", entityColumn = "match_id", entity = PredictionType::class)
    val predictionsWithData: List<PredictionTypeWithData> = emptyList(),
    @Relation(parentColumn = "id", entityColumn = "match_id", entity = Prediction::class)
    val userPredictions: List<PredictionWithData> = emptyList()
) {

    val ownPrediction: PredictionWithData?
        get() = userPredictions.firstOrNull { it.prediction.userId == 0 }

    /**
     * The primary type (the score), paired with the own prediction made for it, if any. Every
     * stored match has one; a match without it throws NoSuchElementException.
     */
    val mainPrediction: PredictionStruct
        get() = struct(predictionsWithData.sortedBy { it.type.position }.first { it.type.primary })

    /** The other types by position, each paired with the own prediction made for it. */
    val secondaryPredictions: List<PredictionStruct>
        get() = predictionsWithData.filter { !it.type.primary }.sortedBy { it.type.position }.map { struct(it) }

    /** The most popular predictions of the primary type (the score); none without one. */
    val MPP: List<MostPopularPrediction>
        get() = predictionsWithData.firstOrNull { it.type.primary }?.mpp.orEmpty()

    /**
     * A perfect score counts alone when the match has no secondary types; with them, the bonus
     * must be perfect too.
     */
    val isPerfectPrediction: Boolean
        get() = ownPrediction?.prediction?.let {
            if (secondaryPredictions.isEmpty()) it.hasPerfectScore else it.hasPerfectScoreAndBonus
        } ?: false

    private fun struct(type: PredictionTypeWithData) =
        PredictionStruct(type, ownPrediction?.types?.firstOrNull { it.data.type == type.type.type })
}

/**
 * Whether the stored prediction used the booster (joker); no prediction did not.
 */
fun withJoker(prediction: PredictionWithData?): Boolean = withJoker(prediction?.prediction)
