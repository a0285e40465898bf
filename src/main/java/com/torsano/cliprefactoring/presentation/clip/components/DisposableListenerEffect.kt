/*
 * When the effect starts, registers the toggle state with the focus navigator, if there is one,
 * and returns the disposer that ListenerDisposableEffect builds from the same pair.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

fun DisposableEffectScope.DisposableListenerEffect(
    handler: FocusNavigator?,
    settings: ToggleButtonState
): DisposableEffectResult {
    // A null handler skips registration, but a disposer is still returned.
    handler?.addItem(settings)
    return ListenerDisposableEffect(handler, settings)
}
