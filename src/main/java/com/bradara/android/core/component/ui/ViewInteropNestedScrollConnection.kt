/*
 * Lets a composable hosted inside an Android View take part in the View system's nested scrolling.
 * Each pre-scroll and post-scroll first starts a nested scroll for the axes that move. It then
 * sends the delta through NestedScrollingChildHelper, negated and rounded to whole pixels. What
 * the parent consumed is turned back into an Offset clamped to what was available. A pre-fling is
 * passed on as a pre-fling or fling, then ends the nested scroll. rememberNestedScrollConnection
 * keeps one connection per hosting View.
 */
package com.bradara.android.core.component.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.view.ViewCompat.TYPE_NON_TOUCH
import androidx.core.view.ViewCompat.TYPE_TOUCH
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

internal class ViewInteropNestedScrollConnection(private val view: View) : NestedScrollConnection {

    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    /**
     * NONE skips locking, which assumes every callback arrives on one thread.
     */
    private val nestedScrollingHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    }
    /**
     * A reused two-slot (x, y) buffer that the parent fills with the pixels it consumed. It is
     * zeroed before each dispatch so values from the previous call don't carry over.
     */
    private val consumedArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // If no cooperating parent accepts the scroll, nothing is consumed and Offset.Zero is
        // returned.
        return if (nestedScrollingHelper.startNestedScroll(available.axes(), source.toViewType())) {
            consumedArray.fill(0)
            nestedScrollingHelper.dispatchNestedPreScroll(
                available.x.toViewOffset(),
                available.y.toViewOffset(),
                consumedArray,
                null,
                source.toViewType()
            )
            // Example: an available y of -10.3 is sent as 11. A parent that takes all 11 gives
            // back -11, which is clamped to -10.3, so Compose never sees more consumed than it
            // offered.
            clampConsumed(consumedArray, available)
        } else Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (nestedScrollingHelper.startNestedScroll(available.axes(), source.toViewType())) {
            consumedArray.fill(0)
            // Both the amount already consumed and the leftover are passed, and the parent's share
            // of the leftover is written into consumedArray.
            nestedScrollingHelper.dispatchNestedScroll(
                consumed.x.toViewOffset(),
                consumed.y.toViewOffset(),
                available.x.toViewOffset(),
                available.y.toViewOffset(),
                null,
                source.toViewType(),
                consumedArray
            )
            clampConsumed(consumedArray, available)
        } else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Velocities are negated to match the View sign convention. A full fling is sent only if
        // no parent took the pre-fling, and it reports the fling as consumed.
        val dispatched = nestedScrollingHelper.dispatchNestedPreFling(-available.x, -available.y) ||
                nestedScrollingHelper.dispatchNestedFling(-available.x, -available.y, true)

        when {
            // Ends the nested scroll started by the scroll callbacks. At most one type is stopped,
            // and touch is checked first.
            nestedScrollingHelper.hasNestedScrollingParent(TYPE_TOUCH) -> nestedScrollingHelper.stopNestedScroll(TYPE_TOUCH)
            nestedScrollingHelper.hasNestedScrollingParent(TYPE_NON_TOUCH) -> nestedScrollingHelper.stopNestedScroll(TYPE_NON_TOUCH)
        }

        // Consumes all remaining velocity once the fling has been dispatched
        return if (dispatched) available else Velocity.Zero
    }
}

/**
 * Only direct user input counts as a touch scroll; every other source is dispatched as non-touch.
 */
private fun NestedScrollSource.toViewType(): Int =
    if (this == NestedScrollSource.UserInput) TYPE_TOUCH else TYPE_NON_TOUCH

// Rounds away from zero and negates the value
private fun Float.toViewOffset(): Int = (if (this >= 0f) ceil(this) else floor(this)).toInt() * -1

/**
 * The bits match the View constants for horizontal (1) and vertical (2) axes. Movement under half
 * a pixel counts as none, so Offset(0.3, -4) gives 2.
 */
internal fun Offset.axes() = (if (abs(x) >= 0.5f) 1 else 0) or (if (abs(y) >= 0.5f) 2 else 0)

internal fun clampConsumed(consumed: IntArray, available: Offset): Offset {
    require(consumed.size == 2) { "Failed requirement." }

    // Consumed pixels come back in View sign, so each is negated before clamping.
    val x = (consumed[0] * -1f).let { consumedX ->
        clampAvailable(consumedX, available.x)
    }
    val y = (consumed[1] * -1f).let { consumedY ->
        clampAvailable(consumedY, available.y)
    }

    return Offset(x, y)
}

/**
 * Limits consumption in the direction available points to. With available 5, a consumed 7 becomes
 * 5; with available -5, a consumed -7 becomes -5. Zero available takes the first branch.
 */
private fun clampAvailable(consumed: Float, available: Float) = if (available >= 0) {
    consumed.coerceAtMost(available)
} else {
    consumed.coerceAtLeast(available)
}

@Composable
internal fun rememberNestedScrollConnection(): ViewInteropNestedScrollConnection {
    val view = LocalView.current
    // Keyed on the view, so a new connection is made only when the hosting View changes.
    return remember(view) { ViewInteropNestedScrollConnection(view) }
}
