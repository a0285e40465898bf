/*
 * Renders a 145dp-tall card from an InformativeCardData, with a text column on the left and an
 * image column on the right sharing the width 2:1. The title fills the upper space and the
 * call-to-action link sits at the bottom of the left column. Both the whole left column and the
 * link call the same onCtaClick callback. Colors, spacing, corner radius and typography all come
 * from UefaTheme.
 */
package com.bradara.feature.common.components.informativecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.ctalink.CtaLink
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun InformativeCard(
    data: InformativeCardData
) {
    // The same rounded shape is used only for clipping, so the rectangular background below still
    // shows rounded corners.
    val shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    // The clip comes before the background in the chain, so the background is cut to the rounded
    // shape; with the order swapped the corners would be drawn square.
    Row(
        modifier = Modifier
            .clip(shape = shape)
            .fillMaxWidth()
            .height(145.dp)
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 2f here and 1f on the image column split the width, so a 300dp card gives about
        // 200dp to the text and 100dp to the image.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(2f)
                .padding(all = UefaTheme.sizes.spacing.m)
                .clickable { data.onCtaClick() }
        ) {
            // weight(1f) lets the title row take all the height left over by the link row, which
            // pushes the link to the bottom.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = data.title.resolveComposable(),
                    modifier = Modifier.fillMaxWidth(),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.m_130_SystemSemi
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Bottom
            ) {
                CtaLink(
                    ctaText = data.ctaText.resolveComposable(),
                    onClick = {
                        data.onCtaClick()
                    }
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(end = UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = loadPainter(resId = data.rightImageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }
    }
}
