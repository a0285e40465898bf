package com.torsano.ui.compose.components.lists.animation

import androidx.compose.runtime.MutableIntState

/**
 * Wraps a MutableIntState and delegates everything to it, but every read of intValue first runs
 * the callback. Destructuring through component1 reads the wrapped state directly, so it skips the
 * callback.
 */
internal class IntStateScrollAnimation(
    private val state: MutableIntState,
    private val onRemoveLastKnownFirstItemKey: () -> Unit
) : MutableIntState by state {
    // Every read of the index runs the callback before handing out the wrapped value
    override var intValue: Int
        get() {
            onRemoveLastKnownFirstItemKey()
            return state.intValue
        }
        set(value) {
            // Writes never run the callback.
            state.intValue = value
        }

    override fun component1(): Int {
        return state.component1()
    }

    override fun component2(): (Int) -> Unit {
        return state.component2()
    }

    companion object
}
