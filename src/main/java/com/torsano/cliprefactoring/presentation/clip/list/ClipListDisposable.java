/*
 * On dispose, marks the held ClipListViewModel inactive and then has it refresh its active state.
 */
package com.torsano.cliprefactoring.presentation.clip.list;

import androidx.compose.runtime.DisposableEffectResult;

public final class ClipListDisposable implements DisposableEffectResult {
	public final ClipListViewModel viewModel;

	public ClipListDisposable(ClipListViewModel clipListViewModel) {
		viewModel = clipListViewModel;
	}

	public final void dispose() {
		ClipListViewModel clipListViewModel = viewModel;
		// The flag is cleared before refreshActiveState so that the refresh sees the inactive
		// value.
		clipListViewModel.isActive = false;
		clipListViewModel.refreshActiveState();
	}
}
