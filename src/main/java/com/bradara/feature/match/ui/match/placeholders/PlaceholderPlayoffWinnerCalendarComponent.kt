/*
 * Renders a placeholder for a playoff winner not yet drawn, in the given theme: a start-aligned
 * row with the two teams, a 16 dp gap, then a title line with an optional position and caveat. The
 * position is shifted by FIRST_TEAM_INDEX_POSITION for both the team row and the label.
 */
package com.bradara.feature.match.ui.match.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow

@Composable
fun PlayoffWinnerPlaceholder(
    modifier: Modifier = Modifier, theme: Theme,
    item: BracketItem.PlayoffWinnerNoDraw,
    position: Int,
    type: CompetitionStructureMatchDay.Type,
    showCaveatIconInPlaceholderCalendarFeatureFlag: Boolean,
    competitionStructureId: Int,
    labels: Map<String, *>,
) {
    provideTheme(theme) {
        // Reads the first two labels without a size check, so a list with fewer than two entries
        // throws instead of falling back to a noTeam side.
        PlayoffWinnerTeams(
            item.teamLabels.first(),
            item.teamLabels[1],
            position + PlaceHolderConstant.FIRST_TEAM_INDEX_POSITION
        )

        Spacer(modifier = Modifier.height(16.dp))
        KnockOutPlayoffPlaceholderTitle(
            title = CalendarPlaceholderAdapter.getPlaceHolderTitle(type, labels),
            positionText = if (position != PlaceHolderConstant.DEFAULT_POSITION) "${position + PlaceHolderConstant.FIRST_TEAM_INDEX_POSITION}" else null,
            modifier = modifier,
            caveat = if (showCaveatIconInPlaceholderCalendarFeatureFlag) item.caveat else null
        )
    }
}

@Composable
fun PlayoffWinnerTeams(
    homeTeam: MatchUnitTeamData, awayTeam: MatchUnitTeamData,
    position: Int
) {
    HorizontalContentRow(
        horizontal = Arrangement.Start,
        content = {
            KnockOutOrTeams(
                homeTeam = homeTeam,
                position = position,
                awayTeam = awayTeam
            )
        }
    )
}
