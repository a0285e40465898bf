/*
 * Puts a list of label/value statistics into one VerticalLabelValueTable, centered in a Box, with
 * one column per item.
 */
package com.bradara.feature.common.components.playerofthematch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun StatsList(statistics: List<LabelValueTableItem>) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The column count follows the list size, so four statistics give four columns. The
        // padding uses the same l/s spacing tokens as the PlayerRow content.
        VerticalLabelValueTable(
            Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                    vertical = UefaTheme.sizes.spacing.s,
                ),
            statistics,
            columns = statistics.size,
        )
    }
}
