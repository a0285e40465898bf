/*
 * Builds and edits a Compose snapshot list of slot predictions for a bracket. fill seeds the list
 * from stored phases. predict toggles a winner inside one slot, then setupNext follows the slot's
 * first transfer rule through the database: it places or removes the winner in the next slot and
 * clears entries further down the chain. saveData sends the whole list through the API.
 */
@file:JvmName("SlotPredictionKt")

package com.bradara.calmetra.bracket.core.api.request

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotWithData

fun SnapshotStateList<SlotPrediction>.fill(
    phases: List<PhaseWithSlots>,
    allPhases: Boolean = true
) {
    phases.forEach { phase ->
        phase.slots?.forEach { data ->
            data.teams?.forEach { t ->
                if ((t.slotTeam.qualified && t.slotTeam.teamId != null) || (t.slotTeam.teamId ?: 0) > 0)
                    add(
                        SlotPrediction(
                            id = t.slotTeam.id,
                            teamId = t.slotTeam.teamId!!,
                            standing = if (allPhases && data.slot.type != Slot.Type.FINAL) t.slotTeam.standing ?: 0 else 0
                        )
                    )
            }
        }
        // With allPhases false, only the first phase is read.
        if (!allPhases) return
    }
}

suspend fun SnapshotStateList<SlotPrediction>.predict(db: DB, data: SlotWithData, teamId: Int) {
    val ids = data.teams?.map { it.slotTeam.id } ?: listOf()
    // prev is true only when this team already has standing 1 in this slot, so a second tap on the
    // same team undoes the pick.
    val prev = this.find { ids.contains(it.id) && it.teamId == teamId }?.standing == 1
    data.teams?.forEach { t ->
        indexOfFirst { t.slotTeam.id == it.id }.let { i ->
            if (i >= 0) this[i] = this[i].copy(standing = if (prev) 0 else if (this[i].teamId == teamId) 1 else 2)
        }
    }
    setupNext(db, data, teamId, !prev)
}

// Carries the chosen team into the slot it transfers to (or clears it), then resets the following slots.
suspend fun SnapshotStateList<SlotPrediction>.setupNext(db: DB, data: SlotWithData?, teamId: Int, enabled: Boolean) {
    if (data == null) return
    (data.rulesTransfer ?: return).firstOrNull()?.let { t ->
        val next = db.slots().getById(t.slotId)
        // The opponent waiting in the next slot has its standing reset, because whoever it faces
        // has changed.
        next?.teams?.find { it.slotTeam.id != t.slotTeamId }?.let { n ->
            indexOfFirst { n.slotTeam.id == it.id }.let { i ->
                if (i >= 0) this[i] = this[i].copy(standing = 0)
            }
        }
        indexOfFirst { t.slotTeamId == it.id }.let { i ->
            if (enabled) {
                if (i >= 0) this[i] = this[i].copy(teamId = teamId, standing = 0)
                else add(SlotPrediction(t.slotTeamId, teamId, 0))
            } else if (i >= 0) removeAt(i)
        }
        // Passing false with team 0 removes the carried entry in each later slot; recursion stops
        // when a slot is missing or has no transfer rules.
        setupNext(db, next, 0, false)
    }
}

/**
 * Sends the user's answer to a bonus question; the returned prediction is stored by the API.
 */
suspend fun SnapshotStateList<SlotPrediction>.predictQuestionData(api: API, db: DB, question: Question, answer: Answer) {
    api.predictQuestion(db, question, answer)
}

/**
 * Saves the bracket as it stands; onSave gets whether it worked and the error message, empty on
 * success.
 */
suspend fun SnapshotStateList<SlotPrediction>.saveData(api: API, db: DB, onSave: (Boolean, String) -> Unit) {
    val result = api.predict(db, toList())
    onSave(result is Resource.Success, result.message.orEmpty())
}
