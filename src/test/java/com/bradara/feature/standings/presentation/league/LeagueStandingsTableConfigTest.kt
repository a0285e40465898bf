/*
 * Checks the table layout that LeagueStandingsViewModel.buildTableConfig derives for the
 * tie-breaker view from a list of tie-breaker rules. Each known rule id becomes one header column,
 * in rule order, and one legend triple of description string, column abbreviation string and side.
 * A rule id outside TieBreakerRuleId gets neither a column nor a legend entry. An empty rule list
 * yields a TableConfig whose two lists are both empty.
 */
package com.bradara.feature.standings.presentation.league

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.standings.compose.all.model.LegendAlignment
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.all.model.TableConfig
import com.bradara.feature.standings.compose.all.model.TieBreakerRuleId
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsViewType
import org.junit.Assert.assertEquals
import org.junit.Test

class LeagueStandingsTableConfigTest {

    @Test
    fun `tie-breaker columns follow the rules and the legend lists the second half on the right first`() {
        // Four known ids plus a raw id 99 make five rules. By position, indexes 0 to 2 (points,
        // goal difference, goals scored) fall on the left and indexes 3 to 4 (wins, 99) on the
        // right. Rule 99 then drops out, which leaves wins alone on the right.
        val rules = listOf(
            TieBreakerRuleId.MORE_POINTS, TieBreakerRuleId.HIGHER_GOAL_DIFFERENCE, TieBreakerRuleId.MORE_GOALS_SCORED,
            TieBreakerRuleId.MORE_WINS,
        ).map { TieBreakerRule(it.id) } + TieBreakerRule(99)

        // Only the TIEBREAKERS view type is exercised here.
        val config = LeagueStandingsViewModel.buildTableConfig(LeagueStandingsViewType.TIEBREAKERS, rules)

        // The unknown rule gets no column; five rules split three left, two right.
        assertEquals(
            listOf(
                StandingGroupHeaderTitle.POINTS, StandingGroupHeaderTitle.GOAL_DIFFERENCE,
                StandingGroupHeaderTitle.GOALS_SCORED, StandingGroupHeaderTitle.WON,
            ),
            config.header,
        )
        // The legend starts with the right-hand entry (wins) and then gives the left-hand entries
        // in rule order.
        assertEquals(
            listOf(
                Triple(R.string.league_standings_legend_wins, R.string.core_lib_standings_table_won, LegendAlignment.RIGHT),
                Triple(R.string.league_standings_legend_points, R.string.core_lib_standings_table_points, LegendAlignment.LEFT),
                Triple(R.string.core_lib_club_stats_goal_difference, R.string.core_lib_standings_table_goal_difference, LegendAlignment.LEFT),
                Triple(R.string.league_standings_legend_goals_scored, R.string.core_lib_standings_table_goals_scored, LegendAlignment.LEFT),
            ),
            config.headerLegend,
        )
    }

    @Test
    fun `a single tie-breaker rule takes the left side and no rule gives an empty table`() {
        // With a single rule the left side takes it, so the legend has one LEFT entry and no RIGHT
        // entry.
        val one = LeagueStandingsViewModel.buildTableConfig(LeagueStandingsViewType.TIEBREAKERS, listOf(TieBreakerRule(TieBreakerRuleId.MORE_POINTS.id)))
        val none = LeagueStandingsViewModel.buildTableConfig(LeagueStandingsViewType.TIEBREAKERS, emptyList())

        assertEquals(listOf(StandingGroupHeaderTitle.POINTS), one.header)
        assertEquals(listOf(Triple(R.string.league_standings_legend_points, R.string.core_lib_standings_table_points, LegendAlignment.LEFT)), one.headerLegend)
        // Both lists empty, compared as a whole TableConfig.
        assertEquals(TableConfig(header = emptyList(), headerLegend = emptyList()), none)
    }
}
