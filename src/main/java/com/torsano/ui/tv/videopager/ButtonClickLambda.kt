package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What LifecycleObserverEffect leaves behind: when the clip page leaves composition, or its
 * autoplay changes, the page's player observer is removed from the owner's lifecycle.
 */
internal class ButtonClickLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
