/*
 * Renders captured data into the fragment's view binding. The state object taken at construction
 * is passed, with the two binding arguments, to renderState when the index is 0 and to renderItems
 * otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBinding;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Shared lambda: caseIndex selects which fragment callback runs.
public final class OtherUserTeamStateBindingFunction implements Function2 {
    public final OtherUserTeamFragment fragment;
    /**
     * Must be an OtherUserTeamUiState for index 0 and a List otherwise; the cast happens at invoke
     * time, so a mismatch surfaces only when the function runs.
     */
    public final Object state;
    public final int caseIndex;

    public OtherUserTeamStateBindingFunction(OtherUserTeamFragment fragment, Object state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int n = this.caseIndex;
        if (n != 0) {
            // The List cast is raw, so element types are not checked at this point.
            return OtherUserTeamFragment.renderItems(this.fragment, (List)this.state, (UclfantasyFragmentOtherUserTeamBinding)first, (UclfantasyFragmentOtherUserTeamBinding)second);
        }
        return OtherUserTeamFragment.renderState(this.fragment, (OtherUserTeamUiState)this.state, (UclfantasyFragmentOtherUserTeamBinding)first, (UclfantasyFragmentOtherUserTeamBinding)second);
    }
}
