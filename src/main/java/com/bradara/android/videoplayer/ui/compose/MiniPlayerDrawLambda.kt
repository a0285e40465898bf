/*
 * A single Function1 picks its body from kind, and it casts the untyped scope to whatever type
 * that body expects. Kind 1 sets a new kind-0 instance as the draw-with-content block, which draws
 * the content with the same two gradients the mini player uses. Kind 7 builds a cast-ready
 * MediaRouteButton from a Context, and any other value not matched by a branch applies a 0.85
 * scale to a GraphicsLayerScope.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.bradara.android.videoplayer.VideoAsset

class MiniPlayerDrawLambda(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * None of the casts are checked first, so pairing a kind with the wrong scope type throws
     * ClassCastException.
     */
    public override operator fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val contentScope = scope as ContentDrawScope
                contentScope.drawContent()
                // Darkens the lower part of the content
                contentScope.drawRect(
                    Brush.verticalGradient(
                        0.6f to Color.Black.copy(alpha = 0.0f),
                        1.0f to Color.Black.copy(alpha = 0.6f),
                    )
                )
                // Darkens the upper part of the content
                contentScope.drawRect(
                    Brush.verticalGradient(
                        0.0f to Color.Black.copy(alpha = 0.3f),
                        0.4f to Color.Black.copy(alpha = 0.1f),
                    )
                )
                return Unit
            }
            1 -> {
                val cacheScope = scope as CacheDrawScope
                // Because of type erasure, the Function1 instance passes as a receiver lambda at
                // runtime, so the kind-0 body runs with the ContentDrawScope as its argument.
                @Suppress("UNCHECKED_CAST")
                return cacheScope.onDrawWithContent(MiniPlayerDrawLambda(0) as ContentDrawScope.() -> Unit)
            }
            2 -> {
                scope as VideoAsset
                return Unit
            }
            3 -> {
                scope as Boolean
                return Unit
            }
            4 -> {
                scope as Boolean
                return Unit
            }
            5 -> {
                scope as Boolean
                return Unit
            }
            6 -> {
                scope as VideoAsset
                return Unit
            }
            7 -> {
                val context = scope as Context
                val mediaRouteButton = MediaRouteButton(context, null)
                CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
                // The button itself is returned, so this result can serve as the View an
                // AndroidView factory needs.
                return mediaRouteButton
            }
            else -> {
                // Any kind not matched above, including negative values, lands in this branch.
                val graphicsLayer = scope as GraphicsLayerScope
                graphicsLayer.scaleX = 0.85f
                graphicsLayer.scaleY = 0.85f
                return Unit
            }
        }
    }
}
