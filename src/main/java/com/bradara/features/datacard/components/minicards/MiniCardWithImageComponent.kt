/*
 * Draws a square 146 dp mini card with a themed title, a medium gap, then the model's drawable.
 * Clip comes before background, so the fill gets rounded corners. Clickable sits after padding, so
 * only the inner area takes taps, with no ripple.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MiniCardWithImageComponent(
    modifier: Modifier,
    model: MiniCardWithImageUiModel,
    onClick: (MiniCardWithImageUiModel) -> Unit,
) {
    Column(
        modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .padding(UefaTheme.sizes.spacing.m)
            // Clickable without a ripple indication
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // The caller receives the whole model rather than the model's own onClick, so the
                // caller decides what a tap does.
                onClick(model)
            }
    ) {
        MiniCardTitle(title = model.title.resolveComposable())

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        // fillMaxSize takes the height left inside the 146 dp box after the title and spacer, and
        // Crop keeps the aspect ratio by trimming overflow.
        Image(
            painter = painterResource(id = model.imageId),
            contentDescription = model.title.resolveComposable(),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
