/*
 * Removes the observer from the owner's lifecycle on dispose, undoing the registration made by
 * kind 2 of HomeFeedActionLambda.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class HomeFeedLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: HomeFeedLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
