/*
 * Builds knockout phases in memory through small factories, then runs the fill and predict
 * extensions on a Compose snapshot list of SlotPrediction. fill turns the phases into the list of
 * picks to send. predict changes the standings of one match's teams and needs the Room database,
 * which is built in memory for that test and closed at its end. Each SlotPrediction is compared as
 * slot team id, teamId and standing, matching the SlotTeam values given.
 */
package com.bradara.calmetra.bracket.core.api.request

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.room.Room
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.model.SlotWithData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the bracket sends: which picks go into the request, and how a pick and its undo set the standings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotPredictionRulesTest {

    /**
     * The slot id is reused as the fourth constructor value, no rules are attached and the slot is
     * unfinished, so only the type and the teams vary between slots.
     */
    private fun slot(id: Int, type: Slot.Type, vararg teams: SlotTeam) = SlotWithData(
        slot = Slot(id, type, "slot $id", id, isFinished = false, slotWinnerTeamId = null),
        rulesTransfer = null,
        rulesQualification = null,
        teams = teams.map { SlotTeamWithData(it, null) },
    )

    /**
     * Every phase is KNOCKOUT with the same fixed flags and strings, so the tests differ only in
     * the slots each phase holds.
     */
    private fun phase(id: Int, vararg slots: SlotWithData) = PhaseWithSlots(
        Phase(id, Phase.Type.KNOCKOUT, "phase $id", null, id, false, "", "", false),
        slots.toList(),
    )

    @Test
    fun onlyQualifiedOrKnownTeamsAreSentAndTheFinalSendsNoStanding() {
        // Team 101 has a known teamId but is not qualified. Team 102 has teamId 0 and is not
        // qualified. The final's team 201 is qualified.
        val phases = listOf(
            phase(
                1,
                slot(10, Slot.Type.KNOCKOUT,
                    SlotTeam(101, 1, teamId = 7, standing = 1, qualified = false),
                    SlotTeam(102, 2, teamId = 0, standing = 2, qualified = false),
                ),
            ),
            phase(2, slot(20, Slot.Type.FINAL, SlotTeam(201, 1, teamId = 7, standing = 1, qualified = true))),
        )

        val all = mutableStateListOf<SlotPrediction>().apply { fill(phases) }
        // Team 101 is sent with standing 1 because its teamId 7 is known even without
        // qualification. Team 102 is left out. Team 201 in the final is sent with standing 0
        // instead of its stored 1.
        assertEquals(listOf(SlotPrediction(101, 7, 1), SlotPrediction(201, 7, 0)), all)

        // With allPhases = false only the first phase is read, and 101's standing comes out as 0
        // instead of 1.
        val firstOnly = mutableStateListOf<SlotPrediction>().apply { fill(phases, allPhases = false) }
        assertEquals(listOf(SlotPrediction(101, 7, 0)), firstOnly)
    }

    @Test
    fun aQualifiedTeamWithoutATeamIdIsNotSent() {
        // Both teams are qualified, but 101 has a null teamId, so only 102 reaches the list.
        val phases = listOf(
            phase(
                1,
                slot(10, Slot.Type.KNOCKOUT,
                    SlotTeam(101, 1, teamId = null, standing = 0, qualified = true),
                    SlotTeam(102, 2, teamId = 9, standing = 0, qualified = true),
                ),
            ),
        )

        val all = mutableStateListOf<SlotPrediction>().apply { fill(phases) }
        assertEquals(listOf(SlotPrediction(102, 9, 0)), all)
    }

    @Test
    fun pickingTheWinnerAgainUndoesThePick() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DB::class.java).build()
        val match = slot(10, Slot.Type.KNOCKOUT,
            SlotTeam(101, 1, teamId = 7, standing = 0, qualified = true),
            SlotTeam(102, 2, teamId = 9, standing = 0, qualified = true),
        )
        // Both teams of the match start unpicked, with standing 0.
        val picks = mutableStateListOf(SlotPrediction(101, 7, 0), SlotPrediction(102, 9, 0))

        // Picking team 9 gives it standing 1 and gives the other team, 7, standing 2.
        picks.predict(db, match, 9)
        assertEquals(listOf(SlotPrediction(101, 7, 2), SlotPrediction(102, 9, 1)), picks.toList())

        // Picking the same team a second time puts both standings back to 0.
        picks.predict(db, match, 9)
        assertEquals(listOf(SlotPrediction(101, 7, 0), SlotPrediction(102, 9, 0)), picks.toList())
        db.close()
    }
}
