/*
 * Keeps one match's game-card prediction in step between the API and the Room database, and
 * exposes loading, toast and message as Compose state. startSync collects the user LiveData; when
 * the user changes it refetches data, then polls a sentinel endpoint, refetching whenever the
 * sentinel's s value changes and sleeping for the delay it reports. Polling ends when the sentinel
 * is stopped, missing or gives no delay. predict cancels that job, submits or saves the score in a
 * new coroutine, and restarts syncing at once without waiting for the submission. Scores entered
 * while logged out are saved locally and handled by checkAnonPredictions after login.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.api.response.Item
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.Sentinel
import com.bradara.calmetra.predictor.core.model.getDelay
import com.bradara.calmetra.predictor.core.model.isGameCardPredictable
import com.bradara.calmetra.predictor.core.model.isStopped

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class GameCardViewModel(
    val db: DB,
    val api: API,
    val matchRefId: Int
) : ViewModel() {

    /**
     * User id the last sync ran for; null forces a fetch on the next user emission.
     */
    private var lastUserId: Int? = null

    /**
     * Its f is sent with data requests and its s is compared between polls; it is cleared after
     * each user-driven fetch.
     */
    private var sentinel by mutableStateOf<Sentinel?>(null)

    var loading by mutableStateOf(false)
        private set

    var toast by mutableStateOf<Int?>(null)

    /**
     * Set only through setMessage, one second after the event that causes it.
     */
    var message by mutableStateOf<Int?>(null)

    /**
     * Logged out, it wipes stored predictions and prediction data. Logged in, it takes the locally
     * saved score: it submits it if the match has no main prediction and is still predictable,
     * otherwise it reports lateness or an existing prediction. The saved score is deleted whenever
     * both the match and the score exist.
     */
    private suspend fun checkAnonPredictions() {
        if (!Framework.isLoggedIn) {
            db.withTransaction {
                db.predictions().clear()
                db.predictionData().clear()
            }
            return
        }

        val match = db.matches().getByRefId(matchRefId).first() ?: return
        val score = db.gameCard().getPrediction(matchRefId).first() ?: return

        if (match.mainPrediction.prediction == null) {
            if (!match.isGameCardPredictable()) {
                toast = R.string.gh_predictor_game_card_error
                setMessage(R.string.gh_predictor_game_card_message_late)
            } else {
                // Missing team scores are sent as 0; this call also restarts syncing.
                predict(
                    match,
                    score.homeTeamScore ?: 0,
                    score.awayTeamScore ?: 0
                ) { }
            }
        } else {
            setMessage(R.string.gh_predictor_game_card_message_already_predicted)
        }

        db.gameCard().delete(score)
    }

    /**
     * A prediction response with an item also stores its match, so the separate match request is
     * skipped. A logged-out user, an error or an empty item falls through to getMatch, and with an
     * empty item checkAnonPredictions runs twice.
     */
    private suspend fun getData() {
        if (Framework.isLoggedIn) {
            val res = api.gameCardPrediction(matchRefId, sentinel?.f)
            if (res is Resource.Success) {
                handlePredictionResponse(res)

                checkAnonPredictions()

                if (res.data?.item != null)
                    return
            }
        }

        getMatch()

        checkAnonPredictions()
    }

    private suspend fun getMatch() {
        api.gameCard(matchRefId, sentinel?.f).data?.item?.let {
            handleMatchResponse(it)
        }
    }

    /**
     * A null match is ignored; store is given the match's own matchDayId.
     */
    private suspend fun handleMatchResponse(match: Match?) {
        db.withTransaction {
            match?.store(db, match.matchDayId)
        }
    }

    private suspend fun handlePredictionResponse(res: Resource<Item<Prediction>>) {
        val prediction = res.data?.item ?: return

        handleMatchResponse(prediction.match)

        // Deleting the match's predictions and storing the new one in one transaction replaces it;
        // a prediction without a match uses match id 0.
        db.withTransaction {
            val matchId = prediction.match?.id ?: 0
            db.predictions().deleteForMatch(matchId, prediction.id)
            prediction.store(db, matchId)
        }
    }

    fun predict(
        match: MatchWithData,
        homeScore: Int,
        awayScore: Int,
        callback: (String?) -> Unit
    ) {
        loading = true

        stopSync()

        viewModelScope.launch {
            if (!Framework.isLoggedIn) {
                PredictedData(homeScore, awayScore).apply {
                    this.matchRefId = match.match.matchRefId
                    db.gameCard().upsert(this)
                    // An empty string means success; an error passes the server message, which may
                    // be null.
                    callback("")
                }
            } else {
                val prediction = match.mainPrediction
                val predicted = prediction.prediction?.data?.prediction
                // An unchanged score sends nothing and never calls the callback, though loading is
                // still reset.
                if (predicted?.homeTeamScore == homeScore &&
                    predicted?.awayTeamScore == awayScore
                ) {
                    // Do nothing
                } else {
                    when (val res = api.gameCardPredict(
                        matchRefId,
                        com.bradara.calmetra.predictor.core.api.request.Prediction(
                            prediction.type.type.type,
                            PredictedData(homeScore, awayScore)
                        )
                    )) {
                        is Resource.Success -> {
                            handlePredictionResponse(res)
                            delay(500)
                            callback("")
                        }

                        is Resource.Error -> {
                            callback(res.error?.message)
                        }
                    }
                }
            }

            loading = false
        }

        startSync()
    }

    fun startSync() {
        stopSync()

        syncJob = viewModelScope.launch {
            Framework.user.asFlow().collectLatest {
                // Also true on the first emission, when no user has been seen yet.
                if (it?.id != lastUserId || lastUserId == null) {
                    getData()

                    sentinel = null
                }

                if (sentinel.isStopped()) return@collectLatest

                lastUserId = it?.id

                while (isActive) {
                    api.gameCardSentinel(matchRefId).data?.let { s ->
                        val needSync = s.s != sentinel?.s && sentinel != null

                        sentinel = s

                        if (sentinel.isStopped()) {
                            stopSync()
                        }

                        if (needSync) {
                            getData()
                        }

                        // A delay of 15 sleeps 15 seconds before the next poll; no delay ends
                        // syncing.
                        sentinel.getDelay()?.toInt()?.seconds
                            ?.let { delay(it) }
                            ?: run { stopSync() }
                    } ?: run {
                        stopSync()
                    }
                }
            }
        }
    }

    private var syncJob: Job? = null
    /**
     * Cancelling also stops collecting the user flow, so user changes trigger nothing until
     * startSync runs again.
     */
    fun stopSync() = syncJob?.cancel()

    private suspend fun setMessage(@StringRes message: Int) {
        delay(1.seconds)

        this.message = message
    }
}
