/*
 * Zero-argument Kotlin function that captures one hub view model and an int selector; each invoke
 * calls exactly one view-model method and returns Unit.
 */
package com.bradara.feature.standings.presentation.all;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards a click to the view model; kind 0 retries, any other kind clears.
 */
public final class AllStandingsActionCallback implements Function0<Unit> {

    /**
     * Only 0 is special-cased, so any nonzero value, negative or positive, behaves as clear.
     */
    public final int kind;
    public final IAllStandingsComposeHubViewModel viewModel;

    public AllStandingsActionCallback(IAllStandingsComposeHubViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                viewModel.onRetry();
                break;
            default:
                viewModel.clear();
                break;
        }
        return Unit.INSTANCE;
    }
}
