/*
 * Compose effect cleanup that reports a clip's removal: when the DisposableEffect leaves
 * composition or restarts, dispose passes the stored clip's id to the removal handler.
 */
package com.torsano.cliprefactoring.presentation.clip.single;

import androidx.compose.runtime.DisposableEffectResult;

import com.torsano.cliprefactoring.domain.model.clip.ClipModel;
import com.torsano.cliprefactoring.presentation.clip.list.ClipRemovalHandler;

public final class ClipCallbackDisposable implements DisposableEffectResult {

    public final ClipModel clip;
    public final ClipRemovalHandler callback;

    public ClipCallbackDisposable(
        ClipRemovalHandler callback,
      ClipModel clip
    ) {
        this.callback = callback;
      this.clip = clip;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
       // The id is read at dispose time, so it is whatever the stored clip holds then.
       String id = this.clip.id;
       this.callback.invoke(id);
    }

}
