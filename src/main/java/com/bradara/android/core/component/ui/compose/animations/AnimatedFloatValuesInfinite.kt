package com.bradara.android.core.component.ui.compose.animations

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.bradara.android.core.component.ui.compose.graphs.AnimationState

import kotlinx.coroutines.delay

/**
 * Composable that provides animated float values based on the input `raw` list.
 *
 * @param raw The list of float values to be animated.
 * @param durationMillis Time in milliseconds used by the effect that drives the animation state.
 * @param easing The easing function to be applied during animation.
 * @param content A lambda function that receives the animated float values as a List<Float> and renders UI accordingly.
 */
@Composable
fun AnimatedFloatValues(
    raw: List<Float>,
    durationMillis: Int,
    easing: Easing,
    content: @Composable (List<Float>) -> Unit,
) {
    AnimatedFloatValuesSingle(
        raw,
        durationMillis,
        easing,
        content,
    )
}

@Composable
private fun AnimatedFloatValuesSingle(
    list: List<Float>,
    durationMillis: Int,
    easing: Easing,
    block: @Composable (List<Float>) -> Unit,
) {
    var showBars by remember { mutableStateOf(AnimationState.START) }
    val transition = updateTransition(showBars, label = "transitionLabel")
    val progress = list.map { item ->
        // Start value shared by all items; a single item starts from zero.
        val otherValue = if (list.size == 1) 0f else 100f / list.size

        // The tween always lasts 400 ms; durationMillis only sets how long each state is held
        // before toggling. If durationMillis is under 400, the state flips before the tween
        // finishes.
        val animatedValue by transition.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = 400,
                    easing = easing,
                )
            }
        ) {
            // In START every item shows the shared start value, in END its own raw value. For
            // example, with 4 items every value starts at 25 and moves to its own target.
            if (it == AnimationState.START) otherValue else item
        }
        animatedValue
    }
    // Keyed on showBars, so each toggle relaunches it and the values swing between both states for
    // as long as this is composed.
    LaunchedEffect(showBars) {
        // Toggle showBars after the given time; the new key restarts this effect.
        delay(durationMillis.toLong())
        showBars = if (showBars == AnimationState.START) AnimationState.END else AnimationState.START
    }

    block.invoke(progress)
}
