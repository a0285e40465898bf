/*
 * Copies each vertical scroll delta passing down the nested-scroll chain into a shared float
 * state, kept between zero and maxOffset. The composable that owns the state reads it to size its
 * collapsing section.
 */
package com.bradara.android.core.component.ui.compose.scaffold

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class NestedScrollOffsetConnection(
    private val offsetState: MutableFloatState,
    private val maxOffset: Float
) : NestedScrollConnection {

    // Tracks the vertical scroll within [0, maxOffset] without consuming any of it.
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val newOffset = offsetState.floatValue + available.y

        // For example, with maxOffset 56 and a current value of 10, a delta of -30 gives -20,
        // which is clamped to 0.
        offsetState.floatValue = newOffset.coerceIn(
            minimumValue = 0f,
            maximumValue = maxOffset
        )

        return Offset.Zero
    }
}
