package com.bradara.feature.stats.common.models

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.barkeyvalue.BarWithKeyValue
import com.bradara.android.core.component.ui.compose.barkeyvalue.BarWithKeyValueData
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRow
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme

// Resource values copied from CoreUiResources by initResources
private var cachedPrimaryResId: Int? = null
private var cachedSecondaryResId: Int? = null
private var cachedTertiaryResId: Int? = null
private var cachedQuaternaryResId: Int? = null
private var cachedQuinaryResId: Int? = null
private var cachedSenaryResId: Int? = null

fun initResources(uiResources: CoreUiResources) {
    cachedSecondaryResId = uiResources.secondaryResId
    cachedTertiaryResId = uiResources.tertiaryResId
    cachedQuaternaryResId = uiResources.quaternaryResId
    cachedQuinaryResId = uiResources.quinaryResId
    cachedSenaryResId = uiResources.senaryResId
    cachedPrimaryResId = uiResources.primaryResId
}

/**
 * A total of zero or below gives 0 instead of dividing by it. Otherwise the result is value's
 * share of total in percent, e.g. 3 of 12 gives 25.
 */
fun percentOf(value: Float, total: Float): Float {
    if (total <= 0f) return 0f
    return (value * 100f) / total
}
/**
 * Keeps only items whose type is in types, ordered by that type's position in types. Items of the
 * same type keep their relative order. Types with no matching item are skipped.
 */
fun List<StatisticDataModel>.select(types: List<Type?>): List<StatisticDataModel> {
    val isInTheGivenList = this.filter { it.type in types }
    return isInTheGivenList.sortedBy { types.indexOf(it.type) }
}

fun List<StatisticDataModel>.findByType(type: Type): StatisticDataModel? {
    return this.find{ type == it.type}
}

/**
 * Sums in Double before narrowing to Float. An empty list gives 0.
 */
fun List<StatisticDataModel>.sumValues(): Float {
    return sumOf { it.value.toDouble() }.toFloat()
}

@Composable
fun StatsBarChart(
    modifier: Modifier,
    data: List<StatisticDataModel>,
    legend: List<String>? = null
) {
    if (data.isEmpty()) return

    val colors = listOf(
        UefaTheme.colors.data.data01,
        UefaTheme.colors.data.data02,
        UefaTheme.colors.data.data03,
        UefaTheme.colors.data.data04
    )

    // Each bar is its item's percent of the whole list's sum. If the sum is zero or below, every
    // bar is 0.
    val barItems =
        data.mapIndexed { index, item ->
            BarItem(
                value = percentOf(item.value, data.sumValues()),
                color = colors[index % colors.size]
            )
        }

    val keyValueData =
        data.mapIndexed { index, item ->
            KeyValueData(
                value = item.formattedValue(),
                subtitle = item.displayName,
                footnoteText = legend?.getOrNull(index) ?: "",
                uiConfig = KeyValueData.UIConfig(
                    simpleColor = colors[index % colors.size],
                    textSecondSubtitleAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start,
                    maxLinesSecondSubtitle = 5
                )
            )
        }

    Box(
        modifier = modifier
    ) {
        BarWithKeyValue(
            data = BarWithKeyValueData(
                barData = barItems,
                keyValueData = keyValueData
            )
        )
    }
}

@Composable
fun AttemptedCompletedRows(
    modifier: Modifier = Modifier,
    attemptedCompletedMap: Map<StatisticDataModel, StatisticDataModel?>,
) {

    if (attemptedCompletedMap.isEmpty()) return

    Column(modifier = modifier) {
        // Each key is the attempted stat and its value the completed stat. A null completed gives
        // an empty title, a "0" label and an empty bar.
        attemptedCompletedMap.forEach { (attempted, completed) ->
            HorizontalCompleteDataRow(
                data = HorizontalCompleteDataRowData(
                    title = completed?.displayName ?: "",
                    leftBottomLabel = completed?.formattedValue() ?: "0",
                    barItem = BarItem(
                        value = if (completed != null)
                            percentOf(completed.value, attempted.value)
                        else 0f,
                        color = UefaTheme.colors.data.data01
                    ),
                    rightBottomValue = attempted.formattedValue()
                )
            )
        }
    }
}
