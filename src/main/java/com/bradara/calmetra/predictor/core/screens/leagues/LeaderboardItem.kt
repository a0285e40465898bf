/*
 * Draws one leaderboard row as a composable. A Box stacks an optional top divider over a clickable
 * Row. The Row holds optional leading items, a weighted title and subtitle column, optional
 * trailing description and badge, a trend icon and an optional arrow. Each optional item appears
 * only when its argument is non-null or its flag is set, so callers choose the layout by which
 * parameters they pass.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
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
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.UserData
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.Avatar
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.getBrush
import com.bradara.calmetra.predictor.core.util.mirrored
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The trend sign picks the icon in Change. Zero shows "same", any positive value shows "up", and
 * any negative value shows "down". A null trend draws nothing here.
 */
@Composable
fun LeaderboardItem(
    position: String? = null,
    startIcon: Int? = null,
    image: String? = null,
    userData: UserData? = null,
    title: String,
    titleStyle: TextStyle? = null,
    subtitle: String? = null,
    description: String? = null,
    badge: String? = null,
    trend: Int? = null,
    showArrow: Boolean = false,
    isCurrentUser: Boolean = false,
    isHighlighted: Boolean = false,
    isDividerVisible: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    Box {
        // Box stacks its children, so the divider overlaps the top edge of the Row. It is inset
        // 16dp on each side to match the Row's horizontal padding.
        if (isDividerVisible) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Theme.colors.neutral.ui02
            )
        }
        val colors = Theme.colors
        val leaderboardHighlight = colors.custom().leaderboardHighlight
        // clickableThemed comes first in the chain, so the click area covers the background and
        // padding too. When isHighlighted is false, getBrush gets null and Color.Unspecified
        // instead of the highlight colour and elevation03.
        Row(
            modifier = Modifier
                .clickableThemed(onClick = onClick)
                .background(
                    getBrush(
                        if (isHighlighted) leaderboardHighlight else null,
                        if (isHighlighted) colors.elevation.elevation03 else Color.Unspecified,
                        false
                    )
                )
                .heightIn(min = 64.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            position?.let {
                Text(text = it, style = Theme.typography.XSR)
            }
            startIcon?.let { Icon(painter = painterResource(id = it), contentDescription = null) }
            userData?.let {
                Avatar(data = it)
            }
            image?.let {
                RemoteImage(
                    url = it,
                    modifier = Modifier.size(32.dp)
                )
            }

            // weight(1f) gives the column all the width left over, which pushes description,
            // badge, trend and arrow to the end. The 12dp start gap is added only when position or
            // image is non-null. A row with just an avatar or startIcon gets 0dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (position == null && image == null) 0.dp
                        else 12.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = titleStyle ?: Theme.typography.SM,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The subtitle uses support03A for the current user and neutral text02 otherwise.
                subtitle?.let {
                    Text(
                        text = it,
                        style = Theme.typography.XSR.copy(
                            color = if (isCurrentUser) Theme.colors.support.support03A
                            else Theme.colors.neutral.text02
                        )
                    )
                }
            }
            description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(end = 4.dp),
                    style = Theme.typography.SM
                )
            }
            badge?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(end = 4.dp),
                    style = Theme.typography.SB
                )
            }
            // No placeholder is passed, so the default empty lambda runs and a null trend leaves
            // no space.
            Change(trend)
            if (showArrow) {
                // The 8dp spacer is added only with the arrow, keeping it apart from the trend
                // icon or badge.
                Spacer(modifier = Modifier.size(8.dp))
                Icon(
                    painter = painterResource(id = R.drawable.gh_predictor_ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .mirrored()
                )
            }
        }
    }
}

// Shows an up/down/same trend icon, or the placeholder when there is no trend.
@Composable
private fun Change(trend: Int?, placeholder: @Composable () -> Unit = {}) {
    // The let block ends with Icon, which returns Unit. So the elvis falls through to placeholder
    // only when trend itself is null.
    trend?.let {
        val icon: Int
        val tint: Color
        // For example, 5 lands in 1..Int.MAX_VALUE and shows the up icon, while -3 falls to else
        // and shows the down icon.
        when (it) {
            0 -> {
                icon = R.drawable.gh_predictor_ic_trend_same
                // Only the "same" icon gets a theme tint.
                tint = Theme.colors.neutral.text01
            }

            in 1..Int.MAX_VALUE -> {
                icon = R.drawable.gh_predictor_ic_trend_up
                // In Material3, Color.Unspecified applies no tint, so the up and down drawables
                // keep their own colours.
                tint = Color.Unspecified
            }

            else -> {
                icon = R.drawable.gh_predictor_ic_trend_down
                tint = Color.Unspecified
            }
        }
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = tint
        )
    } ?: placeholder()
}
