package com.bradara.feature.stats.comparison.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.PrimaryTextButton
import com.bradara.euro2016.R

/**
 * The "Compare" text button, with the compare icon after the label, that a player's stats header
 * shows at the end of its row to open the stats comparison.
 */
@Composable
fun StatsComparisonButtonComponent(onClick: () -> Unit) {
    PrimaryTextButton(
        modifier = Modifier,
        text = stringResource(R.string.stats_comparison_button_title),
        iconResId = R.drawable.actions_compare,
        onClick = onClick,
    )
}
