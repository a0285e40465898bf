/*
 * Shows caller-supplied lazy items in a horizontally scrolling row styled by one competition's
 * theme. The theme is built from competitionId through the factory in LocalDependencies and
 * provided around the LazyRow. UefaTheme reads in the row and in the cards therefore resolve to
 * that competition's values.
 */
package com.bradara.feature.playerranking.ui.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

@Composable
fun CustomRankingRow(
    modifier: Modifier,
    competitionId: String,
    cards: LazyListScope.() -> Unit,
) {
    provideTheme(
        LocalDependencies.current
            .competitionThemeFactory
            .create(competitionId)
            .theme,
    ) {
        // The padding is asymmetric: start uses spacing.l, end and top use spacing.xs, and there
        // is no bottom padding.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
            contentPadding = PaddingValues(
                end = UefaTheme.sizes.spacing.xs,
                top = UefaTheme.sizes.spacing.xs,
                start = UefaTheme.sizes.spacing.l
            ),
            modifier = modifier.fillMaxWidth(),
        ) {
            // The lambda runs in LazyListScope, so the caller adds the items itself. An empty
            // lambda leaves the row empty.
            cards()
        }
    }
}
