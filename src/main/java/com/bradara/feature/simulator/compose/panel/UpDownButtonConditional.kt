package com.bradara.feature.simulator.compose.panel

import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

class UpDownButtonConditional(
    private val interactionSource: MutableInteractionSource,
    private val view: View,
    private val onAction: (Int, View) -> Unit,
    private val label: String,
    private val enabled: Boolean,
    private val wide: Boolean,
) : Function1<Modifier, Modifier> {

    override fun invoke(m: Modifier): Modifier {
        // Keyed on enabled and onAction so the input block restarts when either changes,
        // letting the running handler see the current values.
        return m.pointerInput(enabled, onAction, UpDownButtonPointerInput(interactionSource, view, onAction, label, enabled, wide))
    }
}
