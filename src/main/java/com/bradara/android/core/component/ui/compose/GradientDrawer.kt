package com.bradara.android.core.component.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.nativeCanvas


/**
 * The gradient draws over the content with the default blend mode.
 */
internal fun Modifier.gradientOverlay(gradient: LinearGradient) = this.drawWithCache { onDrawWithContent { drawContent(); drawRect(gradient) } }

internal fun Modifier.gradientScrim(gradient: LinearGradient) = this.drawWithCache { onDrawWithContent { drawContent(); drawRect(gradient) } }

/** Keeps the gradient only where the content was drawn. */
internal fun Modifier.gradientMask(gradient: LinearGradient) =
    this.drawWithContent {
        val canvas = drawContext.canvas.nativeCanvas
        // The layer makes the content here the only destination SrcIn sees, not anything drawn
        // beneath it.
        val layer = canvas.saveLayer(null, null)
        drawContent()
        // The gradient's colour replaces the content's colour, and the content's alpha is kept.
        drawRect(gradient, blendMode = BlendMode.SrcIn)
        canvas.restoreToCount(layer)
    }

/**
 * There is no layer, so SrcAtop also blends with whatever was already on the canvas under this
 * element.
 */
internal fun Modifier.gradientTint(gradient: LinearGradient) =
    this.drawWithCache { onDrawWithContent { drawContent(); drawRect(gradient, blendMode = BlendMode.SrcAtop) } }

/** Draws the gradient behind the content. */
internal fun Modifier.gradientBackground(gradient: LinearGradient) = this.drawWithContent { drawRect(gradient); drawContent() }

/**
 * The cache block of `Modifier.drawWithCache` that tints what it draws with [brush], as [gradientTint] does (the video player's
 * loading icon).
 */
class GradientDrawer(private val brush: LinearGradient) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult =
        scope.onDrawWithContent { drawContent(); drawRect(brush, blendMode = BlendMode.SrcAtop) }
}
