package com.bradara.feature.simulator.compose.panel.data

/** A matchday of the results panel's selector, and whether there is one before and after it. */
data class SimulatorMatchdaySelectorUiModel(
    val id: String,
    val isPreviousEnabled: Boolean,
    val title: String,
    val isNextEnabled: Boolean,
) {
    /** A step of the selector. */
    enum class Type {
        PREVIOUS,
        NEXT,
    }
}
