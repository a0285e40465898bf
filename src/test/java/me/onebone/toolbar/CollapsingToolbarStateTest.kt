package me.onebone.toolbar

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The toolbar takes scroll deltas only between its collapsed and expanded heights. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsingToolbarStateTest {

    @Test
    fun scrollCollapsesAndExpandsWithinBoundsAndLeavesTheRest() {
        val state = CollapsingToolbarState()
        state.updateBounds(100, 300)
        assertEquals(300, state.height)

        assertEquals(-50f, state.dispatchRawDelta(-50f))
        assertEquals(0.75f, state.progress)

        // Only 150 px are left to collapse; the rest goes to the body.
        assertEquals(-150f, state.dispatchRawDelta(-500f))
        assertEquals(100, state.height)
        assertEquals(0f, state.progress)

        // Fractions add up instead of being lost.
        state.dispatchRawDelta(0.6f)
        state.dispatchRawDelta(0.6f)
        assertEquals(101, state.height)
    }

    @Test
    fun aLockedToolbarTakesNoScrollAndLeavesItAllToTheBody() {
        val state = CollapsingToolbarState()
        state.updateBounds(100, 300)
        state.isScrollLocked = true

        assertEquals(0f, state.dispatchRawDelta(-50f))
        assertEquals(300, state.height)

        // Unlocked, the same scroll collapses it again.
        state.isScrollLocked = false
        assertEquals(-50f, state.dispatchRawDelta(-50f))
        assertEquals(250, state.height)
    }
}
