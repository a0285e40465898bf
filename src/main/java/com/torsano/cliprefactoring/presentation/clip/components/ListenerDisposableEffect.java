/*
 * Compose disposable-effect result that, on dispose, removes the stored ToggleButtonState from the
 * FocusNavigator it was paired with.
 */
package com.torsano.cliprefactoring.presentation.clip.components;

import androidx.compose.runtime.DisposableEffectResult;

import com.torsano.ui.util.FocusNavigator;
import com.torsano.ui.util.ToggleButtonState;

public final class ListenerDisposableEffect implements DisposableEffectResult {
	public final FocusNavigator registry;
	public final ToggleButtonState listener;

	public ListenerDisposableEffect(FocusNavigator focusNavigator, ToggleButtonState toggleButtonState) {
		registry = focusNavigator;
		listener = toggleButtonState;
	}

	@Override public final void dispose() {
		FocusNavigator focusNavigator = registry;
		// A null navigator is allowed; dispose then does nothing, and the listener stays
		// untouched.
		if (focusNavigator != null) {
			focusNavigator.removeItem(listener);
		}
	}
}
