/*
 * Captures a view model and an integer position so that a selected-player-count update can run
 * later as a Function1 over CreateTeamState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import kotlin.jvm.functions.Function1;

/**
 * Updates the state with the selected player count for the stored position.
 */

public final class SelectedPlayerCountUpdater implements Function1 {

    public final int position;
    public final MVICreateTeamViewModel viewModel;

    public SelectedPlayerCountUpdater(MVICreateTeamViewModel viewModel, int position) {
        this.position = position;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state) {
        // The argument order differs from construction order: position first, then the view model,
        // then the input cast to CreateTeamState.
        return MVICreateTeamViewModel$updateSelectedPlayerCount$1$1.withSelectedPlayerCount(this.position, this.viewModel, (CreateTeamState) state);
    }
}
