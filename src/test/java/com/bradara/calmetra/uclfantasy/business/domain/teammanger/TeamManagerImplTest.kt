/*
 * Exercises TeamManagerImpl in create, substitution and transfer modes, with a 15-player squad, a
 * budget of 100 and two allowed formations. Every manager is built the same way: initiateSetup
 * with rules and formations, then setMode, then insertAllPlayers. Skill 1 to 4 puts a player in
 * position row 1 to 4, as the PlayerPosition values show: goalkeepers in row 1, defenders in 2,
 * midfielders in 3, forwards in 4. The tests check club, skill and budget limits,
 * formation-keeping substitutions and transfers. They also check that clearing returns to the
 * saved team.
 */
package com.bradara.calmetra.uclfantasy.business.domain.teammanger

import android.app.Application
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The squad rules of building a team, substituting and transferring (LiveData on the main looper). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamManagerImplTest {

    /** A store that answers translations only: the manager reads nothing else once set up. */
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, method, args ->
        check(method.name == "getTranslation") { "unexpected read: ${method.name}" }
        // Any key other than autoFillError gives "-", so the fill failure is recognised by the
        // text "Can't fill".
        if (args[0] == "autoFillError") "Can't fill" else "-"
    } as Store

    /**
     * Only 15 and "100" are set; the budget checks below start from 100.
     */
    private val rules = Constraints(
        null, null, null, null, null, null, null, null, null, null, 15, "100", null, null, null, null, null, null,
    )
    private val compositions = listOf(formation(4, 4, 2), formation(3, 5, 2))

    /**
     * compId spells the formation as digits, so 4-4-2 becomes 442 and 3-5-2 becomes 352. The
     * constructor takes defenders, then forwards, then midfielders in later positions.
     */
    private fun formation(def: Int, mid: Int, fwd: Int) =
        Composition(def * 100 + mid * 10 + fwd, null, def, fwd, 1, true, false, 0, 0, mid, 0)

    /**
     * The club defaults to the id, so players are from distinct clubs unless one is given. A bench
     * of 0 means the starting line-up.
     */
    private fun player(id: String, skill: Int, club: String = id, value: Double = 6.0, roi: Double = 1.0, bench: Int = 0) =
        Player.init(id).copy(skill = skill, tId = club, tName = club, value = value, roi = roi).apply {
            benchPosition = bench
            originalBenchPosition = bench
        }

    /** A saved 4-4-2 with goalkeeper, defender, midfielder and forward on the bench (1 to 4). */
    private fun savedTeam() = listOf(player("g1", 1), player("g2", 1, bench = 1)) +
        (1..5).map { player("d$it", 2, bench = if (it == 5) 2 else 0) } +
        (1..5).map { player("m$it", 3, bench = if (it == 5) 3 else 0) } +
        (1..3).map { player("f$it", 4, bench = if (it == 3) 4 else 0) }

    /**
     * isInitialSetup = true loads the team as the saved state that clearTransfer and
     * clearSubstitution return to.
     */
    private fun manager(mode: Mode, team: List<Player> = emptyList()) = TeamManagerImpl(store).apply {
        initiateSetup(rules, compositions)
        setMode(mode).insertAllPlayers(team, isInitialSetup = true)
    }

    @Test
    fun addingKeepsClubPositionAndSquadLimitsAndAutoFillStaysInBudget() {
        val manager = manager(Mode.TRANSFER)
        (1..3).forEach { assertTrue(manager.transferInPlayer(player("a$it", 2, club = "A")).success) }
        val fourthOfClub = player("a4", 3, club = "A")
        // A fourth club A player is refused with TEAM_LIMIT and is also shown as not addable.
        assertEquals(AddPlayerError.TEAM_LIMIT, manager.transferInPlayer(fourthOfClub).error)
        assertEquals(ActionAvailability.DISABLED, manager.isAvailableToBeAddedInCreate(fourthOfClub))
        assertEquals(AddPlayerError.ALREADY_EXIST, manager.transferInPlayer(player("a1", 2, club = "A")).error)
        // index picks the column within the skill's row, so g1 goes to (1, 1).
        assertEquals(PlayerPosition(1, 1), manager.transferInPlayer(player("g1", 1), index = 1).position)
        manager.transferInPlayer(player("g2", 1, value = 10.0))
        // With g1 and g2 already in, a third goalkeeper hits SKILL_LIMIT.
        assertEquals(AddPlayerError.SKILL_LIMIT, manager.transferInPlayer(player("g3", 1)).error)
        // Three club A players at 6 (18), g1 at 6 and g2 at 10 leave 100 − 34 = 66.
        assertEquals(100.0 - 18 - 6 - 10, manager.budget.value!!, 0.001)

        // Best return first, but club A is full and the dear forward would leave too little for
        // the forwards still to pick.
        val pool = (1..4).map { player("x$it", 2, club = "A", roi = 9.0) } +
            (1..2).map { player("dd$it", 2) } + (1..5).map { player("mm$it", 3) } +
            player("star", 4, value = 20.0, roi = 9.0) + (1..3).map { player("ff$it", 4, value = 4.0) }
        // The fill skips the club A "x" players and the 20-cost "star", despite their top return.
        assertEquals(AutoCompleteResult.Success, manager.autoCompleteV2(pool))
        assertTrue(manager.isTeamFilled())
        assertTrue(manager.selectedPlayers.none { it.id == "star" || it.id.startsWith("x") })
        assertTrue(manager.availableBudget() >= 0.0)

        manager.resetCreateTeam()
        // The skills give 2, 5, 5 and 3 per position, but 15 × 7 = 105 is over the budget of 100.
        val dear = (1..15).map { player("p$it", listOf(1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4)[it - 1], value = 7.0) }
        assertEquals(AutoCompleteResult.Failure("Can't fill"), manager.autoCompleteV2(dear))
        // The failed fill leaves the emptied team empty rather than half filled.
        assertEquals(0, manager.selectedPlayerCount.value)
    }

    @Test
    fun substitutionsKeepAListedFormationAndGoalkeeperForGoalkeeper() {
        val team = savedTeam()
        val manager = manager(Mode.MANAGE_SUBS, team)
        // The saved objects themselves are taken because the substitution changes their
        // benchPosition fields.
        val (d1, m5, f3) = listOf("d1", "m5", "f3").map { id -> team.first { it.id == id } }

        manager.initiateSubstitution(d1, PlayerPosition(2, 0), Mode.MANAGE_SUBS)
        // d5 keeps 4-4-2, m5 makes the listed 3-5-2, f3 would make 3-4-3 and the goalkeeper never.
        assertEquals(setOf(PlayerPosition(2, 4), PlayerPosition(3, 4)), manager.toBeSubstitutablePlayerPositions!!.toSet())
        // f3 would make 3-4-3, which is not among the two formations.
        assertEquals(ActionAvailability.DISABLED, manager.isAvailableForSubsIn(f3))
        manager.substitute(d1, PlayerPosition(2, 0), f3, PlayerPosition(4, 2))
        // Forcing the swap with f3 anyway leaves it on bench slot 4.
        assertEquals(4, f3.benchPosition)

        manager.initiateSubstitution(d1, PlayerPosition(2, 0), Mode.MANAGE_SUBS)
        manager.substitute(d1, PlayerPosition(2, 0), m5, PlayerPosition(3, 4))
        assertEquals(0, m5.benchPosition)
        // d1 takes the bench slot m5 left, and m5 starts.
        assertEquals(3, d1.benchPosition)
        // Three defenders and five midfielders now match the 3-5-2 formation.
        assertEquals(352, manager.formation?.compId)
        assertEquals(1, manager.subsCount)
        assertEquals(3, manager.benchPositionsFromPlayerPositions[PlayerPosition(2, 4)])
        assertNull(manager.toBeSubstitutedPlayerPosition)

        // Clearing undoes the swap and restores the saved 4-4-2.
        manager.clearSubstitution {}
        assertFalse(manager.hasSubstitutions())
        assertEquals(442, manager.formation?.compId)
    }

    @Test
    fun aTransferInTakesTheSlotAndCaptaincyOfTheSavedPlayerUntilCleared() {
        val team = savedTeam()
        // isCaptain is an Int flag, 1 marking the captain.
        val captain = team.first { it.id == "m1" }.apply { isCaptain = 1 }
        val manager = manager(Mode.MANAGE_TRANSFER, team)

        // Removing m1 frees its midfield slot (3, 0) and lists m1 as transferred out.
        assertEquals(PlayerPosition(3, 0), manager.removePlayer(captain).position)
        assertEquals(ActionAvailability.YES, manager.isAvailableToBeRecovered(captain))
        assertEquals(listOf(captain), manager.transferredOutAndIn().playerOuts.map { it.player })
        assertEquals(0, manager.transferredOutAndIn().transferInCount)

        val newcomer = player("new", 3)
        // The newcomer fills the freed slot and inherits the captaincy.
        assertEquals(PlayerPosition(3, 0), manager.transferInPlayer(newcomer).position)
        assertEquals(newcomer, manager.selectedPlayers.single { it.isCaptain == 1 })
        // Once its slot is taken, the removed captain can no longer be recovered.
        assertEquals(ActionAvailability.DISABLED, manager.isAvailableToBeRecovered(captain))
        assertEquals(newcomer, manager.transferredOutAndIn().playerIns.single().player)
        assertTrue(manager.isTeamChanged())

        // clearTransfer puts the saved captain back in (3, 0) with its captaincy.
        manager.clearTransfer()
        assertFalse(manager.isTeamChanged())
        assertEquals(captain, manager.selectedPlayersByPosition[PlayerPosition(3, 0)])
        assertEquals(1, captain.isCaptain)
    }
}
