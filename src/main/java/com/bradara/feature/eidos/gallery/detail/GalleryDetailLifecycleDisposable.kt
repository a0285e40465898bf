/*
 * Removes the given observer from the owner's lifecycle when the Compose DisposableEffect that
 * returned this result is disposed or restarted.
 */
package com.bradara.feature.eidos.gallery.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class GalleryDetailLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
