/*
 * Binds an MVICreateTeamViewModel to one of two single-argument updates. The type invoke expects
 * for its argument therefore depends on the selector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of two updates that need the view model, chosen by {@code selector}.
 */

public final class ModelStateUpdater implements Function1 {

    public final int selector;
    public final MVICreateTeamViewModel model;

    public ModelStateUpdater(MVICreateTeamViewModel viewModel, int selector) {
        this.selector = selector;
        this.model = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.selector) {
            case 0:
                {
                    // The input is unboxed here, so a null input throws a NullPointerException and
                    // a non-Integer input throws a ClassCastException.
                    int intValue = (Integer) input;
                    return MVICreateTeamViewModel$updateAutoCompleteButtonState$1.shouldDisableAutoComplete(this.model, intValue);
                }
            // Any selector other than 0 treats the input as a CreateTeamState and applies the
            // captain selection to it.
            default: return MVICreateTeamViewModel$updateCaptainChange$1$1.withCaptainSelected(this.model, (CreateTeamState) input);
        }
    }
}
