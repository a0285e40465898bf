/*
 * Compose effect cleanup that resets the clip player view model's state on dispose, replacing it
 * with a masked ClipState copy of the current value.
 */
package com.torsano.cliprefactoring.presentation.clip.single;

import androidx.compose.runtime.DisposableEffectResult;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetStateDisposable implements DisposableEffectResult {

    public final ClipPlayerViewModel viewModel;

    public ResetStateDisposable(ClipPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
      MutableStateFlow state = this.viewModel.state;
      Object value;
      // Retry until the reset state is stored atomically
      do {
         // compareAndSet fails if another writer replaced the value between the read and the
         // write. The loop then rereads and rebuilds the copy from the newer value, so a
         // concurrent update is never overwritten by a stale reset.
         value = state.getValue();
      } while (!state.compareAndSet(value, ClipState.copy((ClipState) value, null, false, "", null, null, false, false, 991)));
    }

}
