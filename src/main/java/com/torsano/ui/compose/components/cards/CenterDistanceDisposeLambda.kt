/*
 * Adapts a key-bound disposal callback to a DisposableEffect, so onDispose receives this card's
 * key when the effect ends.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CenterDistanceDisposeLambda(
    private val key: String,
    private val onDispose: (String) -> Unit
) {
    /**
     * On disposal, onDispose gets the key.
     */
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose { onDispose(key) }
    }
}
