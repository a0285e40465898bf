/*
 * Gives a transition over a Boolean state a Float that is 1 while the state's value is true and 0
 * while it is false. It moves between the two over a 1200 ms keyframe spec.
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
fun Transition<MutableState<Boolean>>.alphaAnimation(): Transition<MutableState<Boolean>>.TransitionAnimationState<Float, AnimationVector1D> {
    return animateFloat(
        transitionSpec = {
            keyframes {
                durationMillis = 1200
                // Only when hiding does the spec add a keyframe, 0 at the 1200 ms end, which
                // matches the target value anyway. When showing, the spec has no keyframe.
                if (!targetState.value) 0.0f at 1200
            }
        },
    ) { if (it.value) 1f else 0f } as Transition<MutableState<Boolean>>.TransitionAnimationState<Float, AnimationVector1D>
}
