/*
 * Compose disposable-effect result that, on dispose, removes its ToggleButtonState from the paired
 * FocusNavigator, if one was given.
 */
package com.torsano.cliprefactoring.presentation.clip.components;

import androidx.compose.runtime.DisposableEffectResult;

import com.torsano.ui.util.FocusNavigator;
import com.torsano.ui.util.ToggleButtonState;

public final class RegistryListenerDisposable implements DisposableEffectResult {
	public final FocusNavigator registry;
	public final ToggleButtonState listener;

	public RegistryListenerDisposable(FocusNavigator focusNavigator, ToggleButtonState toggleButtonState) {
		registry = focusNavigator;
		listener = toggleButtonState;
	}

	@Override public final void dispose() {
		FocusNavigator focusNavigator = registry;
		// When the navigator is null, dispose does nothing and throws nothing.
		if (focusNavigator != null) {
			focusNavigator.removeItem(listener);
		}
	}
}
