/*
 * Draws aggregated player statistics as Compose bar components and provides helpers to pick and
 * total stats by Type. The six resource IDs are module-level mutable vars that stay null until
 * loadResources fills them from CoreUiResources. HorizontalBarCompleteListComponent draws one row
 * per attempts/completions pair, with the bar showing the completion share.
 * HorizontalStackBarComponent splits a single bar into each stat's share of the summed total. Both
 * use percentageOf, which returns 0 when the total is not positive.
 */
package com.bradara.android.core.ui.playerclubstats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.android.core.component.ui.compose.barkeyvalue.BarWithKeyValue
import com.bradara.android.core.component.ui.compose.barkeyvalue.BarWithKeyValueData
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRow
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.Type

/**
 * Shared by every caller in the module, and null until loadResources has run.
 */
var quaternaryResId: Int? = null

var senaryResId: Int? = null

var primaryResId: Int? = null

var tertiaryResId: Int? = null

var secondaryResId: Int? = null

var quinaryResId: Int? = null

/**
 * Copies each ID from uiResources into the module-level vars; calling it again overwrites them.
 */
fun loadResources(uiResources: CoreUiResources) {
  secondaryResId = uiResources.secondaryResId()
  tertiaryResId = uiResources.tertiaryResId()
  quaternaryResId = uiResources.quaternaryResId()
  quinaryResId = uiResources.quinaryResId()
  senaryResId = uiResources.senaryResId()
  primaryResId = uiResources.primaryResId()
}

@Composable
fun HorizontalBarCompleteListComponent(modifier: Modifier = Modifier,
    attemptedCompletedMap: Map<StatisticDataModel, StatisticDataModel?>) {
  // An empty map draws nothing, not even the Column.
  if (attemptedCompletedMap.isEmpty()) return
  Column(modifier = modifier) {
    // Each key is the attempts stat and its value is the completions stat. Null completions give
    // an untitled row showing "0" with an empty bar, while the attempts label still shows.
    // Example: 30 completed of 40 attempted gives a 75% bar.
    attemptedCompletedMap.forEach { (attempts, completions) ->
      HorizontalCompleteDataRow(HorizontalCompleteDataRowData(title=
          completions?.displayName ?: "", statValue=completions?.getFormattedValue() ?: "0",
          bar=BarItem(value=completions?.let{percentageOf(it.value, attempts.value)} ?: 0f,
          color=UefaTheme.colors.data.data01), additionalLabel=attempts.getFormattedValue()))
    }
  }
}

@Composable
fun HorizontalStackBarComponent(
    modifier: Modifier = Modifier,
    data: List<StatisticDataModel>,
    labels: List<String>? = null
) {
    // Empty data draws nothing.
    if (data.isEmpty()) {
        return
    }
    val colors = listOf(
        UefaTheme.colors.data.data01,
        UefaTheme.colors.data.data02,
        UefaTheme.colors.data.data03,
        UefaTheme.colors.data.data04
    )
    // Each segment is that stat's share of this total, so values 3 and 1 give 75 and 25. A zero
    // total makes every segment 0 through percentageOf.
    val total = data.sumValues()
    // Colors cycle by index, so a fifth stat reuses the first color. The legend entries use the
    // same index, so each one matches its segment.
    val barItems = data.mapIndexed { index, model ->
        BarItem(
            value = percentageOf(model.value, total),
            color = colors[index % colors.size]
        )
    }
    val keyValueItems = data.mapIndexed { index, model ->
        KeyValueData(
            value = model.getFormattedValue(),
            label = model.displayName,
            subtitle = labels?.getOrNull(index) ?: "",
            uiConfig = KeyValueData.UIConfig(
                keyTextColor = colors[index % colors.size],
                maxLines = 5,
                secondSubtitleTextAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start
            )
        )
    }
    Box(modifier = modifier) {
        BarWithKeyValue(
            data = BarWithKeyValueData(
                items = barItems,
                keyValueData = keyValueItems
            )
        )
    }
}

/**
 * Example: 15 of 60 gives 25. A non-positive total returns 0, which avoids dividing by zero and
 * negative shares.
 */
fun percentageOf(value: Float, total: Float): Float {
    if (total <= 0f) return 0f
    return value * 100 / total
}

 /**
  * Returns only the first match, or null if no stat has this type.
  */
 fun List<StatisticDataModel>.findStatByType(type: Type) : StatisticDataModel? {
    return this.firstOrNull { type == it.type }
}

/**
 * Orders the result by position in types, so [B, A] puts B first. Stats that share a type all
 * stay, in their original order, because sortedBy is stable.
 */
fun List<StatisticDataModel>.select(types: List<Type>): List<StatisticDataModel> {
    return this.filter { it.type in types }
        .sortedBy { types.indexOf(it.type) }
}

/**
 * Sums as Double, then converts back to Float.
 */
fun List<StatisticDataModel>.sumValues(): Float {
    return this.sumOf { it.value.toDouble() }.toFloat()
}
