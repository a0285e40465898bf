/*
 * Reacts to image load errors by launching a coroutine in the given scope that increments a shared
 * counter after a delay, but only while the counter is below 2.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableIntState
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ErrorCounterListener(
    private val scope: CoroutineScope,
    private val counter: MutableIntState
) : (AsyncImagePainter.State.Error) -> Unit {

    override fun invoke(error: AsyncImagePainter.State.Error) {
        // The limit is checked when the coroutine is launched, not when the increment lands.
        if (counter.intValue < 2) {
            scope.launch {
                incrementCounterAfterDelay(counter)
            }
        }
    }
}
