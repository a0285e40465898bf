/*
 * Compose effect cleanup that detaches a player lifecycle observer from the given owner's
 * lifecycle when the effect is disposed.
 */
package com.torsano.cliprefactoring.presentation.clip.single;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import app.player.PlayerLifecycleObserver;

public final class LifecycleObserverDisposable implements DisposableEffectResult {

    public final PlayerLifecycleObserver observer;
    public final LifecycleOwner lifecycleOwner;
    public LifecycleObserverDisposable(
        LifecycleOwner lifecycleOwner,
        PlayerLifecycleObserver observer
    ) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }


    @Override // DisposableEffectResult
    public final void dispose() {
        // Looks up the owner's lifecycle at dispose time and removes this exact observer instance,
        // so it gets no further events from that lifecycle.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }

}
