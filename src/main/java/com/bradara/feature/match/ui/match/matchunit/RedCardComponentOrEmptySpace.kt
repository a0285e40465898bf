/*
 * Draws one red-card badge or, when count is zero or below, an empty slot of the same 10 by 14 dp,
 * so content placed next to it stays in the same position either way.
 */
package com.bradara.feature.match.ui.match.matchunit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun RedCardOrEmptySpace(count: Int) {
    Box(
        modifier = Modifier
            .size(10.dp, 14.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
            .background(
                color = if (count > 0) {
                    // Any positive count fills the badge: count 1 gives a filled badge with no
                    // number, and count 3 gives a filled badge showing 3.
                    UefaTheme.colors.support.support01
                } else {
                    // Zero or negative counts leave a transparent box that still takes up the full
                    // size.
                    Color.Transparent
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The number is only shown when there is more than one red card
        if (count > 1) {
            Text(
                text = count.toString(),
                modifier = Modifier.wrapContentSize(),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xs2_110_SystemSemi
            )
        }
    }
}
