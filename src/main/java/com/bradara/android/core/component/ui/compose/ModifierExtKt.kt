package com.bradara.android.core.component.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Takes every horizontal scroll and fling before the content sees it, so the content never
 * scrolls sideways; vertical scrolling passes through.
 */
fun Modifier.disableHorizontalScroll(): Modifier = nestedScroll(object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available.copy(y = 0f)

    override suspend fun onPreFling(available: Velocity): Velocity = available.copy(y = 0f)
})

/**
 * Clips the content to a rectangle with corners of the given radius.
 */
fun Modifier.withCornerRadius(cornerRadius: Dp): Modifier = clip(RoundedCornerShape(cornerRadius))

/**
 * Draws a 1 dp border whose gradient runs top to bottom from light gray at alpha 25 of 255 (about
 * 10%) down to fully transparent, so only the upper edge shows faintly.
 */
fun Modifier.cardBorder(cornerRadius: Dp): Modifier {
    return border(
        width = 1.dp,
        brush = Brush.verticalGradient(
            colors = listOf(
                Color(221, 221, 221, 25),
                Color(221, 221, 221, 0)
            )
        ),
        shape = RoundedCornerShape(cornerRadius)
    )
}

// Appends the result of ifModifier or elseModifier, depending on the condition.
fun Modifier.selectModifier(
    condition: Boolean,
    elseModifier: Modifier.() -> Modifier,
    ifModifier: Modifier.() -> Modifier,
): Modifier {
    // Both lambdas run on a fresh Modifier, not on this, so they never see or duplicate the
    // receiver's elements; the receiver chain is kept once and the result is appended after it.
    return if (condition) {
        then(Modifier.ifModifier())
    } else {
        then(Modifier.elseModifier())
    }
}


/**
 * The else lambda returns its fresh Modifier receiver, and then(Modifier) returns the chain as is,
 * so a false condition leaves the receiver unchanged.
 */
fun Modifier.applyModifierIf(
    condition: Boolean,
    ifModifier: Modifier.() -> Modifier
): Modifier = selectModifier(condition, { this }, ifModifier)

// Draws the content in its own layer with the lower-right triangle cut out.
fun Modifier.drawLayer() = drawWithContent {
    drawIntoCanvas {
        // Used when the layer is restored: the whole layer is composited back at full alpha with
        // Darken against what lies below.
        val paint1 = Paint().apply {
            alpha = 1F
            blendMode = BlendMode.Darken
        }
        // DstOut erases layer pixels wherever the path is drawn; the Paint's default opaque colour
        // makes the erase complete.
        val paint2 = Paint().apply {
            blendMode = BlendMode.DstOut
        }

        // Triangle below the diagonal from bottom-left to top-right; for a 100 x 40 box the
        // corners are (0, 40), (100, 0) and (100, 40).
        val path = Path().apply {
            moveTo(0F, size.height)
            lineTo(size.width, 0F)
            lineTo(size.width, size.height)
            close()
        }


        // The content goes into its own layer so the DstOut path erases only this content, not
        // whatever was drawn beneath it.
        it.saveLayer(size.toRect(), paint1)
        drawContent()
        it.drawPath(
            path = path,
            paint = paint2,
        )
        // Must pair with saveLayer above; the cut content is composited only here.
        it.restore()
    }
}

/** Draws the two brushes over the content: the first edge's gradient, then the second's. */
fun Modifier.drawEdgeGradients(firstEdgeBrush: Brush, secondEdgeBrush: Brush) = drawWithContent {
    drawContent()
    drawRect(firstEdgeBrush)
    drawRect(secondEdgeBrush)
}
