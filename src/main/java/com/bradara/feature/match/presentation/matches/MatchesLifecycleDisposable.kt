/*
 * Disposal result for the lifecycle effect in MatchesScreenComponent. It keeps the owner and
 * observer that were added there so that dispose removes that exact observer.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MatchesLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: DefaultLifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        // When the effect leaves the Composition, remove the observer
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
