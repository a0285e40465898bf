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
        // With key Unit the input block is not restarted on recomposition, so new constructor
        // values may not reach a running handler.
        return m.pointerInput(Unit, UpDownButtonPointerInput(interactionSource, view, onAction, label, enabled, wide))
    }
}
