package com.torsano.ui.pager.progress.sources

import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToLong
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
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
    private val queue = Channel<Unit>(Channel.CONFLATED)
    var tickReady = false
    private val job = coroutineScope.launch {
        while (true) {
            // Until tickReady is set, the loop waits on the conflated queue instead of reading
            // ticks.
            if (!tickReady) {
                queue.receive()
            } else {
                ticker.receive()
                ensureActive()
                // Rechecked because tickReady can be cleared while waiting for the tick.
                if (tickReady) {
                    remainingMillis += intervalMillis
                    onTick?.invoke()
                }
            }
        }
    }

    fun updateTimings(elapsedMillis: Long) {
        val p = currentProgress()
        // Also rejects NaN, and p = 1 would divide by zero. Elapsed 3000, p 0.25: total 4000,
        // remaining 1000.
        if (!(p < 1f)) return

        val total = elapsedMillis.toFloat() / (1f - p)

        remainingMillis = (total - elapsedMillis).roundToLong()
        totalMillis = total.roundToLong()
    }
}
