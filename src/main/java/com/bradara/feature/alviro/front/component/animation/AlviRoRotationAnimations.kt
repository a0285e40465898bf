/*
 * Gives a transition over a Boolean state a rotation angle: 0 while the state's value is true and
 * the negated initialRotation while it is false. For example, an initialRotation of 30 rests at
 * -30 when hidden. The target mapping and the keyframe both read the same Boolean, so they name
 * the same end value.
 */
package com.bradara.feature.alviro.front.component.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
@Composable
fun Transition<MutableState<Boolean>>.rotationAnimation(
    initialRotation: Float,
    easing: Easing,
): Transition<MutableState<Boolean>>.TransitionAnimationState<Float, AnimationVector1D> {
    return animateFloat(
        transitionSpec = {
            keyframes {
                // The spec runs 1200 ms, like the alpha animation. Its only keyframe sits at the
                // end and carries the passed easing, which shadows the package-level easing.
                durationMillis = 1200
                (if (targetState.value) 0f else -initialRotation) at 1200 using easing
            }
        },
    ) { if (it.value) 0f else -initialRotation } as Transition<MutableState<Boolean>>.TransitionAnimationState<Float, AnimationVector1D>
}
