/*
 * Wraps caller content in a themed, tappable feature card, with an optional chip label. An outer
 * card sits behind an inner card pushed down by 1.5dp, and both share the lid colour. Inside the
 * inner card, a Box paints a top-to-bottom gradient between two elevation colours, and the whole
 * Box handles taps. When ChipData is given, a small label is pinned to the top-end corner and
 * drawn above the caller's content. The content then runs in that same BoxScope.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_.common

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
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.weurofantasy.framework.ui.league.dashboard.compose.overall_stats.CARD_14DP_ROUNDED_SHAPE

@Composable
fun BaseFeatureCard(
    modifier: Modifier = Modifier,
    data: ChipData? = null,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CARD_14DP_ROUNDED_SHAPE,
        backgroundColor = colorResource(R.color.weurofantasy_fc_lid_top)
    ) {
        // The 1.5dp top padding leaves a thin band of the outer card showing above the inner card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 1.5.dp),
            shape = RoundedCornerShape(14.dp),
            backgroundColor = colorResource(R.color.weurofantasy_fc_lid_top)
        ) {
            // These resolved colours become the gradient's top and bottom stops, in that order.
            val elevation1 = colorResource(R.color.weurofantasy_elevation01)
            val elevation2 = colorResource(R.color.weurofantasy_elevation02)
            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                elevation1,
                                elevation2
                            )
                        )
                    )
                    .clickable {
                        onClick()
                    },
            ) {
                // The default data is null, which gives a plain card with no chip.
                if (data != null) {
                    Box(
                        modifier = Modifier
                            .padding(top = 14.dp, end = 18.dp)
                            .align(Alignment.TopEnd)
                            .zIndex(1f)
                    ) {
                        Text(
                            modifier = Modifier
                                .background(
                                    color = data.chipColor,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            style = theme.typography.XSB.copy(color = data.labelColor),
                            text = data.chipLabel,
                        )
                    }
                }
                // The content lambda has BoxScope as its receiver, so callers can use align
                // against the card's gradient area.
                content()
            }
        }
    }
}
