/*
 * Disposable-effect result that detaches a lifecycle observer from a navigation back-stack entry's
 * lifecycle when the effect leaves composition.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavBackStackEntry;

public final class BackStackListenerDisposable implements DisposableEffectResult {
	public final NavBackStackEntry backStackEntry;
	public final androidx.lifecycle.LifecycleObserver listener;

	public BackStackListenerDisposable(NavBackStackEntry navBackStackEntry, androidx.lifecycle.LifecycleObserver observer) {
		backStackEntry = navBackStackEntry;
		listener = observer;
	}

	public final void dispose() {
		// There is no null check, so a null backStackEntry makes dispose throw a
		// NullPointerException.
		backStackEntry.getLifecycle().removeObserver(listener);
	}
}
