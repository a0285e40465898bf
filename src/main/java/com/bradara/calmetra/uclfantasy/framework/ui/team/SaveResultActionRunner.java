/*
 * Stores one result-like value with a selector. When invoke runs, it casts the value to the type
 * the chosen handler needs and returns that handler's output.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.SaveTeamUseCase;
import com.bradara.calmetra.uclfantasy.business.utils.Resource;
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several result handlers on the stored value, chosen by {@code selector}.
 */

public final class SaveResultActionRunner implements Function0 {

    public final int selector;
    /**
     * Typed as Object because its real type varies with the selector: SaveTeamResult for 0, its
     * Failure subtype for 1, Resource for 2, CreateTeamEvent for 3, and AutoCompleteResult.Failure
     * for any other value.
     */
    public final Object result;

    public SaveResultActionRunner(Object value, int selector) {
        this.selector = selector;
        this.result = value;
    }

    @Override
    public final Object invoke() {
        // The selector and the stored value's type must agree. A mismatch appears only at invoke
        // time, as a ClassCastException.
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel$createAndSaveTeam$1.handleSaveTeamResult((SaveTeamUseCase.SaveTeamResult) this.result);
            case 1: return MVICreateTeamViewModel$createAndSaveTeam$1.handleSaveTeamFailure((SaveTeamUseCase.SaveTeamResult.Failure) this.result);
            case 2: return MVICreateTeamViewModel$validateTeamName$1.resourceToPopupEffect((Resource) this.result);
            case 3: return MVICreateTeamViewModel.createPlayerFilterForPositionEffect((CreateTeamEvent) this.result);
            default: return MVICreateTeamViewModel.createAutoFillFailureEffect((AutoCompleteResult.Failure) this.result);
        }
    }
}
