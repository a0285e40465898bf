/*
 * Draws a rounded accent-colored badge that sets an animated live indicator beside a label,
 * centered on both axes inside a Row. The caller's modifier is extended in order: it is clipped to
 * rounded corners, filled, then padded, and the two children sit inside that padded area. Text is
 * themed neutral on the accent fill, the reverse of the lineups pill's colors.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun LiveUpdatesIndicator(modifier: Modifier, liveUpdatesLabel: String) {
    // Because of this order, clip then background then padding, the fill takes the rounded shape
    // and the 3dp vertical and xs horizontal padding become filled space around the content.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
            .background(color = UefaTheme.colors.brand.accent01, shape = RectangleShape)
            .padding(horizontal = UefaTheme.sizes.spacing.xs, vertical = 3.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed at 12dp regardless of theme sizes, so its size does not follow the label's text
        // size.
        LiveIndicator(
            modifier = Modifier.size(12.dp)
        )
        // The start padding is the only gap between the indicator and the label, since the Row
        // itself has no spacing.
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = UefaTheme.sizes.spacing.xs),
            text = liveUpdatesLabel,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs2_110_SystemSemi,
            textAlign = TextAlign.Center
        )
    }
}
