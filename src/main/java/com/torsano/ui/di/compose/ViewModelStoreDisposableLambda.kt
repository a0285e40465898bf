/*
 * Serves as the effect lambda of a DisposableEffect. Each time the effect starts, it wraps the
 * captured ViewModelStore in a ViewModelStoreDisposer, which Compose disposes when the effect
 * leaves or its keys change.
 */
package com.torsano.ui.di.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreDisposableLambda(private val viewModelStore: ViewModelStore) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ViewModelStoreDisposer(viewModelStore)
    }
}
