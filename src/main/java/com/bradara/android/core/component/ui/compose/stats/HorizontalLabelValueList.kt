/*
 * Shows label/value pairs as a full-width column of rows, each with the label start-aligned and
 * the value on the right, and a divider between consecutive rows. An empty list draws nothing.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRow
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalLabelValueList(modifier: Modifier = Modifier, data: List<LabelValueItem>) {
    if (data.isEmpty()) return

    // fillMaxWidth is chained after the caller's modifier, so the list fills whatever width that
    // modifier leaves it.
    Column(modifier = modifier.fillMaxWidth()) {
        // With n items this draws n rows and n - 1 dividers; three items give row, divider, row,
        // divider, row.
        data.forEachIndexed { index, it ->
            SingleDataRow(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
                data = SingleDataRowData(
                    text = it.label,
                    rightText = it.value,
                    textAlignment = TextAlign.Start
                )
            )
            // No divider after the last row
            if (index != data.lastIndex) {
                Divider()
            }
        }
    }
}
