/*
 * Chains three steps onto the given modifier: a focus listener that writes into focusedState,
 * applyIf with that state's current value and ThemedBorderModifier, then debounceClickable keyed
 * by label.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.applyIf

internal class BounceClickFocusModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val label: String,
    private val focusedState: MutableState<Boolean>,
    private val theme: UiTheme.Theme
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier =
        modifier.onFocusChanged(FocusedStateUpdater(focusedState))
            .applyIf(focusedState.value, ThemedBorderModifier(theme))
            .debounceClickable(
                enabled = enabled,
                key = label,
                onClick = onClick
            )
}
