/*
 * Renders one tappable full-width row for picking a comparison item. The row shows the item's
 * avatar at selection size, then its title with an optional subtitle stacked in a column, then the
 * selection indicator at the far end. The caller owns selection, passing isSelected in and getting
 * taps back through onClick, so the row keeps no state of its own.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatar
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

@Composable
fun StatsComparisonAverageSelection(
    model: StatsComparisonItemUiModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters: the background comes before padding, so it also fills the m
    // horizontal and 10dp vertical margins, while clickable comes after padding, so taps and the
    // ripple cover only the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape
            )
            .padding(
                horizontal = UefaTheme.sizes.spacing.m,
                vertical = 10.dp
            )
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatsComparisonItemAvatar(model.avatarData, AvatarSize.SELECTION)
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
        Column {
            Text(
                text = model.title.resolveComposable(),
                style = UefaTheme.typography.xs2_110_SystemSemi,
                color = UefaTheme.colors.neutral.text01
            )
            // Reading subtitle into a local lets the null check smart-cast it; when it is null the
            // column holds only the title.
            val subtitle = model.subtitle
            if (subtitle != null) {
                Text(
                    text = subtitle.resolveComposable(),
                    style = UefaTheme.typography.s_150_System,
                    color = UefaTheme.colors.neutral.text02
                )
            }
        }
        // The weighted spacer takes all leftover width, which pins the indicator to the trailing
        // edge however short the text is.
        Spacer(modifier = Modifier.weight(1f))
        StatsComparisonSelectedItemIcon(isSelected = isSelected)
    }
}
