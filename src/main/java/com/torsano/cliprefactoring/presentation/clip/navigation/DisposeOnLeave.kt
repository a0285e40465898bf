/*
 * Body of a disposable effect that runs the increment action right away and returns a disposable
 * that holds the decrement action for the leave step.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class DisposeOnLeave(
    private val onEnter: PlayerVisibilityIncrementAction,
    private val onLeave: PlayerVisibilityDecrementAction
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        // Runs before the disposable is created, so the increment happens once each time the
        // effect starts.
        onEnter.invoke()
        return CallbackDisposable(onLeave)
    }
}
