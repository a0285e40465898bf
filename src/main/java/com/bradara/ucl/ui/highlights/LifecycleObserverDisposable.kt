/*
 * Returned from the screen's DisposableEffect; on dispose it unregisters the priming observer from
 * the owner that it was added to.
 */
package com.bradara.ucl.ui.highlights

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LoginPrimingObserver
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
