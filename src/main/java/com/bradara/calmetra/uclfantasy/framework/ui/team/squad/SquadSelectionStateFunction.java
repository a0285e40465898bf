/*
 * Captures a value to render later against the squad screen binding. Built with a NextButtonState,
 * it calls renderNextButtonState; built with a User, it calls renderUser. Both calls also get the
 * fragment and the two binding arguments of invoke.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import com.bradara.calmetra.uclfantasy.business.domain.User;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel;

import kotlin.jvm.functions.Function2;

public final class SquadSelectionStateFunction implements Function2 {
    public final int selector;
    public final SquadSelectionFragment fragment;
    /**
     * Holds either the NextButtonState or the User. Which one is fixed by the constructor used,
     * and selector records that choice.
     */
    public final Object switching_field;

    /**
     * Sets selector to 0, so invoke casts switching_field back to NextButtonState.
     */
    public SquadSelectionStateFunction(SquadSelectionFragment squadSelectionFragment, MVICreateTeamViewModel.NextButtonState nextButtonState) {
        this.selector = 0;
        this.switching_field = nextButtonState;
        this.fragment = squadSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Argument order differs by branch: here the captured state comes before the
                // fragment, while renderUser takes it after the fragment.
                return SquadSelectionFragment.renderNextButtonState((MVICreateTeamViewModel.NextButtonState) this.switching_field, this.fragment, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            default:
                return SquadSelectionFragment.renderUser(this.fragment, (User) this.switching_field, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
        }
    }

    /**
     * Sets selector to 1. Any non-zero selector takes the default branch, which casts
     * switching_field to User.
     */
    public SquadSelectionStateFunction(SquadSelectionFragment squadSelectionFragment, User user) {
        this.selector = 1;
        this.fragment = squadSelectionFragment;
        this.switching_field = user;
    }
}
