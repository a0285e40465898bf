/*
 * Draws the GraphicsLayer held in callback.a into the given scope; tag 0 expects a
 * ContentDrawScope and any other tag a DrawScope.
 */
package androidx.compose.foundation.draganddrop

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

class DrawCachedDragShadow(
  val callback: CacheDrawScopeDragShadowCallback,
  val tag: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(tag) {
      0 -> {
        val scope = p1 as ContentDrawScope
        // Throws NullPointerException when no layer is held.
        val layer: GraphicsLayer = callback.a!!
        scope.drawLayer(layer)
        return Unit
      }
      else -> {
        val scope = p1 as DrawScope
        // Any tag but 0 fails with a descriptive IllegalArgumentException instead when the layer
        // is missing.
        val layer: GraphicsLayer = callback.a
          ?: throw IllegalArgumentException("No cached drag shadow. Check if the drag source node was rendered first")
        scope.drawLayer(layer)
        return Unit
      }
    }
  }
}
