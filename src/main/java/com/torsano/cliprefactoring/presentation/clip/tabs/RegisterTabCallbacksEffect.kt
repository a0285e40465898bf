/*
 * Serves as a DisposableEffect body that registers the For You and Following toggle states with a
 * FocusNavigator. Disposing the effect unregisters both, so registration lasts only as long as the
 * effect.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

private class RegisterTabCallbacksEffect(
    private val registry: FocusNavigator?,
    private val forYouState: ToggleButtonState,
    private val followingState: ToggleButtonState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A null registry skips registration, but a dispose result is still returned.
        if (registry != null) {
            registry.addItem(forYouState)
            registry.addItem(followingState)
        }
        // Disposal removes the same two states that were added, in the same order. With a null
        // registry, the safe calls make dispose do nothing, which matches the skipped
        // registration.
        return object : DisposableEffectResult {
            override fun dispose() {
                registry?.removeItem(forYouState)
                registry?.removeItem(followingState)
            }
        }
    }
}
