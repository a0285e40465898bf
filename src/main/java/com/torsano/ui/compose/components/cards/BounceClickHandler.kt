/*
 * Throttles card taps through the shared TimeHolder stamp, starting a BounceLauncher pulse only
 * when at least 1000 ms have passed since the previous tap.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.torsano.ui.common.TimeHolder
import kotlinx.coroutines.CoroutineScope

class BounceClickHandler(
    private val holder: TimeHolder,
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onBounce: (CardUiModel) -> Unit,
    private val model: CardUiModel
) : () -> Unit {

    override fun invoke() {
        val launcher = BounceLauncher(scope, animatable, model, onBounce)
        val now = System.currentTimeMillis()
        if (now - holder.timestampMillis >= 1000L) {
            launcher.invoke()
        }
        // The stamp updates even on ignored taps, so at 0, 900 and 1800 ms only the first tap
        // fires.
        holder.timestampMillis = now
    }
}
