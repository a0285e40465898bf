/*
 * Draws a full-width feature card in three layers: an outer card with the shared 14dp shape, then
 * a horizontally graded box whose gradient shows as a 1.5dp band above an inner card, then a
 * vertically graded clickable box holding the caller's content with an optional chip in the
 * top-end corner. BaseFeatureCard is the only public entry. It passes the same modifier down, so
 * that modifier is applied to both the outer and the inner card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.GRADIENT_LID_TOP
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.CARD_14DP_ROUNDED_SHAPE
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * A null chipData draws no chip; onClick defaults to a no-op, yet the content area is still made
 * clickable.
 */
@Composable
fun BaseFeatureCard(
    modifier: Modifier = Modifier,
    chipData: ChipData? = null,
    onClick: () -> Unit = {},
    content: @Composable (BoxScope.() -> Unit)
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CARD_14DP_ROUNDED_SHAPE
    ) {
        renderFeatureCard(modifier, onClick, chipData, content)
    }
}

@Composable
private fun renderFeatureCard(
    modifier: Modifier,
    onClick: () -> Unit,
    chipData: ChipData?,
    label: @Composable (BoxScope.() -> Unit)
) {
    Box(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    GRADIENT_LID_TOP
                )
            )
            .fillMaxWidth()
    ) {

        // The 1.5dp top padding leaves the enclosing Box's gradient visible as a thin band above
        // this card.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 1.5.dp),
            shape = RoundedCornerShape(14.dp),
            backgroundColor = theme.colors.base.secondary02,
        ) {
            renderChipContent(onClick, chipData, label)
        }
    }
}

@Composable
private fun renderChipContent(
    onClick: () -> Unit,
    chipData: ChipData?,
    label: @Composable (BoxScope.() -> Unit)
) {
    // clickable covers the whole content box, and the chip has no click handler of its own, so a
    // tap anywhere, the chip included, calls onClick.
    Box(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorResource(id = R.color.uclfantasy_feature_card_bg_dark),
                        colorResource(id = R.color.uclfantasy_feature_card_bg_light),
                    )
                )
            )
            .clickable { onClick() }
    ) {
        // The chip is composed before the label, so without zIndex 1 the later label would draw
        // over it.
        chipData?.let {
            Box(
                modifier = Modifier
                    .padding(top = 14.dp, end = 18.dp)
                    .align(Alignment.TopEnd)
                    .zIndex(1f)
            ) {
                // The label colour comes from the chip data rather than the typography; background
                // is applied before padding, so the rounded colour fills the padded area too.
                Text(
                    text = it.chipLabel,
                    style = theme.typography.XSB.copy(
                        color = chipData.labelColor
                    ),
                    modifier = Modifier
                        .background(chipData.chipColor, RoundedCornerShape(4.dp))
                        .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                )
            }
        }

        // The content runs in this Box's scope, so it can use align to place itself within the
        // card.
        label()
    }
}
