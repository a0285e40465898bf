/*
 * Shows a dropdown for choosing the competition on one side of the comparison, or an empty spacer
 * when there is nothing to choose. When a selection is made it is reported together with this
 * selector's item position, so one callback can serve both sides. The spacer reuses the caller's
 * modifier, so the layout keeps its shape whether or not the dropdown is shown.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition

@Composable
fun HeaderCompetitionSelectorComponent(
    modifier: Modifier,
    itemPosition: StatsComparisonItemPosition,
    competitionSwitcherData: CompetitionSwitcherData?,
    isEnabled: Boolean,
    onCompetitionSelected: (StatsComparisonItemPosition, CompetitionSwitcherItem) -> Unit,
) {
    // With no switcher data the same modifier is applied to a Spacer, so a missing selector still
    // takes up its space.
    if (competitionSwitcherData == null) {
        Spacer(
            modifier = modifier,
        )
    } else {
        // The order of modifiers matters: clipping first gives the background rounded corners, and
        // the padding after the background insets the dropdown inside that tinted area. The tint
        // is the theme's elevation background colour at 30% opacity.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
                .background(color = UefaTheme.colors.elevation.background.copy(alpha = 0.3F))
                .padding(UefaTheme.sizes.spacing.m),
            contentAlignment = Alignment.TopStart,
        ) {
            // The dropdown opens shifted down by a small theme spacing, and isEnabled passes
            // straight through to control whether it can be used.
            CompetitionDropdownSelector(
                availableCompetitons = competitionSwitcherData.items,
                selectedCompetition = competitionSwitcherData.selectedItem,
                enabled = isEnabled,
                offset = DpOffset(x = 0.dp, y = UefaTheme.sizes.spacing.s),
                onCompetitionSelected = { onCompetitionSelected(itemPosition, it) },
            )
        }
    }
}
