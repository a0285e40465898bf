/*
 * Builds a Float keyframes animation picked by caseIndex: index 0 swings past rest and settles
 * over 1200 ms after a 150 ms delay, and any other index slides from -offset to 0 in 700 ms with
 * no delay.
 */
package app.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec

internal class KeyframesSpecConfigAction(
    private val offset: Float,
    private val easing: Easing,
    private val caseIndex: Int
) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        when (caseIndex) {
            0 -> with(config) {
                durationMillis = 1200
                delayMillis = 150
                -offset at 0 using easing
                // Keyframe times are fractions of the 1200 ms duration, so this one lands at 600
                // ms and the next at 960 ms, where the value swings back to -offset/5.
                offset / 2 at (0.5 * 1200).toInt() using easing
                -offset / 5 at (0.8 * 1200).toInt() using easing
                0f at 1200 using easing
            }
            else -> with(config) {
                durationMillis = 700
                delayMillis = 0
                -offset at 0 using easing
                0f at 700 using easing
            }
        }
    }
}
