/*
 * Draws a player's rank badge: a box sized from the rank text, filled with a slanted shape drawn
 * on a canvas, with the rank text and an optional arrow laid over it. The row is declared after
 * the canvas in the same box, so it paints on top of that background.
 */
package com.bradara.feature.playerranking.ui.card.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.ui.card.data.RankIndicator

@Composable
internal fun renderRankIndicator(
    rankValue: String,
    rankIndicator: RankIndicator?
) {
    // A null indicator gives no drawable, which later leaves out the arrow image entirely.
    val rankIndicatorDrawable = when (rankIndicator) {
        RankIndicator.UP -> R.drawable.ic_up
        RankIndicator.DOWN -> R.drawable.ic_down
        null -> null
    }
    val rankBackgroundColor = UefaTheme.colors.elevation.elevation01
    // The badge grows by 7dp for every character of the rank value
    val rankSpecificWidth = 32.dp + 7.dp * rankValue.length
    // Height is fixed at 23dp; for a rank value of "12" the width is 32 + 7 × 2 = 46dp.
    Box(
        modifier = Modifier
            .width(rankSpecificWidth)
            .height(23.dp)
    ) {
        // Only the right-hand corners are rounded, so the slanted left side keeps its sharp
        // points.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topEnd = UefaTheme.sizes.roundCorners.m,
                        bottomEnd = UefaTheme.sizes.roundCorners.l,
                    )
                ),
            onDraw = {
                drawPath(
                    path = Path().apply {
                        // From the top-right the path runs 17dp left, then diagonally to the
                        // bottom-left, then back along the bottom; at 46dp wide the top edge is
                        // 17dp and the bottom 46dp.
                        moveTo(size.width, 0f)
                        lineTo(size.width - 17.dp.toPx(), 0f)
                        lineTo(0f, size.height)
                        lineTo(size.width, size.height)
                        close()
                    },
                    color = rankBackgroundColor
                )
            }
        )
        // Text and arrow start at the left edge and are centred in the 23dp height.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoDownscaleText(
                text = rankValue,
                style = UefaTheme.typography.xs_130_SystemSemi,
                maxLines = 1,
                color = UefaTheme.colors.neutral.text01
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            // The resource id is loaded through Coil's async painter at 6dp.
            rankIndicatorDrawable?.let {
                Image(
                    painter = rememberAsyncImagePainter(rankIndicatorDrawable),
                    modifier = Modifier.size(6.dp),
                    contentDescription = ""
                )
            }
            // This trailing spacer is added whether or not the arrow is shown.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
        }
    }
}
