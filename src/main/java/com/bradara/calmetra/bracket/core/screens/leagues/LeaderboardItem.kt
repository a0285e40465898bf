/*
 * Draws one leaderboard row in Compose: an optional top divider, then a horizontal row of rank,
 * trend marker, avatar, optional remote image, a title and subtitle column, and optional tertiary
 * text, badge, points and arrow. Every part except the title and the Avatar call appears only when
 * its argument is non-null or its flag is true. The private Change helper draws the trend icon, or
 * a caller-supplied 24 dp spacer when there is no trend. Highlighting changes only the row
 * background, and selection changes only the subtitle colour.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.UserData
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.ui.Avatar
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.ui.RemoteImage
import com.bradara.calmetra.bracket.core.util.getBrush
import com.bradara.calmetra.bracket.core.util.mirror
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The minimum height of the row.
 */
private val Height = 64.dp

/**
 * The horizontal padding of the row.
 */
private val HorizontalPadding = 16.dp

/**
 * The vertical padding of the row.
 */
private val VerticalPadding = 8.dp

/**
 * Only title is required. Every other argument defaults to absent or off, and showDivider is the
 * one flag that defaults to true.
 */
@Composable
fun LeaderboardItem(
    rank: String? = null,
    trend: Int? = null, // positive: up, negative: down, zero: unchanged
    imageUrl: String? = null,
    user: UserData? = null,
    title: String,
    titleStyle: TextStyle? = null,
    subtitle: String? = null,
    tertiary: String? = null,
    badge: String? = null,
    points: Int? = null,
    showArrow: Boolean = false,
    selected: Boolean = false,
    highlighted: Boolean = false,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The Box gives the divider and the row the same top-left origin, so the divider lies along
    // the row's top edge instead of taking its own line.
    Box {
        if (showDivider) {
            // The divider is inset 16 dp on each side, the same amount as HorizontalPadding,
            // though written here as a literal.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Theme.colors.neutral.ui02
            )
        }
        val clickableModifier = Modifier.clickableThemed(onClick = onClick)
        // Both background inputs follow the highlighted flag: when it is set, the custom
        // leaderboard brush and elevation03 are passed; otherwise null and Color.Unspecified are
        // passed. getBrush receives both values.
        val highlightBrush = if (highlighted) Theme.colors.custom().leaderboardHighlight else null
        val backgroundColor = if (highlighted) Theme.colors.elevation.elevation03 else Color.Unspecified

        // The click modifier comes first, so the tap area covers the background and the padding.
        // heightIn comes before padding, so the 64 dp minimum includes the 8 dp top and bottom
        // padding, leaving at least 48 dp for content.
        Row(
            modifier = clickableModifier
                .background(brush = getBrush(highlightBrush, backgroundColor, false))
                .heightIn(min = Height)
                .padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            rank?.let {
                Text(
                    text = it,
                    style = Theme.typography.XSR
                )
            }
            // With a null trend, this 24 dp spacer stands in for the icon.
            Change(trend = trend) {
                Spacer(modifier = Modifier.size(24.dp))
            }
            Avatar(data = user)
            imageUrl?.let {
                RemoteImage(
                    url = it,
                    modifier = Modifier.size(32.dp)
                )
            }
            // weight(1f) gives this column all the width left after the other items, which pushes
            // the trailing items to the end. The start gap is 0 dp only when rank and imageUrl are
            // both null, even though the trend slot and Avatar still come before it. Otherwise it
            // is 12 dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = if (rank == null && imageUrl == null) 0.dp else 12.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title is limited to a single ellipsized line. A null titleStyle falls back
                // to SM.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle ?: Theme.typography.SM
                )
                subtitle?.let {
                    // selected recolours only the subtitle: support03A when selected, text02
                    // otherwise.
                    Text(
                        text = it,
                        style = Theme.typography.XSR.copy(
                            color =
                                if (selected) {
                                    Theme.colors.support.support03A
                                } else {
                                    Theme.colors.neutral.text02
                                }
                        )
                    )
                }
            }
            // Tertiary text (regular SM) and the badge (bold SB) each carry 4 dp of end padding to
            // keep them apart from the next item.
            tertiary?.let {
                Text(
                    text = it,
                    style = Theme.typography.SM,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            badge?.let {
                Text(
                    text = it,
                    style = Theme.typography.SB,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            // The points number is shown as text. Nothing is drawn when points is null.
            points?.let {
                Text(
                    text = it.toString(),
                    style = Theme.typography.SB
                )
            }
            // The 8 dp spacer is added only together with the arrow. The icon's null content
            // description leaves it out of accessibility readouts.
            if (showArrow) {
                Spacer(modifier = Modifier.size(8.dp))
                Icon(
                    painter = painterResource(id = R.drawable.gh_bracket_ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .mirror()
                )
            }
        }
    }
}

/**
 * Shows the trend icon for [trend], or [content] when there is no trend.
 */
@Composable
private fun Change(
    trend: Int?,
    content: @Composable () -> Unit = {}
) {
    // Only the sign of trend matters: for example, 3 gives the up icon, -1 the down icon, and 0
    // the unchanged icon.
    trend?.let { trend ->
        val icon =
            when {
                trend > 0 -> R.drawable.gh_bracket_ic_trend_up
                trend < 0 -> R.drawable.gh_bracket_ic_trend_down
                else -> R.drawable.gh_bracket_ic_trend_same
            }
        // Only the unchanged icon is tinted text01. Color.Unspecified leaves the up and down
        // drawables in their own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint =
                if (trend == 0) {
                    Theme.colors.neutral.text01
                } else {
                    Color.Unspecified
                }
        )
    } ?: run {
        // The let block ends with Icon, which returns Unit and is never null. So this branch runs
        // only when trend itself is null.
        content()
    }
}
