/*
 * Flow collector that writes each emitted followed flag into the view model's UI state flow and
 * keeps every other field of that state as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FollowableStateCollector implements FlowCollector<Object> {
	public final FollowableCategoryViewModel viewModel;

	public final Object emit(Object followed, Continuation continuation) {
		ClipFollowableCategoryState value;
		// Emissions must be Booleans: any other type throws a ClassCastException, and null throws
		// a NullPointerException on unboxing.
		boolean isFollowed = (Boolean) followed;
		FollowableCategoryViewModel followableCategoryViewModel = viewModel;
		MutableStateFlow<ClipFollowableCategoryState> mutableStateFlow = followableCategoryViewModel.get_uiState();
		// Retry until the state update is applied atomically
		do {
			// compareAndSet checks against the value just read, so if another writer changed the
			// state in between, this copy is dropped and rebuilt from the newer state, and that
			// writer's change is not overwritten.
			value = mutableStateFlow.getValue();
		} while (!mutableStateFlow.compareAndSet(value, value.copy(value.getCategory(), value.getSearchInput(),
				value.getTheme(), value.getSettingsTheme(), isFollowed, value.getFollowableConfirmationDialogIsShowed(),
				value.getClipsState(), value.getStoriesState(), value.getFollowableCategoriesLimitsHolder(),
				value.getLimitDialogIsShowing())));

		// Returning Unit directly means emit completes without ever suspending.
		return Unit.INSTANCE;
	}

	public FollowableStateCollector(FollowableCategoryViewModel followableCategoryViewModel) {
		viewModel = followableCategoryViewModel;
	}
}
