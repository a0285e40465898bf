/*
 * List item whose visibility follows enabled and whose observable activeState is true only while
 * it holds focus.
 */
package com.torsano.ui.util

import androidx.compose.runtime.mutableStateOf

class ToggleButtonState(
    var enabled: Boolean,
    private val onClick: () -> Unit
) : ListItem2 {
    val activeState = mutableStateOf(false)

    /**
     * Clicking only runs the callback given at construction.
     */
    override fun click() = onClick()
    override fun isShownOnScreen(): Boolean {
        return enabled
    }

    override fun onFocusLost() {
        activeState.value = false
    }

    override fun onFocusGained() {
        activeState.value = true
    }

}
