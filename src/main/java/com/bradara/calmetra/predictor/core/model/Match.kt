/*
 * Models a match as both a Room entity and a kotlinx-serialization type, and writes a fetched
 * match and its related data to the database. store is the main path: it saves the teams,
 * prediction types with their options and most popular predictions, and the own and opponent
 * predictions, then upserts the match row last. The display helpers turn status, start time and
 * the tbc flag into labels. The companion sends tracking events after a prediction, and the
 * top-level extensions on Match and MatchWithData work out live state, points and the booster
 * multiplier.
 */
package com.bradara.calmetra.predictor.core.model

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.getFormattedDate
import com.bradara.calmetra.predictor.core.util.getFormattedTime
import com.bradara.calmetra.predictor.core.util.isToday
import com.bradara.calmetra.predictor.core.util.isTomorrow
import com.bradara.calmetra.predictor.core.util.withJoker
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Serializable
@Entity
data class Match(
    @PrimaryKey @ColumnInfo @SerialName("id") val id: Int,
    @ColumnInfo @SerialName("winner_team_id") val winnerTeamId: Int?,
    @ColumnInfo @SerialName("status") val status: Status?,
    @ColumnInfo @SerialName("home_team_score") val homeTeamScore: Int,
    @ColumnInfo @SerialName("away_team_score") val awayTeamScore: Int,
    @ColumnInfo @SerialName("home_team_pen_score") val homeTeamPenScore: Int,
    @ColumnInfo @SerialName("away_team_pen_score") val awayTeamPenScore: Int,
    @ColumnInfo @SerialName("home_team_agg_score") val homeTeamAggScore: Int?,
    @ColumnInfo @SerialName("away_team_agg_score") val awayTeamAggScore: Int?,
    @ColumnInfo @SerialName("related_match_score") val relatedMatchScore: String?,
    @ColumnInfo @SerialName("leg_number") val legNumber: Int?,
    @ColumnInfo @SerialName("points_count_finished") val pointsCountFinished: Boolean,
    @ColumnInfo @SerialName("tbc") val tbc: Boolean,
    @ColumnInfo @SerialName("start_at") @Serializable(with = Rfc3339DateSerializer::class) val startAt: Long,
    @ColumnInfo @SerialName("match_id") val matchId: Int,
    @ColumnInfo @SerialName("match_ref_id") val matchRefId: Int?,
    @ColumnInfo @SerialName("predictable") val predictable: Boolean,
    @ColumnInfo @SerialName("has_penalties") val hasPenalties: Boolean,
    @ColumnInfo @SerialName("has_extra_time") val hasExtraTime: Boolean,
    @Embedded @SerialName("match_friends") var matchFriends: MatchFriends?,
    @ColumnInfo @SerialName("phase") val phase: Phase?,
    @ColumnInfo @SerialName("joker_multiplier") val boosterMultiplier: Int?,
    @ColumnInfo @SerialName("is_match_predictable") val isMatchPredictable: Boolean?
) {
    // Transient, so it is never read from JSON; it stays 0 until store copies its matchDayId
    // argument here just before the row is upserted.
    @ColumnInfo
    @Transient
    var matchDayId: Int = 0

    // Filled by store from homeTeam's id; stays 0 when the payload has no home team.
    @ColumnInfo
    @Transient
    var homeTeamId: Int = 0

    @ColumnInfo
    @Transient
    var awayTeamId: Int = 0

    // Ignored by Room, so it is not saved in the match row; store writes the team to its own table
    // instead.
    @Ignore
    @SerialName("home_team")
    var homeTeam: Team? = null

    @Ignore
    @SerialName("away_team")
    var awayTeam: Team? = null

    @Ignore
    @SerialName("prediction_types")
    var predictionTypes: List<PredictionType> = listOf()

    @Ignore
    @SerialName("prediction")
    var prediction: Prediction? = null

    // Saved by store only when a userId is also passed.
    @Ignore
    @SerialName("opponent_prediction")
    var predictionOpponent: Prediction? = null

    // A status label, when there is one, replaces the whole result, so a postponed match shows
    // only that label and no time. Otherwise the result is the today or tomorrow string, or else
    // the formatted date, then ", " and the kick-off time; a match starting tomorrow gives the
    // tomorrow string, a comma and its time.
    fun getDateOrStatus(context: Context): String =
        getStatusLabel()?.let { context.getString(it) } ?: "${
            when {
                Date(startAt).isToday() -> R.string.gh_predictor_match_date_today
                Date(startAt).isTomorrow() -> R.string.gh_predictor_match_date_tomorrow
                else -> null
            }?.let { context.getString(it) } ?: Date(startAt).getFormattedDate()
        }, ${getKickOffTime(context)}"

    // When tbc is true, the tbc string replaces the clock time.
    fun getKickOffTime(context: Context) = when {
        tbc -> context.getString(R.string.gh_predictor_match_date_tbc)
        else -> Date(startAt).getFormattedTime()
    }!!

    // Only these four statuses have a label; any other status, including null, returns null, so
    // callers fall back to the date.
    fun getStatusLabel() = when (status) {
        Match.Status.SUSPENDED -> R.string.gh_predictor_match_status_suspended
        Match.Status.POSTPONED -> R.string.gh_predictor_match_status_postponed
        Match.Status.CANCELED -> R.string.gh_predictor_match_status_cancelled
        Match.Status.ABANDONED -> R.string.gh_predictor_match_status_abandoned
        else -> null
    }

    // SUSPENDED has a status label but is not inactive here; isLive counts it as live instead.
    fun isInactive() =
        listOf(Status.POSTPONED, Status.CANCELED, Status.ABANDONED).contains(this.status)

    // Signed-out or anonymous users may still try matches that have not started yet
    fun isPredictableOrDemo() =
        ((this.predictable) || Framework.user.value?.anonymous != false && status == Status.NOT_STARTED)

    // The steps run in order: the team ids and matchDayId must be set before the final upsert so
    // the stored row holds them.
    suspend fun store(db: DB, matchDayId: Int, userId: Int? = null, fetchFriends: Boolean = false) {

        this.homeTeam?.let {
            homeTeamId = it.id
            db.teams().upsert(it)
        }

        this.awayTeam?.let {
            awayTeamId = it.id
            db.teams().upsert(it)
        }

        // The match's prediction types are deleted and inserted again, and each type's options and
        // most popular predictions are replaced the same way.
        db.predictionTypes().deleteForMatch(this.id)
        this.predictionTypes.forEach {
            it.setMatchIdAndKey(this.id)
            db.predictionTypes().insert(it)

            // Each option gets its parent type id before insertion so the rows stay linked to that
            // type.
            db.predictionOptions().deleteForType(it.id)
            it.options.forEach { option ->
                option.predictionTypeId = it.id
                db.predictionOptions().insert(option)
            }

            db.mostPopularPredictions().deleteForType(it.id)
            it.mpp.forEach { mpp ->
                mpp.predictionTypeId = it.id
                db.mostPopularPredictions().insert(mpp)
            }
        }

        // Passes the own prediction's id, or 0 when there is none, before that prediction is
        // stored.
        db.predictions().deleteForMatch(this.id, this.prediction?.id ?: 0)
        this.prediction?.store(db, this.id)

        // The opponent prediction is stored only when a userId is given, and that id is set on it
        // first.
        this.predictionOpponent?.let { predictionOpponent ->
            userId?.let {
                db.predictions().deleteForMatch(this.id, predictionOpponent.id, it)
                predictionOpponent.userId = it
                predictionOpponent.store(db, this.id)
            }
        }

        this.matchDayId = matchDayId

        // Copies matchFriends from the row already stored, so the upsert keeps them rather than
        // this instance's value; with no stored row the field becomes null.
        if (fetchFriends) {
            this.matchFriends = db.matches().getById(this.id)?.matchFriends
        }

        db.matches().upsert(this)
    }

    // Listed from latest phase to earliest, so PRE_MATCH has the highest ordinal.
    enum class Phase {
        PAUSE,
        PENALTY,
        END_EXTRA_TIME_SECOND_HALF,
        EXTRA_TIME_SECOND_HALF,
        EXTRA_TIME_BREAK,
        EXTRA_TIME_FIRST_HALF,
        FULL_TIME,
        END_SECOND_HALF,
        SECOND_HALF,
        HALF_TIME_BREAK,
        FIRST_HALF,
        PRE_MATCH
    }

    enum class Status {
        NOT_STARTED,
        IN_PROGRESS,
        FINISHED,
        POSTPONED,
        SUSPENDED,
        CANCELED,
        ABANDONED
    }

    companion object {
        /**
         * Does nothing unless newMPPPrediction is true, so the PopularPrediction event below also
         * needs that flag.
         */
        suspend fun trackPrediction(
            db: DB,
            data: TrackingData,
            screen: Screen?,
            day: MatchDay?,
            newPrediction: Boolean,
            newMPPPrediction: Boolean
        ) {
            if (!newMPPPrediction) {
                return
            }

            // A null day queries match day id 0.
            val matches = db.matches().getMatches(day?.id ?: 0)
            val predicted = matches.count { match -> match.ownPrediction != null }
            data.let {
                var predictedAll: Event? = null
                // With 5 matches, 1 predicted sends Predicted, 5 sends PredictedAll and 3 sends
                // nothing. On a one-match day the first branch wins, so PredictedAll is never
                // sent.
                if (predicted == 1)
                    predictedAll = Event.Predicted
                else if (predicted == matches.size)
                    predictedAll = Event.PredictedAll
                // No event is sent when screen is null.
                predictedAll?.let { event ->
                    screen?.let { trackedScreen ->
                        Framework.trackEvent(
                            data,
                            trackedScreen,
                            event,
                            TrackingParam.MatchDay to day?.nameAbbr.orEmpty()
                        )
                    }
                }
            }

            if (newPrediction) {
                screen?.let { trackedScreen ->
                    Framework.trackEvent(
                        data,
                        trackedScreen,
                        Event.PopularPrediction,
                        TrackingParam.MatchDay to day?.nameAbbr.orEmpty()
                    )
                }
            }
        }

    }
}

/**
 * Used when a match has no booster multiplier.
 */
const val DEFAULT_BOOSTER_MULTIPLIER = 2

/**
 * Fills the label with the given multiplier, or with 2 when it is null.
 */
@Composable
fun getBoosterLabel(boosterMultiplier: Int?): String = stringResource(
    id = R.string.gh_predictor_match_booster_multiplier,
    (boosterMultiplier ?: DEFAULT_BOOSTER_MULTIPLIER).toString(),
)

@Composable
fun Match?.getBoosterLabel(): String = getBoosterLabel(this?.boosterMultiplier)

/**
 * Returns the multiplier only when it is above 1 and the own prediction uses the joker; a
 * multiplier of 3 with the joker gives 3, while 1 or null gives null.
 */
fun MatchWithData?.jokerMultiplier(): Int? = this?.let {
    it.match.boosterMultiplier.takeIf {
        booster -> (booster ?: 0) > 1 && it.ownPrediction.withJoker()
    }
}

fun MatchWithData?.isLive(): Boolean = (this?.match).isLive()

/**
 * A null match is never live, because the list holds no null.
 */
fun Match?.isLive(): Boolean = listOf(Match.Status.IN_PROGRESS, Match.Status.SUSPENDED).contains(this?.status)

/**
 * isMatchPredictable wins when set, then predictable; a null match gives false.
 */
fun MatchWithData?.isGameCardPredictable(): Boolean = this?.match?.isMatchPredictable ?: this?.match?.predictable ?: false

/**
 * livePoints count only while the match is live and set; otherwise the stored points are used, and
 * a missing own prediction gives 0.
 */
fun MatchWithData?.points(): Int = this?.ownPrediction?.prediction?.let { it.livePoints?.takeIf { _ -> isLive() } ?: it.points } ?: 0

/**
 * A null receiver or missing own prediction is handed on to the Prediction-level withJoker.
 */
fun MatchWithData?.withJoker(): Boolean = this?.ownPrediction.withJoker()
