/*
 * Models a match-day prediction card that is stored as one Room entity and decoded from JSON, and
 * maps a Prediction into the smaller CardPrediction the card shows. getStatus reads the card's
 * counters and flags in a fixed order of checks and picks one Status, using pendingPredictions and
 * the bePlayed and startDate of the embedded CardData. points returns live or total match-day
 * points depending on liveMatches.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.compose.runtime.Composable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.calmetra.predictor.core.util.isToday
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Composable
fun Card?.getBoosterLabel() = getBoosterLabel(this?.boosterMultiplier)

/**
 * Returns null for a null receiver. Without a main prediction both scores are null, and when
 * secondary predictions exist the perfect-score flag is the one that also requires the bonus.
 */
fun Prediction?.toCardPrediction(): CardPrediction? {
    return this?.let {
        val homeScore = it.getMainPrediction()?.prediction?.homeTeamScore
        val awayScore = it.getMainPrediction()?.prediction?.awayTeamScore

        CardPrediction(
            joker = it.joker,
            points = it.points,
            hasPerfectScore = if (it.getSecondaryPredictions().isEmpty()) it.hasPerfectScore else it.hasPerfectScoreAndBonus,
            homeTeamScore = homeScore,
            awayTeamScore = awayScore
        )
    }
}

/**
 * The id defaults to 1, so every card decoded without an id gets the same primary key.
 */
@Entity
@Serializable
data class Card(
    @ColumnInfo @PrimaryKey val id: Int = 1,
    @ColumnInfo @SerialName("match_count") val matchCount: Int,
    @ColumnInfo @SerialName("match_predicted_count") val matchPredictedCount: Int,
    @ColumnInfo @SerialName("live_matches") val liveMatches: Boolean,
    @ColumnInfo @SerialName("matchday_total_points") val matchDayTotalPoints: Int,
    @ColumnInfo @SerialName("matchday_live_points") val matchDayLivePoints: Int,
    @ColumnInfo @SerialName("skipped_predictions_in_matches_count") val skippedPredictionsInMatchesCount: Int,
    @ColumnInfo @SerialName("end_of_season") val endOfSeason: Boolean,
    @ColumnInfo @SerialName("coming_soon") val comingSoon: Boolean,
    @ColumnInfo @SerialName("missing_booster") val missingBooster: Boolean,
    @ColumnInfo @SerialName("correct_primary_predictions") val correctPrimaryPredictions: Int,
    @ColumnInfo @SerialName("primary_prediction_correct_outcome_count") val primaryPredictionCorrectOutcomeCount: Int,
    @ColumnInfo @SerialName("md_leaderboard_top_percentage") val mdLeaderboardTopPercentage: Int?,
    @Embedded val match: CardMatch?,
    @SerialName("match_first") @Embedded val matchFirst: CardData?,
    @SerialName("match_last") @Embedded val matchLast: CardData?,
    @SerialName("matchday_current") @Embedded val matchDayCurrent: CardData?,
    @SerialName("matchday_next") @Embedded val matchDayNext: CardData?,
    @ColumnInfo @SerialName("joker_multiplier") val boosterMultiplier: Int?,
) {
    val points: Int
        get() = when {
            liveMatches -> matchDayLivePoints
            else -> matchDayTotalPoints
        }

    /**
     * Matches whose predictions were skipped are not counted, so 10 matches with 2 skipped gives
     * 8.
     */
    private fun availablePredictions(): Int = matchCount - skippedPredictionsInMatchesCount

    /**
     * Checks run in order and the first match wins. SOON and EOS come before everything else,
     * non-special cards can only reach FINAL or EMPTY, and special cards pass through the
     * too-late, live, result and pending stages below.
     */
    fun getStatus(isSpecial: Boolean): Status {
        if (comingSoon) {
            return Status.SOON
        }
        if (endOfSeason) {
            return Status.EOS
        }

        if (!isSpecial) {
            val isFinal = matchCount == 1 && matchLast?.bePlayed == true
            return Status.FINAL.takeIf { isFinal } ?: Status.EMPTY
        }
        // Nothing is predicted while matchLast.bePlayed is false. This gives TOO_LATE when a next
        // match day exists, otherwise TOO_LATE_NO_FIXTURES.
        if (matchPredictedCount == 0 && matchLast?.bePlayed == false) {
            return if (matchDayNext != null) Status.TOO_LATE else Status.TOO_LATE_NO_FIXTURES
        }
        if (liveMatches) {
            return Status.LIVE
        }
        if (matchLast?.bePlayed == false) {
            if (match?.prediction?.joker == true && match?.prediction?.hasPerfectScore == true) {
                return Status.RESULT_CORRECT_PREDICTION
            }
            return when {
                (mdLeaderboardTopPercentage ?: Int.MAX_VALUE) <= 10 -> Status.RESULT_TOTAL_POINTS_10_PERC
                correctPrimaryPredictions > 3 -> Status.RESULT_CORRECT_PREDICTIONS
                // Divides as a double, so 3 correct outcomes out of 4 matches gives 0.75 instead
                // of the integer 0.
                matchCount > 2 && (primaryPredictionCorrectOutcomeCount.toDouble() / matchCount) > 0.5 -> Status.RESULT_CORRECT_PREDICTIONS_50_PERC
                match?.prediction?.joker == true && primaryPredictionCorrectOutcomeCount > 0 -> Status.RESULT_JOKER_USED
                else -> Status.POINTS
            }
        }

        val missingPredictions = pendingPredictions()
        return when {
            // A null or not-played first match is handled here, so later branches can read
            // matchFirst.startDate without a null check.
            matchFirst == null || !matchFirst.bePlayed -> when {
                missingPredictions > 0 -> Status.MISSING_WITH_POINTS
                missingBooster -> Status.JOKER_WITH_POINTS
                else -> Status.POINTS
            }

            missingPredictions > 0 -> when {
                missingPredictions > 0 && matchCount == 1 -> Status.FINAL
                // Date reads startDate as epoch milliseconds before the today check.
                matchPredictedCount <= 0 && !Date(matchFirst.startDate).isToday() -> Status.EMPTY
                else -> Status.MISSING
            }

            missingBooster -> Status.MISSING_JOKER
            else -> Status.READY
        }
    }

    /**
     * For 10 matches with 2 skipped and 5 predicted, this is 3, and any value above zero counts as
     * missing in getStatus.
     */
    fun pendingPredictions(): Int = availablePredictions() - matchPredictedCount

    enum class Status {
        SOON,
        EMPTY,
        MISSING,
        MISSING_JOKER,
        READY,
        LIVE,
        POINTS,
        MISSING_WITH_POINTS,
        JOKER_WITH_POINTS,
        TOO_LATE,
        TOO_LATE_NO_FIXTURES,
        RESULT_CORRECT_PREDICTION,
        RESULT_CORRECT_PREDICTIONS,
        RESULT_JOKER_USED,
        RESULT_CORRECT_PREDICTIONS_50_PERC,
        RESULT_TOTAL_POINTS_10_PERC,
        FINAL,
        EOS
    }
}
