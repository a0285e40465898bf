/*
 * Sets up a Compose graphics layer for a sliding, fading item, and changes nothing while the
 * visibility state is false. Layout direction and the sign of direction together choose the pivot
 * and which way the layer shifts.
 */
package ui.graphiclayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

// Applies fade, clipping, pivot and horizontal slide to a layer while it is visible.
internal class SlideOffsetLayerBlock(val isVisibleState: State<Boolean>, val progress: State<Float>, val scaleState: MutableState<Float>, val reverseLayout: Boolean, val direction: Float, val primaryPivot: TransformOrigin, val translationDistance: Float, val secondaryPivot: TransformOrigin) : (GraphicsLayerScope) -> Unit {
	override fun invoke(`$this$graphicsLayer`: GraphicsLayerScope) {
		if (isVisibleState.value) {
			// Two states multiply here: progress 0.5 with scale 0.8 gives alpha 0.4.
			`$this$graphicsLayer`.alpha = progress.value * scaleState.value
			`$this$graphicsLayer`.clip = true
			// Reverse layout inverts the sign test, so -1 counts as primary there and +1
			// otherwise; a direction of 0 is never primary.
			val isPrimaryPivot: Boolean = if (reverseLayout) direction < 0f else direction > 0f
			if (reverseLayout) {
				if (isPrimaryPivot) {
					`$this$graphicsLayer`.transformOrigin = primaryPivot
					`$this$graphicsLayer`.translationX = translationDistance * -1f
				} else {
					`$this$graphicsLayer`.transformOrigin = secondaryPivot
					`$this$graphicsLayer`.translationX = translationDistance
				}
			} else if (isPrimaryPivot) {
				`$this$graphicsLayer`.transformOrigin = secondaryPivot
				`$this$graphicsLayer`.translationX = translationDistance
			} else {
				`$this$graphicsLayer`.transformOrigin = primaryPivot
				`$this$graphicsLayer`.translationX = translationDistance * -1f
			}
		}
	}
	
}
