/*
 * A Function2 adapter that applies a captured value to the squad screen binding. With
 * switching_field 0 the value is a CreateTeamState passed to renderCreateTeamState; otherwise it
 * is a FantasyInset passed to applyInsets.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState;

import kotlin.jvm.functions.Function2;

public final class SquadSelectionStateInvoker implements Function2 {
    /**
     * Holds the captured CreateTeamState or FantasyInset, while switching_field, not this field,
     * picks the branch. The value's runtime type must match that branch, or the cast in invoke
     * fails.
     */
    public final Object selector;
    public final int switching_field;

    public SquadSelectionStateInvoker(Object obj, int i) {
        this.switching_field = i;
        this.selector = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return SquadSelectionFragment.renderCreateTeamState((CreateTeamState) this.selector, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
            default:
                return SquadSelectionFragment.applyInsets((FantasyInset) this.selector, (UclfantasyFragmentSquadSelectionBinding) obj, (UclfantasyFragmentSquadSelectionBinding) obj2);
        }
    }
}
