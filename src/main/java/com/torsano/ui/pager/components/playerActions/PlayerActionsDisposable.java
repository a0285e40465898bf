/*
 * Undo step for a Compose DisposableEffect. When Compose disposes the effect, it takes the stored
 * toggle state back out of the focus navigator it was given.
 */
package com.torsano.ui.pager.components.playerActions;

import androidx.compose.runtime.DisposableEffectResult;

import com.torsano.ui.util.FocusNavigator;
import com.torsano.ui.util.ToggleButtonState;

public final class PlayerActionsDisposable implements DisposableEffectResult {
    public final FocusNavigator registry;
    public final ToggleButtonState listener;

    public PlayerActionsDisposable(FocusNavigator registry, ToggleButtonState listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        FocusNavigator registry = this.registry;
        // A null registry makes dispose a no-op rather than throwing, so nothing has to be
        // registered first.
        if (registry != null) {
            registry.removeItem(this.listener);
        }
    }
}
