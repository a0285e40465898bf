package com.bradara.android.core.component.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Draws the content, then the shimmer band faded by [shimmerAlpha] on top of it. */
internal fun ContentDrawScope.drawShimmerOverlay(
    shimmerAlpha: Animatable<Float, AnimationVector1D>,
    colorList: List<Color>,
    offset: Animatable<Float, AnimationVector1D>,
    width: Float,
) {
    // First draw the content
    drawContent()

    // Then draw the shimmer overlay
    if (shimmerAlpha.value > 0f) {
        // Each stop's alpha is scaled by the animated alpha, for example 0.20 × 0.5 = 0.10.
        val animatedColors = colorList.map { it.copy(alpha = it.alpha * shimmerAlpha.value) }
        // The band runs diagonally from (offset, offset) across width pixels on each axis, and the
        // end colours carry on beyond it.
        drawRect(
            Brush.linearGradient(
                colors = animatedColors,
                start = Offset(x = offset.value, y = offset.value),
                end = Offset(x = offset.value + width, y = offset.value + width),
            ),
        )
    }
}

/** Draws the content and blends the shimmer band with it inside a separate layer. */
internal fun ContentDrawScope.drawShimmerCutout(
    shimmerAlpha: Animatable<Float, AnimationVector1D>,
    colorList: List<Color>,
    offset: Animatable<Float, AnimationVector1D>,
    width: Float,
) {
    // At zero alpha the layer is skipped and only the content is drawn.
    if (shimmerAlpha.value > 0f) {
        // The layer keeps the blend mode limited to the content drawn here.
        val canvas = drawContext.canvas.nativeCanvas
        // Null bounds make the layer cover the whole canvas.
        val layer = canvas.saveLayer(null, null)
        val animatedColors = colorList.map { it.copy(alpha = it.alpha * shimmerAlpha.value) }
        val gradient =
            Brush.linearGradient(
                colors = animatedColors,
                start = Offset(x = offset.value, y = offset.value),
                end = Offset(x = offset.value + width, y = offset.value + width),
            )
        drawContent()
        // SrcOut leaves the gradient only where the content is transparent and clears the content
        // itself, so this must stay inside the layer.
        drawRect(gradient, blendMode = BlendMode.SrcOut)
        // This composites the layer back and must pair with the saveLayer above.
        canvas.restoreToCount(layer)
    } else {
        drawContent()
    }
}
