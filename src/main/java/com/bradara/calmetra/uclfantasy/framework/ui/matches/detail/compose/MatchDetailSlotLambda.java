/*
 * Wraps two slot contents of the match detail screen as three-argument functions that receive a
 * layout scope, a Composer and a changed-flags integer. Both variants capture the same view model,
 * UI state, toggle callback and expanded-state holder. Only the constructor's parameter order
 * decides the variant. Variant 0 treats the scope as a ColumnScope and builds dropdown menu
 * content, and variant 1 treats it as a RowScope and builds the actions row, both through
 * MatchDetailScreenKt.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MatchDetailSlotLambda implements Function3 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;
	public final MutableState expandedState;
	public final FantasyViewModel viewModel;
	public final State uiState;
	public final Function1 onToggle;

	/**
	 * Both constructors take the same four types, so only their order tells the overloads apart;
	 * this order selects the ColumnScope dropdown path.
	 */
	public MatchDetailSlotLambda(FantasyViewModel viewModel, State uiState, Function1 onToggle, MutableState expandedState) {
		this.variant = 0;
		this.viewModel = viewModel;
		this.uiState = uiState;
		this.onToggle = onToggle;
		this.expandedState = expandedState;
	}

	public MatchDetailSlotLambda(MutableState expandedState, FantasyViewModel viewModel, State uiState, Function1 onToggle) {
		this.variant = 1;
		this.expandedState = expandedState;
		this.viewModel = viewModel;
		this.uiState = uiState;
		this.onToggle = onToggle;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		switch(this.variant) {
			case 0: {
				ColumnScope scope = (ColumnScope)scopeArg;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				return MatchDetailScreenKt.dropdownMenuContent(this.viewModel, this.uiState, this.onToggle, this.expandedState, scope, composer, changed);
			}
			default: {
				// The scope must be a RowScope for this variant, or the cast throws
				// ClassCastException.
				RowScope scope = (RowScope)scopeArg;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				return MatchDetailScreenKt.actionsRowContent(this.expandedState, this.viewModel, this.uiState, this.onToggle, scope, composer, changed);
			}
		}
	}
}
