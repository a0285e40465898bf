/*
 * Draws three small rounded dashes stacked vertically in the middle of a full-width strip. The
 * strip has the same elevation01 background as the event rows, so it blends with them in the
 * timeline.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TimelineDots() {
    // The column has a fixed height of spacing.l, and the three dots with the two xs2 gaps between
    // them are centred vertically inside it.
    Column(
        modifier = Modifier
            .height(UefaTheme.sizes.spacing.l)
            .fillMaxWidth(1f)
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs2, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Dot()
        Dot()
        Dot()
    }
}

@Composable
fun Dot(
    modifier: Modifier = Modifier,
) {
    // Each dot is xs2 wide and 3dp tall. The clip comes before the size modifiers and rounds the
    // corners by 0.8dp, so the rectangular background is drawn as a rounded dash.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .clip(RoundedCornerShape(0.8.dp))
            .width(UefaTheme.sizes.spacing.xs2)
            .height(3.dp)
            .background(UefaTheme.colors.neutral.text01, RectangleShape)
    )
}
