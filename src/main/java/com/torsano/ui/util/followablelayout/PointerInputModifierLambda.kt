/*
 * Builds a modifier transform that installs a pointer input handler, which runs
 * SwipeGestureHandler once per gesture. The handler is built from the held layout state, bounds,
 * offsets, animatable and scope.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import com.torsano.cliprefactoring.presentation.clip.tabs.OpenCategoryAction
import kotlinx.coroutines.CoroutineScope

class PointerInputModifierLambda(
    val enabled: Boolean,
    val layoutState: FollowableState,
    val density: Density,
    val bounds: Rect,
    val offset: MutableFloatState,
    val panelState: OpenCategoryAction,
    val animatable: Animatable<Float, AnimationVector1D>,
    val scope: CoroutineScope,
    val maxOffset: MutableState<Float>
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // The block is keyed on enabled only, so it restarts when enabled changes but not when the
        // other held values differ between instances.
        return modifier.pointerInput(enabled) {
            // forEachGesture reruns the block after each gesture ends, waiting until all pointers
            // are up before starting the next.
            forEachGesture(
                SwipeGestureHandler(
                    layoutState = layoutState,
                    density = density,
                    bounds = bounds,
                    offset = offset,
                    enabled = enabled,
                    panelState = panelState,
                    animatable = animatable,
                    scope = scope,
                    maxOffset = maxOffset,
                )
            )

        }
    }
}
