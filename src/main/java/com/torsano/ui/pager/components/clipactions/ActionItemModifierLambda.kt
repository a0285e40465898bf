/*
 * Adapts a ToggleButtonState into a Boolean callback that writes the checked value first into the
 * Compose state holder and then into the toggle state's enabled flag.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

internal class ActionItemModifierLambda(
    val state: ToggleButtonState,
    val stateHolder: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        stateHolder.value = checked
        state.enabled = checked
    }
}
