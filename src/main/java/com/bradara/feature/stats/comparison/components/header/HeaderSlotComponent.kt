/*
 * Renders one comparison slot card. A translucent rounded box holds a corner icon, and a centred
 * column shows the avatar, the title, an optional subtitle and, for players only, club and country
 * logos. isSelectItem drives both the corner icon variant and the title colour, so an empty
 * selectable slot shows the accent "+" and an accent title.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatar
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

@Composable
internal fun SlotComponent(
  modifier: Modifier,
  item: StatsComparisonItemUiModel,
) {
  // fillMaxSize lets the card take the full height that the parent row fixes with
  // IntrinsicSize.Max. clip comes before background, so the 30% alpha fill is cut to the rounded
  // corners even though it is drawn with RectangleShape.
  Box(
    contentAlignment = Alignment.TopEnd,
    modifier = modifier
      .fillMaxSize()
      .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
      .background(color = UefaTheme.colors.elevation.elevation01.copy(alpha = 0.3f), shape = RectangleShape),
  ) {
    // The icon is pinned to the top-end corner, inset by xs, at size xl. It is declared before the
    // column, so the column is drawn above it.
    SelectIconComponent(
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(UefaTheme.sizes.spacing.xs)
        .size(UefaTheme.sizes.spacing.xl),
      enabled = item.isSelectItem,
    )
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = UefaTheme.sizes.spacing.l),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      StatsComparisonItemAvatar(
        avatar = item.avatarData,
        type = AvatarSize.HEADER_EXPANDED,
      )
      Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.s))
      // The title is limited to one line with an ellipsis so long names cannot change the card's
      // height. It uses the accent colour for select items and the neutral text colour otherwise.
      Text(
        text = item.title.resolveComposable(),
        color = if (item.isSelectItem) {
          UefaTheme.colors.brand.accent01
        } else {
          UefaTheme.colors.neutral.text01
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UefaTheme.typography.l_130_SystemBold,
      )
      // The subtitle is rendered only when non-null, so cards without one are shorter. Row
      // intrinsic sizing then stretches them to match their neighbour.
      item.detailedSubtitle?.let { text ->
        Text(
          text = text.resolveComposable(),
          color = UefaTheme.colors.neutral.text02,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = UefaTheme.typography.m_130_SystemSemi,
        )
      }
      // The type check smart-casts item to Player, which gives access to its logo URLs. Other item
      // types show no logo row and no spacer above it.
      if (item is StatsComparisonItemUiModel.TypePlayer.Player) {
        Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.s))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
          ClubLogoComponent(
            modifier = Modifier.size(UefaTheme.sizes.spacing.l),
            clubLogoData = ClubLogoData.of(largeUrl = item.playerTeamLogoUrl),
            clubLogoSize = ClubLogoSize.S,
          )
          // The country logo and its leading spacer are added together only when the URL is
          // non-null. Without a country logo, the team logo stands alone with no trailing gap.
          item.playerCountryLogoUrl?.let { logoUrl ->
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            ClubLogoComponent(
              modifier = Modifier.size(UefaTheme.sizes.spacing.l),
              clubLogoData = ClubLogoData.of(largeUrl = logoUrl),
              clubLogoSize = ClubLogoSize.S,
            )
          }
        }
      }
    }
  }
}
