/*
 * Removes a lifecycle observer from its owner's lifecycle when Compose disposes the effect that
 * returned this result.
 */
package com.bradara.feature.menu

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposableEffect(
    private val owner: LifecycleOwner,
    private val observer: MoreMenuLifecycleObserver,
) : DisposableEffectResult {
    public override fun dispose() {
        this.owner.lifecycle.removeObserver(this.observer)
    }
}
