package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

/**
 * Effect body: adds the holder at start, as RegisterOnDispose does, and passes both to
 * RegistryListenerDisposable.
 */
internal class UnregisterOnDispose(
    private val registry: FocusNavigator?,
    private val holder: ToggleButtonState,
) : (DisposableEffectScope) -> RegistryListenerDisposable {
    override fun invoke(scope: DisposableEffectScope): RegistryListenerDisposable {
        registry?.addItem(holder)
        return RegistryListenerDisposable(registry, holder)
    }
}
