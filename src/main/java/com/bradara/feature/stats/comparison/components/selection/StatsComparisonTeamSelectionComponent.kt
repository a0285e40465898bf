/*
 * Draws one selectable team tile for the comparison picker. The tile is a clickable box of fixed
 * proportions with the team avatar and title centred inside it. When selected, it also gets a
 * border and a selection icon in the top-right corner. Selection is not stored here: the caller
 * passes isSelected and decides what onClick does.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.club.ClubSelectionIcon
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatar
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import androidx.compose.material3.Text

/**
 * Width-to-height ratio for aspectRatio; because it is below 1, the tile is taller than it is
 * wide.
 */
private const val ASPECT_RATIO = 0.8679245f

@Composable
internal fun TeamSelectionItem(
    team: StatsComparisonItemUiModel.TypeTeam.Team,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Theme values are read here so the border lambda does not touch the composition
    val selectionBorderColor = UefaTheme.colors.brand.accent01
    val selectionBorderWidth = UefaTheme.sizes.spacing.xs3
    // The order of the modifiers sets the layout: aspectRatio fixes the size first,
    // applyModifierIf adds the border only when isSelected is true, and clickable comes last so
    // the whole bordered tile reacts to taps.
    val itemModifier = Modifier
        .aspectRatio(ASPECT_RATIO)
        .applyModifierIf(
            isSelected,
            ifModifier = { this.border(selectionBorderWidth, selectionBorderColor) }
        )
        .clickable(onClick = onClick)

    Box(
        modifier = itemModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The Column has its own Center alignment, which overrides the Box's TopStart default, so
        // the avatar and title sit in the middle of the tile.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StatsComparisonItemAvatar(
                avatar = StatsComparisonAvatarData.Team(
                    isNational = team.isNational,
                    teamLogoUrl = team.teamLogoUrl
                ),
                type = AvatarSize.SELECTION
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = team.title.resolveComposable(),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi,
                textAlign = TextAlign.Center,
            )
        }

        // The icon is placed after the Column so it is drawn on top of it, and it is pinned to the
        // top-right corner.
        if (isSelected) {
            ClubSelectionIcon(
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}
