/*
 * Draws a rounded, fixed-height filter chip that shows a title and, when selected, a small
 * circular close button after it. The chip itself has no click handling, so only the close button
 * reacts to taps, and it forwards them to the optional onClick. The horizontal padding changes
 * with the selection state to make room for that trailing button.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayerRankingFilterChip(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The same shape is used by clip below, and clipping before background is what rounds the
    // fill, because the background itself is drawn with RectangleShape.
    val shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xl)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(32.dp)
            .wrapContentWidth()
            .clip(shape)
            .background(
                color = UefaTheme.colors.elevation.elevation02,
                shape = RectangleShape,
            ).then(
                if (selected) {
                    // A selected chip gets less end padding (spacing.s) than start padding
                    // (spacing.m) because the close button sits at the trailing edge.
                    Modifier.padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.s,
                    )
                } else {
                    // An unselected chip holds only text, so its padding is the same on both sides
                    // at spacing.l.
                    Modifier.padding(horizontal = UefaTheme.sizes.spacing.l)
                },
            ),
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi.copy(fontSize = 14.sp),
        )
        // The close control is composed only for selected chips, so an unselected chip offers no
        // tap target from this composable.
        if (selected) {
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))

            // Only this box is clickable. With a null onClick, the ?.invoke turns a tap into a
            // no-op, although the box still takes the click.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .clickable(
                        onClick = { onClick?.invoke() },
                    ),
            ) {
                // Round backdrop drawn behind the close icon
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(
                            color = UefaTheme.colors.elevation.elevation01,
                            shape = RectangleShape,
                        ),
                )
                // The Box's contentAlignment centres this 12dp icon over the 20dp circle drawn
                // before it, and the icon is tinted with text01 at 55% alpha.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "",
                    modifier = Modifier.size(12.dp),
                    tint = UefaTheme.colors.neutral.text01.copy(0.55f),
                )
            }
        }
    }
}
