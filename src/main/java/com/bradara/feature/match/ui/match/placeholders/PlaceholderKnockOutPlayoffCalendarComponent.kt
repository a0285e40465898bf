/*
 * Renders a knockout playoff placeholder in the given theme: a row with the possible pairing's
 * teams, a 16 dp gap, then a title line with an optional position and caveat. Both the team row
 * and the position label get the position shifted by FIRST_TEAM_INDEX_POSITION.
 * KnockOutPlayoffTeams only wraps KnockOutOrTeams in a start-aligned HorizontalContentRow.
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
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow

@Composable
fun KnockOutPlayoffPlaceholder(
    modifier: Modifier = Modifier, theme: Theme,
    item: BracketItem.KnockOutPlayoffPossiblePairings,
    position: Int,
    type: CompetitionStructureMatchDay.Type,
    showCaveatIconInPlaceholderCalendarFeatureFlag: Boolean,
    competitionStructureId: Int,
    labels: Map<String, *>,
) {
    provideTheme(theme) {
        // Exactly two labels make a full pairing. One label, or more than two, pairs the first
        // label with a noTeam entry. An empty list makes first() throw NoSuchElementException.
        if (item.teamLabels.size == 2) {
            KnockOutPlayoffTeams(
                item.teamLabels.first(),
                item.teamLabels[1],
                position + PlaceHolderConstant.FIRST_TEAM_INDEX_POSITION
            )
        } else {
            KnockOutPlayoffTeams(
                item.teamLabels.first(),
                BaseMatchUnitTeamData(noTeam = true) as BaseMatchUnitTeamData,
                position + PlaceHolderConstant.FIRST_TEAM_INDEX_POSITION
            )
        }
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
fun KnockOutPlayoffTeams(
    homeTeam: BaseMatchUnitTeamData,
    awayTeam: BaseMatchUnitTeamData,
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
