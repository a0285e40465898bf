/*
 * Draws a fixed-size score card: a large value, an optional unit suffix, a thin divider and a
 * caption underneath, with a stretched shadow image near the bottom. The card body is two stacked
 * rounded boxes, a horizontal gradient and a solid theme colour, with the text column drawn over
 * both. The only state is the composable's parameters, and `highlighted` decides whether the unit
 * suffix is shown at all.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.GRADIENT_LID_TOP
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * When `highlighted` is false, `unit` is ignored entirely. Omitting `unit` and passing null both
 * produce "pts".
 */
@Composable
fun UserPointCard(
    value: String,
    label: String,
    highlighted: Boolean,
    unit: String? = "pts"
) {
    // The outer box is 165dp tall but the card body is only 118dp, so the space below the card is
    // left for the shadow image aligned to this box's bottom.
    Box(
        modifier = Modifier
            .width(180.dp)
            .height(165.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(180.dp)
                .height(118.dp)
        ) {
            // Drawn first, so it sits under the solid box. Only its top 2dp strip, which the solid
            // box leaves uncovered, stays visible as a gradient edge.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.horizontalGradient(GRADIENT_LID_TOP),
                        shape = RoundedCornerShape(14.dp)
                    )
            )
            // The 2dp top padding shifts this layer down and exposes the gradient above it. Moving
            // this box before the gradient box would let the gradient cover it completely.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(top = 2.dp)
                    .background(
                        color = colorResource(R.color.uclfantasy_data01_on_light),
                        shape = RoundedCornerShape(14.dp)
                    )
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value row (80dp), the divider (1dp) and the caption row (38dp) are stacked
                // top-down from the card's top edge.
                Row(
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = value,
                        color = Color.White,
                        fontSize = 48.sp,
                        style = Theme.typography.SB
                    )
                    // The suffix exists only in the highlighted state, so non-highlighted cards
                    // centre the value on its own.
                    if (highlighted) {
                        // The suffix shows the unit argument, falling back to "pts" when it is null
                        Text(
                            text = unit ?: "pts",
                            modifier = Modifier
                                .align(Alignment.Bottom)
                                .padding(start = 4.dp, bottom = 22.dp),
                            color = Color.White,
                            fontSize = 24.sp,
                            style = Theme.typography.SB
                        )
                    }
                }

                TabRowDefaults.Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color.White.copy(alpha = 0.2f)
                )
                Row(
                    modifier = Modifier
                        .height(38.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = label,
                        color = Color.White,
                        fontSize = 16.sp,
                        style = Theme.typography.SM
                    )
                }
            }
        }
        // The shadow is positioned against the 165dp outer box, not the card. With 2dp bottom
        // padding and 5dp height, its top is at 165 − 2 − 5 = 158dp, below the card's 118dp
        // bottom.
        Image(
            painter = painterResource(R.drawable.uclfantasy_lead_board_shadow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 2.dp)
                .fillMaxWidth()
                .height(5.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Preview
@Composable
fun UserPointCardPreview() {
    // `unit` is omitted and `highlighted` is true, so the card shows "108" followed by the default
    // "pts", above "Matchday 8".
    UserPointCard(
        value = "108",
        label = "Matchday 8",
        highlighted = true,
    )
}
