/*
 * Renders disciplinary statistics in a full-width column: card figures laid out as a two-column
 * vertical table, followed by foul figures as a horizontal label-value list.
 */
package com.bradara.android.core.ui.playerclubstats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DisciplinaryStats(
    stats: DisciplinaryStats
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        VerticalLabelValueTable(data = stats.cardsStats, columns = 2)
        // Bottom padding ends the section with the same xs2 spacing that the defending section
        // adds as a trailing spacer.
        HorizontalLabelValueList(
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xs2),
            data = stats.foulsStats
        )
    }
}
