/*
 * Routes a two-argument call to one of three static OtherUserTeamFragment methods, chosen by the
 * index fixed at construction. Index 0 goes to setupViews, 1 goes to onMatchDaySelected, and any
 * other value goes to updateViews. Each receives the captured fragment first, followed by the two
 * call arguments cast to the types that method takes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;

import kotlin.jvm.functions.Function2;

// Shared lambda: caseIndex selects which fragment callback runs.
public final class OtherUserTeamBindingFunction implements Function2 {
    public final OtherUserTeamFragment fragment;
    public final int caseIndex;

    public OtherUserTeamBindingFunction(OtherUserTeamFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments are cast without checks, so values of the wrong types for the chosen index
        // throw ClassCastException when invoked.
        int n = this.caseIndex;
        if (n != 0) {
            if (n != 1) {
                return OtherUserTeamFragment.updateViews(this.fragment, (UclfantasyFragmentOtherUserTeamBinding)first, (UclfantasyFragmentOtherUserTeamBinding)second);
            }
            // Only this branch expects an Integer and a MatchDayUiModel instead of two bindings.
            return OtherUserTeamFragment.onMatchDaySelected(this.fragment, (Integer)first, (MatchDayUiModel)second);
        }
        return OtherUserTeamFragment.setupViews(this.fragment, (UclfantasyFragmentOtherUserTeamBinding)first, (UclfantasyFragmentOtherUserTeamBinding)second);
    }
}
