package com.torsano.ui.pager.progress.sources

import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToLong
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker

internal class TickerProgressSource(
    coroutineScope: CoroutineScope
) : ProgressSource() {
    /**
     * 20 ms per tick, 50 ticks a second.
     */
    private val intervalMillis = 1000L / 50L
    private val ticker = ticker(
        delayMillis = intervalMillis,
        context = coroutineScope.coroutineContext,
        mode = TickerMode.FIXED_PERIOD
    )
    /** Set to true together with tickReady to wake the paused loop. */
    val queue = MutableStateFlow(false)
    var tickReady = false
    private val job = coroutineScope.launch {
        while (true) {
            // Until tickReady is set, the loop waits for the queue to turn true instead of reading
            // ticks.
            if (!tickReady) {
                queue.first { it }
            } else {
                ticker.receive()
                ensureActive()
                // Rechecked because tickReady can be cleared while waiting for the tick.
                if (tickReady) {
                    positionMillis += intervalMillis
                    listener?.invoke()
                }
            }
        }
    }

    /** Stops ticking; the position stays where it is. */
    fun reset() {
        tickReady = false
        queue.value = false
    }

    /**
     * Keeps the progress where it is and stretches the duration so that remainingMillis are left.
     */
    fun updateTimings(remainingMillis: Long) {
        val p = currentProgress()
        // Also rejects NaN, and p = 1 would divide by zero. Remaining 3000, p 0.25: total 4000,
        // position 1000.
        if (!(p < 1f)) return

        val total = remainingMillis.toFloat() / (1f - p)

        positionMillis = (total - remainingMillis).roundToLong()
        durationMillis = total.roundToLong()
    }
}
