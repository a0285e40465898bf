/*
 * Waits 3000 ms, then adds one to the counter. If the wait is cancelled, the increment is skipped.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun incrementCounterAfterDelay(counter: MutableIntState) {
    delay(3000L)
    counter.intValue += 1
}
