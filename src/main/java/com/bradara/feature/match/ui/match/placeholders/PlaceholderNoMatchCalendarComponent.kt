/*
 * Renders a placeholder for a slot with no match yet. It shows a large title, a 16 dp gap, a
 * single match unit built from the item's team labels, another gap, then a title line with an
 * optional position and caveat. Unlike the knockout and playoff placeholders, the position is used
 * as given, without adding FIRST_TEAM_INDEX_POSITION, for both the match unit and the label.
 */
package com.bradara.feature.match.ui.match.placeholders

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData

@SuppressLint("ResourceAsColor")
@Composable
fun NoMatchPlaceholder(
    modifier: Modifier = Modifier, theme: Theme,
    item: BracketItem.NoMatch,
    position: Int,
    calendarMatchType: CompetitionStructureMatchDay.Type,
    showCaveatIconInPlaceholderCalendarFeatureFlag: Boolean,
    competitionStructureId: Int,
    labels: Map<String, *>,
) {
    provideTheme(theme) {
        UefaText(
            text = CalendarPlaceholderAdapter.getPlaceHolderTitle(
                calendarMatchType,
                labels
            ) ?: "",
            modifier = modifier,
            style = UefaTheme.typography.l_130_SystemBold,
            textMargins = PaddingValues(bottom = UefaTheme.sizes.roundCorners.xl3)
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Two labels fill both sides; any other count puts a noTeam entry on the away side. An
        // empty list makes the read at index 0 throw.
        if (item.teamLabels.size == 2) {
            NoMatchPlaceholderTeams(
                item.teamLabels[0],
                item.teamLabels[1],
                position = position
            )
        } else {
            NoMatchPlaceholderTeams(
                item.teamLabels[0],
                BaseMatchUnitTeamData(noTeam = true) as BaseMatchUnitTeamData,
                position = position
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        KnockOutPlayoffPlaceholderTitle(
            title = CalendarPlaceholderAdapter.getPlaceHolderTitle(
                calendarMatchType,
                labels
            ),
            positionText = if (position != PlaceHolderConstant.DEFAULT_POSITION) "$position" else null,
            modifier = modifier, caveat =
            if (showCaveatIconInPlaceholderCalendarFeatureFlag) item.caveat
            else null
        )
    }
}

@Composable
private fun NoMatchPlaceholderTeams(
    homeTeam: BaseMatchUnitTeamData,
    awayTeam: BaseMatchUnitTeamData,
    position: Int
) {
    MatchUnitSizeM(
        modifier = Modifier.padding(0.dp),
        home = homeTeam,
        away = awayTeam,
        scores = null,
        statusText = if (homeTeam == awayTeam) homeTeam.name else "",
        highlightHome = false,
        highlightAway = false,
        matchUnitColorState = MatchUnitColorState.Default,
        position = position,
        isSingle = true,
    )
}
