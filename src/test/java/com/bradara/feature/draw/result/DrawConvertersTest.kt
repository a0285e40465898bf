/*
 * Builds DrawAPIModel objects by hand from small helpers for teams, leagues, pots and a single
 * group round, then runs the toPots, toLeagues and toDrawResult converters on them. Each helper
 * fixes every field except the ones a test varies, so each assertion can be traced to one input.
 */
package com.bradara.feature.draw.result

import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Round
import com.bradara.feature.draw.api.models.DrawAPIModel.Round.Pot
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.draw.ui.models.DrawTeamPlaceholder
import com.bradara.feature.draw.ui.models.GroupDrawResultData
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The draw's pots and group results as the pots and results screens get them from the API model. */
class DrawConvertersTest {

    private fun team(id: String, placeholder: Boolean = false) = Pot.Team(
        id, "logo", "medium", "big", placeholder, "Team $id", null,
        Pot.Team.Translations(mapOf("EN" to "Team $id"), emptyMap()), null, false
    )

    private fun league(id: String, order: Int) =
        Pot.League(id, "r1", order, Pot.Translations(mapOf("EN" to "League $id")))

    /**
     * Each pot's id list holds its teams' ids followed by extraIds, which lets a test add ids that
     * have no team entry.
     */
    private fun pot(id: String, order: Int, league: Pot.League, vararg teams: Pot.Team, extraIds: List<String> = emptyList()) =
        Pot(true, order, id, teams.map { it.id } + extraIds, teams.toList(), Pot.Translations(mapOf("EN" to "Pot $id")), league)

    private fun draw(rounds: List<Round>) = DrawAPIModel(
        "c", DrawAPIModel.Status(DrawAPIModel.Status.StatusEnum.UPCOMING, DrawAPIModel.Status.StatusEnum.UPCOMING, true, true, false),
        "1", Date(0), "d1", "2026", null, DrawAPIModel.Translations(emptyMap()), rounds, null, null
    )

    /**
     * A results object is made only when groups are given, so a round with pots only has none.
     */
    private fun groupRound(pots: List<Pot>, groups: List<Round.Result.Group>? = null) = Round(
        "r1", pots, groups?.let { Round.Result(it) },
        Round.RoundDetails("r1", Round.RoundDetails.Mode.GROUP, 8, Round.RoundDetails.Translations(emptyMap()), 1,
            Round.Result.Group.Phase.TOURNAMENT)
    )

    @Test
    fun potsKeepTheLeagueOrderAndTheUsersTeams() {
        val men = league("m", 2)
        val women = league("w", 1)
        // The pots are given out of order and across two leagues, which shows both the sorting and
        // the league filter.
        val model = draw(listOf(groupRound(listOf(
            pot("p2", 2, men, team("c"), team("x", placeholder = true)),
            pot("p1", 1, men, team("a"), team("b"), extraIds = listOf("missing")),
            pot("p3", 3, women, team("z")),
        ))))

        // The third argument acts as favourites and the fourth as followed teams: a and b come
        // back as favourite, c as following, and b, which is in both lists, counts as favourite.
        val pots = model.toPots("m", null, arrayListOf("a", "b"), arrayListOf("b", "c"))

        // pots of the chosen league only, by their order; ids without a team entry are skipped
        assertEquals(listOf(listOf("a", "b"), listOf("c", "x")), pots.map { (_, teams) -> teams.map { it.id } })
        // favourite wins over following; a placeholder is a fake team
        assertEquals(
            listOf(DrawTeamFollowingStatus.FAVOURITE, DrawTeamFollowingStatus.FAVOURITE),
            pots[0].second.map { it.followingStatus }
        )
        assertEquals(DrawTeamFollowingStatus.FOLLOWING, pots[1].second[0].followingStatus)
        assertTrue(pots[1].second[1] is DrawFakeTeam)
        // the league filters: distinct, by league order
        assertEquals(listOf("w", "m"), model.toLeagues()!!.map { it.id })
    }

    @Test
    fun aGroupListsItsTeamsBySlotWithPlaceholdersForEmptySlots() {
        // Each slot holds one team at its position, and the slots arrive out of order.
        val slot = { position: Int, t: Pot.Team -> Round.Result.Group.TeamSlot(position, listOf(t.id), listOf(t), null) }
        val group = Round.Result.Group(null, "g1", 1, 4, listOf(slot(3, team("c")), slot(1, team("a")), slot(6, team("f"))))
        val model = draw(listOf(groupRound(emptyList(), listOf(group))))

        val result = model.toDrawResult(null, null, arrayListOf(), arrayListOf()) as GroupDrawResultData

        val teams = result.data.single().second
        // Positions start at 1, so a at position 1 lands at index 0 and c at position 3 at index
        // 2, while the empty positions 2 and 4 become placeholders; f at position 6 lies beyond
        // the four entries read here.
        assertEquals("a", teams[0].id)
        assertEquals(DrawTeamPlaceholder, teams[1])
        assertEquals("c", teams[2].id)
        assertEquals(DrawTeamPlaceholder, teams[3])
    }
}
