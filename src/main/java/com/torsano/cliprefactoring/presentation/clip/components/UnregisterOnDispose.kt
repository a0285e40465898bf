package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

/**
 * Effect body: adds the holder at start, as RegisterOnDispose does, and passes both to
 * ClipRegistryDisposable.
 */
internal class UnregisterOnDispose(
    private val registry: FocusNavigator?,
    private val holder: ToggleButtonState,
) : (DisposableEffectScope) -> ClipRegistryDisposable {
    override fun invoke(scope: DisposableEffectScope): ClipRegistryDisposable {
        registry?.addItem(holder)
        return ClipRegistryDisposable(registry, holder)
    }
}
