/*
 * Adapts focus registration to DisposableEffect: when it enters composition, the toggle state is
 * added to the navigator, and the returned disposal removes it again. The navigator therefore
 * holds the state only while it is composed, and a null controller makes both steps do nothing.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

internal class CaptionsDisposableEffect(
    val controller: FocusNavigator?,
    val toggleState: ToggleButtonState
) : (DisposableEffectScope) -> DisposableEffectResult{
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult{
        controller?.addItem(toggleState)
        return scope.onDispose { controller?.removeItem(toggleState) }
    }
}
