/*
 * Serves as the body of a DisposableEffect. On entry it adds the holder to the registry if one is
 * present; with a null registry nothing is added. It then returns a RegistryListenerDisposable
 * built from both, which Compose disposes when the effect leaves.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

internal class RegisterOnDispose(
    private val registry: FocusNavigator?,
    private val holder: ToggleButtonState,
) : (DisposableEffectScope) -> RegistryListenerDisposable {
    override fun invoke(scope: DisposableEffectScope): RegistryListenerDisposable {
        registry?.addItem(holder)
        return RegistryListenerDisposable(registry, holder)
    }
}
