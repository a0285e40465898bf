/*
 * Holds the Compose state for the predictor screens and syncs the API, the Room database and
 * Framework calls into it. `init` runs first: it starts a notifications check, reads the rules tag
 * and the stored session, awaits `requestInit`, which merges the server init payload into the
 * database, and then loads a sponsor once. Prediction and joker actions are launched in
 * viewModelScope and pass their API result through `handlePredictionResponse`, which either
 * records an error through `newError` or stores the prediction. `clearUserData` is shared by
 * `logout` and by `requestInit` when the signed-in user has changed.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.api.response.Item
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.Session
import com.bradara.calmetra.predictor.core.model.isPlayed
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.theme.Params

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.json.JSONObject

class MainViewModel : ErrorViewModel() {
    /**
     * Set true once `requestInit` finishes, whether it failed or succeeded. `logout` resets it to
     * false.
     */
    var initRequest: Boolean by mutableStateOf(false)
        private set

    var notificationsData by mutableStateOf<NotificationsData?>(null)

    var currentMatchDayId by mutableIntStateOf(0)

    var rulesTag by mutableStateOf<String?>(null)
        private set

    var sponsor by mutableStateOf<JSONObject?>(null)

    /**
     * Set after the first fetch, even when the list came back empty, so later `init` calls skip
     * the sponsor request.
     */
    var sponsorRequested by mutableStateOf(false)
        private set

    /**
     * -1 means no user has loaded yet. It is recorded only after a successful load, so a failed
     * load for the same user is retried on the next call.
     */
    private var matchDaysRequestedUser: Int = -1

    var showNotificationsCard by mutableStateOf(true)

    var pendingDeepLink: String? by mutableStateOf(null)

    /** The pending link has been acted on. */
    fun handleDeepLink() {
        pendingDeepLink = null
    }

    var predicted: Boolean by mutableStateOf(false)
        private set

    var scrollToTopOnMD by mutableStateOf<Int?>(null)

    fun checkNotifications(gameId: String) {
        viewModelScope.launch {
            notificationsData = Framework.areNotificationsEnabled(gameId = gameId)
        }
    }

    suspend fun init(
        db: DB,
        api: API,
        params: Params,
        onSponsor: (String?) -> Unit,
    ) {
        // `checkNotifications` launches its own coroutine, so `init` does not wait for the
        // notifications result.
        checkNotifications(gameId = params.gameId)
        rulesTag = (api.rulesTag().data)
        db.session().getCurrent().also { session ->
            currentMatchDayId = session?.currentMatchDayId ?: 0
            // With no stored session the match day falls back to 0 and the card is shown, because
            // null is not DISMISSED.
            showNotificationsCard = session?.notificationsCardStatus != Session.NotificationsCardStatus.DISMISSED
        }
        // Both calls are awaited in sequence, so the sponsor request starts only after
        // `requestInit` returns.
        requestInit(db = db, api = api)
        loadSponsor(params = params, onSponsor = onSponsor)
    }

    private suspend fun loadSponsor(
        params: Params,
        onSponsor: (String?) -> Unit,
    ) {
        if (sponsorRequested) return
        val sponsors = Framework.getSponsors(
            gameId = params.gameId,
            competitionId = params.competitionId,
        )
        // Only the first sponsor is used. With an empty array, `sponsor` stays null and
        // `onSponsor` is never called.
        if (sponsors.length() > 0) {
            sponsor = sponsors.optJSONObject(0)
            onSponsor(sponsor?.optString("code"))
        }
        sponsorRequested = true
    }

    suspend fun loadMatchDays(api: API, db: DB, userId: Int) {
        if (matchDaysRequestedUser == userId) return
        val statusResult = api.matchDays()
        if (statusResult is Resource.Error) {
            newError(statusResult.message ?: "Error")
        } else {
            matchDaysRequestedUser = userId
            clearError()
            // Falls back to 0 when the server gives no current match day. The value is written
            // into the stored session so the next `init` reads it.
            currentMatchDayId = ((statusResult as Resource.Success).data)?.currentMatchDay?.id ?: 0
            db.session().getCurrent()?.also { session ->
                db.session().upsert(session.copy(currentMatchDayId = currentMatchDayId))
            }
            (statusResult.data)?.items?.also { items ->
                db.matchDays().clearOther(items.map { it.id })
                db.matchDays().upsert(items)
            }
        }
    }

    suspend fun logout(db: DB, onSuccess: suspend () -> Unit) {
        initRequest = false
        // Runs in one transaction so all tables are cleared together. `onSuccess` runs only after
        // it returns.
        db.withTransaction {
            clearUserData(db = db)
        }
        onSuccess()
    }

    suspend fun requestInit(db: DB, api: API) {
        val initResult = api.init()
        if (initResult is Resource.Error) {
            // On failure the database is left untouched, but `initRequest` is still set so
            // anything waiting on it can stop.
            initRequest = true
            newError(initResult.message ?: "Error")
        } else {
            // Read before the transaction so the previous user id and card status can be compared
            // with the new payload.
            val current = db.session().getCurrent()
            clearError()
            (initResult.data)?.apply {
                if (current != null) {
                    // Inside `apply`, an unqualified name binds to the init data's member when it
                    // has one, so here the stored match day is carried over. The same binding
                    // applies to `notificationsCardStatus` below.
                    currentMatchDayId = current.currentMatchDayId
                }
                db.withTransaction {
                    // Only a stored user whose id differs from the new one wipes the old data and
                    // re-shows the card. With no stored user, or the same id, the stored card
                    // status is copied so a dismissal survives.
                    if (current?.user?.id != null && current.user?.id != (initResult.data)?.user?.id) {
                        clearUserData(db = db)
                        showNotificationsCard = true
                    } else current?.notificationsCardStatus?.let { notificationsCardStatus = it }
                    // Upserted after any `clearUserData` call, which clears the session table.
                    db.session().upsert(this)
                    db.banners().store(season?.banners)
                    db.messageCards().clearOther(messageCards.map { it.appId })
                    // Cards the user already closed stay closed
                    val cardsClosed = db.messageCards().getAll().first()
                        .filter { it.closed }
                        .map { it.appId }
                    // If card A was closed and the server sends A and B, A is stored with closed
                    // true and B with closed false.
                    db.messageCards().upsert(messageCards.map { it.copy().apply { closed = cardsClosed.contains(appId) } })
                    db.mdLeaderboard().clearOther(matchDaysLeaderboard.map { it.id })
                    db.mdLeaderboard().upsert(matchDaysLeaderboard)
                }
            }
            predicted = isPlayed(initResult.data?.seasonLeaderboard)
            initRequest = true
        }
    }

    suspend fun clearUserData(db: DB) {
        db.session().clear()
        db.mdLeaderboard().clear()
        db.matchScores().clear()
        db.matchScoresSummary().clear()
        db.predictions().clear()
        db.predictionData().clear()
        db.leagues().clear()
        db.leaderboard().clear()
        db.h2hUser().clear()
    }

    suspend fun handlePredictionResponse(
        db: DB,
        matchId: Int,
        result: Resource<Item<Prediction>>,
        callback: (() -> Unit)? = null,
    ) {
        // On error nothing is stored and the callback is not invoked.
        if (result is Resource.Error) {
            newError(result.message ?: "Error")
        } else {
            db.withTransaction {
                (result.data)?.item?.also { prediction ->
                    prediction.matchId = matchId
                    db.predictions().upsert(prediction)
                }
            }
            (result.data)?.item?.apply { callback?.invoke() }
        }
    }

    fun dismissNotificationsCard(db: DB) {
        // The card hides at once, and the dismissal is persisted in the background. With no stored
        // session nothing is saved, so it stays hidden only in this view model.
        showNotificationsCard = false
        viewModelScope.launch {
            db.session().getCurrent()?.copy(
                notificationsCardStatus = Session.NotificationsCardStatus.DISMISSED
            )?.also { db.session().upsert(it) }
        }
    }

    fun predict(
        api: API,
        db: DB,
        match: Match,
        data: com.bradara.calmetra.predictor.core.api.request.Prediction,
        callback: () -> Unit,
    ) {
        viewModelScope.launch {
            val matchId = match.id
            val result = api.predict(
                match = match,
                data = data
            )
            handlePredictionResponse(
                db = db,
                matchId = matchId,
                result = result,
                callback = callback
            )
        }
    }

    fun setJoker(
        api: API,
        db: DB,
        matchId: Int,
        matchDayId: Int,
        callback: (success: Boolean, matchIdToRefresh: Int?) -> Unit,
    ) {
        viewModelScope.launch {
            val result = api.joker(matchId = matchId)
            handlePredictionResponse(
                db = db,
                matchId = matchId,
                result = result
            ) {
                // The callback given to `handlePredictionResponse` is not suspending, so the
                // database work needs a new coroutine.
                viewModelScope.launch {
                    var matchIdToRefresh: Int? = null
                    // `success` comes from the returned item. Any other prediction on the same
                    // match day that holds the joker has it cleared, and its match id is passed
                    // back so the caller can refresh it. Without one, the callback gets null.
                    withJoker((result.data)?.item).also { success ->
                        db.predictions().getOtherPredictionWithJoker(
                            matchId = matchId,
                            matchDayId = matchDayId
                        ).also { prediction ->
                            if (prediction != null) {
                                prediction.copy(joker = false).also { updated ->
                                    updated.matchId = prediction.matchId
                                    matchIdToRefresh = prediction.matchId
                                    db.predictions().update(updated)
                                }
                            }
                        }
                        callback(success, matchIdToRefresh)
                    }
                }
            }
        }
    }
}
