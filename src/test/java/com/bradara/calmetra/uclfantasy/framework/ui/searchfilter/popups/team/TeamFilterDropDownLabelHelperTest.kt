/*
 * Tests the labels that the listings' filter dropdowns show for teams, positions and prices. The
 * store proxy answers each translation with its fallback, so labels read as their default text.
 * Any unexpected read throws, so a new store dependency of the helper fails the test. The
 * formatter shares that store, so the expected price strings come from the same code the helper
 * uses.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTranslations
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The values the listings' team, position and price dropdowns show for the filter applied. */
class TeamFilterDropDownLabelHelperTest {

    /** A store that answers translations with their fallbacks, and no constraints. */
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, method, args ->
        when (method.name) {
            "getTranslation" -> @Suppress("UNCHECKED_CAST") (args[1] as () -> String)()
            "getPlayerTranslations" -> PlayerViewTranslations()
            "getConstraints" -> null
            else -> error("unexpected read: ${method.name}")
        }
    } as Store

    private val formatter = PlayerViewTextFormatter(store)
    private val helper = TeamFilterDropDownLabelHelper(store, formatter)

    private fun team(id: Int, status: QualifiedStatus) =
        Team(id, "Club $id", status, "Club $id", "C$id", 0, "XX", null, null, null, null)

    @Test
    fun teamPositionAndPriceLabelsFollowTheFilter() {
        // Two qualified teams make up the R16 group, and three not-qualified teams make up the
        // play-off group.
        val r16 = (1..2).map { team(it, QualifiedStatus.QUALIFIED) }
        val playOffs = (3..5).map { team(it, QualifiedStatus.NOT_QUALIFIED) }
        val teams = r16 + playOffs

        // An empty team list gives no label at all.
        assertNull(helper.getTeamDropdownLabel(emptyList(), FilterOptions()))
        assertEquals("All", helper.getTeamDropdownLabel(teams, FilterOptions()))
        // Picking every team reads the same as picking none.
        assertEquals("All", helper.getTeamDropdownLabel(teams, FilterOptions(clubs = teams)))
        // A team label appears only when the selection is exactly one group or a single team. A
        // mix drawn from both groups falls back to "All".
        assertEquals("Straight to R16", helper.getTeamDropdownLabel(teams, FilterOptions(clubs = r16)))
        assertEquals("In play-offs", helper.getTeamDropdownLabel(teams, FilterOptions(clubs = playOffs)))
        assertEquals("Club 4", helper.getTeamDropdownLabel(teams, FilterOptions(clubs = listOf(playOffs[1]))))
        assertEquals("All", helper.getTeamDropdownLabel(teams, FilterOptions(clubs = listOf(r16[0], playOffs[0]))))

        assertEquals("All", helper.getPositionDropdownLabel(FilterOptions()))
        // One position shows its full name. Two show their short names, defender first even though
        // forward was passed first.
        assertEquals(Skill.DEFENDER.full, helper.getPositionDropdownLabel(FilterOptions(skill = listOf(Skill.DEFENDER))))
        assertEquals(
            "${Skill.DEFENDER.short}, ${Skill.FORWARD.short}",
            helper.getPositionDropdownLabel(FilterOptions(skill = listOf(Skill.FORWARD, Skill.DEFENDER)))
        )

        // With affordability off, newValueMax 9.5 is shown. Turning affordability on shows
        // affordableMax 7 instead.
        assertEquals(formatter.formatCurrencyValueString(9.5f), helper.getPriceDropdownLabel(FilterOptions(newValueMax = 9.5f, affordableMax = 7f)))
        assertEquals(
            formatter.formatCurrencyValueString(7f),
            helper.getPriceDropdownLabel(FilterOptions(newValueMax = 9.5f, affordableMax = 7f, isAffordableEnabled = true))
        )
        // With no price set, the label is empty rather than null.
        assertEquals("", helper.getPriceDropdownLabel(FilterOptions()))
    }
}
