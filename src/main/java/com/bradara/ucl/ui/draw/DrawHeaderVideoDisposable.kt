/*
 * Returned from a DisposableEffect that has added observer to lifecycleOwner; dispose removes it
 * again when the effect ends or restarts.
 */
package com.bradara.ucl.ui.draw

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DrawHeaderVideoDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
