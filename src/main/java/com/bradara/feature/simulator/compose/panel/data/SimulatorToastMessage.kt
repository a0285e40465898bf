package com.bradara.feature.simulator.compose.panel.data

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.bradara.feature.common.components.ComposeStringBuilder

/** The toast over the results panel: a simulation conflicts with a result, or no longer does. */
data class SimulatorToastMessage(
    val status: Status,
    @DrawableRes val icon: Int,
    val message: ComposeStringBuilder,
    val borderColor: Color,
) {
    enum class Status {
        SUCCESS,
        CONFLICT,
    }
}
