/*
 * Renders a list of stat rows, each with a label, a value text, a bar and an optional icon,
 * between two dividers. An empty list draws nothing at all, not even the dividers.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRow
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalBarChartList(data: ArrayList<HorizontalBarChartItem>) {
    if (data.isEmpty()) return
    Column {
        Divider(modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s, bottom = UefaTheme.sizes.spacing.s))
        data.forEach {
            // Every bar uses the same neutral text colour, so only its length follows
            // percentageValue; a null icon passes a null painter.
            HorizontalCompleteDataRow(
                HorizontalCompleteDataRowData(
                    text = it.label,
                    valueText = it.valueDisplayString,
                    barItem = BarItem(it.percentageValue, UefaTheme.colors.neutral.text01),
                    icon = it.icon?.let { iconLocalResource -> loadPainter(iconLocalResource) }
                )
            )
        }
        // The closing divider has medium top spacing, wider than the opening divider's small top
        // spacing.
        Divider(modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m, bottom = UefaTheme.sizes.spacing.s))
    }
}
