package com.bradara.calmetra.predictor.core.model

import androidx.lifecycle.viewModelScope
import androidx.room.Embedded
import androidx.room.Relation
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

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

/**
 * A match that can still be predicted and lacks the own prediction or one of its secondary ones.
 */
fun MatchWithData.isIncomplete(): Boolean =
    match.predictable && (ownPrediction == null || secondaryPredictions.any { it.prediction == null })

/**
 * The start date as its day and month parts ("5", "Oct"), for the matchday's date range.
 */
fun MatchWithData.parseStartDateForMD(): MutableList<String> =
    SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(match.startAt)).split(" ").toMutableList()

/**
 * Sends the score as the main (primary) prediction and stores the answer; the callback gets
 * whether the request succeeded.
 */
fun MatchWithData.predict(api: API, db: DB, vmMain: MainViewModel, home: Int, away: Int, callback: (success: Boolean) -> Unit) {
    vmMain.viewModelScope.launch {
        val result = api.predict(
            match,
            com.bradara.calmetra.predictor.core.api.request.Prediction(mainPrediction.type.type.type, PredictedData(home, away))
        )
        vmMain.handlePredictionResponse(db, match.id, result)
        callback(result !is Resource.Error)
    }
}

/**
 * Removes the stored own prediction of this match (the API has no delete request).
 */
fun MatchWithData.delete(db: DB, vmMain: MainViewModel) {
    vmMain.viewModelScope.launch { db.predictions().deleteForMatch(match.id, 0) }
}

/**
 * After a new secondary prediction: PredictedAll once no match of the day is incomplete. Events
 * are tracked only when a screen is given.
 */
suspend fun DB.trackSecondary(day: MatchDay?, match: MatchWithData, screen: Screen?, data: TrackingData) {
    if (screen == null || matches().getMatches(day?.id ?: 0).any { it.isIncomplete() }) return
    Framework.trackEvent(
        data,
        screen,
        Event.PredictedAll,
        TrackingParam.MatchDay to day?.nameAbbr.orEmpty(),
        TrackingParam.MatchId to match.match.matchId.toString()
    )
}
