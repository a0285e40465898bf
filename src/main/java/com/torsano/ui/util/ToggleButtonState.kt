package com.torsano.ui.util

import androidx.compose.runtime.mutableStateOf

class ToggleButtonState(
    private var enabled: Boolean,
    private val onClick: () -> Unit
) : ListItem2 {
    /**
     * Compose state, so composables reading it recompose on activate and deactivate.
     */
    private val activeState = mutableStateOf(false)

    override fun click() = onClick()
    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun deactivate() {
        activeState.value = false
    }

    override fun activate() {
        activeState.value = true
    }

}
