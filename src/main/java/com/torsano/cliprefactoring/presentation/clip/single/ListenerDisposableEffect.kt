package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState
import com.torsano.cliprefactoring.presentation.clip.components.RegistryListenerDisposable

internal class ListenerDisposableEffect(
    private val listenerRegistry: FocusNavigator?,
    private val listener: ToggleButtonState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // With a null registry nothing is added; RegistryListenerDisposable receives the same registry and
        // listener that were added here.
        listenerRegistry?.addItem(listener)
        return RegistryListenerDisposable(listenerRegistry, listener)
    }
}
