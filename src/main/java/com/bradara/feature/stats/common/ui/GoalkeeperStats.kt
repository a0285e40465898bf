/*
 * Renders goalkeeping statistics as a full-width column: a saves headline, a saves bar chart, a
 * goals table, a claims donut and a punches row, in that order. The optional statistics each
 * appear only when their model is non-null. The bar chart and the goals table are always emitted.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRow
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.GoalkeepingStats
import com.bradara.feature.stats.common.models.StatsBarChart

@Composable
internal fun renderGoalkeeperStats(stats: GoalkeepingStats) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // When saves is null, no headline is drawn, but the spacer below still adds its gap at the
        // top.
        stats.saves?.let {
            KeyValueItem(
                KeyValueData(
                    heading = it.formatValue(),
                    key = it.displayName,
                    uiConfig = KeyValueData.UIConfig(headingTextStyle = UefaTheme.typography.s_110_SystemBold)
                )
            )
        }
        Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
        // StatsBarChart and the vertical goals table receive savesOn and goals directly, with no
        // null check here.
        StatsBarChart(Modifier.padding(vertical = UefaTheme.sizes.spacing.xs), stats.savesOn)
        VerticalLabelValueTable(Modifier.padding(vertical = UefaTheme.sizes.spacing.xs), stats.goals, 2)
        // The donut's legend heading comes from claims, while its slices come from claimsHighLow.
        // That list is copied into a new ArrayList before being passed.
        stats.claims?.let { claims ->
            DonutChartWithListLegend(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
                item =
                    LabelValueItem(
                        label = claims.displayName,
                        value = claims.formatValue()
                    ),
                donutSlicesModels = ArrayList(stats.claimsHighLow)
            )
        }
        // The punches row and its trailing spacer are both inside this let, so no bottom gap is
        // added when punches is null.
        stats.punches?.let {
            Box(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
                contentAlignment = Alignment.TopStart
            ) {
                // Draws the display name as the left text and the formatted value as the right
                // text, aligned to the start.
                SingleDataRow(
                    Modifier.padding(
                        vertical =
                            UefaTheme.sizes.spacing.xs
                    ),
                    SingleDataRowData(
                        text = it.displayName,
                        rightText = it.formatValue(),
                        textAlignment = TextAlign.Start
                    )
                )
            }
            Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
        }
    }
}
