package es.lorretec.media3.common.endeavor

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The manifest-404 stop rule: more than maxCount events inside the window; a later event starts over. */
class SlidingCounterTest {
    @Test
    fun passesTheLimitOnlyInsideTheWindow() {
        val counter = SlidingCounter(2, 120_000L)
        assertFalse(counter.increment(1_000L))
        assertFalse(counter.increment(2_000L))
        assertTrue(counter.increment(3_000L))

        // past the window the count starts again
        assertFalse(counter.increment(200_000L))
        assertFalse(counter.increment(201_000L))
        assertTrue(counter.increment(202_000L))
    }
}
