/*
 * Renders a goalkeeper's stats as one top-aligned column, all taken from a single GoalkeepingStats
 * value. The sections are a large saves figure, a horizontal stack bar built from savesOn, a goals
 * table, a donut chart for claims and a row for punches. The saves, claims and punches sections
 * are drawn only when those fields are non-null. The stack bar and the goals table are always
 * drawn. The order of the Column's children sets the order on screen from top to bottom.
 */
package com.bradara.android.core.ui.playerclubstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRow
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.android.core.ui.club.stats.GoalkeepingStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GoalkeepingStats(stats: GoalkeepingStats) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The saves headline uses the large bold xl_130 style, aligned to the start, so it stands
        // out above the sections below it.
        stats.saves?.let {
            KeyValueItem(
                data =
                    KeyValueData(
                        value = it.formattedValue,
                        label = it.displayName,
                        null,
                        uiConfig =
                            KeyValueData.UIConfig(
                                titleStyle = UefaTheme.typography.xl_130_SystemBold,
                                textAlign = TextAlign.Start,
                            ),
                    ),
            )
        }
        // This gap is drawn even when saves is null, so the stack bar always starts one large
        // spacing below the top.
        Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
        HorizontalStackBarComponent(
            modifier =
                Modifier
                    .padding(vertical = UefaTheme.sizes.spacing.m),
            savesOn = stats.savesOn,
        )
        // The goals table is always laid out with two columns, whatever the number of entries in
        // stats.goals.
        VerticalLabelValueTable(
            modifier =
                Modifier
                    .padding(vertical = UefaTheme.sizes.spacing.m),
            table = stats.goals,
            columns = 2,
        )
        // The claims field supplies only the legend text, and claimsHighLow supplies the chart
        // data. Here claims.displayName must be non-null, because the !! operator throws a
        // NullPointerException otherwise.
        stats.claims?.let { claims ->
            DonutChartWithListLegend(
                modifier =
                    Modifier
                        .padding(vertical = UefaTheme.sizes.spacing.m),
                legend = LabelValueItem(claims.displayName!!, claims.formattedValue),
                data = stats.claimsHighLow,
            )
        }
        // The Box and the SingleDataRow each add medium vertical padding. So the row gets two
        // medium spacings above and two below. Like claims, punches.displayName must be non-null.
        stats.punches?.let { punches ->
            Box(
                modifier =
                    Modifier
                        .padding(vertical = UefaTheme.sizes.spacing.m),
                contentAlignment = Alignment.TopStart,
            ) {
                SingleDataRow(
                    modifier =
                        Modifier
                            .padding(vertical = UefaTheme.sizes.spacing.m),
                    rowData =
                        SingleDataRowData(
                            title = punches.displayName!!,
                            goal = punches.formattedValue,
                            viewState = 5,
                        ),
                )
            }
            // This trailing gap is added only when punches is present, so a column without punches
            // ends at the claims chart or the goals table.
            Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
        }
    }
}
