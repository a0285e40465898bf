package com.bradara.feature.stats.comparison.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.euro2016.R

/**
 * The outlined "Compare" button that opens the stats comparison, with the compare icon;
 * [verticalPadding] (dp) is the space above and below it.
 */
@Composable
fun StatsComparisonOutlineButtonComponent(
    verticalPadding: Int,
    onClick: () -> Unit,
) {
    OutlinePrimaryButton(
        modifier = Modifier.padding(vertical = verticalPadding.dp),
        text = stringResource(R.string.stats_comparison_button_title),
        iconRes = R.drawable.actions_compare,
        onClick = onClick,
    )
}
