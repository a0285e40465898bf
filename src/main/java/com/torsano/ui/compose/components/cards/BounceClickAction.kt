/*
 * A click handler that debounces by wall-clock time and, for each accepted click, launches the
 * bounce animation in the given scope; that animation then forwards the model to onClick.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableLongState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BounceClickAction(
    private val lastClickTime: MutableLongState,
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onClick: (CardUiModel) -> Unit,
    private val model: CardUiModel,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // The state starts at 0, so the first click passes the check.
        val last = lastClickTime.longValue
        // Ignores clicks within one second of the previous accepted one.
        if (now - last < 1000) return
        // The timestamp is stored before launching, so a tap during the running bounce is also
        // rejected; e.g. last 5000 and now 5600 gives 600 and is ignored, while now 6000 is
        // accepted.
        lastClickTime.longValue = now
        scope.launch(
            block = BounceAnimationCoroutine(animatable, model, onClick)
        )
    }

}
