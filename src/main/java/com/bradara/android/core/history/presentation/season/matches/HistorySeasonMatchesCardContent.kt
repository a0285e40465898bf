/*
 * Renders a season's matches card inside a column: an optional centred title with a divider under
 * it, then one match unit per match, with dividers only between units. Each unit's click calls the
 * caller's callback with that match's id, competition id and season year.
 */
package com.bradara.android.core.history.presentation.season.matches

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.history.components.HistoryDivider
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonMatchesCard
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

@Composable
fun ColumnScope.HistorySeasonMatchesCardContent(
    card: HistorySeasonMatchesCard,
    onMatchClick: (String?, String, Int?) -> Unit
) {
    Column {
        // The title and its divider appear only when the title is non-null. A null title starts
        // the card directly with the first match.
        card.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.xs
                ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_110_SystemSemiBold,
                textAlign = TextAlign.Center
            )

            HistoryDivider()
        }

        card.matches.forEachIndexed { index, match ->
            MatchUnit(
                data = match,
                onMatchClick = { onMatchClick(match.matchId, match.generalInfo.matchCompetitionId, match.generalInfo.seasonYear) }
            )

            // Skipping the last index keeps a divider from trailing the final match. With three
            // matches, dividers follow indices 0 and 1 only.
            if (index != card.matches.lastIndex) {
                HistoryDivider(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                )
            }
        }
    }
}
