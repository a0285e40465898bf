/*
 * Gives a transition over a Boolean state a vertical offset: 0 while the state's value is true and
 * the negated initialTranslateY while it is false. For example, an initialTranslateY of 40 gives
 * -40 when hidden.
 */
package com.bradara.feature.alviro.front.component.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
@Composable
fun Transition<MutableState<Boolean>>.yTranslateAnimation(
    initialTranslateY: Float,
): Transition<MutableState<Boolean>>.TransitionAnimationState<Float, AnimationVector1D> {
    return animateFloat(
        transitionSpec = {
            keyframes {
                // The spec runs 700 ms, shorter than the 1200 ms of the alpha and rotation
                // animations. Its single end keyframe carries the package-level easing.
                durationMillis = 700
                (if (targetState.value) 0f else -initialTranslateY) at 700 using easing
            }
        },
    ) { if (it.value) 0f else -initialTranslateY } as Transition<MutableState<Boolean>>.TransitionAnimationState<Float, AnimationVector1D>
}
