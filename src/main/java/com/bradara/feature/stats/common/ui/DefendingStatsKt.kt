/*
 * Renders defending statistics as one centred, full-width Compose column: tackles, then
 * recovered/blocked values, then clearances and attempts conceded, then a bottom spacer.
 * DefendingStatsSection splits one DefendingStats into sub-stats and passes each to its own
 * section composable, and each section decides whether it draws anything.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.AttemptedCompletedRows
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.StatsBarChart

@Composable
fun DefendingStatsSection(
    stats: DefendingStats,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
        val tacklesStats = stats.tacklesStats
        val clearancesStats = stats.clearancesStats
        val attemptsConcededStats = stats.attemptsConcededStats
        val recoveredBlocked = stats.recoveredBlocked

        // TacklesSection is called every time, but it draws nothing when its passesAttempted value
        // is null.
        TacklesSection(stats = tacklesStats)

        // display recovered and blocked stats
        if (recoveredBlocked.isNotEmpty()) {
            HorizontalLabelValueList(data = recoveredBlocked)
        }

        // This needs a non-empty attempts-conceded list and both clearance values. If any one is
        // missing, the divider, clearance rows and attempts-conceded list are all skipped
        // together, even when the others have data.
        if (attemptsConcededStats.data.isNotEmpty() && clearancesStats.clearanceAttempted != null && clearancesStats.clearanceCompleted != null) {
            Divider()

            // display clearance stats
            ClearanceSection(stats = clearancesStats)

            // display attempts conceded stats
            AttemptsConcededSection(stats = attemptsConcededStats)
        }
        // This spacer is added whether or not any optional section was drawn.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
    }
}

@Composable
fun TacklesSection(
    stats: DefendingStats.TacklesStats,
) {
    // The whole section, including the tackles bar chart, depends on passesAttempted being
    // non-null. When it is null, nothing is drawn even if tackles has data.
    stats.passesAttempted?.let {
        KeyValueItem(
            data = KeyValueData(
                heading = it.formatValue(),
                key = it.displayName,
                uiConfig = KeyValueData.UIConfig(headingTextStyle = UefaTheme.typography.l_110_SystemBold),
            ),
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
        StatsBarChart(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            data = stats.tackles,
        )
    }
}

@Composable
fun ClearanceSection(
    stats: DefendingStats.ClearanceStats,
) {
   // Only clearanceAttempted is checked here. When called from DefendingStatsSection,
   // clearanceCompleted is non-null too, because the caller's guard requires both.
   stats.clearanceAttempted?.let {
       Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
       // A single-entry map pairs the attempted stat with its completed stat, so one
       // attempted/completed row is requested.
       AttemptedCompletedRows(
           attemptedCompletedMap = mapOf(it to stats.clearanceCompleted),
       )
       Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
   }

}


@Composable
fun AttemptsConcededSection(
    stats: DefendingStats.AttemptsConcededStats,
) {
    HorizontalLabelValueList(
        data = stats.data,
    )
}
