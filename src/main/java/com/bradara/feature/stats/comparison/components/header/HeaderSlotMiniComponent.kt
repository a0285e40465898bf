/*
 * Lays out one side of the collapsed comparison header as a row with an avatar, a title and an
 * optional subtitle. The position mirrors the layout: FIRST puts the avatar at the start with
 * start-aligned text, and SECOND puts it at the end with end-aligned text, so two slots placed
 * side by side face each other.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatar
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

/**
 * Header slot for mini component
 */
@Composable
fun HeaderSlotMiniComponent(
    modifier: Modifier,
    model: StatsComparisonItemUiModel,
    position: StatsComparisonItemPosition,
) {
    // The `when` has no else branch, so it must cover every position, and a new position value
    // would need a branch here and at the text alignment below.
    val horizontalArrangement = when (position) {
        StatsComparisonItemPosition.FIRST -> Arrangement.Start
        StatsComparisonItemPosition.SECOND -> Arrangement.End
    }

    // The text alignment follows the same side as the arrangement, so both text lines sit next to
    // the avatar.
    val textAlign = when (position) {
        StatsComparisonItemPosition.FIRST -> TextAlign.Start
        StatsComparisonItemPosition.SECOND -> TextAlign.End
    }

    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For FIRST, the avatar is emitted before the text column, which puts it at the leading
        // edge.
        if (position == StatsComparisonItemPosition.FIRST) {
            StatsComparisonItemAvatar(
                avatar = model.avatarData,
                type = AvatarSize.HEADER_COLLAPSED,
            )
        }

        // A weight of 1f with fill gives the column all width left over by the avatar, so a long
        // title is cut off with an ellipsis and cannot push the avatar out of the row.
        Column(
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(horizontal = UefaTheme.sizes.spacing.s),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = model.title.resolveComposable(),
            )

            // When the subtitle is null, no second Text is emitted, and the column holds only the
            // title.
            model.detailedSubtitle?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.m_130_SystemSemi,
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = it.resolveComposable(),
                )
            }
        }

        // For SECOND, the avatar is emitted after the column, at the trailing edge.
        if (position == StatsComparisonItemPosition.SECOND) {
            StatsComparisonItemAvatar(
                avatar = model.avatarData,
                type = AvatarSize.HEADER_COLLAPSED,
            )
        }
    }
}
