/*
 * Renders a club's defending statistics as a full-width Compose column: tackles first, then
 * recovered/blocked figures, then clearances and attempts conceded, closed by a small spacer. The
 * top-level composable decides which sections appear from emptiness and null checks on its model.
 * It passes each sub-model to one of the smaller composables below, and those run their own null
 * checks before drawing.
 */
package com.bradara.android.core.ui.playerclubstats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.LabelValueComponent
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.android.core.ui.club.stats.DefendingStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DefendingStats(
    stats: DefendingStats
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        //tackles
        DefendingTackesStats(stats = stats.tacklesStats)

        //recovered the ball
        if (stats.recoveredBlocked.isNotEmpty())
            // Skipped when the list is empty, so no blank row is drawn.
            HorizontalLabelValueList(
                data = stats.recoveredBlocked
            )

        //attempts conceded
        if (stats.attemptsConcededStats.data.isNotEmpty() && stats.clearancesStats.clearanceAttempted != null && stats.clearancesStats.clearanceCompleted != null) {
            // The divider and both sections under it are shown together, and only when
            // attempts-conceded data exist and both clearance figures are non-null; if any one is
            // missing, all three are skipped.
            Divider()

            DefendingClearanceStats(stats = stats.clearancesStats)

            DefendingAttemptsConcededStats(
                stats = stats.attemptsConcededStats,
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs2))
    }

}

@Composable
fun DefendingTackesStats(
    stats: DefendingStats.TacklesStats
) {
    // With passesAttempted null, nothing in this section is drawn, including the tackles bar.
    stats.passesAttempted?.let {
        LabelValueComponent(
            keyValueData = KeyValueData(
                value = it.formattedValue,
                key = it.displayName,
                uiConfig = KeyValueData.UIConfig(valueTextStyle = UefaTheme.typography.m_130_SystemBold)
            )
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
        HorizontalStackBarComponent(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            data = stats.tackles
        )

    }
}

@Composable
fun DefendingClearanceStats(
    stats: DefendingStats.ClearanceStats
) {
    // Builds a one-entry map pairing the attempted figure with the completed one, which can still
    // be null when this is called directly rather than from DefendingStats.
    stats.clearanceAttempted?.let { statistic ->
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
        HorizontalBarCompleteListComponent(
            attemptedCompletedMap = mapOf(statistic to stats.clearanceCompleted)
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
    }
}

@Composable
fun DefendingAttemptsConcededStats(
    stats: DefendingStats.AttemptsConcededStats
) {
    HorizontalLabelValueList(data = stats.data)
}
