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
    headerItem: HeaderItem,
    matchDate: String,
    matchItem: MatchItem,
    showRoundName: Boolean,
    theme: CompetitionTheme,
    themeFactory: CompetitionTheme.Factory,
    gglCompetitionPhase: ThemeCompetitionPhase?,
    showShadow: Boolean,
    navEntryClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.m,
            end = UefaTheme.sizes.spacing.m,
        )
    ) {
        // The header is styled with the theme resolved for this match's competition and phase,
        // the row with the given theme, so the two can differ.
        val headerTheme = themeFactory
            .create(matchItem.competitionId, matchItem.matchLabel, gglCompetitionPhase)
            .theme
        // The round name follows the date only when showRoundName is set; a row under a group
        // header (no shadow) gets no top padding.
        MatchesHeaderCard(
            modifier = Modifier.padding(top = 0.dp),
            theme = headerTheme,
            item = headerItem,
            matchItemDate = matchDate,
            index = 0,
            showSeparator = showRoundName,
            withTopPadding = showShadow,
        )
        matchItemComponent(
            theme = theme.theme,
            matchItem = matchItem,
            onClick = { navEntryClick() },
        )
    }
}
