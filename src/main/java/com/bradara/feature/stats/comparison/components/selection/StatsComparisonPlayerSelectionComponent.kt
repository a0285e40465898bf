/*
 * Renders one tappable row for choosing a player to compare. It shows the player's avatar, then a
 * column with the player's name over a small club logo and the team name, and the selection
 * indicator at the end. Selection state and taps belong to the caller through isSelected and
 * onClick, and the caller's modifier is the base that the row's own chain extends.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatar
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

@Composable
fun StatsComparisonPlayerSelection(
    modifier: Modifier = Modifier,
    player: StatsComparisonItemUiModel.TypePlayer.Player,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The vertical padding is the sum of the xs and xs2 spacing tokens; because clickable follows
    // the padding, only the area inside that padding reacts to taps.
    Row(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.xs2)
        .clickable {
            onClick()
        },
        verticalAlignment = Alignment.CenterVertically) {
        // Unlike the average row, which passes its model's avatarData at AvatarSize.SELECTION,
        // this row wraps the player's URL in StatsComparisonAvatarData.Player and draws it at
        // HEADER_COLLAPSED size.
        StatsComparisonItemAvatar(
            avatar = StatsComparisonAvatarData.Player(player.playerAvatarUrl),
            type = AvatarSize.HEADER_COLLAPSED
        )
        // weight(1f) gives the text column all the width left by the avatar and the indicator,
        // which keeps the indicator at the trailing edge; the xs horizontal padding sets the text
        // apart from both.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = UefaTheme.sizes.spacing.xs),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = player.title.resolveComposable(),
                style = UefaTheme.typography.xs2_110_SystemSemi,
                color = UefaTheme.colors.neutral.text01
            )

            Row {
                // The logo is sized to the m spacing token, and only the large URL is passed to
                // ClubLogoData.of.
                ClubLogoComponent(
                    modifier = Modifier.size(UefaTheme.sizes.spacing.m),
                    clubLogoData = ClubLogoData.of(largeUrl = player.playerTeamLogoUrl),
                    clubLogoSize = ClubLogoSize.S,
                    )
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
                Text(
                    text = player.teamName,
                    style = UefaTheme.typography.s_150_System,
                    color = UefaTheme.colors.neutral.text02
                )
            }
        }

        StatsComparisonSelectedItemIcon(isSelected = isSelected)
    }
}
