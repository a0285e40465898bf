/*
 * Delays a call to one of four static MVICreateTeamViewModel methods, each of which takes the
 * stored view model. invoke returns that method's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several {@link MVICreateTeamViewModel} actions, chosen by {@code selector}.
 */

public final class ViewModelActionRunner implements Function0 {

    /**
     * 0 to 2 each pick one method. Any other value, including negatives, runs
     * openEditorialRulesDetail.
     */
    public final int selector;
    public final MVICreateTeamViewModel model;

    public ViewModelActionRunner(MVICreateTeamViewModel viewModel, int selector) {
        this.selector = selector;
        this.model = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel.createSubsTooltipEffect(this.model);
            case 1: return MVICreateTeamViewModel.createRemainingBudgetTooltipEffect(this.model);
            case 2: return MVICreateTeamViewModel.openEditorialRules(this.model);
            default: return MVICreateTeamViewModel.openEditorialRulesDetail(this.model);
        }
    }
}
