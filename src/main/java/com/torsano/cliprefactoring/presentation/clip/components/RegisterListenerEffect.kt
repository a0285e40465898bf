/*
 * Body for a DisposableEffect: each run adds listener to manager (skipped when manager is null)
 * and returns a RegistryListenerDisposable built from the same pair, which Compose disposes when
 * the effect leaves or restarts.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

class RegisterListenerEffect(
    private val manager: FocusNavigator?,
    private val listener: ToggleButtonState,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val currentListener = listener
        val currentManager = manager
        currentManager?.addItem(currentListener)
        return RegistryListenerDisposable(currentManager, currentListener)
    }
}
