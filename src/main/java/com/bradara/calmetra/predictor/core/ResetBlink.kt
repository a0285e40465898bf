/*
 * Turns the blink flag back off 100 milliseconds after the call, unless the coroutine is cancelled
 * first.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetBlink(
    blinkAnimationActive: MutableState<Boolean>
) {
    delay(100L)
    blinkAnimationActive.value = false
}
