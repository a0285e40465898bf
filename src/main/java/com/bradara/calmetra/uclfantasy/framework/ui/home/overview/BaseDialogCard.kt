/*
 * Draws a full-width card with only its top corners rounded and places caller content inside it.
 * An outer card is filled with the GRADIENT_LID_TOP gradient, and an inner card shifted down by 2
 * dp covers it. The gradient therefore shows only as a thin band along the top edge. The content
 * sits on a second vertical gradient built from two color resources. When ChipData is given, a
 * small label chip is drawn over the top-end corner of that content.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.GRADIENT_LID_TOP
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.ui.shared.theme.ucl.theme

@Composable
fun BaseDialogCard(
        modifier: Modifier = Modifier,
        data: ChipData? = null,
        content: @Composable BoxScope.() -> Unit

) {
    // The caller's modifier is also reused on the inner card below, so whatever it sets applies at
    // both levels.
    Card(
        modifier
            .fillMaxWidth(), shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    ) {
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = GRADIENT_LID_TOP
                    )
                )
                .fillMaxWidth()
        ) {
            // The theme's secondary02 fills any part of this card that the content box below does
            // not cover.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                backgroundColor = theme.colors.base.secondary02
            ) {
                // Taking colorResource's value and wrapping it in Color again gives an equal
                // Color; the gradient runs from the dark color at the top to the light one at the
                // bottom.
                val gradientBrush = Brush.verticalGradient(
                    colors = listOf(
                        Color(
                            colorResource(R.color.uclfantasy_feature_card_bg_dark).value
                        ),
                        Color(
                            colorResource(R.color.uclfantasy_feature_card_bg_light).value
                        )
                    )
                )

                Box(
                    modifier = Modifier
                        .background(brush = gradientBrush)
                ) {
                    // With null data no chip is drawn, and the content fills the box alone.
                    data?.let {
                        // zIndex 1 keeps the chip above the content even though the content is
                        // emitted after it.
                        Box(
                            modifier = Modifier
                                .padding(top = 14.dp, end = 18.dp)
                                .align(Alignment.TopEnd)
                                .zIndex(1f)
                        ) {
                            // Every chip color comes from ChipData: chipColor fills a 4 dp rounded
                            // background, and labelColor replaces the XSB text color.
                            Text(
                                text = data.chipLabel,
                                modifier = Modifier
                                    .background(
                                        color = data.chipColor,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                                style = theme.typography.XSB.copy(color = data.labelColor)
                            )
                        }
                    }
                    // Content runs in this Box's scope, so callers can align their children within
                    // the card.
                    content()
                }
            }
        }
    }
}
