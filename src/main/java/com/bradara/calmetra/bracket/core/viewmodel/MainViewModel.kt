/*
 * Holds the user's bracket predictions as Compose state and routes every edit of them. init reads
 * the rules tag, then loads the signed-in user or wipes user data, launches the bracket load and
 * fetches a sponsor once. preparePredictions rebuilds the shared predictions list from the
 * database. Group edits change standings in that list and then push qualifiers into later slots
 * through setupNextSlotsGroup and setNextSlot. Bracket, question and save work runs as extension
 * functions on the same list inside viewModelScope, and group and bracket edits raise changed
 * until resetChanged clears it.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.api.request.fill
import com.bradara.calmetra.bracket.core.api.request.predict
import com.bradara.calmetra.bracket.core.api.request.setupNext
import com.bradara.calmetra.bracket.core.api.request.predictQuestionData
import com.bradara.calmetra.bracket.core.api.request.saveData
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.theme.Params

import kotlinx.coroutines.launch

import org.json.JSONObject

class MainViewModel : ErrorViewModel() {
    var pendingDeepLink: String? by mutableStateOf(null)
    /**
     * Once true, loadSponsor returns at once, so the sponsor is fetched at most once per view
     * model.
     */
    var sponsorRequested by mutableStateOf(false)
        private set
    var sponsor by mutableStateOf<JSONObject?>(null)
    var rulesTag by mutableStateOf<String?>(null)
        private set
    var initRequest by mutableStateOf(false)
    var refreshing by mutableStateOf(false)
    var predicted by mutableStateOf(false)
    /**
     * Keyed by slot team id. Group and bracket edits look entries up by that id, so
     * setupNextSlotsGroup removes the old entry before adding a new one.
     */
    val predictions = mutableStateListOf<SlotPrediction>()

    var showOnBoardingDragging by mutableStateOf(true)
    var showOnBoardingPicking by mutableStateOf(true)
    var showOnBoardingSwiping by mutableStateOf(true)
    var changed by mutableStateOf(false)

    /**
     * Only the first sponsor is kept, and onSponsorCode receives its "code" value. The request
     * flag is set even when the list is empty, so an empty answer is not retried.
     */
    private suspend fun loadSponsor(params: Params, onSponsorCode: (String?) -> Unit) {
        if (sponsorRequested) return
        val sponsors = Framework.getSponsors(params.gameId, params.competitionId)
        if (sponsors.length() > 0) {
            sponsor = sponsors.optJSONObject(0)
            onSponsorCode(sponsor?.optString("code"))
        }
        sponsorRequested = true
    }

    suspend fun preparePredictions(db: DB) {
        val all = db.userPrediction().getAllOnce()
        predictions.clear()
        // Rows whose teamId is 0 are skipped. A database holding only empty picks therefore counts
        // as empty and is seeded from the phases below.
        all.forEach {
            if (it.teamId != 0)
                predictions.add(SlotPrediction(it.id, it.teamId, it.standing))
        }
        if (predictions.isEmpty()) {
            val phases = db.phases().getAllOnce()
            predictions.fill(phases)
        }
        refreshing = false
    }

    /**
     * Puts the team currently predicted for qualificationSlotTeamId into slotTeamId with standing
     * 0, or team 0 if that source has no prediction. For a target slot that is not of the
     * qualifiers type, it also clears every standing in that slot before setupNext recomputes the
     * following slots.
     */
    suspend fun setupNextSlotsGroup(
        db: DB,
        qualificationSlotTeamId: Int,
        slotID: Int,
        slotTeamId: Int
    ) {
        predictions.removeAll { it.id == slotTeamId }
        val qualification = predictions.firstOrNull { it.id == qualificationSlotTeamId }
        val teamId = qualification?.teamId ?: 0
        predictions.add(SlotPrediction(slotTeamId, teamId, 0))
        val slots = db.slots()
        val slot = slots.getById(slotID)
        if (slot != null && slot.slot.type != Slot.Type.QUALIFIERS) {
            slot.teams ?.map { it.slotTeam.id } ?. forEach {
                val index = predictions.indexOfFirst { pred -> pred.id == it }
                if (index >= 0) predictions[index] = predictions[index].copy(standing = 0)
            }
            predictions.setupNext(db, slot, 0, false)
        }
    }

    suspend fun init(db: DB, api: API, params: Params, onSponsorCode: (String?) -> Unit) {
        rulesTag = api.rulesTag().data
        // A null user also fails this check, so it goes through logout just as an anonymous user
        // does.
        if (Framework.user.value?.anonymous == false) {
            loadUser(db, api)
        } else logout(db)
        // loadBracket only launches a coroutine, so the sponsor request does not wait for the
        // bracket.
        loadBracket(db, api)
        loadSponsor(params, onSponsorCode)
    }

    fun loadBracket(db: DB, api: API, refresh: Boolean = false) {
        viewModelScope.launch {
            loadBracketBody(refresh, this@MainViewModel, db, api)
        }
    }

    suspend fun loadUser(
        db: DB,
        api: API,
        initialize: Boolean = true,
        onLoaded: ((Boolean) -> Unit)? = null
    ) {
        api.user(db)
        // This local list shadows the predictions field and leaves the state list untouched. Any
        // stored row counts as predicted, including rows with teamId 0.
        val predictions = db.userPrediction().getAllOnce()
        val predicted = predictions.isNotEmpty()
        if (initialize) {
            setPredicted(predicted, false)
            initRequest = true
        }
        onLoaded?.invoke(predicted)
    }

    suspend fun logout(db: DB) {
        // All user tables are cleared in one transaction. setPredicted(false) then turns all three
        // onboarding hints back on.
        db.withTransaction { logoutTransaction(db) }
        setPredicted(false)
        initRequest = true
    }

    suspend fun predictAdditionalQualifier(db: DB, data: SlotWithData, team: SlotTeam) {
        changed = true
        val index = predictions.indexOfFirst { it.id == team.id }
        // Toggles the team between standing 1 (picked) and 0.
        predictions[index] =
            predictions[index].copy(standing = if (predictions[index].standing == 1) 0 else 1)

        val teamsIds = data.teams?.map { it.slotTeam.id } ?: listOf()
        val pids = predictions.filter { teamsIds.contains(it.id) && it.standing > 0 }.map {
            it.id
        }.sorted()
        data.rulesQualification?.filter { it.qualificationSelections.contains(pids) }
            ?.forEach {
                setupNextSlotsGroup(
                    db,
                    it.qualificationSlotTeamId,
                    it.slotId,
                    it.slotTeamId
                )
            }
    }

    /**
     * changed is raised at once, before the launched coroutine applies the pick.
     */
    fun predictBracket(db: DB, slot: SlotWithData, teamId: Int) {
        changed = true
        viewModelScope.launch {
            predictions.predict(db, slot, teamId)
        }
    }

    suspend fun predictGroupTeam(
        db: DB,
        data: SlotWithData,
        team: SlotTeam,
        forcedStanding: Int?
    ) {
        changed = true
        val index = predictions.indexOfFirst { it.id == team.id }
        val teamsIds = data.teams?.map { it.slotTeam.id } ?: listOf()
        val pids = predictions.filter { teamsIds.contains(it.id) && it.standing > 0 }
        val existingStanding = pids.map { it.standing }
        // Without a forced value, the team gets the smallest free rank. With 4 teams and ranks 1
        // and 3 taken, (1..4) minus [1, 3] leaves [2, 4], so it gets 2.
        val newStanding = forcedStanding ?: (1..teamsIds.size).minus(existingStanding).first()
        val standing = predictions[index].standing
        predictions[index] = predictions[index].copy(standing = newStanding)

        // When a team loses a standing it held, the next slot tied to that old standing is emptied
        // first. The team is then recorded at its new standing.
        if (newStanding == 0 && standing > 0) setNextSlot(data, this, db, 0, standing)
        setNextSlot(data, this, db, team.id, newStanding)

        // A forced 0 is an explicit removal. Returning here stops the auto-assignment below from
        // ranking the removed team straight back in.
        if ((forcedStanding ?: -1) == 0) return
        // When a single team of the group is left without a standing, assign it automatically
        val one = predictions.filter { teamsIds.contains(it.id) && it.standing == 0 }
        if (one.size == 1) {
            val aditionalTeam = data.teams?.firstOrNull {
                it.slotTeam.id == one.first().id
            }?.slotTeam
            if (aditionalTeam != null)
                // The recursive call gives the last free rank. Afterwards no team in the group is
                // at 0, so the recursion stops. For example, with ranks 1, 2 and 4 set, the
                // remaining team gets 3.
                predictGroupTeam(db, data, aditionalTeam, null)
        }
    }

    /**
     * Unlike the group and bracket edits, this does not raise changed.
     */
    fun predictQuestion(db: DB, api: API, question: Question, answer: Answer) {
        viewModelScope.launch {
            predictions.predictQuestionData(api, db, question, answer)
        }
    }

    fun resetChanged() {
        changed = false
    }

    fun save(db: DB, api: API, onSave: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            predictions.saveData(api, db, onSave)
        }
    }

    private fun setPredicted(newValue: Boolean, checkOnboarding: Boolean = true) {
        this.predicted = newValue
        // When loadUser finds no predictions, only predicted is cleared and the hints keep their
        // current values. Otherwise each hint is shown exactly when nothing is predicted.
        if (!checkOnboarding && !newValue) return
        showOnBoardingDragging = !predicted
        showOnBoardingPicking = !predicted
        showOnBoardingSwiping = !predicted
    }
}

/**
 * Drops everything stored for the signed-in user: picks, answers, standings, points and leagues.
 * The bracket itself (phases, slots, teams) stays, as it is the same for everyone.
 */
private suspend fun logoutTransaction(db: DB) {
    db.userPrediction().clear()
    db.questionPredictions().clear()
    db.seasonLeaderboard().clear()
    db.pointsBreakdown().clear()
    db.pointsBreakdownPhases().clear()
    db.pointsBreakdownSlots().clear()
    db.leaderboard().clear()
    db.leagues().clear()
}
