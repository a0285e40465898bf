/*
 * Lets one Function1 class stand for six different state reducers by storing a CreateTeamEvent
 * with an integer selector. invoke casts its argument to CreateTeamState and passes it, with the
 * stored event, to the MVICreateTeamViewModel method that the selector picks. It returns that
 * method's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of several event-based state reducers, chosen by {@code selector}.
 */

public final class CreateTeamEventReducer implements Function1 {

    /**
     * Values 0 to 4 each pick one reducer. Any other value, including negatives, falls to
     * applyPlaceholderPosition.
     */
    public final int selector;
    public final CreateTeamEvent event;

    public CreateTeamEventReducer(CreateTeamEvent event, int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override
    public final Object invoke(Object state) {
        // If the argument is not a CreateTeamState, a ClassCastException is thrown before any
        // reducer runs.
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel.applyScreenModeFromEvent(this.event, (CreateTeamState) state);
            case 1: return MVICreateTeamViewModel.applyScreenModeFromEventAlt(this.event, (CreateTeamState) state);
            case 2: return MVICreateTeamViewModel.applySquadFilterId(this.event, (CreateTeamState) state);
            case 3: return MVICreateTeamViewModel.applyPlaying11FilterId(this.event, (CreateTeamState) state);
            case 4: return MVICreateTeamViewModel.applyCaptainFilterId(this.event, (CreateTeamState) state);
            default: return MVICreateTeamViewModel.applyPlaceholderPosition(this.event, (CreateTeamState) state);
        }
    }
}
