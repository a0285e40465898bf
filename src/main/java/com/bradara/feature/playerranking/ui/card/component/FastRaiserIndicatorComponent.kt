/*
 * Draws the fast-riser label as a pill. The first padding adds space below the pill, outside it.
 * The background fills the accent colour with round corners. The last padding sits inside that
 * fill, around the text. Modifier order decides this, so swapping the paddings would move the gap
 * inside the pill.
 */
package com.bradara.feature.playerranking.ui.card.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/** The "fast riser" label over a ranked player's name, for a player whose rank rises fast. */
@Composable
internal fun FastRaiserIndicator() {
    // The inverse text colour is drawn on the brand accent fill set in the modifier below.
    Text(
        text = stringResource(R.string.player_ranking_fast_riser),
        color = UefaTheme.colors.neutral.textInverse,
        style = UefaTheme.typography.xs_130_SystemSemi,
        modifier = Modifier
            .padding(bottom = UefaTheme.sizes.spacing.xs)
            .background(UefaTheme.colors.brand.accent01, RoundedCornerShape(UefaTheme.sizes.roundCorners.xl))
            .padding(horizontal = UefaTheme.sizes.spacing.s, vertical = UefaTheme.sizes.spacing.xs2),
    )
}
