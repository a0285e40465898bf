/*
 * Draws a fixed-width stats card: a title row, a divider, one row per item with thin dividers
 * between rows, and an optional call-to-action pinned under the rows. The whole card is one click
 * target that calls onCardClick, and the call-to-action calls the same callback. The enabled flag
 * only picks between a fixed 416dp height and a height that wraps the content. The CTA label
 * depends on the type of the first item and on the gender. The two nullable callbacks are wrapped
 * so each row always gets a callback to call.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData

@Composable
fun StatsCardComponent(
    modifier: Modifier = Modifier,
    title: String,
    gender: Gender,
    competitionId: String,
    cardWidth: Dp = LocalConfiguration.current.screenWidthDp.dp - 80.dp,
    items: List<StatsCardItemData>,
    backgroundColor: Color = UefaTheme.colors.elevation.elevation01,
    selected: Boolean = true,
    enabled: Boolean = true,
    onCardClick: () -> Unit,
    content: ((StatsCardItemData, String?) -> Unit)?,
    onValueChange: ((StatsCardItemData) -> Unit)?,
) {

    // The fixed height applies only when enabled is true. The clickable below is added either way,
    // so enabled does not turn off clicks.
    val containerModifier = if (enabled) modifier.height(416.dp) else {
        modifier.wrapContentHeight()
    }

    val filteredModifier = containerModifier
        .width(cardWidth)
        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
        .background(backgroundColor)

    // The clip is applied before the background, so the background is painted inside the rounded
    // corners.
    Column(
        modifier = filteredModifier.clickable { onCardClick() },
    ) {
        Box(
            modifier = Modifier.height(56.dp)
                .padding(start = UefaTheme.sizes.spacing.l),
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                color = UefaTheme.colors.neutral.text01,
                overflow = TextOverflow.Ellipsis,
                style = UefaTheme.typography.s_110_SystemBold
            )
        }

        Divider(
            thickness = 1.dp,
            color = UefaTheme.colors.neutral.text02.copy(alpha = 0.1f)
        )

        // The wrapper lambdas do nothing when content or onValueChange is null, so StatsItem is
        // never given a null callback.
        items.forEachIndexed { index, data ->
            StatsItem(
                data,
                competitionId,
                { item, id -> content?.invoke(item, id) },
                { item -> onValueChange?.invoke(item) }
            )

            // A divider goes only between rows: three items give two inner dividers. The trailing
            // row has none because the CTA or the card edge follows it.
            if (index != items.lastIndex) {
                Divider(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                    thickness = 1.dp,
                    color = UefaTheme.colors.neutral.text02.copy(alpha = 0.1f)
                )
            }
        }

        // Inside the fixed 416dp height, this weighted spacer takes the leftover space, so the CTA
        // sits at the bottom of the card however many rows there are.
        Spacer(modifier = Modifier.weight(1f))

        if (selected) {
            // Only the first item decides the label, so a mixed list is labelled by its head. An
            // empty list falls to the else branch and gives the CTA empty text.
            val value = when (items.firstOrNull()) {
                is StatsCardItemData.Player -> stringResource(when (gender) {
                    Gender.MALE -> R.string.stats_hub_view_all_players
                    Gender.FEMALE -> R.string.stats_hub_view_all_players_female
                })

                is StatsCardItemData.Team -> stringResource(R.string.stats_hub_view_all_teams)
                else -> ""
            }

            CTAComponent(
                modifier = Modifier.height(50.dp).fillMaxWidth(1f),
                buttonModifier = Modifier.padding(start = UefaTheme.sizes.spacing.l),
                ctaText = value,
                onClick = { onCardClick() }
            )
        }
    }
}
