/*
 * Routes one of twelve SquadSelectionFragment setup, observe and render steps through a single
 * Function2 type, so each step can be handed over as a lambda that receives the screen binding.
 * The selector fixed at construction picks the step. Both arguments are cast to
 * UclfantasyFragmentSquadSelectionBinding and passed on with the captured fragment, and the step's
 * result is returned unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding;

import kotlin.jvm.functions.Function2;

public final class SquadSelectionBindingInvoker implements Function2 {
    public final int selector;
    public final SquadSelectionFragment fragment;

    public SquadSelectionBindingInvoker(SquadSelectionFragment squadSelectionFragment, int i) {
        this.selector = i;
        this.fragment = squadSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 through 10 map to fixed steps. Any other value, including 11, 12 or a
        // negative number, runs hideLoader. For example, a selector of 5 makes invoke(b, b) call
        // setupBudgetView(fragment, b, b).
        switch (this.selector) {
            case 0:
                // Both arguments are cast to the binding type without a check. A caller that
                // passes anything else gets a ClassCastException here rather than inside the step.
                return SquadSelectionFragment.setupToolbar(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 1:
                return SquadSelectionFragment.setupPitchView(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 2:
                return SquadSelectionFragment.setupListView(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 3:
                return SquadSelectionFragment.setupViewToggle(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 4:
                return SquadSelectionFragment.setupFilterBar(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 5:
                return SquadSelectionFragment.setupBudgetView(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 6:
                return SquadSelectionFragment.setupPlayerCount(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 7:
                return SquadSelectionFragment.setupClickListeners(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 8:
                return SquadSelectionFragment.observeSelectedPlayers(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 9:
                return SquadSelectionFragment.observeTeamState(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            case 10:
                return SquadSelectionFragment.showSquadMessage(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            default:
                return SquadSelectionFragment.hideLoader(this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
        }
    }
}
