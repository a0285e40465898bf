package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

/**
 * Disposable effect that removes both toggle states from the navigator
 * when it starts and again when it is disposed.
 */
class RemoveListenersEffect(
    private val onEndGesture: FocusNavigator?,
    private val listener: ToggleButtonState,
    private val onEndGestureListener: ToggleButtonState
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The same two items are removed when the effect starts and again when it is disposed.
     * removeItem must therefore accept items that are not present. A null navigator makes both
     * steps no-ops.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        onEndGesture?.removeItem(listener)
        onEndGesture?.removeItem(onEndGestureListener)
        return object : DisposableEffectResult {
            override fun dispose() {
                onEndGesture?.removeItem(listener)
                onEndGesture?.removeItem(onEndGestureListener)
            }
        }
    }
}
