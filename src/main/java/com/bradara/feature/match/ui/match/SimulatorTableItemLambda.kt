/*
 * Draws one team row in a lazy list. The row's rank comes from the team's position in teams, its
 * divider from the row that follows it in rows, and its highlight from the team names in pair.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.simulator.compose.SimulatorTableRow
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRoundTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import kotlin.collections.lastIndex

internal class SimulatorTableItemLambda(
    private val teams: List<SimulatorTableRowTeamUiModel>,
    private val target: SimulatorTableRowTeamUiModel,
    private val index: Int,
    private val rows: List<Any>,
    private val pair: Pair<String?, String?>?,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val modifier = Modifier.animateItem()
        // Matched by localized name. If there is no match, team is null and indexOf returns -1, so
        // rank becomes 0.
        val team = teams.find { it.teamInfo.teamNameLocalized == target.teamInfo.teamNameLocalized }
        // A divider shows on the last row, or when the next row is not a round title. For rows
        // [title, A, B, title, C], A and C get a divider and B does not.
        SimulatorTableRow(
            modifier = modifier,
            rank = teams.indexOf(team) + 1,
            row = target,
            showDivider = index == rows.lastIndex || (index != rows.lastIndex && rows[index + 1] !is SimulatorTableRoundTitleUiModel),
            highlight = pair?.first == target.teamInfo.teamNameInternational || pair?.second == target.teamInfo.teamNameInternational,
        )
    }
}
