/*
 * Draws the header text of a vertical match unit as a start-aligned column of single, ellipsized
 * lines.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData

/**
 * The header line above a vertical match unit: its title, start-aligned on one line; a historical
 * header adds its secondary title below.
 */
@Composable
fun MatchUnitVerticalHeader(
    modifier: Modifier = Modifier,
    headerData: BaseMatchUnitHeaderData
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // An empty title draws no Text, so the column keeps no space for it, and a historical
        // header may then show only its secondary title.
        if (headerData.title.isNotEmpty()) {
            Text(
                text = headerData.title.resolveComposable(),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_SystemSemi,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        (headerData as? HistoricalMatchHeaderData)?.secondaryTitle?.let {
            // This line appears only for HistoricalMatchHeaderData with a non-null secondaryTitle.
            // It uses the regular weight rather than semibold, so it sits under the title.
            Text(
                text = it.resolveComposable(),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
