/*
 * Checks TickerProgressSource.updateTimings, which adds extra time to a page without moving its
 * progress bar. The new duration is chosen so that the remaining time equals the requested amount.
 * A page already at its end is left unchanged.
 */
package com.torsano.ui.pager.progress.sources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class TickerProgressSourceTest {

    /**
     * Unconfined runs any coroutine the source starts directly on the test thread. The Job lets
     * tearDown cancel all of that work together.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun updateTimingsKeepsTheProgressAndLeavesTheGivenTime() {
        val source = TickerProgressSource(scope).apply { durationMillis = 10_000L; positionMillis = 9_600L }
        // A quiz page at 96% asks for 800 ms more: 20 s in all, 19.2 s of it behind.
        source.updateTimings(800L)
        // The position is also scaled: 9,600 / 10,000 = 0.96 of 20,000 gives 19,200, which leaves
        // 800 ms.
        assertEquals(20_000L, source.durationMillis)
        assertEquals(800L, source.durationMillis - source.positionMillis)
        // 19,200 / 20,000 is the same 0.96 as before the call, so the bar does not jump.
        assertEquals(0.96f, source.currentProgress(), 0.0001f)
    }

    @Test
    fun updateTimingsLeavesAFinishedPageAlone() {
        val source = TickerProgressSource(scope).apply { durationMillis = 5_000L; positionMillis = 5_000L }
        // With position equal to duration, the page counts as finished and the 800 ms is not
        // added.
        source.updateTimings(800L)
        assertEquals(5_000L, source.durationMillis)
        assertEquals(5_000L, source.positionMillis)
    }
}
