/*
 * Lays out disciplinary statistics in a full-width column: card stats in a vertical label/value
 * table, then foul stats in a horizontal label/value list. Both are read straight from one
 * DisciplinaryStats and drawn with no emptiness checks.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.DisciplinaryStats

@Composable
fun DisciplinaryStatsSection(
    stats: DisciplinaryStats,
) {

    val modifier = Modifier.fillMaxWidth()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Asks the table for a two-column layout of the card entries.
        VerticalLabelValueTable(
            data = stats.cardsStats,
            columns = 2,
        )

        // The bottom padding here, rather than a trailing Spacer as in the defending section,
        // gives the column its closing gap of spacing l.
        HorizontalLabelValueList(
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l),
            data = stats.foulsStats,
        )
    }
}
