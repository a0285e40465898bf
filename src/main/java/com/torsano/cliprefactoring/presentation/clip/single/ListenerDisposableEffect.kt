package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

internal class ListenerDisposableEffect(
    private val listenerRegistry: FocusNavigator?,
    private val listener: ToggleButtonState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // With a null registry nothing is added; ListenerDisposable receives the same registry and
        // listener that were added here.
        listenerRegistry?.addItem(listener)
        return ListenerDisposable(listenerRegistry, listener)
    }
}
