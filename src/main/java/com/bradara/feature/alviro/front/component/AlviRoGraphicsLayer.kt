/*
 * Sets a graphics layer's alpha, X scale and Y scale from three observed float states each time it
 * is invoked, around a transform origin read from the animation package.
 */
package com.bradara.feature.alviro.front.component

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlviRoGraphicsLayer(
  private val alviRoAnimationField: State<Float>,
  private val alviRoScaleXField: State<Float>,
  private val alviRoScaleYField: State<Float>
) : (GraphicsLayerScope) -> Unit {

  override fun invoke(layer: GraphicsLayerScope) = layer.run {
    alpha = alviRoAnimationField.value
    // The origin is a shared value, not a constructor state.
    transformOrigin = com.bradara.feature.alviro.front.component.animation.transformOrigin
    scaleX = alviRoScaleXField.value
    scaleY = alviRoScaleYField.value
  }
}
