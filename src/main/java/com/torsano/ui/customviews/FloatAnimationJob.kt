/*
 * Moves the animated value linearly from its current value to a target over 500 ms, yielding
 * between steps.
 */
package com.torsano.ui.customviews

import kotlinx.coroutines.yield

internal suspend fun StorytellerPtr.FloatAnimationJob(target: Float) {
    val current = this.animatedValue
    val startTime = System.currentTimeMillis()
    val startVal = current.value
    do {
        val progress =
            ((System.currentTimeMillis() - startTime).toFloat() / 500L).coerceIn(
                0f,
                1f
            )
        // For a start of 0 and a target of 10, 250 ms in gives progress 0.5 and a value of 5.
        current.value = startVal + (target - startVal) * progress

        yield()
    } while (progress < 1f)
    current.value = target
}
