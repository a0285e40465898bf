/*
 * Draws one 62dp-high stats row: a rank, an avatar that depends on the item kind, a name column
 * with extra team details for players only, and a points value at the end. Tapping anywhere on the
 * row calls onItemClick with the item and competition id first, then onClick with the item. The
 * middle row takes the weight, so the points text keeps its natural width and the middle content
 * shrinks or truncates to fit.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData

@Composable
fun StatsItem(
    item: StatsCardItemData,
    competitionId: String,
    onItemClick: (StatsCardItemData, String?) -> Unit,
    onClick: (StatsCardItemData) -> Unit
) {
    Row(
        modifier = Modifier
            .height(62.dp)
            .padding(horizontal = UefaTheme.sizes.spacing.xl)
            .clickable {
                // Order matters to callers: onItemClick always runs before onClick, and both get
                // the same item; the non-null competitionId is passed into a parameter typed as
                // nullable.
                onItemClick(item, competitionId)
                onClick(item)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this row all the width left after the trailing spacer and points text
        // are measured, so a long name cannot push the points off the row.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = item.rankValue,
                style = UefaTheme.typography.s_110_SystemBold,
                color = UefaTheme.colors.neutral.text02
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
            // Players show a PlayerAvatar and teams a club logo at size M, both 40dp wide, so the
            // name column starts at the same offset for either kind; requiredSize keeps the player
            // avatar at 40dp even if incoming constraints are tighter.
            when (item) {
                is StatsCardItemData.Player -> {
                    PlayerAvatar(Modifier.requiredSize(40.dp), item.avatar)
                }

                is StatsCardItemData.Team -> {
                    ClubLogoComponent(
                        modifier = Modifier.size(40.dp),
                        clubLogoData = item.avatar,
                        clubLogoSize = ClubLogoSize.M
                    )
                }
            }

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
            Column {
                // fillMaxWidth with maxLines = 1 and Ellipsis keeps each name on one line, cut
                // with an ellipsis at the column's width.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.name,
                    style = UefaTheme.typography.m_130_SystemSemi,
                    color = UefaTheme.colors.neutral.text01,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Smart cast: inside this block item is a Player, which gives access to teamLogo,
                // teamName and position, so team rows show only the name line.
                if (item is StatsCardItemData.Player) {
                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
                    Row {
                        ClubLogoComponent(
                            modifier = Modifier.size(14.dp),
                            clubLogoData = item.teamLogo,
                            clubLogoSize = ClubLogoSize.S
                        )
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
                        // weight(1f) fills the width left after the 14dp logo and spacer; for
                        // example, teamName "Lyon" and position "Forward" give "Lyon • Forward",
                        // and the smallest text size is set to the theme's xs font size.
                        AutoDownscaleText(
                            modifier = Modifier.weight(1f),
                            text = "${item.teamName} • ${item.position}",
                            style = UefaTheme.typography.xs_130_System,
                            color = UefaTheme.colors.neutral.text02,
                            minTextSize = UefaTheme.sizes.font.xs,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
        // The points text has no weight or fixed width, so it is measured at its natural width and
        // stays at the end of the row.
        Text(
            text = item.points,
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.End,
            style = UefaTheme.typography.s_110_SystemBold
        )
    }
}
