/*
 * Ends a Compose disposable effect by clearing the ViewModelStore it was given, so the view models
 * in that store are cleared once the effect leaves composition.
 */
package com.torsano.ui.di.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreDisposer implements DisposableEffectResult {
    public final ViewModelStore viewModelStore;

    public ViewModelStoreDisposer(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    @Override
    public void dispose() {
        viewModelStore.clear();
    }
}
