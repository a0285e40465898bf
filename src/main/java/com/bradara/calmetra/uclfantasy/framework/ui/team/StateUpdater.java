/*
 * Holds a value with a selector. On invoke, it feeds that value and the incoming CreateTeamState
 * to one of six update functions and returns that function's result. The value's expected type
 * changes with the selector, so the class stores it as Object and casts it at call time.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import com.bradara.calmetra.uclfantasy.business.domain.User;
import com.bradara.calmetra.uclfantasy.business.domain.config.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of several state updates using the stored value, chosen by {@code selector}.
 */

public final class StateUpdater implements Function1 {

    public final int selector;
    /**
     * 0 expects a List, 1 a Double, 2 an ArrayList, 3 a NextButtonState, 4 a User, and any other
     * value a Config.
     */
    public final Object value;

    public StateUpdater(Object value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel$handleEvent$3.applySelectedPlayers((List) this.value, (CreateTeamState) state);
            // This is a cast rather than an unboxing, so a null value is passed on as null instead
            // of throwing here.
            case 1: return MVICreateTeamViewModel$updateBudgetChanges$1$1.withAvailableBudget((Double) this.value, (CreateTeamState) state);
            case 2: return MVICreateTeamViewModel$updateLateOnBoardingPlayerList$1$1.withLateOnBoardingPlayers((ArrayList) this.value, (CreateTeamState) state);
            case 3: return MVICreateTeamViewModel$updateNextButtonState$1$1.withNextButtonState((MVICreateTeamViewModel.NextButtonState) this.value, (CreateTeamState) state);
            case 4: return MVICreateTeamViewModel$updateUser$1$1.withUser((User) this.value, (CreateTeamState) state);
            default: return MVICreateTeamViewModel.applyDefaultFilterToggles((Config) this.value, (CreateTeamState) state);
        }
    }
}
