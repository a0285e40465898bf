package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CenterDistanceDisposeLambda(
    private val key: String,
    private val onDispose: (String) -> Unit
) {
    /**
     * The scope argument is never read. The disposal result is built only from key and onDispose.
     */
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return CenterDistanceOnDispose(key, onDispose)
    }
}
