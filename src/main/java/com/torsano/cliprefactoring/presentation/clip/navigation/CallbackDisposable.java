/*
 * Disposable-effect result that runs its PlayerVisibilityDecrementAction once for each dispose
 * call; the action must be non-null.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation;

import androidx.compose.runtime.DisposableEffectResult;

public final class CallbackDisposable implements DisposableEffectResult {
	public final PlayerVisibilityDecrementAction onDispose;

	public CallbackDisposable(PlayerVisibilityDecrementAction playerVisibilityDecrementAction) {
		onDispose = playerVisibilityDecrementAction;
	}

	public final void dispose() {
		onDispose.invoke();
	}
}
