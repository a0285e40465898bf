/*
 * Lays out label–value items as a grid, filled row by row, so item i goes to column i % columns
 * and row i / columns. Each column is composed as a weighted Column, so the columns share the
 * width equally. For each row, every cell checks the whole row for average-per-match text, so
 * cells in one row show the same number of lines. Optional dividers are drawn under every row but
 * the last.
 */
package com.bradara.feature.common.components.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.ceil

@Suppress("NAME_SHADOWING")
@Composable
fun VerticalLabelValueTable(modifier: Modifier = Modifier, data: List<LabelValueTableItem>, columns: Int, showDividers: Boolean = false) {
    // Nothing is drawn for an empty list or zero columns; with zero columns the quotient below
    // would be infinite.
    if (data.isEmpty() || columns == 0) {
        return
    }

    // Example: 7 items in 3 columns gives ceil(2.33) = 3 rows, and the last row holds only item 6,
    // in column 0.
    val rowsCount = ceil(data.size.toDouble() / columns.toDouble()).toInt()

    Box(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = UefaTheme.sizes.spacing.m),
        ) {
            // Composition runs column by column, rows inside each column, yet the index math below
            // places items in row-major order.
            repeat(columns) { currentColumn ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
                ) {
                    repeat(rowsCount) { currentRow ->

                        var hasAveragePerMatchData = false
                        // Scans every cell of the current row, not just this column's, so the flag
                        // is true if any item in that row shows an average.
                        repeat(columns) { innerColumn ->
                            val index = (currentRow * columns) + innerColumn
                            if (index < data.size) {
                                val item = data[index]

                                if (item.showAveragePerMatch) {
                                    hasAveragePerMatchData = true
                                }
                            }
                        }

                        // Example: row 1, column 2 with 3 columns gives index 5.
                        val index = (currentRow * columns) + currentColumn
                        val isLastRow = currentRow == rowsCount - 1

                        // Cells past the end of the list in the last partial row are left empty.
                        if (index < data.size) {
                            val item = data[index]

                            // When showCardColor is false, the item's cardColor is dropped and
                            // null is passed as the key colour.
                            val cardColor = if (item.showCardColor) item.cardColor else null

                            // Three cases: the item's own average text (or a space if it resolves
                            // to null), a space when another cell in the row has an average, or
                            // null when no cell in the row does.
                            val secondSubTitle =
                                if (item.showAveragePerMatch) {
                                    item.averagePerMatchString?.resolveComposable()
                                        ?: " " // Text can't be empty to maintain consistency with other columns
                                } else if (hasAveragePerMatchData) {
                                    " " // Space to maintain consistency
                                } else {
                                    null
                                }

                            KeyValueItem(
                                data =
                                KeyValueData(
                                    heading = item.valueDisplayString,
                                    key = item.displayName,
                                    value = secondSubTitle,
                                    uiConfig =
                                    KeyValueData.UIConfig(
                                        keyTextColor = cardColor,
                                        valueTextAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start,
                                    ),
                                ),
                            )
                        }

                        // The divider follows every row except the last in each column, and
                        // spacedBy puts the column spacing on both sides of it.
                        if (showDividers && !isLastRow) {
                            Spacer(
                                modifier = Modifier
                                    .height(1.dp)
                                    .fillMaxWidth()
                                    .background(UefaTheme.colors.brand.accent01, shape = RectangleShape),
                            )
                        }
                    }
                }
            }
        }
    }
}
