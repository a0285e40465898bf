/*
 * Copies goal-icon and empty-stats resource ids from CoreUiResources into top-level vars and
 * offers helpers that filter, find and sum StatisticDataModel lists. Two composables use these
 * helpers. StatsBarChart turns a list into bar segments sized by each item's share of the total,
 * plus legend rows that share a cycling four-colour palette. AttemptedCompletedRows draws one row
 * per attempted/completed pair, with the bar filled by completed as a percentage of attempted. The
 * cached ids stay null until initResources runs.
 */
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

// Resource values copied from CoreUiResources by initResources: the empty-stats image and the
// goal icons (right foot, left foot, head, other, own goals)
internal var cachedPrimaryResId: Int? = null
internal var cachedSecondaryResId: Int? = null
internal var cachedTertiaryResId: Int? = null
internal var cachedQuaternaryResId: Int? = null
internal var cachedQuinaryResId: Int? = null
internal var cachedSenaryResId: Int? = null

/**
 * Each call overwrites all six cached ids, so a later call replaces the values from an earlier
 * one.
 */
fun initResources(uiResources: CoreUiResources) {
    cachedSecondaryResId = uiResources.getGoalRightFoot()
    cachedTertiaryResId = uiResources.getGoalLeftFoot()
    cachedQuaternaryResId = uiResources.getStatsGoalHead()
    cachedQuinaryResId = uiResources.getGoalOther()
    cachedSenaryResId = uiResources.getOwnGoalsFor()
    cachedPrimaryResId = uiResources.getNoStatsAvailable()
}

/**
 * Any total of zero or below returns 0 instead of dividing; for example value 3 with total 12
 * gives 25.
 */
fun percentOf(value: Float, total: Float): Float {
    if (total <= 0f) return 0f
    return (value * 100f) / total
}
/**
 * Keeps only items whose type is in types and orders them by that type's position in types. Items
 * with the same type keep their order because sortedBy is stable. For example, types [B, A] with
 * items A, B, C gives B, A.
 */
fun List<StatisticDataModel>.selectByTypes(types: List<Type?>): List<StatisticDataModel> {
    val isInTheGivenList = this.filter { it.type in types }
    return isInTheGivenList.sortedBy { types.indexOf(it.type) }
}

/**
 * Returns the first item with a matching type, or null if none matches.
 */
fun List<StatisticDataModel>.findByType(type: Type): StatisticDataModel? {
    return this.find{ type == it.type}
}

/**
 * Adds the values as Double and then narrows the sum to Float.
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
    // An empty list draws nothing, which also keeps the total from being zero below.
    if (data.isEmpty()) return

    val colors = listOf(
        UefaTheme.colors.data.data01,
        UefaTheme.colors.data.data02,
        UefaTheme.colors.data.data03,
        UefaTheme.colors.data.data04
    )

    // Each segment is the item's share of the whole list; values 2 and 6 give 25 and 75. Colours
    // repeat every four items, so the fifth item reuses the first colour.
    val barItems =
        data.mapIndexed { index, item ->
            BarItem(
                percentage = percentOf(item.value, data.sumValues()),
                color = colors[index % colors.size]
            )
        }

    // Legend text is matched by index, and a null legend or missing entry leaves the value empty.
    // Each heading uses the same colour as its bar.
    val keyValueData =
        data.mapIndexed { index, item ->
            KeyValueData(
                heading = item.formatValue(),
                key = item.displayName,
                value = legend?.getOrNull(index) ?: "",
                uiConfig = KeyValueData.UIConfig(
                    headingColor = colors[index % colors.size],
                    valueTextAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start
                )
            )
        }

    Box(
        modifier = modifier
    ) {
        BarWithKeyValue(
            BarWithKeyValueData(
                listBarItems = ArrayList(barItems),
                listKeyValueData = ArrayList(keyValueData)
            )
        )
    }
}

@Composable
fun AttemptedCompletedRows(
    modifier: Modifier = Modifier,
    attemptedCompletedMap: Map<StatisticDataModel, StatisticDataModel?>,
) {

    // An empty map draws no Column at all.
    if (attemptedCompletedMap.isEmpty()) return

    Column(modifier = modifier) {
        // Rows follow the map's iteration order. A null completed entry shows an empty label, "0"
        // and an empty bar. Otherwise 5 completed of 20 attempted fills 25 percent.
        attemptedCompletedMap.forEach { (attempted, completed) ->
            HorizontalCompleteDataRow(
                data = HorizontalCompleteDataRowData(
                    text = completed?.displayName ?: "",
                    valueText = completed?.formatValue() ?: "0",
                    barItem = BarItem(
                        percentage = if (completed != null)
                            percentOf(completed.value, attempted.value)
                        else 0f,
                        color = UefaTheme.colors.data.data01
                    ),
                    maxValueText = attempted.formatValue()
                )
            )
        }
    }
}
