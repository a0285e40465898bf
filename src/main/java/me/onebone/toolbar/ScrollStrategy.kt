/*
 * Turns the body's nested scroll and fling events into changes of the toolbar's height. Upward
 * motion (negative y) goes to the toolbar before the body sees it. Downward motion reaches the
 * toolbar only after the body has used what it could. Whatever the toolbar state consumes is
 * returned to the nested-scroll system, so the body gets the rest.
 */
package me.onebone.toolbar

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/** How the scaffold's toolbar answers the scrolling of its body. */
enum class ScrollStrategy {
    /**
     * Scrolling up collapses the toolbar before the body scrolls; scrolling down scrolls the body
     * to its top first and then expands the toolbar.
     */
    ExitUntilCollapsed {
        override fun create(state: CollapsingToolbarState, flingBehavior: FlingBehavior): NestedScrollConnection =
            ExitUntilCollapsedConnection(state, flingBehavior)
    };

    /**
     * Each strategy builds its own connection over the shared toolbar state.
     */
    internal abstract fun create(state: CollapsingToolbarState, flingBehavior: FlingBehavior): NestedScrollConnection
}

private class ExitUntilCollapsedConnection(
    private val state: CollapsingToolbarState,
    private val flingBehavior: FlingBehavior,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        // Before the body scrolls, only upward motion is offered to the toolbar, which collapses
        // and reports how much of the delta it took.
        return if (dy < 0) Offset(0f, state.dispatchRawDelta(dy)) else Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        // Downward motion that the body left over expands the toolbar.
        return if (dy > 0) Offset(0f, state.dispatchRawDelta(dy)) else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        // A downward fling, or any fling while the toolbar is already collapsed, is left entirely
        // to the body.
        if (velocity >= 0 || state.height <= state.minHeight) return Velocity.Zero
        // Example: a velocity of -3000 with -1000 left unused by the toolbar reports -2000 as
        // consumed.
        return Velocity(0f, velocity - state.fling(flingBehavior, velocity))
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocity = available.y
        // Only downward velocity that the body did not use flings the toolbar open.
        if (velocity <= 0) return Velocity.Zero
        return Velocity(0f, velocity - state.fling(flingBehavior, velocity))
    }
}
