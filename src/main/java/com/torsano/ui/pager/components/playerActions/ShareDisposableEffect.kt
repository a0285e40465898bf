/*
 * Disposable effect body that adds the share toggle state to a FocusNavigator when the effect
 * starts and removes it when the effect is disposed.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

internal class ShareDisposableEffect(
    private val listener: FocusNavigator?, private val shareState: ToggleButtonState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * A null navigator skips registration. On dispose the state leaves the same navigator.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each start adds the state once, and it is paired with this effect's own onDispose
        // removal.
        listener?.addItem(shareState)
        return scope.onDispose { listener?.removeItem(shareState) }
    }
}
