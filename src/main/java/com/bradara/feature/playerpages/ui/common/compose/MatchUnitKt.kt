package com.bradara.feature.playerpages.ui.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchItemComponent
import com.bradara.feature.playerpages.ui.matches.compose.MatchesHeaderCard

/**
 * Draws a header card above a single match row, both inset on the left and right by the theme's
 * horizontal spacing.
 */
@Composable
fun MatchUnit(
    header: HeaderItem,
    matchItemDate: String,
    matchItem: MatchItem,
    isFirst: Boolean,
    competitionTheme: CompetitionTheme,
    competitionThemeFactory: CompetitionTheme.Factory,
    phase: ThemeCompetitionPhase?,
    showCompetitionIcon: Boolean,
    onMatchClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.m,
            end = UefaTheme.sizes.spacing.m,
        )
    ) {
        // Header colour comes from the theme resolved for this match's competition and phase
        val headerColor = competitionThemeFactory
            .create(matchItem.competitionId, matchItem.matchLabel, phase)
            .palette
            .resolveColor(null)
        // The card is styled with competitionTheme.theme, but its colour comes from the per-match
        // theme above, so the two can differ.
        MatchesHeaderCard(
            Modifier.padding(top = 0.dp),
            competitionTheme.theme,
            null,
            header,
            matchItemDate,
            headerColor,
            isFirst,
            showCompetitionIcon,
        )
        // Competition display in the row is always off. Only showCompetitionIcon, passed to the
        // header, controls whether the competition icon appears.
        matchItemComponent(
            theme = competitionTheme.theme,
            matchItem = matchItem,
            showCompetition = false,
            onClick = { onMatchClick() },
        )
    }
}
